package jp.co.ralrovia.adsilent2.ui.home;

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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Iterator;
import java.util.List;

import jp.co.ralrovia.adsilent2.MyApp;
import jp.co.ralrovia.adsilent2.R;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import ui.fragment.listener.NotificationController;
import single.SingleModeFragment;

/**
 * Home screen. It switches its child container between the single and dual panels by
 * AppSettings2.defaultPreset.dual, shows 16 preset buttons, and pulls device state until a sync
 * completes.
 */
public final class HomeFragment extends Fragment {

    public Button singleButton;

    public Button dualButton;

    public final SingleModeFragment singleFragment = new SingleModeFragment();

    public final SettingsFragment2 dualFragment = new SettingsFragment2();

    public final ViewModelLazy bleViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PresetColorViewModel.class), new ViewModelAccessor(6, this), new ViewModelAccessor(8, this));

    public final ViewModelLazy clViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NotificationController.class), new ViewModelAccessor(9, this), new ViewModelAccessor(11, this));

    public final ViewModelLazy calibrationViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CounterViewModel.class), new ViewModelAccessor(12, this), new ViewModelAccessor(14, this));

    public final PresetColorViewModel getBleViewModel() {
        return (PresetColorViewModel) bleViewModel.getValue();
    }

    public final CounterViewModel getCalibrationViewModel() {
        return (CounterViewModel) calibrationViewModel.getValue();
    }

    public final ActivityResultLauncher<Intent> pickerLauncher;

    public final ConnectReceiver bleReceiver = new ConnectReceiver(3, this);

    public HomeFragment() {
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FragmentResultHandler(0, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        int index = 0;

        // add menu
        requireActivity().addMenuProvider(new MenuHandler(2, this), getViewLifecycleOwner());

        singleButton = view.findViewById(R.id.buttonSingle);
        dualButton = view.findViewById(R.id.buttonDual);

        PresetColorViewModel bleViewModel2 = getBleViewModel();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        bleViewModel2.selectedPresetData.observe(viewLifecycleOwner2, new ObserverAdapter(new ViewUpdater(12, this), 1));

        View singleView = singleButton;
        singleView.setOnClickListener(new PresetClickHandler(0, this));
        View dualView = dualButton;
        dualView.setOnClickListener(new PresetClickHandler(1, this));

        // Ids are listed in preset order, not numeric order. The position of each button in
        // presetButtons is the index its click listener gets.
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

        // List order decides the index passed to HomeClickListener below, so it must stay
        // presetButton0..presetButton15.
        List presetButtons = CollectionsKt.listOf(new Button[]{presetButton0, presetButton1, presetButton2, presetButton3, presetButton4, presetButton5, presetButton6, presetButton7, presetButton8, presetButton9, presetButton10, presetButton11, presetButton12, presetButton13, presetButton14, presetButton15});

        PresetColorViewModel bleViewModel3 = getBleViewModel();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        // The last PresetButtonTinter argument is N+1 for presetN and wraps to 0 for preset15.
        // Keep that pattern if buttons change.
        bleViewModel3.preset0ColorData.observe(viewLifecycleOwner3, new ObserverAdapter(new PresetButtonTinter(presetButton0, this, 1), 1));
        PresetColorViewModel bleViewModel4 = getBleViewModel();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        bleViewModel4.preset1ColorData.observe(viewLifecycleOwner4, new ObserverAdapter(new PresetButtonTinter(presetButton1, this, 2), 1));
        PresetColorViewModel bleViewModel5 = getBleViewModel();
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        bleViewModel5.preset2ColorData.observe(viewLifecycleOwner5, new ObserverAdapter(new PresetButtonTinter(presetButton2, this, 3), 1));
        PresetColorViewModel bleViewModel6 = getBleViewModel();
        LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
        bleViewModel6.preset3ColorData.observe(viewLifecycleOwner6, new ObserverAdapter(new PresetButtonTinter(presetButton3, this, 4), 1));
        PresetColorViewModel bleViewModel7 = getBleViewModel();
        LifecycleOwner viewLifecycleOwner7 = getViewLifecycleOwner();
        bleViewModel7.preset4ColorData.observe(viewLifecycleOwner7, new ObserverAdapter(new PresetButtonTinter(presetButton4, this, 5), 1));
        PresetColorViewModel bleViewModel8 = getBleViewModel();
        LifecycleOwner viewLifecycleOwner8 = getViewLifecycleOwner();
        bleViewModel8.preset5ColorData.observe(viewLifecycleOwner8, new ObserverAdapter(new PresetButtonTinter(presetButton5, this, 6), 1));
        PresetColorViewModel bleViewModel9 = getBleViewModel();
        LifecycleOwner viewLifecycleOwner9 = getViewLifecycleOwner();
        bleViewModel9.preset6ColorData.observe(viewLifecycleOwner9, new ObserverAdapter(new PresetButtonTinter(presetButton6, this, 7), 1));
        PresetColorViewModel bleViewModel10 = getBleViewModel();
        LifecycleOwner viewLifecycleOwner10 = getViewLifecycleOwner();
        bleViewModel10.preset7ColorData.observe(viewLifecycleOwner10, new ObserverAdapter(new PresetButtonTinter(presetButton7, this, 8), 1));
        PresetColorViewModel bleViewModel11 = getBleViewModel();
        LifecycleOwner viewLifecycleOwner11 = getViewLifecycleOwner();
        bleViewModel11.preset8ColorData.observe(viewLifecycleOwner11, new ObserverAdapter(new PresetButtonTinter(presetButton8, this, 9), 1));
        PresetColorViewModel bleViewModel12 = getBleViewModel();
        LifecycleOwner viewLifecycleOwner12 = getViewLifecycleOwner();
        bleViewModel12.preset9ColorData.observe(viewLifecycleOwner12, new ObserverAdapter(new PresetButtonTinter(presetButton9, this, 10), 1));
        PresetColorViewModel bleViewModel13 = getBleViewModel();
        LifecycleOwner viewLifecycleOwner13 = getViewLifecycleOwner();
        bleViewModel13.preset10ColorData.observe(viewLifecycleOwner13, new ObserverAdapter(new PresetButtonTinter(presetButton10, this, 11), 1));
        PresetColorViewModel bleViewModel14 = getBleViewModel();
        LifecycleOwner viewLifecycleOwner14 = getViewLifecycleOwner();
        bleViewModel14.preset11ColorData.observe(viewLifecycleOwner14, new ObserverAdapter(new PresetButtonTinter(presetButton11, this, 12), 1));
        PresetColorViewModel bleViewModel15 = getBleViewModel();
        LifecycleOwner viewLifecycleOwner15 = getViewLifecycleOwner();
        bleViewModel15.preset12ColorData.observe(viewLifecycleOwner15, new ObserverAdapter(new PresetButtonTinter(presetButton12, this, 13), 1));
        PresetColorViewModel bleViewModel16 = getBleViewModel();
        LifecycleOwner viewLifecycleOwner16 = getViewLifecycleOwner();
        bleViewModel16.preset13ColorData.observe(viewLifecycleOwner16, new ObserverAdapter(new PresetButtonTinter(presetButton13, this, 14), 1));
        PresetColorViewModel bleViewModel17 = getBleViewModel();
        LifecycleOwner viewLifecycleOwner17 = getViewLifecycleOwner();
        bleViewModel17.preset14ColorData.observe(viewLifecycleOwner17, new ObserverAdapter(new PresetButtonTinter(presetButton14, this, 15), 1));
        PresetColorViewModel bleViewModel18 = getBleViewModel();
        LifecycleOwner viewLifecycleOwner18 = getViewLifecycleOwner();
        bleViewModel18.preset15ColorData.observe(viewLifecycleOwner18, new ObserverAdapter(new PresetButtonTinter(presetButton15, this, 0), 1));

        // Colors all 16 presets: the stored soundPreset gets one color and every other index the
        // other. A soundPreset outside 0..15 leaves no button highlighted.
        while (index < 16) {
            if (index != AppSettings2.defaultPreset.soundPreset) {
                getBleViewModel().setPresetColor(index, 2131034161);
            } else {
                getBleViewModel().setPresetColor(AppSettings2.defaultPreset.soundPreset, 2131034158);
            }

            index++;
        }

        // position starts at 0 and follows list order, so preset index equals list index.
        Iterator iterator = presetButtons.iterator();
        int position = 0;

        while (iterator.hasNext()) {
            Object item = iterator.next();
            ((Button) item).setOnClickListener(new HomeClickListener(position, this));
            position++;
        }

        requireActivity().getSupportFragmentManager().setFragmentResultListener("singleSplitRequestKey", getViewLifecycleOwner(), new FragmentResultHandler(1, this));
        requireActivity().getSupportFragmentManager().setFragmentResultListener("InitializeRequestKey", getViewLifecycleOwner(), new FragmentResultHandler(2, this));
        requireActivity().getSupportFragmentManager().setFragmentResultListener("CalibrationRequestKey", getViewLifecycleOwner(), new FragmentResultHandler(3, this));

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = MyApp.instance;
        Context applicationContext = context != null ? context.getApplicationContext() : null;
        LocalBroadcastManager.getInstance(applicationContext)
                .registerReceiver(bleReceiver, new IntentFilter("BLE_MIDI"));
        // dual == 0 shows the single panel and any other value the dual one. selectedPreset 0/1
        // mirrors that choice.
        if (AppSettings2.defaultPreset.dual == 0) {
            getBleViewModel().setSelectedPreset(0);
            replaceFragment(singleFragment);
        } else {
            getBleViewModel().setSelectedPreset(1);
            replaceFragment(dualFragment);
        }
        // Syncs only with a connection and before a full sync has finished. initialized is set
        // only at the end of syncDeviceState, so a sync that stops early is tried again on the
        // next resume.
        if (AppSettings.getDevice() != null && !AppSettings2.initialized)  {
            syncDeviceState(true);
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * With performSoundSync, first asks the device for its current preset. Then five reads run in
     * order. Any read returning false, or a preset timeout, returns before the view models are
     * updated and before initialized is set.
     */
    public final void syncDeviceState(boolean performSoundSync) {
        if (performSoundSync) {
            int previousPreset = AppSettings2.defaultPreset.soundPreset;
            // 32-byte buffer, header first, then bytes 6..9. Only the first 10 bytes are sent.
            byte[] request = new byte[32];
            DeviceProtocol.fillFrameHeader(request);
            request[6] = 106;
            request[7] = 1;
            request[8] = 1;
            request[9] = -9;
            AppSettings.INSTANCE.sendMessage(10, request);

            // wait for the device to report its current preset; give up after 50 tries
            for (int attempt = 0; ; attempt++) {
                if (attempt >= 50) {
                    return;
                }
                // An interrupt only cuts that one sleep short, and polling continues.
                try { Thread.sleep(10L); } catch (InterruptedException ignored) {}

                Pair pair = AppSettings.getSavedPreset();
                int readBytesCount = ((Number) pair.getFirst()).intValue();
                byte[] response = (byte[]) pair.getSecond();

                // A reply counts only if it is non-empty and matches bytes 6..8. On a zero count
                // the response bytes are not read.
                if (readBytesCount != 0 && response[6] == 106 && response[7] == 1 && response[8] == 2) {
                    AppSettings2.defaultPreset.soundPreset = response[9];
                    // The old preset is recolored before the new one, so when both are equal the
                    // highlight wins.
                    getBleViewModel().setPresetColor(previousPreset, 2131034161);
                    getBleViewModel().setPresetColor(AppSettings2.defaultPreset.soundPreset, 2131034158);
                    break;
                }
            }
        }

        if (!DeviceProtocol.readSettingsA())   return;
        if (!DeviceProtocol.readParamsA())    return;
        if (!DeviceProtocol.readSettingsB())    return;
        if (!DeviceProtocol.readSettingsC())    return;
        if (!DeviceProtocol.readValueFlag())              return;

        FragmentManager fm = requireActivity().getSupportFragmentManager();
        // Checks which of this fragment's own panel instances is in the container now.
        Fragment currentFragment = fm.findFragmentById(R.id.fragmentAllContainer);

        SoundData sd = AppSettings2.defaultPreset;
        boolean isDual = (sd.dual != 0);

        if (!isDual) {
            // On a mode mismatch the call only swaps the panel. The sound values are then not
            // pushed to a view model.
            if (currentFragment == dualFragment) {
                getBleViewModel().setSelectedPreset(0);
                replaceFragment(singleFragment);
            } else {
                ((NotificationController) clViewModel.getValue()).tone.setValue((int) sd.tone);
                ((NotificationController) clViewModel.getValue()).setReverbType(sd.reverbType);
                ((NotificationController) clViewModel.getValue()).effectType.setValue((int) sd.effectType);
                ((NotificationController) clViewModel.getValue()).setDefaults(DefaultsKt.defaultValue());
                ((NotificationController) clViewModel.getValue()).transpose.setValue(sd.transpose - 64);
            }

        } else {

            if (currentFragment == singleFragment) {
                getBleViewModel().setSelectedPreset(1);
                replaceFragment(dualFragment);
            } else {
                getCalibrationViewModel().rightCount.setValue((int) sd.tone);
                getCalibrationViewModel().leftCount.setValue((int) sd.toneLo);
                getCalibrationViewModel().setWeight(sd.reverbType);
                getCalibrationViewModel().rightTotal.setValue((int) sd.effectType);
                getCalibrationViewModel().leftTotal.setValue(DefaultsKt.defaultValue());
                // transpose is stored with 64 as zero: 64 shows 0 and 66 shows +2. The single
                // branch uses the same offset.
                getCalibrationViewModel().offset.setValue(sd.transpose - 64);
                // splitMode 0 uses the lower/upper labels and passes -1. Any other value uses the
                // left/right-hand labels and passes sd.splitPoint.
                if (sd.splitMode == 0) {
                    CounterViewModel calibrationViewModel2 = getCalibrationViewModel();
                    String string = getString(R.string.lower);
                    calibrationViewModel2.leftName.setValue(string);
                    CounterViewModel calibrationViewModel3 = getCalibrationViewModel();
                    String right = getString(R.string.upper);
                    calibrationViewModel3.rightName.setValue(right);
                    getCalibrationViewModel().setRightCount((byte) -1);
                } else {
                    CounterViewModel calibrationViewModel4 = getCalibrationViewModel();
                    String string2 = getString(R.string.lefthand);
                    calibrationViewModel4.leftName.setValue(string2);
                    CounterViewModel calibrationViewModel5 = getCalibrationViewModel();
                    String right2 = getString(R.string.righthand);
                    calibrationViewModel5.rightName.setValue(right2);
                    getCalibrationViewModel().setRightCount(sd.splitPoint);
                }
                getCalibrationViewModel().volume.setValue((int) sd.pedal);
                getCalibrationViewModel().setRightDelta(sd.octaveUp);
                getCalibrationViewModel().setLeftDelta(sd.octaveLo);
                getCalibrationViewModel().setMaxCount(sd.volumeUp);
                getCalibrationViewModel().setCap(sd.volumeLo);
            }
        }
        // Reached only when every read succeeded and no panel needed fixing above.
        AppSettings2.initialized = true; // don't sync again
    }

    public final void replaceFragment(Fragment fragment) {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragmentAllContainer, fragment, (String) null);
        ft.commit();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Context context = MyApp.instance;
        Context applicationContext = context != null ? context.getApplicationContext() : null;
        // Unregistered on pause and registered again in onResume, so BLE broadcasts reach this screen
        // only while resumed.
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(bleReceiver);
        FragmentTransaction ft;
        Fragment fragment;
        // Picks the panel by the current dual value, the same rule onResume uses when it puts a panel
        // back in replaceFragment.
        if (AppSettings2.defaultPreset.dual == 0) {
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
