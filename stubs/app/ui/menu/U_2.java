package app.ui.menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwner;

/** Stand-in for the minified name app.ui.menu.U_2: androidx.fragment.app.FragmentManager, handing on to the real manager. */
public final class U_2 {
    public final FragmentManager manager;

    public U_2(FragmentManager manager) { this.manager = manager; }

    /** setFragmentResultListener(requestKey, owner, listener). */
    public final void b0(String requestKey, LifecycleOwner owner, FragmentResultListener listener) { manager.setFragmentResultListener(requestKey, owner, listener); }
    /** findFragmentById(id). */
    public final Fragment D(int id) { return manager.findFragmentById(id); }
    /** findFragmentByTag(tag). */
    public final Fragment E(String tag) { return manager.findFragmentByTag(tag); }
}
