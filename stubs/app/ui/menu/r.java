package app.ui.menu;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.DialogFragment;

/** Stand-in for the minified name app.ui.menu.r: androidx.fragment.app.DialogFragment, its minified members handing on to the real ones. */
public class r extends DialogFragment {
    private c0_2 owner;
    /** Mirror of getTheme(), kept in step where DialogFragment sets its theme (setStyle, onCreate). */
    public int g0;
    /** Mirror of getDialog(), kept in step where DialogFragment sets its dialog (onGetLayoutInflater, onDestroyView). */
    public Dialog m0;

    // Fragment members
    /** requireActivity(), as the activity alias h.i (MainActivity extends it). */
    public final h.i L() { return (h.i) requireActivity(); }
    /** getActivity(), as the activity alias h.i. */
    public final h.i g() { return (h.i) getActivity(); }
    /** getViewLifecycleOwner(), as the LifecycleOwner alias c0_2 (one per real owner). */
    public final c0_2 n() { owner = c0_2.of(owner, getViewLifecycleOwner()); return owner; }
    public final Context N() { return requireContext(); }
    public final Context i() { return getContext(); }
    public final Resources l() { return getResources(); }
    public final String m(int resId) { return getString(resId); }
    public final void Q(Bundle args) { setArguments(args); }
    public final Bundle M() { return requireArguments(); }
    /** getChildFragmentManager(). */
    public final U_2 h() { return new U_2(getChildFragmentManager()); }
    /** getParentFragmentManager(). */
    public final U_2 k() { return new U_2(getParentFragmentManager()); }
    public void R(Intent intent) { startActivity(intent); }
    /** registerForActivityResult(contract, callback). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final s_2 K(ActivityResultContract contract, ActivityResultCallback callback) { return new s_2(registerForActivityResult(contract, callback)); }

    /** onCreateView without the saved state. */
    public View x(LayoutInflater inflater, ViewGroup container) { return super.onCreateView(inflater, container, null); }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return x(inflater, container); }
    /** onCreate. */
    public void w(Bundle savedInstanceState) { super.onCreate(savedInstanceState); g0 = getTheme(); }
    @Override
    public void onCreate(Bundle savedInstanceState) { w(savedInstanceState); }
    /** onViewCreated without the saved state. */
    public void H(View view) { super.onViewCreated(view, null); }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) { H(view); }
    /** onStart. */
    public void F() { super.onStart(); }
    @Override
    public void onStart() { F(); }
    /** Fragment.mCalled, which the first commit's inlined super.onResume() / onPause() write in D() / C(); the real super call runs before them. */
    public boolean J_2;
    /** onResume, after the real one. */
    public void D() { }
    @Override
    public void onResume() { super.onResume(); D(); }
    /** onPause, after the real one. */
    public void C() { }
    @Override
    public void onPause() { super.onPause(); C(); }

    // DialogFragment members
    /** onCreateDialog. */
    public Dialog U(Bundle savedInstanceState) { return super.onCreateDialog(savedInstanceState); }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) { return U(savedInstanceState); }
    /** dismiss(). */
    public final void S() { dismiss(); }
    /** dismiss() (the two flags are always false, false: dismiss's own). */
    public final void T(boolean allowStateLoss, boolean fromOnDismiss) { dismiss(); }
    /** setCancelable. */
    public final void W(boolean cancelable) { setCancelable(cancelable); }
    /** setStyle(STYLE_NORMAL, theme). */
    public final void X(int theme) { setStyle(STYLE_NORMAL, theme); }
    /** show(manager, tag). */
    public final void Z(U_2 manager, String tag) { show(manager.manager, tag); }
    /** show(manager, tag). */
    public final void a0(U_2 manager, String tag) { show(manager.manager, tag); }

    @Override
    public void setStyle(int style, int theme) { super.setStyle(style, theme); g0 = getTheme(); }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        m0 = getDialog();
        return inflater;
    }
    @Override
    public void onDestroyView() { super.onDestroyView(); m0 = getDialog(); }
}
