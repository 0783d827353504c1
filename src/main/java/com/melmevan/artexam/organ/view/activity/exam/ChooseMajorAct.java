/*
 * Lets the user pick one or more majors from a list fetched for the stored orgId, then returns the
 * choice to the caller. initData sets up the adapter over majors and posts the major-list request,
 * whose reply goes through MajorListForwarder and MajorCallback to the MajorPresenter. A tap flips
 * that row's select flag. Confirm gathers the selected rows into a comma-joined name string and an
 * id list and sets them as the result with code 1000001 before finishing.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.exam.MajorListBean;
import com.melmevan.artexam.organ.okhttp.request.RequestParams;
import com.tencent.mmkv.MMKV;

import app.exam.adapter.MajorChooseAdapter;

import app.exam.listener.MajorListForwarder;

import exampresenter.MajorCallback;
import exampresenter.MajorPresenter;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import contract.MajorContract;
import contract.MajorView;

import api.ApiUrls;

import common.ToastUtils;

public class ChooseMajorAct extends BaseActivity implements MajorView {
    @BindView(R.id.iv_title_bar_back)
    public ImageView iv_title_bar_back;
    @BindView(R.id.tv_title_bar_txt)
    public TextView tv_title_bar_txt;
    @BindView(R.id.tv_title_bar_right_txt)
    public TextView tv_title_bar_right_txt;
    @BindView(R.id.rcv_major)
    public RecyclerView rcv_major;

    public List<MajorListBean.RowBean> majors = new ArrayList<>();
    public String selectedMajorNames = "";
    public MajorChooseAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_major;
    }

    @OnClick({ R.id.iv_title_bar_back, R.id.tv_title_bar_right_txt })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                // Back does nothing inside the switch but still falls through to finish(), so the
                // screen closes without setting a result.
                break;
            case R.id.tv_title_bar_right_txt:
                // When no majors have loaded, confirm returns without finishing.
                if (majors == null || majors.size() <= 0) { return; }
                //处理选中的专业
                StringBuilder majorNames = new StringBuilder();
                ArrayList<String> ids = new ArrayList<>();
                for (int i = 0; i < majors.size(); i++) {
                    if (majors.get(i).isSelect()) {
                        ids.add(majors.get(i).getId());
                        majorNames.append(majors.get(i).getName()).append(",");
                    }
                }
                // When no row is selected, majorNames stays empty, so the user is asked to choose
                // and the screen stays open.
                if (majorNames.toString().length() <= 0) {
                    ToastUtils.showToast("请选择专业");
                    return;
                }
                // Drops the trailing comma. Selecting "A" and "B" builds "A,B," and returns "A,B",
                // while ids holds their ids in the same order.
                if (majorNames.toString().endsWith(",")) {
                    selectedMajorNames = majorNames.substring(0, majorNames.toString().length() - 1);
                }
                Intent intent = new Intent();
                intent.putExtra("major", selectedMajorNames);
                intent.putStringArrayListExtra("subjectList", ids);
                // Result code 1000001 carries the names under "major" and the ids under
                // "subjectList".
                setResult(1000001, intent);
                break;
            default:
                // Any other id returns here, so only the two handled ids reach finish().
                return;
        }
        finish();
    }
    @Override
    public void initData() {
        tv_title_bar_txt.setText("申请考试");
        tv_title_bar_right_txt.setText("确定");
        tv_title_bar_right_txt.setVisibility(View.VISIBLE);

        rcv_major.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MajorChooseAdapter(majors);
        rcv_major.setAdapter(adapter);
        //获取专业集合
        MajorPresenter majorPresenter = new MajorPresenter(this);
        // orgId is read from the default MMKV store and sent as the only request parameter.
        String orgId = MMKV.defaultMMKV().decodeString("orgId");
        MajorContract model = majorPresenter.model;
        MajorCallback callback = new MajorCallback(majorPresenter);
        // The presenter's model is cast to ToastUtils to act as the forwarder's requester. The
        // cast throws ClassCastException if the model is of another type.
        ToastUtils requester = (ToastUtils) model;
        MajorListForwarder forwarder = new MajorListForwarder(requester, callback);
        RequestParams params = RequestParams.of("orgId", orgId);
        // Posts to majorListUrl with orgId, and the reply is parsed as MajorListBean before being
        // handed to the forwarder.
        ToastUtils.postRequest(ApiUrls.majorListUrl, params, forwarder, MajorListBean.class);
    }
    @Override
    public void initView() {
        //切换选中状态
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Each tap inverts the row's select flag and redraws only that row.
            if (majors.get(position).isSelect()) {
                majors.get(position).setSelect(false);
            } else {
                majors.get(position).setSelect(true);
            }
            adapter.notifyItemChanged(position);
        });
    }
}
