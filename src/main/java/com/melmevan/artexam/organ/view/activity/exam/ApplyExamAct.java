/*
 * Collects an exam application (name, a major and its subject list, two registration dates, two
 * exam date-times, expected and maximum head counts, online or offline mode, one or more payment
 * types) and posts it as JSON. Every click goes through onViewClicked: the major row opens
 * ChooseMajorAct through majorLauncher, each date row opens a PickerDialog whose listener is built
 * with this activity, and the toggle views flip local flags and styling. The dates must be picked
 * in order, because each later picker refuses to open until the previous date exists and uses it
 * as its earliest choice. Submitting checks every field, fills RequestParams and sends them
 * through ToastUtils.postJson with a forwarder wrapping the presenter's model and an
 * ApplyExamCallback.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import model.CancelAccountModelImpl;
import util.ColorUtils;
import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.exam.ApplyExamBean;
import app.exam.ApplyExamEndListener;
import app.exam.ApplyExamRegEndListener;
import app.exam.ApplyExamRegStartListener;
import app.exam.ApplyExamStartListener;
import com.melmevan.artexam.organ.okhttp.request.RequestParams;
import base.BaseActivity;
import picker.PickerConfig;
import contract.ApplyExamView;
import contract.RequestContext;
import api.ApiUrls;
import picker.PickerDialog;
import util.CoreRequestContext;
import app.exam.listener.ApplyExamForwarder;
import exampresenter.ApplyExamCallback;
import exampresenter.ApplyExamPresenter;
import common.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ApplyExamAct extends BaseActivity implements ApplyExamView {

    @BindView(R.id.iv_title_bar_back)
    public ImageView iv_title_bar_back;
    @BindView(R.id.tv_title_bar_txt)
    public TextView tv_title_bar_txt;
    @BindView(R.id.iv_finish)
    public ImageView iv_finish;

    @BindView(R.id.edt_exam_name)
    public EditText edt_exam_name;

    @BindView(R.id.layout_exam_major)
    public RelativeLayout layout_exam_major;

    @BindView(R.id.tv_exam_major_content)
    public TextView tv_exam_major_content;

    /**
     * Registered in initView and launched from the major row; its callback takes the major name
     * and subject list returned by ChooseMajorAct.
     */
    public ActivityResultLauncher<Intent> majorLauncher;

    @BindView(R.id.layout_exam_registration_start_time)
    public RelativeLayout layout_exam_registration_start_time;

    @BindView(R.id.tv_registration_start_time)
    public TextView tv_registration_start_time;

    @BindView(R.id.layout_exam_registration_end_time)
    public RelativeLayout layout_exam_registration_end_time;

    @BindView(R.id.tv_registration_end_time)
    public TextView tv_registration_end_time;

    @BindView(R.id.layout_exam_start_time)
    public RelativeLayout layout_exam_start_time;

    @BindView(R.id.tv_exam_start_time)
    public TextView tv_exam_start_time;

    @BindView(R.id.layout_exam_end_time)
    public RelativeLayout layout_exam_end_time;

    @BindView(R.id.tv_exam_end_time)
    public TextView tv_exam_end_time;

    @BindView(R.id.edt_estimated_number)
    public EditText edt_estimated_number;

    @BindView(R.id.edt_max_number)
    public EditText edt_max_number;

    @BindView(R.id.iv_online)
    public ImageView iv_online;

    @BindView(R.id.iv_offline)
    public ImageView iv_offline;

    // 1 = online, 2 = offline
    public int examMode = 1;

    @BindView(R.id.tv_code)
    public TextView tv_code;

    @BindView(R.id.tv_wx)
    public TextView tv_wx;

    @BindView(R.id.tv_alipay)
    public TextView tv_alipay;

    /**
     * Independent toggles: any combination may be on, but submit refuses to send unless at least
     * one is true.
     */
    public boolean codePayChecked = false, wxPayChecked = false, alipayChecked = false;

    /**
     * Created in initData; submit dereferences it to reach its model, so a click on iv_finish
     * before initData has run would throw a NullPointerException.
     */
    public ApplyExamPresenter presenter;

    /**
     * This class never assigns these itself; each date picker's listener is constructed with this
     * activity, and null means not chosen yet, which both submit and the next picker in the chain
     * check.
     */
    public Date registrationStartTime, registrationEndTime, examStartTime, examEndTime;

    /**
     * Replaced wholesale by the major result, and becomes null if that result carries no
     * subjectList extra, which is why submit checks for null as well as for an empty list.
     */
    public ArrayList<String> majorSubjects = new ArrayList<>();

    /**
     * Sets the title and creates the presenter with this activity as its view; this must happen
     * before any submit, which reads presenter.model.
     */
    @Override
    public void initData() {
        tv_title_bar_txt.setText("申请考试");
        presenter = new ApplyExamPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_exam;
    }

    /**
     * The launcher is registered here because androidx only accepts registerForActivityResult
     * before the activity reaches the STARTED state; moving it into the click handler would throw.
     * The callback ignores every result code except 1000001, so backing out of ChooseMajorAct
     * leaves the previous choice untouched.
     */
    @Override
    public void initView() {
        majorLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1000001) {
                    if (result.getData() != null) {
                        String major = result.getData().getStringExtra("major");
                        // Assigned before the name check, so a result with an empty major name
                        // still replaces the subject list while the label keeps its old text.
                        majorSubjects = result.getData().getStringArrayListExtra("subjectList");
                        if (!TextUtils.isEmpty(major)) {
                            tv_exam_major_content.setText(major);
                        }
                    }
                }
            }
        });
    }

    /**
     * One handler for the twelve bound views, dispatched by view id.
     */
    @OnClick({R.id.iv_title_bar_back, R.id.iv_finish, R.id.layout_exam_major, R.id.layout_exam_registration_start_time, R.id.layout_exam_registration_end_time, R.id.layout_exam_start_time, R.id.layout_exam_end_time, R.id.iv_online, R.id.iv_offline, R.id.tv_code, R.id.tv_wx, R.id.tv_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaves without sending or keeping anything entered on the form.
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.iv_finish:
                // Checks run in a fixed order (name, subject list, the four dates, expected count,
                // maximum count, payment type), and the first failure shows its hint toast and
                // returns before any request is built.
                String name = edt_exam_name.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(ColorUtils.getString(R.string.str_exam_name_hint));
                    return;
                }
                if (majorSubjects == null || majorSubjects.size() == 0) {
                    ToastUtils.showToast(ColorUtils.getString(R.string.str_exam_major_hint));
                    return;
                }
                if (registrationStartTime == null) {
                    ToastUtils.showToast(ColorUtils.getString(R.string.str_exam_registration_start_time_hint));
                    return;
                }
                if (registrationEndTime == null) {
                    ToastUtils.showToast(ColorUtils.getString(R.string.str_exam_registration_end_time_hint));
                    return;
                }
                if (examStartTime == null) {
                    ToastUtils.showToast(ColorUtils.getString(R.string.str_exam_start_time_hint));
                    return;
                }
                if (examEndTime == null) {
                    ToastUtils.showToast(ColorUtils.getString(R.string.str_exam_end_time_hint));
                    return;
                }
                // Both counts are sent as the raw entered text; only emptiness is checked here.
                String estimatedNumber = edt_estimated_number.getText().toString();
                if (TextUtils.isEmpty(estimatedNumber)) {
                    ToastUtils.showToast(ColorUtils.getString(R.string.str_exam_estimated_number_hint));
                    return;
                }
                String maxNumber = edt_max_number.getText().toString();
                if (TextUtils.isEmpty(maxNumber)) {
                    ToastUtils.showToast(ColorUtils.getString(R.string.str_exam_max_number_hint));
                    return;
                }
                if (!codePayChecked && !wxPayChecked && !alipayChecked) {
                    ToastUtils.showToast(ColorUtils.getString(R.string.str_exam_pay_type_hint));
                    return;
                }
                // Keys are the field names the request carries; params is filled directly and
                // serialized once by toJson further down.
                RequestParams requestParams = new RequestParams();
                requestParams.params.put("name", name);
                requestParams.params.put("subjectList", majorSubjects);
                // The toggles only ever set examMode to 1 or 2, so type becomes the online or
                // offline label; the empty default is sent only if examMode holds some other
                // value.
                String type = "";
                if (examMode == 1) {
                    type = "线上";
                } else if (examMode == 2) {
                    type = "线下";
                }
                requestParams.params.put("type", type);
                // Registration dates go through formatDate and exam times through formatDateTime,
                // in line with the pickers, which show only year, month and day for registration
                // but add hour and minute for the exam.
                String startTime = CancelAccountModelImpl.formatDate(registrationStartTime);
                requestParams.params.put("bmBeginTime", startTime);
                String endTime = CancelAccountModelImpl.formatDate(registrationEndTime);
                requestParams.params.put("bmEndTime", endTime);
                String examStartTimeS = CancelAccountModelImpl.formatDateTime(examStartTime);
                requestParams.params.put("ksStartTime", examStartTimeS);
                String examEndTimeS = CancelAccountModelImpl.formatDateTime(examEndTime);
                requestParams.params.put("ksStopTime", examEndTimeS);
                requestParams.params.put("studentNumber", estimatedNumber);
                requestParams.params.put("maxNumber", maxNumber);
                String payType = "";
                // Comma-separated pay types: 1 = code, 2 = WeChat, 3 = Alipay
                StringBuilder stringBuilder = new StringBuilder();
                if (codePayChecked) {
                    stringBuilder.append("1").append(",");
                }
                if (wxPayChecked) {
                    stringBuilder.append("2").append(",");
                }
                if (alipayChecked) {
                    stringBuilder.append("3").append(",");
                }
                // Every checked type appends its code plus a comma, so with code and Alipay
                // checked the builder holds "1,3," and the substring drops the last character to
                // give "1,3". Because the earlier check guarantees at least one type is on, the
                // builder always ends in a comma here and payType is always put.
                if (stringBuilder.toString().endsWith(",")) {
                    payType = stringBuilder.substring(0, stringBuilder.toString().length() - 1);
                    requestParams.params.put("payType", payType);
                }
                // The request is sent from here rather than through a presenter method: the
                // presenter's model must be a CoreRequestContext or the cast below throws
                // ClassCastException, and ApplyExamCallback is built around the presenter.
                ApplyExamPresenter applyExamPresenter = presenter;
                String json = requestParams.toJson();
                RequestContext requestContext = applyExamPresenter.model;
                ApplyExamCallback applyExamCallback = new ApplyExamCallback(applyExamPresenter);
                CoreRequestContext coreRequestContext = (CoreRequestContext) requestContext;
                ApplyExamForwarder applyExamForwarder = new ApplyExamForwarder(coreRequestContext, applyExamCallback);
                // The response is parsed as ApplyExamBean and handed to the forwarder; this method
                // neither waits for it nor finishes the activity itself.
                ToastUtils.postJson(ApiUrls.APPLY_EXAM, json, applyExamForwarder, ApplyExamBean.class);
                break;
            case R.id.layout_exam_major:
                // majorLauncher is set in initView, so the null check only matters for a click
                // that arrives before that; launch passes no options.
                if (majorLauncher != null) {
                    Intent intent = new Intent(activity, ChooseMajorAct.class);
                    majorLauncher.launch(intent, null);
                }
                break;
            case R.id.layout_exam_registration_start_time:
                // First picker in the chain: initial and minimum are both the current moment, so
                // registration cannot start before today.
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                Calendar selectedDate = Calendar.getInstance();
                // Calendar months are zero-based, so 11 is December and the upper bound is 31
                // December 2100; the time of day stays as it was when the instance was created.
                selectedDate.set(2100, 11, 31);
                ApplyExamRegStartListener applyExamRegStartListener = new ApplyExamRegStartListener(ApplyExamAct.this);
                PickerConfig pickerConfig = new PickerConfig(2);
                pickerConfig.context = ApplyExamAct.this;
                pickerConfig.timeSelectListener = applyExamRegStartListener;
                // Flags follow the same order as the labels below (year, month, day, hour, minute,
                // second); only the date columns are shown here.
                pickerConfig.displayedUnits = new boolean[]{true, true, true, false, false, false};
                pickerConfig.cancelText = "取消";
                pickerConfig.submitText = "确定";
                pickerConfig.titleTextSize = 18;
                pickerConfig.contentTextSize = 19;
                pickerConfig.titleText = "报名开始时间";
                pickerConfig.outsideCancelable = true;
                pickerConfig.outsideBackgroundColor = ColorUtils.getColor(R.color.transparent_50);
                pickerConfig.cyclic = false;
                pickerConfig.titleColor = ColorUtils.getColor(R.color.color_171717);
                pickerConfig.submitColor = ColorUtils.getColor(R.color.color_EF622A);
                pickerConfig.cancelColor = ColorUtils.getColor(R.color.color_6E6E6E);
                pickerConfig.titleBarBackgroundColor = ColorUtils.getColor(R.color.white);
                pickerConfig.centerTextColor = ColorUtils.getColor(R.color.color_171717);
                pickerConfig.pickerBackgroundColor = ColorUtils.getColor(R.color.white);
                pickerConfig.initialDate = startDate;
                pickerConfig.minDate = endDate;
                pickerConfig.maxDate = selectedDate;
                pickerConfig.labelYear = "年";
                pickerConfig.labelMonth = "月";
                pickerConfig.labelDay = "日";
                pickerConfig.labelHour = "时";
                pickerConfig.labelMinute = "分";
                pickerConfig.labelSecond = "秒";
                new PickerDialog(pickerConfig).show();
                break;
            case R.id.layout_exam_registration_end_time:
                // Registration end needs a start to anchor on; without one the start hint toast is
                // shown and no picker opens.
                if (registrationStartTime == null) {
                    ToastUtils.showToast(ColorUtils.getString(R.string.str_exam_registration_start_time_hint));
                    return;
                }
                // Initial and minimum are both copies of the registration start, so the end may
                // fall on the same day but not earlier; with a start of 10 March the picker opens
                // on 10 March and will not go below it.
                Calendar startDate1 = Calendar.getInstance();
                startDate1.setTime(registrationStartTime);
                Calendar endDate1 = Calendar.getInstance();
                endDate1.setTime(registrationStartTime);
                Calendar selectedDate1 = Calendar.getInstance();
                selectedDate1.set(2100, 11, 31);
                ApplyExamRegEndListener applyExamRegEndListener = new ApplyExamRegEndListener(ApplyExamAct.this);
                PickerConfig pickerConfig1 = new PickerConfig(2);
                pickerConfig1.context = ApplyExamAct.this;
                pickerConfig1.timeSelectListener = applyExamRegEndListener;
                pickerConfig1.displayedUnits = new boolean[]{true, true, true, false, false, false};
                pickerConfig1.cancelText = "取消";
                pickerConfig1.submitText = "确定";
                pickerConfig1.titleTextSize = 18;
                pickerConfig1.contentTextSize = 19;
                pickerConfig1.titleText = "报名结束时间";
                pickerConfig1.outsideCancelable = true;
                pickerConfig1.outsideBackgroundColor = ColorUtils.getColor(R.color.transparent_50);
                pickerConfig1.cyclic = false;
                pickerConfig1.titleColor = ColorUtils.getColor(R.color.color_171717);
                pickerConfig1.submitColor = ColorUtils.getColor(R.color.color_EF622A);
                pickerConfig1.cancelColor = ColorUtils.getColor(R.color.color_6E6E6E);
                pickerConfig1.titleBarBackgroundColor = ColorUtils.getColor(R.color.white);
                pickerConfig1.centerTextColor = ColorUtils.getColor(R.color.color_171717);
                pickerConfig1.pickerBackgroundColor = ColorUtils.getColor(R.color.white);
                pickerConfig1.initialDate = startDate1;
                pickerConfig1.minDate = endDate1;
                pickerConfig1.maxDate = selectedDate1;
                pickerConfig1.labelYear = "年";
                pickerConfig1.labelMonth = "月";
                pickerConfig1.labelDay = "日";
                pickerConfig1.labelHour = "时";
                pickerConfig1.labelMinute = "分";
                pickerConfig1.labelSecond = "秒";
                new PickerDialog(pickerConfig1).show();
                break;
            case R.id.layout_exam_start_time:
                // Exam start is anchored on registration end in the same way, and this picker also
                // shows hour and minute columns.
                if (registrationEndTime == null) {
                    ToastUtils.showToast(ColorUtils.getString(R.string.str_exam_registration_end_time_hint));
                    return;
                }
                Calendar startDate11 = Calendar.getInstance();
                startDate11.setTime(registrationEndTime);
                Calendar endDate11 = Calendar.getInstance();
                endDate11.setTime(registrationEndTime);
                Calendar selectedDate11 = Calendar.getInstance();
                selectedDate11.set(2100, 11, 31);
                ApplyExamStartListener applyExamStartListener = new ApplyExamStartListener(ApplyExamAct.this);

                PickerConfig pickerConfig11 = new PickerConfig(2);
                pickerConfig11.context = ApplyExamAct.this;
                pickerConfig11.timeSelectListener = applyExamStartListener;
                // Unlike the registration pickers, hour and minute are enabled here because the
                // exam start is formatted with formatDateTime on submit.
                pickerConfig11.displayedUnits = new boolean[]{true, true, true, true, true, false};
                pickerConfig11.cancelText = "取消";
                pickerConfig11.submitText = "确定";
                pickerConfig11.titleTextSize = 18;
                pickerConfig11.contentTextSize = 19;
                pickerConfig11.titleText = "考试开始时间";
                pickerConfig11.outsideCancelable = true;
                pickerConfig11.outsideBackgroundColor = ColorUtils.getColor(R.color.transparent_50);
                pickerConfig11.cyclic = false;
                pickerConfig11.titleColor = ColorUtils.getColor(R.color.color_171717);
                pickerConfig11.submitColor = ColorUtils.getColor(R.color.color_EF622A);
                pickerConfig11.cancelColor = ColorUtils.getColor(R.color.color_6E6E6E);
                pickerConfig11.titleBarBackgroundColor = ColorUtils.getColor(R.color.white);
                pickerConfig11.centerTextColor = ColorUtils.getColor(R.color.color_171717);
                pickerConfig11.pickerBackgroundColor = ColorUtils.getColor(R.color.white);
                pickerConfig11.initialDate = startDate11;
                pickerConfig11.minDate = endDate11;
                pickerConfig11.maxDate = selectedDate11;
                pickerConfig11.labelYear = "年";
                pickerConfig11.labelMonth = "月";
                pickerConfig11.labelDay = "日";
                pickerConfig11.labelHour = "时";
                pickerConfig11.labelMinute = "分";
                pickerConfig11.labelSecond = "秒";
                PickerDialog pickerDialog = new PickerDialog(pickerConfig11);
                pickerDialog.show();
                break;

            case R.id.layout_exam_end_time:
                // Exam end is anchored on the chosen exam start, so it opens on that date-time and
                // may not precede it.
                if (examStartTime == null) {
                    ToastUtils.showToast(ColorUtils.getString(R.string.str_exam_start_time_hint));
                    return;
                }
                Calendar startDate2 = Calendar.getInstance();
                startDate2.setTime(examStartTime);
                Calendar endDate2 = Calendar.getInstance();
                endDate2.setTime(examStartTime);
                Calendar selectedDate2 = Calendar.getInstance();
                // Same 31 December 2100 ceiling as the other three pickers.
                selectedDate2.set(2100, 11, 31);
                ApplyExamEndListener applyExamEndListener = new ApplyExamEndListener(ApplyExamAct.this);
                PickerConfig pickerConfig2 = new PickerConfig(2);
                pickerConfig2.context = ApplyExamAct.this;
                pickerConfig2.timeSelectListener = applyExamEndListener;
                pickerConfig2.displayedUnits = new boolean[]{true, true, true, true, true, false};
                pickerConfig2.cancelText = "取消";
                pickerConfig2.submitText = "确定";
                pickerConfig2.titleTextSize = 18;
                pickerConfig2.contentTextSize = 19;
                pickerConfig2.titleText = "考试结束时间";
                pickerConfig2.outsideCancelable = true;
                pickerConfig2.outsideBackgroundColor = ColorUtils.getColor(R.color.transparent_50);
                pickerConfig2.cyclic = false;
                pickerConfig2.titleColor = ColorUtils.getColor(R.color.color_171717);
                pickerConfig2.submitColor = ColorUtils.getColor(R.color.color_EF622A);
                pickerConfig2.cancelColor = ColorUtils.getColor(R.color.color_6E6E6E);
                pickerConfig2.titleBarBackgroundColor = ColorUtils.getColor(R.color.white);
                pickerConfig2.centerTextColor = ColorUtils.getColor(R.color.color_171717);
                pickerConfig2.pickerBackgroundColor = ColorUtils.getColor(R.color.white);
                pickerConfig2.initialDate = startDate2;
                pickerConfig2.minDate = endDate2;
                pickerConfig2.maxDate = selectedDate2;
                pickerConfig2.labelYear = "年";
                pickerConfig2.labelMonth = "月";
                pickerConfig2.labelDay = "日";
                pickerConfig2.labelHour = "时";
                pickerConfig2.labelMinute = "分";
                pickerConfig2.labelSecond = "秒";
                PickerDialog pickerDialog2 = new PickerDialog(pickerConfig2);
                pickerDialog2.show();
                break;

            // The two mode views act as a pair: a click on the side already active does nothing,
            // otherwise the flag and both images switch together.
            case R.id.iv_online:
                if (examMode != 1) {
                    examMode = 1;
                    iv_online.setImageResource(R.drawable.set_online_on);
                    iv_offline.setImageResource(R.drawable.set_offline_off);
                }
                break;
            case R.id.iv_offline:
                if (examMode != 2) {
                    examMode = 2;
                    iv_offline.setImageResource(R.drawable.set_offline_on);
                    iv_online.setImageResource(R.drawable.set_online_off);
                }
                break;

            // Each payment view flips only its own flag and swaps between the grey and orange
            // outline and text colour; the three never affect each other.
            case R.id.tv_code:
                if (codePayChecked) {
                    codePayChecked = false;
                    tv_code.setBackgroundResource(R.drawable.shape_6e6e6e_16_stroke);
                    tv_code.setTextColor(ColorUtils.getColor(R.color.color_848484));
                } else {
                    codePayChecked = true;
                    tv_code.setBackgroundResource(R.drawable.shape_ef622a_16_stroke);
                    tv_code.setTextColor(ColorUtils.getColor(R.color.color_EF622A));
                }
                break;
            case R.id.tv_wx:
                if (wxPayChecked) {
                    wxPayChecked = false;
                    tv_wx.setBackgroundResource(R.drawable.shape_6e6e6e_16_stroke);
                    tv_wx.setTextColor(ColorUtils.getColor(R.color.color_848484));
                } else {
                    wxPayChecked = true;
                    tv_wx.setBackgroundResource(R.drawable.shape_ef622a_16_stroke);
                    tv_wx.setTextColor(ColorUtils.getColor(R.color.color_EF622A));
                }
                break;
            case R.id.tv_alipay:
                if (alipayChecked) {
                    alipayChecked = false;
                    tv_alipay.setBackgroundResource(R.drawable.shape_6e6e6e_16_stroke);
                    tv_alipay.setTextColor(ColorUtils.getColor(R.color.color_848484));
                } else {
                    alipayChecked = true;
                    tv_alipay.setBackgroundResource(R.drawable.shape_ef622a_16_stroke);
                    tv_alipay.setTextColor(ColorUtils.getColor(R.color.color_EF622A));
                }
                break;
        }
    }

}
