/*
 * Shows work photos as image rows, loading each file URL with Glide. The selected photo is framed
 * with an orange border shape, and the others get a plain white background.
 */
package app.exam.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.exam.PhotoBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import util.ColorUtils;

import java.util.List;

/**
 * @className: PhotoAdapter
 * @description: work photo adapter
 */
public class PhotoAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {
    /**
     * The context that every Glide request in convert is made with. The caller supplies it at
     * construction.
     */
    public Context context;
    public PhotoAdapter(List<PhotoBean> data, Context context) {
        super(R.layout.item_work_photo, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoBean item) {
        // A null or empty URL skips the Glide request and clears what a recycled row showed.
        if (!TextUtils.isEmpty(item.getFile_url())){
            Glide.with(context).load(item.getFile_url()).into((ImageView) helper.getView(R.id.iv_photo));
        } else {
            Glide.with(context).clear((ImageView) helper.getView(R.id.iv_photo));
        }

        // Both branches set the frame's background, so a recycled row always matches the current
        // bean's select flag.
        if (item.isSelect()){
            helper.setBackgroundResource(R.id.frame_layout_photo,R.drawable.shape_ef622a_1);
        }else {
            helper.setBackgroundColor(R.id.frame_layout_photo, ColorUtils.getColor(R.color.white));
        }
    }
}
