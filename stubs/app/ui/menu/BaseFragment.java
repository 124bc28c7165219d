package app.ui.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

/** Stand-in for the alias app.ui.menu.BaseFragment: androidx.fragment.app.Fragment, with the two-argument onCreateView and the alias-typed results its callers use. */
public class BaseFragment extends Fragment {
    private fragments.ViewLifecycleOwner owner;

    /** onCreateView without the saved state. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) { return super.onCreateView(inflater, container, null); }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return onCreateView(inflater, container); }

    /** getViewLifecycleOwner(), as the LifecycleOwner alias fragments.ViewLifecycleOwner (one per real owner). */
    @Override
    public fragments.ViewLifecycleOwner getViewLifecycleOwner() {
        owner = fragments.ViewLifecycleOwner.of(owner, super.getViewLifecycleOwner());
        return owner;
    }

    /** registerForActivityResult(contract, callback), as the launcher alias fragments.DialogPositiveListener. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final fragments.DialogPositiveListener registerForActivityResult(fragments.StartActivityContract contract, ActivityResultCallback callback) {
        return new fragments.DialogPositiveListener(super.registerForActivityResult(contract, callback));
    }
}
