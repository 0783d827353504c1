package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melmevan.artexam.organ.bean.login.LoginBean;
import com.melmevan.artexam.organ.bean.main.exam.ExamListBean;
import com.melmevan.artexam.organ.bean.mine.UserInfoBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.okhttp.request.RequestParams;
import com.tencent.mmkv.MMKV;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.function.Consumer;

import api.ApiUrls;
import examserver.ExamServer;

/** The request helpers against the running exam server: results, token, server errors, paging. */
@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("exam.server", "http://127.0.0.1:" + ExamServer.start(0));
    }

    @AfterClass
    public static void stopServer() {
        ExamServer.stop();
    }

    /** Sends the request and idles the main looper until the listener hears back. */
    private static Object call(Consumer<DisposeDataListener> request) throws InterruptedException {
        Object[] result = new Object[1];
        request.accept(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                result[0] = responseObj;
            }

            @Override
            public void onFailure(OkHttpException e) {
                result[0] = e;
            }
        });
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    private static Object login(String password) throws InterruptedException {
        RequestParams params = new RequestParams();
        params.put("username", "13900000002");
        params.put("password", password);
        return call(l -> ToastUtils.post(ApiUrls.PASSWORD_LOGIN, params, l, LoginBean.class));
    }

    @Test
    public void passwordLoginGivesTheIssuedTokenAndLaterRequestsCarryIt() throws Exception {
        LoginBean login = (LoginBean) login("tea123456");
        assertEquals("u2", ExamServer.data.getJSONObject("tokens").getString(login.getToken()));

        MMKV.defaultMMKV().encode("token", login.getToken());
        UserInfoBean user = (UserInfoBean) call(l -> ToastUtils.get(ApiUrls.USER_INFO_URL, null, l, UserInfoBean.class));
        assertEquals("SysTeacher", user.getUserType());
        assertEquals("t1", user.getRefId());
    }

    @Test
    public void wrongPasswordReachesOnFailureWithTheServersMessage() throws Exception {
        OkHttpException e = (OkHttpException) login("wrong");
        assertEquals("用户名或密码错误", e.getErrorMsg());
    }

    @Test
    public void serverDownReachesOnFailure() throws Exception {
        String server = System.getProperty("exam.server");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("exam.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            assertTrue(login("tea123456") instanceof OkHttpException);
        } finally {
            System.setProperty("exam.server", server);
        }
    }

    @Test
    public void listRequestReturnsTheRequestedPage() throws Exception {
        MMKV.defaultMMKV().encode("token", ((LoginBean) login("tea123456")).getToken());
        RequestParams params = new RequestParams();
        params.put("pageNum", "2");
        params.put("pageSize", "3");
        ExamListBean page = (ExamListBean) call(l -> ToastUtils.requestList(ApiUrls.examListUrl, params, l, ExamListBean.class));
        assertEquals(1, page.getRows().size());
        assertEquals("e6", page.getRows().get(0).getId());
    }
}
