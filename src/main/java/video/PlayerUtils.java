package video;

import cn.jzvd.Jzvd;

/**
 * The video screens' player helpers, handed on to JZVideo's shared player state.
 */
public final class PlayerUtils {
    private PlayerUtils() {
    }

    /** Leaves full screen if a player is in it; true when the back press was used up so. */
    public static boolean handleBackPress() {
        return Jzvd.backPress();
    }

    /** Stops and releases every player. */
    public static void releaseAll() {
        Jzvd.releaseAllVideos();
    }
}
