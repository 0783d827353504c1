package a5;

/**
 * Sizes string builders: the length of s plus n.
 */
public final class d {
    private d() {
    }

    public static int e(String s, int n) {
        return String.valueOf(s).length() + n;
    }
}
