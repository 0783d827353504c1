/*
 * Pop-up attached to an anchor view through XPopup's AttachPopupView, listing students in a
 * vertical RecyclerView. The list passed to the constructor is bound to a LiveStudentAdapter when
 * the library calls onCreate on the layout from getImplLayoutId.
 */
package com.melmevan.artexam.organ.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.exam.StudentListBean;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.widget.VerticalRecyclerView;

import app.exam.adapter.LiveStudentAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomAttachStuListPopup extends AttachPopupView {

    public Context context;
    public RecyclerView recyclerView;
    public List<StudentListBean.DataBean> dataList = new ArrayList<>();

    public CustomAttachStuListPopup(Context context, List<StudentListBean.DataBean> dataList) {
        super(context);
        this.context = context;
        // Keeps the caller's list reference, so it must be filled before the pop-up is shown.
        this.dataList = dataList;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_attach_stu_list_popup;
    }

    @Override
    public void onCreate() {
        // The layout has been inflated from getImplLayoutId by the time onCreate runs, so the view
        // lookup succeeds.
        recyclerView = findViewById(R.id.rcv_stu_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new adapter is built on each onCreate call.
        LiveStudentAdapter adapter = new LiveStudentAdapter(dataList);
        recyclerView.setAdapter(adapter);
        ((VerticalRecyclerView) recyclerView).setupDivider(false);
    }
}
