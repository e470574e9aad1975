// Stand-in for androidx.fragment.app.Fragment: a piece of an activity's screen whose manager walks
// it through attach, create, view, start and resume with the host, and back down to detach.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    private Bundle arguments;
    private String tag;
    private View view;
    private Lifecycle lifecycle = new Lifecycle();
    private Lifecycle viewLifecycle;
    private ViewModelStore viewModelStore = new ViewModelStore();
    private FragmentManager childFragmentManager;
    FragmentActivity host;
    FragmentManager manager;
    int containerId;
    Lifecycle.State state = Lifecycle.State.INITIALIZED;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final String getTag() {
        return tag;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return requireContext().getString(resId, formatArgs);
    }

    public View getView() {
        return view;
    }

    public final FragmentManager getParentFragmentManager() {
        return manager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManager(host, this);
            childFragmentManager.dispatch(state);
        }
        return childFragmentManager;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycle == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        final Lifecycle current = viewLifecycle;
        return () -> current;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    /** Moves this fragment one step at a time to the target state (DESTROYED removes it for good). */
    void moveTo(Lifecycle.State target) {
        while (state != target && state != Lifecycle.State.DESTROYED) {
            if (target == Lifecycle.State.DESTROYED || state.compareTo(target) > 0) {
                stepDown();
            } else {
                stepUp();
            }
        }
    }

    private void stepUp() {
        switch (state) {
            case INITIALIZED:
                onAttach(host);
                // Every callback that takes saved state gets null in this stub, which keeps no
                // saved instance state, unlike the library, which passes the restored bundle after
                // recreation.
                onCreate(null);
                setState(Lifecycle.State.CREATED);
                // A container id that matches no view leaves the view unattached here; the library
                // throws an IllegalArgumentException naming the missing id.
                ViewGroup container = containerId == 0 ? null : (ViewGroup) (manager.parent != null
                        ? manager.parent.getView().findViewById(containerId) : host.findViewById(containerId));
                viewLifecycle = new Lifecycle();
                view = createView(container);
                if (view == null) {
                    viewLifecycle = null;
                } else {
                    if (container != null) {
                        container.addView(view);
                    }
                    viewLifecycle.setCurrentState(Lifecycle.State.CREATED);
                    onViewCreated(view, null);
                }
                break;
            case CREATED:
                onStart();
                setState(Lifecycle.State.STARTED);
                break;
            default:
                onResume();
                setState(Lifecycle.State.RESUMED);
        }
    }

    private void stepDown() {
        switch (state) {
            case RESUMED:
                setState(Lifecycle.State.STARTED);
                onPause();
                break;
            case STARTED:
                setState(Lifecycle.State.CREATED);
                onStop();
                break;
            case CREATED:
                if (childFragmentManager != null) {
                    childFragmentManager.dispatch(Lifecycle.State.DESTROYED);
                }
                if (viewLifecycle != null) {
                    viewLifecycle.setCurrentState(Lifecycle.State.DESTROYED);
                    onDestroyView();
                    destroyView();
                    viewLifecycle = null;
                }
                state = Lifecycle.State.DESTROYED;
                lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
                onDestroy();
                // This stub clears the view models on every destroy; the library clears them only
                // when the fragment is removed for good, not when its activity is recreated for a
                // configuration change.
                viewModelStore.clear();
                onDetach();
                host = null;
                break;
            default:
                state = Lifecycle.State.DESTROYED;
        }
    }

    private void setState(Lifecycle.State newState) {
        state = newState;
        lifecycle.setCurrentState(newState);
        if (viewLifecycle != null) {
            viewLifecycle.setCurrentState(newState);
        }
        if (childFragmentManager != null) {
            childFragmentManager.dispatch(newState);
        }
    }

    void attach(FragmentManager manager, int containerId, String tag) {
        this.manager = manager;
        this.host = manager.host;
        this.containerId = containerId;
        this.tag = tag;
    }

    View createView(ViewGroup container) {
        return onCreateView(LayoutInflater.from(host), container, null);
    }

    void destroyView() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
