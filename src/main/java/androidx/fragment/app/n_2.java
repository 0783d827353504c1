package androidx.fragment.app;

import com.melmevan.artexam.organ.okhttp.request.RequestParams;

/** Code outlined by the shrinker: small shared helpers. */
public class n_2 {

    public static RequestParams f(String key1, String value1, String key2, String value2) {
        RequestParams params = new RequestParams();
        params.put(key1, value1);
        params.put(key2, value2);
        return params;
    }

    public static float d(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    public static StringBuilder k(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }
}
