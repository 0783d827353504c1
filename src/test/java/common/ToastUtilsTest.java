/*
 * Checks that ToastUtils.post reports to onFailure with an OkHttpException when nothing listens at
 * the server address. While the request runs, the test polls and idles the main looper.
 */
package common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melmevan.artexam.organ.bean.login.LoginBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.okhttp.request.RequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import api.ApiUrls;

/** The request helpers' error path when no server answers. */
@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @Test
    public void serverDownReachesOnFailure() throws Exception {
        // Binding port 0 takes a free port; closing it at once leaves a port with no listener, so
        // the connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("exam.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        RequestParams params = new RequestParams();
        params.put("username", "13900000002");
        params.put("password", "tea123456");
        // A one-element array lets the anonymous listener hand its result back, since a local
        // captured by it must be effectively final.
        Object[] result = new Object[1];
        ToastUtils.post(ApiUrls.PASSWORD_LOGIN, params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                result[0] = responseObj;
            }

            @Override
            public void onFailure(OkHttpException e) {
                result[0] = e;
            }
        }, LoginBean.class);
        // The loop polls for at most 500 × 20 ms = 10 s. Idling the main looper runs whatever
        // callbacks were posted to it, or the listener could never be called here.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(result[0] instanceof OkHttpException);
    }
}
