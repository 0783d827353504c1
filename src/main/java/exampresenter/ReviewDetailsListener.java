/*
 * Network callback that fills the review-details screen. On failure it toasts the error text. On
 * success it takes the first data entry of a ReviewDetailsBean and writes straight into the fields
 * of ReviewDetailsAct, which it gets by casting the controller's host. Subject type 1 fills a
 * video section, type 2 fills a photo section, and any other type leaves both as they were. The
 * content and mark fields arrive as JSON strings and are parsed here; JSON errors are only
 * printed, so the rest of the screen still fills.
 */
package exampresenter;

import android.text.TextUtils;
import android.view.View;

import com.melmevan.artexam.organ.bean.main.exam.MarkBean;
import com.melmevan.artexam.organ.bean.main.exam.PhotoBean;
import com.melmevan.artexam.organ.bean.main.exam.ReviewDetailsBean;
import com.melmevan.artexam.organ.bean.main.exam.VideoBean;
import com.melmevan.artexam.organ.okhttp.FastJsonUtils;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.exam.ReviewDetailsAct;
import com.bumptech.glide.Glide;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.exam.adapter.PhotoAdapter;
import app.exam.adapter.VideoAdapter;
import contract.ReviewDetailsHost;
import common.ToastUtils;

public class ReviewDetailsListener implements DisposeDataListener {
    /**
     * Its view is read anew on every callback, so the host must be set before a response arrives.
     */
    public final ReviewDetailsController controller;

    @Override
    public void onFailure(OkHttpException e) {
        ReviewDetailsHost view = controller.view;
        String message = e.getErrorMsg().toString();
        // The cast throws ClassCastException on any other host type, and requireNonNull throws on
        // a null host, before the toast is shown.
        Objects.requireNonNull((ReviewDetailsAct) view);
        ToastUtils.showToast(message);
    }

    @Override
    public void onSuccess(Object object) {
        ReviewDetailsBean bean = (ReviewDetailsBean) object;
        // The host is cast and null-checked before the bean check, so a null host fails even when
        // the response is empty.
        ReviewDetailsAct view = (ReviewDetailsAct) controller.view;
        Objects.requireNonNull(view);
        if (bean == null) {
            return;
        }
        // Only the first entry is used; a null or empty list leaves the screen untouched.
        List<ReviewDetailsBean.DataBean> dataBeanList = bean.getData();
        if (dataBeanList != null && dataBeanList.size() > 0) {
            ReviewDetailsBean.DataBean dataBean = dataBeanList.get(0);
            if (!TextUtils.isEmpty(dataBean.getSubjectName())) {
                view.tv_major.setText(dataBean.getSubjectName());
            }

            // The grade is shown with the 级 suffix, e.g. a grade of 8 gives "8级".
            view.tv_level.setText(dataBean.getGrade() + "级");
            int subjectType = dataBean.getSubjectType();
            String question = dataBean.getQuestionName();
            String content = dataBean.getContent();
            if (subjectType == 1) {
                view.layout_photo.setVisibility(View.GONE);
                view.jz_video.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(content)) {
                    try {
                        // Content holds either one resultVideoAll array string or one JSON string
                        // per key, each parsed as a single VideoBean.
                        JSONObject jsonObject = new JSONObject(content);
                        // Cleared first so a repeat response does not append to the last one; the
                        // resultVideoAll branch then replaces the list outright.
                        view.videos.clear();
                        if (jsonObject.has("resultVideoAll")) {
                            String resultVideoAll = jsonObject.getString("resultVideoAll");
                            if (!TextUtils.isEmpty(resultVideoAll)) {
                                view.videos = FastJsonUtils.jsonToArray(resultVideoAll, VideoBean.class);
                            }
                        } else {
                            for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                                String videoJson = jsonObject.getString(it.next());
                                view.videos.add(FastJsonUtils.jsonToObject(videoJson, VideoBean.class));
                            }
                        }
                        // Two or more videos get a selectable list; exactly one is played directly
                        // and the list view is hidden.
                        if (view.videos != null && view.videos.size() > 0) {
                            if (view.videos.size() > 1) {
                                // The first video starts selected, and each video is named 作品 plus
                                // its 1-based position, e.g. three videos become 作品1, 作品2 and 作品3.
                                for (int i = 0; i < view.videos.size(); i++) {
                                    if (i == 0) {
                                        view.videos.get(i).setSelect(true);
                                    } else {
                                        view.videos.get(i).setSelect(false);
                                    }
                                    view.videos.get(i).setWorkName("作品" + (i + 1));
                                }
                                view.videoAdapter = new VideoAdapter(view.videos);
                                view.rcv_work.setAdapter(view.videoAdapter);
                                view.rcv_work.setVisibility(View.VISIBLE);
                                // The first video is played so the player matches the selected
                                // row, and listeners are attached only after the adapter is set.
                                view.playVideo(view.videos.get(0));
                                view.setListeners();
                            } else {
                                VideoBean videoBean = view.videos.get(0);
                                videoBean.setWorkName("作品1");
                                view.playVideo(videoBean);
                                view.rcv_work.setVisibility(View.GONE);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                // The question is split on the full-width comma and rejoined with newlines, e.g.
                // "A，B，C" becomes three lines; String.split drops trailing empty parts, so "A，"
                // gives one line. Text without that comma is not written to tv_question.
                if (!TextUtils.isEmpty(question)) {
                    if (question.contains("，")) {
                        String[] split = question.split("，");
                        if (split.length > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < split.length; i++) {
                                sb.append(split[i]);
                                if (i >= split.length - 1) {
                                    break;
                                }
                                sb.append("\n");
                            }
                            view.tv_question.setText(sb.toString());
                        }
                    }
                }
                // Video subjects show the multi-line question block and hide the single-line
                // question.
                view.tv_fine_arts_question.setVisibility(View.GONE);
                view.layout_question.setVisibility(View.VISIBLE);
            } else if (subjectType == 2) {
                view.layout_photo.setVisibility(View.VISIBLE);
                view.jz_video.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(content)) {
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        // Both lists are cleared together so imagePaths stays index-aligned with
                        // photos; only a resultPhotos key is read, and any other content leaves
                        // them empty.
                        view.photos.clear();
                        view.imagePaths.clear();
                        if (jsonObject.has("resultPhotos")) {
                            String resultPhotos = jsonObject.getString("resultPhotos");
                            if (!TextUtils.isEmpty(resultPhotos)) {
                                view.photos = FastJsonUtils.jsonToArray(resultPhotos, PhotoBean.class);
                            }
                        }
                        if (view.photos != null && view.photos.size() > 0) {
                            // As with videos, the first photo starts selected, and each photo's
                            // file URL goes into imagePaths at the same index.
                            for (int i = 0; i < view.photos.size(); i++) {
                                if (i == 0) {
                                    view.photos.get(i).setSelect(true);
                                } else {
                                    view.photos.get(i).setSelect(false);
                                }

                                view.imagePaths.add(view.photos.get(i).getFile_url());
                            }

                            view.photoAdapter = new PhotoAdapter(view.photos, view.activity);
                            view.rcv_work.setAdapter(view.photoAdapter);
                            view.rcv_work.setVisibility(View.VISIBLE);
                            view.setListeners();
                            // The first photo is loaded into the large image view with Glide only
                            // when its URL is non-empty.
                            PhotoBean photoBean = view.photos.get(0);
                            if (!TextUtils.isEmpty(photoBean.getFile_url())) {
                                Glide.with(view.activity).load(photoBean.getFile_url()).into(view.iv_photo);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Photo subjects show the question unsplit as one text.
                if (!TextUtils.isEmpty(question)) {
                    view.tv_fine_arts_question.setText(question);
                }
                view.tv_fine_arts_question.setVisibility(View.VISIBLE);
                view.layout_question.setVisibility(View.GONE);
            }

            // Only the first mark entry is used; its mark field is a JSON object mapping each
            // scoring item to its value.
            List<ReviewDetailsBean.MarkBean> markList = dataBean.getMarkList();
            if (markList != null && markList.size() > 0) {
                ReviewDetailsBean.MarkBean markBean = markList.get(0);
                String mark = markBean.getMark();
                view.marks.clear();
                if (!TextUtils.isEmpty(mark)) {
                    try {
                        JSONObject jsonObject = new JSONObject(mark);
                        Iterator<String> iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            String value = jsonObject.getString(key);
                            view.marks.add(new MarkBean(key, value));
                        }
                        // The final 综合评价 row carries the entry's status and is added only when the
                        // whole mark JSON parsed.
                        view.marks.add(new MarkBean("综合评价", markBean.getStatus()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // markAdapter is only notified, not replaced, so it must already be bound to
                // view.marks. It is told of every change, the clearing and a partial parse too.
                view.markAdapter.notifyDataSetChanged();
                // The comment is set only when non-empty, so an empty comment leaves earlier text
                // in place.
                if (!TextUtils.isEmpty(markBean.getComment())) {
                    view.tv_comment.setText(markBean.getComment());
                }
            }

        }
    }

    public ReviewDetailsListener(ReviewDetailsController controller) {
        this.controller = controller;
    }
}
