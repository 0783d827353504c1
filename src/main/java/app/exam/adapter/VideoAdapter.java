/*
 * Lists video works by name in item_work_video rows and marks the selected work by its text
 * colour.
 */
package app.exam.adapter;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.exam.VideoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import util.ColorUtils;

import java.util.List;

/**
 * @className: VideoAdapter
 * @description: 视频作品 video adapter
 */
public class VideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    public VideoAdapter(List<VideoBean> beans) {
        super(R.layout.item_work_video, beans);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        // Selected rows use color_EF622A and the others color_171717. Both cases set a colour, so
        // a recycled row always matches the current bean.
        helper.setTextColor(R.id.tv_work_name, ColorUtils.getColor(item.isSelect()?R.color.color_EF622A:R.color.color_171717));
        helper.setText(R.id.tv_work_name,item.getWorkName());
    }
}
