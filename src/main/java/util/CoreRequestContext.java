package util;

import android.os.Build;

import org.greenrobot.eventbus.EventBus;

import contract.MineModel;
import contract.RequestClient;
import contract.RequestContext;
import contract.ReviewDetailsModel;
import contract.StudentListModel;
import event.EventMessage;

/** Event-bus helpers, and the model object of several presenters. */
public class CoreRequestContext implements MineModel, ReviewDetailsModel, StudentListModel, RequestClient, RequestContext {

    public static void registerEventBus(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregisterEventBus(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void postEvent(EventMessage message) {
        EventBus.getDefault().post(message);
    }

    public static void sendEvent(EventMessage message) {
        postEvent(message);
    }

    /** "MIUI" is Xiaomi's system, "FLYME" Meizu's: told by the maker and the build's display name. */
    public static boolean isRom(String rom) {
        if ("MIUI".equals(rom)) {
            return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
        }
        return Build.DISPLAY != null && Build.DISPLAY.toUpperCase().contains(rom);
    }
}
