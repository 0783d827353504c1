/*
 * Base screen that gives subclasses a layout, bound views, a styled status bar and event-bus
 * delivery. onCreate sets the layout from getLayoutId and records the activity in AppManager's
 * shared list. It then binds views and styles the status bar, and calls initData before initView.
 * onDestroy undoes the binding, the registration and the list entry. Bus registration happens in
 * onStart only where needsEventBus returns true, and non-sticky EventMessage posts reach
 * subclasses through handleEvent.
 */
package base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melmevan.artexam.organ.view.activity.exam.ApplyRecordAct;

import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;
import statusbar.StatusBarUtil;
import util.CoreRequestContext;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {
    public BaseActivity activity;
    public Unbinder unbinder;

    /**
     * Dark icons are requested on API 23 and up on every device. Below 23 they are requested only
     * when CoreRequestContext reports a MIUI or FLYME ROM. applySuccess records whether any such
     * request was made.
     */
    public void applyStatusBar() {
        StatusBarUtil.setFitsSystemWindows(this, true);
        getWindow().setStatusBarColor(Color.WHITE);
        boolean applySuccess = false;
        // 根据厂商进行

        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setStatusBarDarkIcons(this, 3, true);
            applySuccess = true;
        } else {
            // 6.0 以下调用方法设计为根据厂商进行调用，并判断调用结果
            if (CoreRequestContext.isRom("MIUI")) {
                StatusBarUtil.setStatusBarDarkIcons(this, 0, true);
                applySuccess = true;
            } else if (CoreRequestContext.isRom("FLYME")) {
                StatusBarUtil.setStatusBarDarkIcons(this, 1, true);
                applySuccess = true;
            }
        }
        // 这里是针对无法修改状态栏颜色的特殊处理
        if (!applySuccess){
            // Reached only below API 23 on other ROMs; the white background set above is replaced
            // by translucent black.
            getWindow().setStatusBarColor(0x55000000);
        }
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutId());
        AppManager appManager = AppManager.getInstance();
        // The contains check keeps a given activity listed only once.
        if (!appManager.activities.contains(this)) {
            appManager.activities.add(this);
        }
        getApplicationContext();
        activity = this;
        // Binding runs after setContentView, so the decor view already holds the layout's views;
        // the Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        applyStatusBar();
        // Subclasses get initData before initView, and both run after views are bound and the
        // status bar is styled.
        initData();
        initView();
    }

    /**
     * Unbinds views, leaves the event bus if it is registered, then
     * drops out of AppManager's list before the platform teardown.
     */
    @Override
    public void onDestroy() {
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            CoreRequestContext.unregisterEventBus(this);
        }

        AppManager appManager = AppManager.getInstance();
        if (appManager.activities.contains(this)) {
            appManager.activities.remove(this);
        }
        super.onDestroy();
    }

    /**
     * onStart runs on every return to the foreground; registration happens only for activities
     * where needsEventBus is true, and is skipped while already registered.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (needsEventBus()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                CoreRequestContext.registerEventBus(this);
            }
        }
    }

    /**
     * By default only ApplyRecordAct instances join the bus; other subclasses can override this to
     * opt in.
     */
    public boolean needsEventBus() {
        return this instanceof ApplyRecordAct;
    }

    /**
     * Empty hook that onEventBusCome calls for each non-null EventMessage; subclasses override it
     * to react.
     */
    public void handleEvent(EventMessage eventMessage) {
    }

    /**
     * Empty, so sticky EventMessages handed over at registration have no effect unless a subclass
     * overrides this.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(EventMessage eventMessage) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventMessage) {
        if (eventMessage != null) {
            handleEvent(eventMessage);
        }
    }

    /**
     * Starts the target with a plain explicit Intent that carries no extras.
     */
    public void openActivity(Class<?> targetActivityClass) {
        startActivity(new Intent(this, targetActivityClass));
    }

    public void openActivityWithBundle(Class<?> targetActivityClass, Bundle bundle) {
        Intent intent = new Intent(this, targetActivityClass);
        // The bundle's entries become the Intent's extras, which the target reads from its own
        // Intent.
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
