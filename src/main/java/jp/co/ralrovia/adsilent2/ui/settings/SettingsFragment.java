/*
 * Displays the values held in the static fields of AppSettings2 as a set of rows. Each row pairs a
 * TextView, bound to a LiveData in a KeyboardViewModel, with a touch listener picked by an integer
 * code. The view model's mutable values are seeded from AppSettings2 each time the view is built,
 * so the screen reflects those fields at that moment. D() registers a ConnectReceiver for
 * "BLE_MIDI" broadcasts and C() passes the same receiver on. H() starts DeviceSettingsLoader
 * behind a message dialog when a device is set but settings have not finished loading.
 */
package jp.co.ralrovia.adsilent2.ui.settings;

import app.ui.menu.I_2;
import app.ui.menu.c0_2;
import app.ui.menu.s_2;
import app.ui.menu.y_2;
import kotlin.reflect.KClass;
import A1.h_2;
import kotlin.jvm.internal.Reflection;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import L.e;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.ConnectReceiver;

import app.equalizer.MessageDialogFragment2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.menu.MenuHandler;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwner;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import app.counter.settings.ObserverAdapter;
import app.counter.settings.ViewUpdater;

import h0.b_2;

import producer.ViewModelProducer;


import jp.co.ralrovia.adsilent2.MyApp;

import app.settings.device.ButtonTouchListener;
import app.settings.device.DeviceSettingsLoader;
import app.settings.device.KeyboardViewModel;
import app.settings.device.SettingsResultListener;
import app.settings.device.StatusTextBinder;
import A1.d_2;
import A1.n_2;
import app.ui.menu.M_2;
import i0.A_2;

public final class SettingsFragment extends y_2 {
    /**
     * Root of the inflated layout. It is null until x() runs and is reassigned on every call, so
     * lookups through it always refer to the latest inflation.
     */
    public View mView;
    /**
     * Holder for the KeyboardViewModel. getViewModel() reads it through getValue() on every call
     * instead of caching the result in this class.
     */
    public final e _viewModel;
    /**
     * Registered in the constructor because AndroidX requires registerForActivityResult to be
     * called before the fragment is created. Results go to a SettingsResultListener with code 0.
     */
    public final ActivityResultLauncher activityLauncher;
    /**
     * Created once per fragment instance, so D() and C() both work with the same receiver object,
     * which keeps the two calls paired.
     */
    public final ConnectReceiver bleMidiReceiver;

    public SettingsFragment() {
        d_2 modelClass = n_2.a(KeyboardViewModel.class);
        ViewModelProducer storeProducer = new ViewModelProducer(21, this);
        ViewModelProducer extrasProducer = new ViewModelProducer(22, this);
        ViewModelProducer factoryProducer = new ViewModelProducer(23, this);
        // The argument order differs from the build order: the factory producer (code 23) goes
        // third and the extras producer (code 22) fourth. The three producers differ only by their
        // integer code, and each receives this fragment.
        this._viewModel = new e(modelClass, storeProducer, factoryProducer, extrasProducer);

        this.activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SettingsResultListener(this, 0));

        this.bleMidiReceiver = new ConnectReceiver(10, this);
    }

    /**
     * Counterpart of D(): hands the receiver registered there to d. The application context is
     * null whenever MyApp.instance is null.
     */
    @Override
    public final void C() {
        J_2 = true;
        Context context = MyApp.instance;
        Context applicationContext = context != null ? context.getApplicationContext() : null;
        h_2.c(applicationContext);
        b_2.a(applicationContext).d(this.bleMidiReceiver);
    }

    @Override
    public final void D() {
        J_2 = true;
        Context context = MyApp.instance;
        Context applicationContext = context != null ? context.getApplicationContext() : null;
        h_2.c(applicationContext);
        // Only broadcasts whose action is exactly "BLE_MIDI" match this filter. The application
        // context passed to b_2.a here follows the same null rule as in C().
        b_2.a(applicationContext).b(this.bleMidiReceiver, new IntentFilter("BLE_MIDI"));
        // When g() yields no Activity, the menu refresh is skipped. Otherwise the Activity is
        // asked to rebuild its options menu.
        Activity g = g();
        if (g != null) {
            g.invalidateOptionsMenu();
        }
    }

    @Override
    public final void H(View view) {
        AppSettings instance = AppSettings.instance;
        // Both conditions must hold. With no device the loader is never started, and once
        // AppSettings2.settingsLoaded is true the dialog is not shown again on later view
        // creations.
        if (AppSettings.getDevice() != null && !AppSettings2.settingsLoaded) {
            showProgressDialog();
        }
    }

    public final void showProgressDialog() {
        MessageDialogFragment2 messageDialogFragment = new MessageDialogFragment2();
        Bundle bundle = new Bundle();
        // The dialog reads its text from the "Message" argument key. The string comes from m()
        // called with a resource id.
        bundle.putString("Message", m(2131820651));
        messageDialogFragment.setArguments(bundle);
        Dialog dialog = messageDialogFragment.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // The dialog is shown on the hosting Activity's support fragment manager with an empty
        // tag. requireActivity() throws IllegalStateException if the fragment is not attached.
        messageDialogFragment.show(requireActivity().getSupportFragmentManager(), "");
        // Job(null) creates a job with no parent, so the scope built from it is not a child of any
        // other scope and is not cancelled through one.
        CompletableJob job = JobKt.Job(null);
        // Dispatchers.Main with CoroutineStart.DEFAULT dispatches DeviceSettingsLoader to the main
        // thread rather than running it inline. The loader receives both this fragment and the
        // dialog just shown.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeviceSettingsLoader(this, messageDialogFragment));
    }

    public final KeyboardViewModel getViewModel() {
        // The cast matches the class given to n_2.a in the constructor. Every caller goes through
        // this method, so all of them see the same holder's value.
        return (KeyboardViewModel) this._viewModel.getValue();
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout parameters and the returned
        // view is attached by the caller.
        this.mView = inflater.inflate(2131427412, container, false);
        L().h(new I_2(4, this), n());
        TextView textView = (TextView) this.mView.findViewById(2131230969);
        TextView textView2 = (TextView) this.mView.findViewById(2131231467);
        TextView textView3 = (TextView) this.mView.findViewById(2131231465);
        TextView textView4 = (TextView) this.mView.findViewById(2131230967);
        TextView textView5 = (TextView) this.mView.findViewById(2131231453);
        TextView textView6 = (TextView) this.mView.findViewById(2131231463);
        TextView textView7 = (TextView) this.mView.findViewById(2131231117);
        TextView textView8 = (TextView) this.mView.findViewById(2131231127);
        TextView textView9 = (TextView) this.mView.findViewById(2131231314);
        TextView textView10 = (TextView) this.mView.findViewById(2131231332);
        TextView textView11 = (TextView) this.mView.findViewById(2131231125);
        TextView textView12 = (TextView) this.mView.findViewById(2131231123);
        TextView textView13 = (TextView) this.mView.findViewById(2131231119);
        TextView textView14 = (TextView) this.mView.findViewById(2131231402);
        TextView textView15 = (TextView) this.mView.findViewById(2131231404);
        TextView textView16 = (TextView) this.mView.findViewById(2131231461);

        // Each block below observes one view-model LiveData with the owner from n() and wraps a
        // binder in ObserverAdapter, always with code 4. ViewUpdater handles five values, and
        // StatusTextBinder handles ten, with codes 0 to 9 each used once. LiveData delivers
        // updates only while that owner is at least STARTED and removes the observer once it
        // reaches DESTROYED.
        KeyboardViewModel viewModel = getViewModel();
        c0_2 viewLifecycleOwner = n();
        viewModel.value1.observe(viewLifecycleOwner, new ObserverAdapter(new ViewUpdater(7, textView), 4));

        KeyboardViewModel viewModel2 = getViewModel();
        c0_2 viewLifecycleOwner2 = n();
        viewModel2.value2.observe(viewLifecycleOwner2, new ObserverAdapter(new ViewUpdater(6, textView2), 4));

        KeyboardViewModel viewModel3 = getViewModel();
        c0_2 viewLifecycleOwner3 = n();
        viewModel3.value3.observe(viewLifecycleOwner3, new ObserverAdapter(new StatusTextBinder(textView4, this, 0), 4));

        KeyboardViewModel viewModel4 = getViewModel();
        c0_2 viewLifecycleOwner4 = n();
        viewModel4.value4.observe(viewLifecycleOwner4, new ObserverAdapter(new StatusTextBinder(textView5, this, 1), 4));

        KeyboardViewModel viewModel5 = getViewModel();
        c0_2 viewLifecycleOwner5 = n();
        viewModel5.value5.observe(viewLifecycleOwner5, new ObserverAdapter(new StatusTextBinder(textView6, this, 2), 4));

        KeyboardViewModel viewModel6 = getViewModel();
        c0_2 viewLifecycleOwner6 = n();
        // StatusTextBinder is built with the TextView and the fragment in either order. Codes 3, 5
        // and 6 use the fragment-first form, so keep each call's argument order when editing.
        viewModel6.value6.observe(viewLifecycleOwner6, new ObserverAdapter(new StatusTextBinder(this, textView7, 3), 4));

        KeyboardViewModel viewModel7 = getViewModel();
        c0_2 viewLifecycleOwner7 = n();
        viewModel7.value7.observe(viewLifecycleOwner7, new ObserverAdapter(new ViewUpdater(8, textView8), 4));

        KeyboardViewModel viewModel8 = getViewModel();
        c0_2 viewLifecycleOwner8 = n();
        viewModel8.value8.observe(viewLifecycleOwner8, new ObserverAdapter(new StatusTextBinder(textView9, this, 4), 4));

        KeyboardViewModel viewModel9 = getViewModel();
        c0_2 viewLifecycleOwner9 = n();
        viewModel9.value9.observe(viewLifecycleOwner9, new ObserverAdapter(new StatusTextBinder(this, textView10, 6), 4));

        KeyboardViewModel viewModel10 = getViewModel();
        c0_2 viewLifecycleOwner10 = n();
        viewModel10.value10.observe(viewLifecycleOwner10, new ObserverAdapter(new StatusTextBinder(textView11, this, 7), 4));

        KeyboardViewModel viewModel11 = getViewModel();
        c0_2 viewLifecycleOwner11 = n();
        viewModel11.value11.observe(viewLifecycleOwner11, new ObserverAdapter(new StatusTextBinder(this, textView12, 5), 4));

        KeyboardViewModel viewModel12 = getViewModel();
        c0_2 viewLifecycleOwner12 = n();
        viewModel12.value12.observe(viewLifecycleOwner12, new ObserverAdapter(new StatusTextBinder(textView13, this, 8), 4));

        KeyboardViewModel viewModel13 = getViewModel();
        c0_2 viewLifecycleOwner13 = n();
        viewModel13.value13.observe(viewLifecycleOwner13, new ObserverAdapter(new ViewUpdater(9, textView14), 4));

        KeyboardViewModel viewModel14 = getViewModel();
        c0_2 viewLifecycleOwner14 = n();
        viewModel14.value14.observe(viewLifecycleOwner14, new ObserverAdapter(new ViewUpdater(10, textView15), 4));

        KeyboardViewModel viewModel15 = getViewModel();
        c0_2 viewLifecycleOwner15 = n();
        viewModel15.value15.observe(viewLifecycleOwner15, new ObserverAdapter(new StatusTextBinder(textView16, this, 9), 4));


        // Seeding happens after the observers are attached. LiveData keeps only the latest value
        // and hands it to an observer when that observer becomes active, so each bound TextView
        // shows the AppSettings2 value current at view creation. setValue must run on the main
        // thread.
        getViewModel().mutableValue1.setValue(AppSettings2.secondaryLevel);

        getViewModel().mutableValue2.setValue(AppSettings2.tuning);

        getViewModel().mutableValue3.setValue(AppSettings2.primaryLevel);

        getViewModel().mutableValue4.setValue(AppSettings2.gs);

        getViewModel().mutableValue5.setValue(AppSettings2.pinoType);

        getViewModel().mutableValue6.setValue(AppSettings2.B);

        getViewModel().mutableValue7.setValue(AppSettings2.touchLevel);

        getViewModel().mutableValue8.setValue(AppSettings2.damperEffect);

        getViewModel().mutableValue9.setValue(AppSettings2.selectedLevel);

        getViewModel().mutableValue10.setValue(AppSettings2.noteRepeatValue);

        getViewModel().mutableValue11.setValue(AppSettings2.keyDepth);

        getViewModel().mutableValue12.setValue(AppSettings2.E);

        getViewModel().mutableValue13.setValue(AppSettings2.levelSetting);

        getViewModel().mutableValue14.setValue(AppSettings2.speedSetting);

        getViewModel().mutableValue15.setValue(AppSettings2.port);

        // Twenty-three row layouts receive touch listeners. Each cast to LinearLayout throws
        // ClassCastException if the layout gives one of these ids another view type.
        View myButton = (LinearLayout) this.mView.findViewById(2131230968);

        View myButton2 = (LinearLayout) this.mView.findViewById(2131231466);

        View myButton3 = (LinearLayout) this.mView.findViewById(2131231464);

        View myButton4 = (LinearLayout) this.mView.findViewById(2131230966);

        View myButton5 = (LinearLayout) this.mView.findViewById(2131231452);

        View myButton6 = (LinearLayout) this.mView.findViewById(2131231462);

        View myButton7 = (LinearLayout) this.mView.findViewById(2131231120);

        View myButton8 = (LinearLayout) this.mView.findViewById(2131231116);

        View myButton9 = (LinearLayout) this.mView.findViewById(2131231126);

        View myButton10 = (LinearLayout) this.mView.findViewById(2131231320);

        View myButton11 = (LinearLayout) this.mView.findViewById(2131231313);

        View myButton12 = (LinearLayout) this.mView.findViewById(2131231331);

        View myButton13 = (LinearLayout) this.mView.findViewById(2131231124);

        View myButton14 = (LinearLayout) this.mView.findViewById(2131231122);

        View myButton15 = (LinearLayout) this.mView.findViewById(2131231118);

        View myButton16 = (LinearLayout) this.mView.findViewById(2131231401);

        View myButton17 = (LinearLayout) this.mView.findViewById(2131231403);

        View myButton18 = (LinearLayout) this.mView.findViewById(2131231460);

        View myButton19 = (LinearLayout) this.mView.findViewById(2131231450);

        View myButton20 = (LinearLayout) this.mView.findViewById(2131231448);

        View myButton21 = (LinearLayout) this.mView.findViewById(2131231454);

        View myButton22 = (LinearLayout) this.mView.findViewById(2131231456);

        View myButton23 = (LinearLayout) this.mView.findViewById(2131231458);

        // Listener codes do not follow row order. The first two rows use 21 and 22, and the
        // remaining rows take 0 through 20 in sequence, so each code from 0 to 22 appears exactly
        // once. The code is the only thing that tells one listener from another here.
        myButton.setOnTouchListener(new ButtonTouchListener(this, 21));

        myButton2.setOnTouchListener(new ButtonTouchListener(this, 22));

        myButton3.setOnTouchListener(new ButtonTouchListener(this, 0));

        myButton4.setOnTouchListener(new ButtonTouchListener(this, 1));

        myButton5.setOnTouchListener(new ButtonTouchListener(this, 2));

        myButton6.setOnTouchListener(new ButtonTouchListener(this, 3));

        myButton7.setOnTouchListener(new ButtonTouchListener(this, 4));

        myButton8.setOnTouchListener(new ButtonTouchListener(this, 5));

        myButton9.setOnTouchListener(new ButtonTouchListener(this, 6));

        myButton10.setOnTouchListener(new ButtonTouchListener(this, 7));

        myButton11.setOnTouchListener(new ButtonTouchListener(this, 8));

        myButton12.setOnTouchListener(new ButtonTouchListener(this, 9));

        myButton13.setOnTouchListener(new ButtonTouchListener(this, 10));

        myButton14.setOnTouchListener(new ButtonTouchListener(this, 11));

        myButton15.setOnTouchListener(new ButtonTouchListener(this, 12));

        myButton16.setOnTouchListener(new ButtonTouchListener(this, 13));

        myButton17.setOnTouchListener(new ButtonTouchListener(this, 14));

        myButton18.setOnTouchListener(new ButtonTouchListener(this, 15));

        myButton19.setOnTouchListener(new ButtonTouchListener(this, 16));

        myButton20.setOnTouchListener(new ButtonTouchListener(this, 17));

        myButton21.setOnTouchListener(new ButtonTouchListener(this, 18));

        myButton22.setOnTouchListener(new ButtonTouchListener(this, 19));

        myButton23.setOnTouchListener(new ButtonTouchListener(this, 20));


        // These listeners are keyed by the exact strings "InitializeRequestKey" and
        // "CalibrationRequestKey" and are scoped to the owner from n(). SettingsResultListener
        // codes 1 and 2 keep them apart from code 0, which is used for the activity launcher.
        L().x().b0("InitializeRequestKey", n(), new SettingsResultListener(this, 1));

        L().x().b0("CalibrationRequestKey", n(), new SettingsResultListener(this, 2));

        // The same root is kept in mView, so later calls such as showProgressDialog() run while it
        // still refers to this inflation.
        return this.mView;
    }
}
