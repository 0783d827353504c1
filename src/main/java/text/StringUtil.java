package text;

/** String joins that the code calls in place of inline concatenation. */
public class StringUtil {

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
