/*
 * Drives a home screen with single and dual mode buttons, sixteen preset buttons and a child in
 * fragmentAllContainer. That child is singleFragment when AppSettings2.soundData.dual is 0 and
 * dualFragment otherwise. Preset colours flow one way: x observes each presetNColorData in
 * PresetColorViewModel with a PresetButtonTinter, and later code only calls setPresetColor. When a
 * device exists and AppSettings2.initialized is false, D registers bleReceiver, shows the matching
 * child and runs syncDeviceState, which queries the current preset, runs five DeviceProtocol reads
 * and copies soundData into NotificationController for single mode or CounterViewModel for dual
 * mode. C unregisters the receiver and removes the child.
 */
package jp.co.ralrovia.adsilent2.ui.home;

import app.ui.menu.U_2;
import app.ui.menu.c0_2;
import app.ui.menu.s_2;
import app.ui.menu.y_2;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelLazy;

import app.equalizer.DefaultsKt;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.ConnectReceiver;
import app.ble.SoundData;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import app.ui.menu.MenuHandler;

import app.ui.list.HomeClickListener;

import app.counter.settings.CounterViewModel;
import app.counter.settings.ObserverAdapter;
import app.counter.settings.SettingsFragment2;
import app.counter.settings.ViewUpdater;

import app.levels.ViewModelAccessor;

import app.home.ui.FragmentResultHandler;
import app.home.ui.PresetButtonTinter;
import app.home.ui.PresetClickHandler;
import app.home.ui.PresetColorViewModel;

import device.protocol.DeviceProtocol;

import h0.b_2;

import java.util.Iterator;
import java.util.List;

import jp.co.ralrovia.adsilent2.MyApp;
import jp.co.ralrovia.adsilent2.R;

import android.util.Pair;

import kotlin.collections.CollectionsKt;

import ui.fragment.listener.NotificationController;
import ui.fragment.listener.OwnerFragment;
import A1.n_2;
import L.e;
import app.ui.menu.M_2;
import o1.d_2;
import p1.h_2;

public final class HomeFragment extends y_2 {

    /**
     * Set in x from the layout and null until then; dualButton below follows the same rule.
     */
    public Button singleButton;

    public Button dualButton;

    /**
     * Each child is created once per HomeFragment and reused by every replaceFragment call, so
     * syncDeviceState can test which one is shown by identity.
     */
    public final OwnerFragment singleFragment = new OwnerFragment();

    public final SettingsFragment2 dualFragment = new SettingsFragment2();

    /**
     * ViewModelLazy builds the model on the first getValue and returns the same one afterwards;
     * the two ViewModelAccessor arguments supply its store and factory.
     */
    public final ViewModelLazy bleViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PresetColorViewModel.class), new ViewModelAccessor(6, this), new ViewModelAccessor(8, this));

    public final ViewModelLazy clViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NotificationController.class), new ViewModelAccessor(9, this), new ViewModelAccessor(11, this));

    public final ViewModelLazy calibrationViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CounterViewModel.class), new ViewModelAccessor(12, this), new ViewModelAccessor(14, this));

    public final PresetColorViewModel getBleViewModel() {
        return (PresetColorViewModel) bleViewModel.getValue();
    }

    public final CounterViewModel getCalibrationViewModel() {
        return (CounterViewModel) calibrationViewModel.getValue();
    }

    /**
     * Registered in the constructor because AndroidX requires this before the fragment is created;
     * results go to FragmentResultHandler variant 0.
     */
    public final ActivityResultLauncher<Intent> pickerLauncher;

    public final ConnectReceiver bleReceiver = new ConnectReceiver(3, this);

    public HomeFragment() {
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FragmentResultHandler(0, this));
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Preset counter for the colour loop further down.
        int index = 0;

        // add menu
        L().h(new MenuHandler(2, this), n());

        singleButton = view.findViewById(R.id.buttonSingle);
        dualButton = view.findViewById(R.id.buttonDual);

        PresetColorViewModel bleViewModel2 = getBleViewModel();
        c0_2 viewLifecycleOwner2 = n();
        bleViewModel2.selectedPresetData.observe(viewLifecycleOwner2, new ObserverAdapter(new ViewUpdater(12, this), 1));

        View singleView = singleButton;
        // Single uses PresetClickHandler variant 0 and dual uses variant 1.
        singleView.setOnClickListener(new PresetClickHandler(0, this));
        View dualView = dualButton;
        dualView.setOnClickListener(new PresetClickHandler(1, this));

        // The order of these sixteen lookups fixes each button's preset index; the index comes
        // from its position in presetButtons, not from the id value.
        Button presetButton0 = view.findViewById(2131231348);
        Button presetButton1 = view.findViewById(2131231356);
        Button presetButton2 = view.findViewById(2131231357);
        Button presetButton3 = view.findViewById(2131231358);
        Button presetButton4 = view.findViewById(2131231359);
        Button presetButton5 = view.findViewById(2131231360);
        Button presetButton6 = view.findViewById(2131231361);
        Button presetButton7 = view.findViewById(2131231362);
        Button presetButton8 = view.findViewById(2131231363);
        Button presetButton9 = view.findViewById(2131231349);
        Button presetButton10 = view.findViewById(2131231350);
        Button presetButton11 = view.findViewById(2131231351);
        Button presetButton12 = view.findViewById(2131231352);
        Button presetButton13 = view.findViewById(2131231353);
        Button presetButton14 = view.findViewById(2131231354);
        Button presetButton15 = view.findViewById(2131231355);

        // Position k in this list is the index later handed to HomeClickListener for that button.
        List presetButtons = CollectionsKt.listOf(new Button[]{presetButton0, presetButton1, presetButton2, presetButton3, presetButton4, presetButton5, presetButton6, presetButton7, presetButton8, presetButton9, presetButton10, presetButton11, presetButton12, presetButton13, presetButton14, presetButton15});

        PresetColorViewModel bleViewModel3 = getBleViewModel();
        c0_2 viewLifecycleOwner3 = n();
        // Each preset's LiveData tints its own button. The last tinter argument is 1 to 15 for
        // presets 0 to 14 and 0 for preset 15, that is (n + 1) mod 16.
        bleViewModel3.preset0ColorData.observe(viewLifecycleOwner3, new ObserverAdapter(new PresetButtonTinter(presetButton0, this, 1), 1));
        PresetColorViewModel bleViewModel4 = getBleViewModel();
        c0_2 viewLifecycleOwner4 = n();
        bleViewModel4.preset1ColorData.observe(viewLifecycleOwner4, new ObserverAdapter(new PresetButtonTinter(presetButton1, this, 2), 1));
        PresetColorViewModel bleViewModel5 = getBleViewModel();
        c0_2 viewLifecycleOwner5 = n();
        bleViewModel5.preset2ColorData.observe(viewLifecycleOwner5, new ObserverAdapter(new PresetButtonTinter(presetButton2, this, 3), 1));
        PresetColorViewModel bleViewModel6 = getBleViewModel();
        c0_2 viewLifecycleOwner6 = n();
        bleViewModel6.preset3ColorData.observe(viewLifecycleOwner6, new ObserverAdapter(new PresetButtonTinter(presetButton3, this, 4), 1));
        PresetColorViewModel bleViewModel7 = getBleViewModel();
        c0_2 viewLifecycleOwner7 = n();
        bleViewModel7.preset4ColorData.observe(viewLifecycleOwner7, new ObserverAdapter(new PresetButtonTinter(presetButton4, this, 5), 1));
        PresetColorViewModel bleViewModel8 = getBleViewModel();
        c0_2 viewLifecycleOwner8 = n();
        bleViewModel8.preset5ColorData.observe(viewLifecycleOwner8, new ObserverAdapter(new PresetButtonTinter(presetButton5, this, 6), 1));
        PresetColorViewModel bleViewModel9 = getBleViewModel();
        c0_2 viewLifecycleOwner9 = n();
        bleViewModel9.preset6ColorData.observe(viewLifecycleOwner9, new ObserverAdapter(new PresetButtonTinter(presetButton6, this, 7), 1));
        PresetColorViewModel bleViewModel10 = getBleViewModel();
        c0_2 viewLifecycleOwner10 = n();
        bleViewModel10.preset7ColorData.observe(viewLifecycleOwner10, new ObserverAdapter(new PresetButtonTinter(presetButton7, this, 8), 1));
        PresetColorViewModel bleViewModel11 = getBleViewModel();
        c0_2 viewLifecycleOwner11 = n();
        bleViewModel11.preset8ColorData.observe(viewLifecycleOwner11, new ObserverAdapter(new PresetButtonTinter(presetButton8, this, 9), 1));
        PresetColorViewModel bleViewModel12 = getBleViewModel();
        c0_2 viewLifecycleOwner12 = n();
        bleViewModel12.preset9ColorData.observe(viewLifecycleOwner12, new ObserverAdapter(new PresetButtonTinter(presetButton9, this, 10), 1));
        PresetColorViewModel bleViewModel13 = getBleViewModel();
        c0_2 viewLifecycleOwner13 = n();
        bleViewModel13.preset10ColorData.observe(viewLifecycleOwner13, new ObserverAdapter(new PresetButtonTinter(presetButton10, this, 11), 1));
        PresetColorViewModel bleViewModel14 = getBleViewModel();
        c0_2 viewLifecycleOwner14 = n();
        bleViewModel14.preset11ColorData.observe(viewLifecycleOwner14, new ObserverAdapter(new PresetButtonTinter(presetButton11, this, 12), 1));
        PresetColorViewModel bleViewModel15 = getBleViewModel();
        c0_2 viewLifecycleOwner15 = n();
        bleViewModel15.preset12ColorData.observe(viewLifecycleOwner15, new ObserverAdapter(new PresetButtonTinter(presetButton12, this, 13), 1));
        PresetColorViewModel bleViewModel16 = getBleViewModel();
        c0_2 viewLifecycleOwner16 = n();
        bleViewModel16.preset13ColorData.observe(viewLifecycleOwner16, new ObserverAdapter(new PresetButtonTinter(presetButton13, this, 14), 1));
        PresetColorViewModel bleViewModel17 = getBleViewModel();
        c0_2 viewLifecycleOwner17 = n();
        bleViewModel17.preset14ColorData.observe(viewLifecycleOwner17, new ObserverAdapter(new PresetButtonTinter(presetButton14, this, 15), 1));
        PresetColorViewModel bleViewModel18 = getBleViewModel();
        c0_2 viewLifecycleOwner18 = n();
        bleViewModel18.preset15ColorData.observe(viewLifecycleOwner18, new ObserverAdapter(new PresetButtonTinter(presetButton15, this, 0), 1));

        // Colours every preset: the one equal to soundPreset gets 2131034158 and the rest get
        // 2131034161. For example, soundPreset 3 leaves presets 0 to 2 and 4 to 15 on 2131034161;
        // a soundPreset outside 0 to 15 puts all sixteen on 2131034161.
        while (index < 16) {
            if (index != AppSettings2.soundData.soundPreset) {
                getBleViewModel().setPresetColor(index, 2131034161);
            } else {
                getBleViewModel().setPresetColor(AppSettings2.soundData.soundPreset, 2131034158);
            }

            index++;
        }

        Iterator iterator = presetButtons.iterator();
        int position = 0;

        while (iterator.hasNext()) {
            // Attaches HomeClickListener(k) to the k-th button, with k running from 0 to 15 in
            // list order.
            Object item = iterator.next();
            ((Button) item).setOnClickListener(new HomeClickListener(position, this));
            position++;
        }

        // Three result keys, each with its own FragmentResultHandler variant from 1 to 3;
        // DemoFragment passes the same Initialize and Calibration keys with its own listeners.
        L().x().b0("singleSplitRequestKey", n(), new FragmentResultHandler(1, this));
        L().x().b0("InitializeRequestKey", n(), new FragmentResultHandler(2, this));
        L().x().b0("CalibrationRequestKey", n(), new FragmentResultHandler(3, this));

        return view;
    }

    @Override
    public final void D() {
        super.D();
        Context context = MyApp.instance;
        Context applicationContext = context != null ? context.getApplicationContext() : null;
        b_2.a(applicationContext)
                .b(bleReceiver, new IntentFilter("BLE_MIDI"));
        // Only 0 means single mode; any other value of dual selects dualFragment and selected
        // preset 1.
        if (AppSettings2.soundData.dual == 0) {
            getBleViewModel().setSelectedPreset(0);
            replaceFragment(singleFragment);
        } else {
            getBleViewModel().setSelectedPreset(1);
            replaceFragment(dualFragment);
        }
        // Sync runs only while initialized is false, and syncDeviceState sets it only after a
        // complete pass. A timeout, a failed read or a child swap leaves it false, so the next D
        // tries again.
        if (AppSettings.getDevice() != null && !AppSettings2.initialized)  {
            syncDeviceState(true);
        }
        Activity activity = g();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * Runs on the caller's thread and sleeps there; the preset query alone can take up to 50
     * sleeps of 10 ms. With performSoundSync false it goes straight to the DeviceProtocol reads.
     */
    public final void syncDeviceState(boolean performSoundSync) {
        if (performSoundSync) {
            int previousPreset = AppSettings2.soundData.soundPreset;
            // After the header, bytes 6 to 9 carry the query. The reply below is matched when
            // bytes 6 and 7 equal the request's and byte 8 is 2; byte 9 then holds the preset.
            byte[] request = new byte[32];
            DeviceProtocol.fillFrameHeader(request);
            request[6] = 106;
            request[7] = 1;
            request[8] = 1;
            request[9] = -9;
            AppSettings.instance.send(10, request);

            // wait for the device to report its current preset; give up after 50 tries
            for (int attempt = 0; ; attempt++) {
                // A timeout returns before the five reads and before initialized is set.
                if (attempt >= 50) {
                    return;
                }
                // An interrupt only ends that sleep early; the attempt still counts toward the 50.
                try { Thread.sleep(10L); } catch (InterruptedException ignored) {}

                Pair pair = AppSettings.receive();
                // A count of 0 means nothing was read, so the response array is checked only when
                // the count is non-zero.
                int readBytesCount = ((Number) pair.first).intValue();
                byte[] response = (byte[]) pair.second;

                if (readBytesCount != 0 && response[6] == 106 && response[7] == 1 && response[8] == 2) {
                    // Byte 9 is stored as read, so a value of 128 or above arrives as a negative
                    // number.
                    AppSettings2.soundData.soundPreset = response[9];
                    // The old preset is recoloured first and the new one second, so if the preset
                    // did not change it still ends on 2131034158.
                    getBleViewModel().setPresetColor(previousPreset, 2131034161);
                    getBleViewModel().setPresetColor(AppSettings2.soundData.soundPreset, 2131034158);
                    break;
                }
            }
        }

        // The five reads run in this order, and any one returning false ends the sync without
        // touching the view models or initialized.
        if (!DeviceProtocol.readSettingsA())   return;
        if (!DeviceProtocol.readParamsA())    return;
        if (!DeviceProtocol.readSettingsB())    return;
        if (!DeviceProtocol.readSettingsC())    return;
        if (!DeviceProtocol.readValueFlag())              return;

        // Looks up the child now in fragmentAllContainer through the activity's fragment manager,
        // the same one replaceFragment commits to.
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        Fragment currentFragment = fm.findFragmentById(R.id.fragmentAllContainer);

        SoundData sd = AppSettings2.soundData;
        boolean isDual = (sd.dual != 0);

        // When the shown child does not match dual, the method swaps it and returns before filling
        // any view model. Because commit is asynchronous, right after D's own replaceFragment the
        // container may still report the old child and take this path. Transpose is shifted down
        // by 64 in both modes, so a stored 70 becomes 6.
        if (!isDual) {
            if (currentFragment == dualFragment) {
                getBleViewModel().setSelectedPreset(0);
                replaceFragment(singleFragment);
                return;
            } else {
                ((NotificationController) clViewModel.getValue()).tone.setValue((int) sd.tone);
                ((NotificationController) clViewModel.getValue()).setReverbType(sd.reverbType);
                ((NotificationController) clViewModel.getValue()).effectType.setValue((int) sd.effectType);
                ((NotificationController) clViewModel.getValue()).setDefaults(DefaultsKt.defaultValue());
                ((NotificationController) clViewModel.getValue()).transpose.setValue(sd.transpose - 64);
            }

        } else {

            // In dual mode, tone, toneLo, reverbType, effectType and the shifted transpose go to
            // CounterViewModel instead of NotificationController.
            if (currentFragment == singleFragment) {
                getBleViewModel().setSelectedPreset(1);
                replaceFragment(dualFragment);
                return;
            } else {
                getCalibrationViewModel().rightCount.e((int) sd.tone);
                getCalibrationViewModel().leftCount.e((int) sd.toneLo);
                getCalibrationViewModel().setWeight(sd.reverbType);
                getCalibrationViewModel().rightTotal.e((int) sd.effectType);
                getCalibrationViewModel().leftTotal.setValue(DefaultsKt.defaultValue());
                getCalibrationViewModel().offset.e(sd.transpose - 64);
                // A splitMode of 0 labels the sides lower and upper and passes -1 to
                // setRightCount; any other value labels them left hand and right hand and passes
                // splitPoint.
                if (sd.splitMode == 0) {
                    CounterViewModel calibrationViewModel2 = getCalibrationViewModel();
                    String string = m(R.string.lower);
                    calibrationViewModel2.leftName.e(string);
                    CounterViewModel calibrationViewModel3 = getCalibrationViewModel();
                    String right = m(R.string.upper);
                    calibrationViewModel3.rightName.e(right);
                    getCalibrationViewModel().setRightCount((byte) -1);
                } else {
                    CounterViewModel calibrationViewModel4 = getCalibrationViewModel();
                    String string2 = m(R.string.lefthand);
                    calibrationViewModel4.leftName.e(string2);
                    CounterViewModel calibrationViewModel5 = getCalibrationViewModel();
                    String right2 = m(R.string.righthand);
                    calibrationViewModel5.rightName.e(right2);
                    getCalibrationViewModel().setRightCount(sd.splitPoint);
                }
                // Pedal, octave and volume values for the two sides are copied unchanged, with no
                // offset.
                getCalibrationViewModel().volume.e((int) sd.pedal);
                getCalibrationViewModel().setRightDelta(sd.octaveUp);
                getCalibrationViewModel().setLeftDelta(sd.octaveLo);
                getCalibrationViewModel().setMaxCount(sd.volumeUp);
                getCalibrationViewModel().setCap(sd.volumeLo);
            }
        }
        AppSettings2.initialized = true; // don't sync again
    }

    /**
     * Replaces whatever is in fragmentAllContainer, with no tag. commit only schedules the change,
     * and requireActivity throws IllegalStateException when the fragment has no activity.
     */
    public final void replaceFragment(Fragment fragment) {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragmentAllContainer, fragment, (String) null);
        ft.commit();
    }

    /**
     * Mirrors D: bleReceiver is handed to d, then the child chosen by the current dual value is
     * removed in one committed transaction.
     */
    @Override
    public final void C() {
        super.C();
        Context context = MyApp.instance;
        Context applicationContext = context != null ? context.getApplicationContext() : null;
        b_2.a(applicationContext).d(bleReceiver);
        FragmentTransaction ft;
        Fragment fragment;
        if (AppSettings2.soundData.dual == 0) {
            FragmentManager fm = requireActivity().getSupportFragmentManager();
            ft = fm.beginTransaction();

            fragment = singleFragment;
        } else {
            FragmentManager fm = requireActivity().getSupportFragmentManager();
            ft = fm.beginTransaction();

            fragment = dualFragment;
        }

        ft.remove(fragment);
        ft.commit();
    }
}
