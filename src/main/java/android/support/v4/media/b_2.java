package android.support.v4.media;

import com.melmevan.artexam.organ.okhttp.request.RequestParams;

/** Code outlined by the shrinker: small shared helpers. */
public class b_2 {

    public static RequestParams e(String key, String value) {
        RequestParams params = new RequestParams();
        params.put(key, value);
        return params;
    }

    public static StringBuilder n(String start) {
        return new StringBuilder(start);
    }
}
