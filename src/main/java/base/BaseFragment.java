/*
 * Base fragment that inflates its layout from getLayoutId and binds its views. Once the view
 * exists, it runs initPreData, initView and initListener in that order. Only ExamFragment
 * instances join the event bus: they register in onStart and unregister when the view is
 * destroyed, with EventMessages forwarded to handleEvent.
 */
package base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melmevan.artexam.organ.view.fragment.ExamFragment;

import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;
import util.CoreRequestContext;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment {
    public Context context;
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initListener();

    public void initPreData() {
    }

    public abstract void initView();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The host activity at creation time is kept as the context for subclasses.
        this.context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }

        // Leaving the bus here, before super, pairs with the registration in onStart for
        // ExamFragment.
        if (isExamFragment()) {
            CoreRequestContext.unregisterEventBus(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isExamFragment()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                CoreRequestContext.registerEventBus(this);
            }
        }
    }

    public void handleEvent(EventMessage eventMessage) {

    }

    public boolean isExamFragment() {
        return this instanceof ExamFragment;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(EventMessage eventMessage) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventMessage) {
        // Null messages are ignored; others go to handleEvent, which is empty unless a subclass
        // overrides it.
        if (eventMessage != null) {
            handleEvent(eventMessage);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after onCreateView has bound the views, so all three hooks can use bound fields.
        initPreData();
        initView();
        initListener();
    }
}
