/*
 * Keeps a shared list of live activities so that one can be finished by its class name, or all of
 * them finished before the process exits. BaseActivity adds itself to this list in onCreate and
 * removes itself in onDestroy.
 */
package base;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class AppManager extends Application {

    public List<Activity> activities = new ArrayList<>();
    public static AppManager instance;

    /**
     * Creates an instance with the constructor when the static field is empty; later calls return
     * that same object.
     */
    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void finishActivity(String name) {
        for (Activity activity : activities) {
            if (activity.getClass().getName().equals(name)) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                // Stops at the first activity whose class name matches, even if it was already
                // finishing, so a second instance of that class stays open.
                break;
            }
        }
    }

    /**
     * 结束所有Activity并退出应用
     */
    public void exitApp() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        System.exit(0);
    }
}
