/*
 * Turns a review-works response into the state of ReviewWorksAct. onSuccess fills the subject and
 * grade header from ExamStudent. If ExamResult is present, it records the result id and builds
 * either the video section (subjectType 1) or the photo section (subjectType 2) from the JSON in
 * the content field. That replaces the activity's video, photo and URL lists and their adapters.
 * onFailure only toasts the error message. Both callbacks read the host through the presenter when
 * they run and cast it to ReviewWorksAct.
 */
package exampresenter;

import android.text.TextUtils;
import android.view.View;

import com.melmevan.artexam.organ.bean.main.exam.PhotoBean;
import com.melmevan.artexam.organ.bean.main.exam.ReviewWorksBean;
import com.melmevan.artexam.organ.bean.main.exam.VideoBean;
import com.melmevan.artexam.organ.okhttp.FastJsonUtils;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.exam.ReviewWorksAct;
import com.bumptech.glide.Glide;

import java.util.Iterator;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.exam.adapter.PhotoAdapter;
import app.exam.adapter.VideoAdapter;
import contract.ReviewWorksHost;
import common.ToastUtils;

/**
 * Fills ReviewWorksAct from a review-works response. The header comes from ExamStudent, and the
 * work content and question come from ExamResult. Marks are not read here; ReviewRuleListener
 * triggers view.loadMarks().
 */
public class ReviewWorksListener implements DisposeDataListener {
    /**
     * The presenter's view field is read on each callback, not captured at construction.
     */
    public final ReviewWorksPresenter controller;

    @Override
    public void onFailure(OkHttpException e) {
        ReviewWorksHost view = controller.view;
        String message = e.getErrorMsg().toString();
        // requireNonNull runs before the toast, so a null host throws NullPointerException and no
        // message appears.
        Objects.requireNonNull((ReviewWorksAct) view);
        ToastUtils.showToast(message);
    }

    @Override
    public void onSuccess(Object object) {
        ReviewWorksBean bean = (ReviewWorksBean) object;
        ReviewWorksAct view = (ReviewWorksAct) controller.view;
        // This check comes before the null-bean check, so even an empty response needs a live
        // activity.
        Objects.requireNonNull(view);
        if (bean == null) {
            return;
        }

        ReviewWorksBean.ExamStudent examStudent = bean.getExamStudent();
        // Without an ExamStudent the screen is left untouched.
        if (examStudent == null) {
            return;
        }

        if (!TextUtils.isEmpty(examStudent.getSubjectName())) {
            view.tv_major.setText(examStudent.getSubjectName());
        }

        // The level label is written on every response that has an ExamStudent. tv_major keeps its
        // old text when the subject name is empty.
        view.tv_level.setText(examStudent.getGrade() + "级");
        // subjectType is acted on only after the ExamResult check. Values other than 1 or 2 leave
        // the work sections and question views as they were.
        int subjectType = examStudent.getSubjectType();

        ReviewWorksBean.ExamResult examResult = bean.getExamResult();
        // The header is already filled at this point. A missing ExamResult leaves resultId and the
        // work section unchanged.
        if (examResult == null) {
            return;
        }

        // resultId is set before content is parsed, so it is kept even when the content JSON fails
        // to parse.
        view.resultId = examResult.getId();

        String question = examResult.getQuestion();
        String content = examResult.getContent();

        // The photo area is hidden and the player shown before any parsing, so these changes stand
        // even when content is empty or malformed.
        if (subjectType == 1) {
            view.layout_photo.setVisibility(View.GONE);
            view.jz_video.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(content)) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // Clearing happens only after the JSONObject constructor succeeds, so
                    // malformed content keeps the previous videos.
                    view.videos.clear();
                    // content accepts either a "resultVideoAll" array or one video object string
                    // per key.
                    if (jsonObject.has("resultVideoAll")) {
                        String resultVideoAll = jsonObject.getString("resultVideoAll");
                        // An empty resultVideoAll leaves the just-cleared list empty, and the
                        // block below then skips playback and the selector.
                        if (!TextUtils.isEmpty(resultVideoAll)) {
                            // This replaces the list instance, so later code must read view.videos
                            // again.
                            view.videos = FastJsonUtils.jsonToArray(resultVideoAll, VideoBean.class);
                        }
                    } else {
                        // Each key's value is parsed as one VideoBean, giving one list entry per
                        // key in the order keys() returns them.
                        for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                            String videoJson = jsonObject.getString(it.next());
                            view.videos.add(FastJsonUtils.jsonToObject(videoJson, VideoBean.class));
                        }
                    }
                    // The null check guards view.videos after it may have been replaced by
                    // jsonToArray. An empty list leaves the player and the selector unchanged.
                    if (view.videos != null && view.videos.size() > 0) {
                        // With several videos, index 0 is selected to match the one played first,
                        // and names run "作品1", "作品2" and so on. A single video hides the selector
                        // list.
                        if (view.videos.size() > 1) {
                            for (int i = 0; i < view.videos.size(); i++) {
                                if (i == 0) {
                                    view.videos.get(i).setSelect(true);
                                } else {
                                    view.videos.get(i).setSelect(false);
                                }
                                view.videos.get(i).setWorkName("作品" + (i + 1));
                            }
                            // A new adapter is built on the current list, replacing any adapter
                            // from an earlier response. Click listeners are attached only after it
                            // is installed.
                            view.videoAdapter = new VideoAdapter(view.videos);
                            view.rcv_work.setAdapter(view.videoAdapter);
                            view.rcv_work.setVisibility(View.VISIBLE);
                            view.playVideo(view.videos.get(0));
                            view.setItemClickListeners();
                        } else {
                            // With exactly one video, no adapter is created and
                            // setItemClickListeners is not called.
                            VideoBean videoBean = view.videos.get(0);
                            videoBean.setWorkName("作品1");
                            view.playVideo(videoBean);
                            view.rcv_work.setVisibility(View.GONE);
                        }

                    }
                } catch (JSONException e) {
                    // The error is only printed. videos keeps any entries added before the
                    // failure, and the header and visibility changes remain.
                    e.printStackTrace();
                }

            }

            if (!TextUtils.isEmpty(question)) {
                // A full-width comma splits the question into lines, so "A，B" shows as "A\nB".
                // Without that comma, tv_question is not updated.
                if (question.contains("，")) {
                    // split drops trailing empty parts, so "A，B，" gives "A\nB". A question made
                    // only of commas, such as "，", splits to an empty array, which the length
                    // check skips.
                    String[] split = question.split("，");
                    if (split.length > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < split.length; i++) {
                            sb.append(split[i]);
                            // Stopping at the last part keeps a newline off the end, so three
                            // parts get two line breaks.
                            if (i >= split.length - 1) {
                                break;
                            }
                            sb.append("\n");
                        }
                        view.tv_question.setText(sb.toString());
                    }
                }
            }
            // These run on every type-1 response, whether or not content or the question were
            // usable.
            view.tv_fine_arts_question.setVisibility(View.GONE);
            view.layout_question.setVisibility(View.VISIBLE);
        } else if (subjectType == 2) {
            // Type 2 mirrors type 1: the photo area is shown and the player hidden before any
            // parsing.
            view.layout_photo.setVisibility(View.VISIBLE);
            view.jz_video.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(content)) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // Both lists are cleared only once the JSON parses, so malformed content keeps
                    // the previous photos and URLs.
                    view.photos.clear();
                    // imageUrls is kept parallel to photos, with one URL per photo in the same
                    // order.
                    view.imageUrls.clear();
                    // Without a resultPhotos key, or with an empty value, both lists stay cleared
                    // and the block below is skipped.
                    if (jsonObject.has("resultPhotos")) {
                        String resultPhotos = jsonObject.getString("resultPhotos");
                        if (!TextUtils.isEmpty(resultPhotos)) {
                            view.photos = FastJsonUtils.jsonToArray(resultPhotos, PhotoBean.class);
                        }
                    }
                    if (view.photos != null && view.photos.size() > 0) {
                        for (int i = 0; i < view.photos.size(); i++) {
                            // Index 0 is selected to match the photo loaded into iv_photo below.
                            // For example, three photos get flags true, false, false and three
                            // URLs.
                            if (i == 0) {
                                view.photos.get(i).setSelect(true);
                            } else {
                                view.photos.get(i).setSelect(false);
                            }

                            // URLs are added even when empty, so imageUrls always has the same
                            // length as photos.
                            view.imageUrls.add(view.photos.get(i).getFile_url());
                        }

                        // Unlike the video path, a single photo still gets an adapter and a
                        // visible selector list.
                        view.photoAdapter = new PhotoAdapter(view.photos, view.activity);
                        view.rcv_work.setAdapter(view.photoAdapter);
                        view.rcv_work.setVisibility(View.VISIBLE);
                        view.setItemClickListeners();
                        PhotoBean photoBean = view.photos.get(0);
                        // An empty first URL skips loading, so iv_photo keeps its previous image.
                        if (!TextUtils.isEmpty(photoBean.getFile_url())) {
                            Glide.with(view.activity).load(photoBean.getFile_url()).into(view.iv_photo);
                        }
                    }

                } catch (JSONException e) {
                    // Only printed. Lists cleared before the error stay cleared.
                    e.printStackTrace();
                }
            }
            // The question is shown whole, without splitting on commas. An empty question keeps
            // the old text, but the view is made visible either way.
            if (!TextUtils.isEmpty(question)) {
                view.tv_fine_arts_question.setText(question);
            }
            view.tv_fine_arts_question.setVisibility(View.VISIBLE);
            view.layout_question.setVisibility(View.GONE);
        }
    }

    public ReviewWorksListener(ReviewWorksPresenter controller) {
        this.controller = controller;
    }
}
