package D0;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import app.ui.menu.U_2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Stand-in for the minified name D0.q_2: com.google.android.material.bottomsheet.BottomSheetDialogFragment,
 * its minified members handing on to the real ones. The fields g0, k and m0 stand for getTheme(),
 * getArguments() and getDialog(); they are set again at each place the real fields change
 * (setStyle, onCreate; setArguments; onGetLayoutInflater, onDestroyView).
 */
public class q_2 extends BottomSheetDialogFragment {
    /** getTheme(). */
    public int g0;
    /** getArguments(). */
    public Bundle k;
    /** getDialog(). */
    public Dialog m0;

    /** Copies getTheme(), getArguments() and getDialog() into the fields that stand for them. */
    protected void syncFields() {
        g0 = getTheme();
        k = getArguments();
        m0 = getDialog();
    }

    @Override
    public void setStyle(int style, int theme) { super.setStyle(style, theme); syncFields(); }
    @Override
    public void setArguments(Bundle args) { super.setArguments(args); syncFields(); }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        syncFields();
        return inflater;
    }
    @Override
    public void onDestroyView() { super.onDestroyView(); syncFields(); }

    /** onCreateDialog: the same dialog BottomSheetDialogFragment builds, as the alias p_2. */
    public Dialog U(Bundle savedInstanceState) { return new p_2(getContext(), getTheme()); }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) { return U(savedInstanceState); }
    /** onCreate. */
    public void w(Bundle savedInstanceState) { super.onCreate(savedInstanceState); syncFields(); }
    @Override
    public void onCreate(Bundle savedInstanceState) { w(savedInstanceState); }
    /** onCreateView without the saved state. */
    public View x(LayoutInflater inflater, ViewGroup container) { return super.onCreateView(inflater, container, null); }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return x(inflater, container); }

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
    public final Context N() { return requireContext(); }
    public final Context i() { return getContext(); }
    public final Resources l() { return getResources(); }
    public final String m(int resId) { return getString(resId); }
    /** requireActivity(), as the activity alias h.i (MainActivity extends it). */
    public final h.i L() { return (h.i) requireActivity(); }
    /** getChildFragmentManager(). */
    public final U_2 h() { return new U_2(getChildFragmentManager()); }
    public final void W(boolean cancelable) { setCancelable(cancelable); }
    /** setStyle(STYLE_NORMAL, theme). */
    public final void X(int theme) { setStyle(STYLE_NORMAL, theme); }
    public final void Q(Bundle args) { setArguments(args); }
    public final void S() { dismiss(); }
    /** show(manager, tag). */
    public final void a0(U_2 manager, String tag) { show(manager.manager, tag); }
    /** show(manager, tag). */
    public final void Z(U_2 manager, String tag) { show(manager.manager, tag); }
}
