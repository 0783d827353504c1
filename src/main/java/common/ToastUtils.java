/*
 * Static helpers for short toasts and for sending HTTP requests, plus an instance role as the
 * model object of presenters that hold MyExamModel, MajorContract or UploadPicModel. Each request
 * helper builds a Request through CommonRequest: GET with query values, POST with a form, or POST
 * with a JSON body. It then hands the Request to the OkHttpClientUtils singleton. The response
 * goes through a CommonJsonCallback built from the listener and bean class, so parsing and
 * main-thread delivery happen there. The named-alias methods each forward to one of the three
 * senders, and the exam helpers build fixed parameter sets before calling get or post.
 */
package common;

import android.widget.Toast;

import com.melmevan.artexam.organ.MyApplication;
import com.melmevan.artexam.organ.okhttp.client.OkHttpClientUtils;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataHandle;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.okhttp.request.CommonRequest;
import com.melmevan.artexam.organ.okhttp.request.RequestParams;
import com.melmevan.artexam.organ.okhttp.response.CommonJsonCallback;

import api.ApiUrls;
import contract.MajorContract;
import contract.MyExamModel;
import contract.UploadPicModel;
import okhttp3.Request;

/**
 * Toasts, and the static request helpers every screen calls; also the model object of several
 * presenters. Each helper sends one request and hands the response, parsed into the given bean
 * class, to the listener on the main thread.
 */
public class ToastUtils implements MyExamModel, MajorContract, UploadPicModel {

    /**
     * Uses the application instance as context, so it works without an activity in hand.
     */
    public static void show(String message) {
        Toast.makeText(MyApplication.instance, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Alias of show.
     */
    public static void showToast(String message) {
        show(message);
    }

    /**
     * The one place where requests are sent; every helper ends here, so the callback wiring is
     * shared.
     */
    private static void send(Request request, DisposeDataListener listener, Class<?> clazz) {
        OkHttpClientUtils.getInstance().sendRequest(request, new CommonJsonCallback(new DisposeDataHandle(listener, clazz)));
    }

    // GET, the params as query values

    public static void get(String url, RequestParams params, DisposeDataListener listener, Class<?> clazz) {
        // Parameters become query values of the URL.
        send(CommonRequest.createGetRequest(url, params), listener, clazz);
    }

    /**
     * This and the aliases below it up to requestList send exactly the same GET as get.
     */
    public static void getRequest(String url, RequestParams params, DisposeDataListener listener, Class<?> clazz) {
        get(url, params, listener, clazz);
    }

    public static void getWithParams(String url, RequestParams params, DisposeDataListener listener, Class<?> clazz) {
        get(url, params, listener, clazz);
    }

    public static void request(String url, RequestParams params, DisposeDataListener listener, Class<?> clazz) {
        get(url, params, listener, clazz);
    }

    public static void requestData(String url, RequestParams params, DisposeDataListener listener, Class<?> clazz) {
        get(url, params, listener, clazz);
    }

    public static void requestDetail(String url, RequestParams params, DisposeDataListener listener, Class<?> clazz) {
        get(url, params, listener, clazz);
    }

    public static void requestList(String url, RequestParams params, DisposeDataListener listener, Class<?> clazz) {
        get(url, params, listener, clazz);
    }

    // POST, the params as a form

    public static void post(String url, RequestParams params, DisposeDataListener listener, Class<?> clazz) {
        // Parameters become a form body.
        send(CommonRequest.createPostRequest(url, params), listener, clazz);
    }

    /**
     * This alias, postRequest and sendRequest all send the same form POST as post.
     */
    public static void postParams(String url, RequestParams params, DisposeDataListener listener, Class<?> clazz) {
        post(url, params, listener, clazz);
    }

    public static void postRequest(String url, RequestParams params, DisposeDataListener listener, Class<?> clazz) {
        post(url, params, listener, clazz);
    }

    public static void sendRequest(String url, RequestParams params, DisposeDataListener listener, Class<?> clazz) {
        post(url, params, listener, clazz);
    }

    // POST, a JSON body

    public static void postJson(String url, String json, DisposeDataListener listener, Class<?> clazz) {
        // The caller supplies the JSON text already serialized, for example from
        // RequestParams.toJson.
        send(CommonRequest.createPostJsonRequest(url, json), listener, clazz);
    }

    /**
     * Alias of postJson.
     */
    public static void requestJson(String url, String json, DisposeDataListener listener, Class<?> clazz) {
        postJson(url, json, listener, clazz);
    }

    // Candidates of an exam

    /** The candidates of an exam whose name or number contains the keyword (all for ""). */
    public static void getStudentList(String examId, String keyword, Class<?> clazz, DisposeDataListener listener) {
        // Both keys are always sent; an empty keyword is still sent as "keyword" with an empty
        // value.
        RequestParams params = new RequestParams();
        params.put("examId", examId);
        params.put("keyword", keyword);
        get(ApiUrls.STUDENT_LIST_URL, params, listener, clazz);
    }

    /** Signs a candidate in with the drawn question. */
    public static void requestSign(String examId, String questionId, String studentId, Class<?> clazz, DisposeDataListener listener) {
        // A form POST of examId, questionId and studentId.
        post(ApiUrls.STUDENT_SIGN_URL, studentParams(examId, questionId, studentId), listener, clazz);
    }

    /** Starts a candidate's timed performance in the live room. */
    public static void liveCountdown(String examId, String questionId, String studentId, Class<?> clazz, DisposeDataListener listener) {
        // Same three parameters as the sign-in, sent to the start URL.
        post(ApiUrls.STUDENT_START_URL, studentParams(examId, questionId, studentId), listener, clazz);
    }

    /**
     * Shared by the sign-in and start requests, so both send the keys in the order examId,
     * questionId, studentId.
     */
    private static RequestParams studentParams(String examId, String questionId, String studentId) {
        RequestParams params = new RequestParams();
        params.put("examId", examId);
        params.put("questionId", questionId);
        params.put("studentId", studentId);
        return params;
    }
}
