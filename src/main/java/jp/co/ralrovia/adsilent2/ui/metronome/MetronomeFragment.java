/*
 * Runs the metronome screen. onCreateView inflates the layout and hands one shared DeviceProtocol
 * to the listeners of the seven beat buttons, the tempo seek bar and tempo buttons, the two level
 * seek bars and the stop button. It also binds the view model's mode and tempo LiveData to UI
 * updaters and seeds both values from AppSettings2. While the fragment is resumed, bleReceiver
 * receives "BLE_MIDI" local broadcasts and tickTask is posted to a main-thread handler. onPause
 * undoes both and clears AppSettings2.metronomeOn. Fragment results for initialize and calibration
 * requests go to BleDialogResultHandler.
 */
package jp.co.ralrovia.adsilent2.ui.metronome;

import app.ui.menu.BaseFragment;
import fragments.ViewLifecycleOwner;
import broadcast.LocalBroadcastHelper;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;

import app.ble.AppSettings2;
import app.ble.ConnectReceiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ui.menu.MenuHandler;

import app.ui.dialog.BeatClickListener;

import metronome.BleDialogResultHandler;
import metronome.BleSyncTask;
import metronome.LazyViewModelGetter;
import metronome.MetronomeViewModel;
import metronome.TempoButtonListener;
import metronome.TempoDisplayUpdater;
import metronome.ValueSeekListener;

import app.keyboard.KeySeekBarListener;

import app.ui.list.PlayClickListener;

import app.counter.settings.ObserverAdapter;

import device.protocol.DeviceProtocol;

import java.util.Iterator;
import java.util.List;

import jp.co.ralrovia.adsilent2.MyApp;
import jp.co.ralrovia.adsilent2.R;

import ui.fragment.listener.MetronomeUiUpdater;

import kotlin.collections.CollectionsKt;
import runtime.ClassReferences;
import collections.CollectionUtils;
import viewmodels.LazyValue;
import fragments.StartActivityContract;
import fragments.DialogPositiveListener;

public final class MetronomeFragment extends BaseFragment {
    /**
     * Created in onCreateView on the main looper; it and tickTask stay null until then, which is
     * why onResume and onPause check both.
     */
    public Handler handler;
    public BleSyncTask tickTask;
    /**
     * Registered in onResume and unregistered in onPause, so it only receives broadcasts while the
     * fragment is resumed.
     */
    public final ConnectReceiver bleReceiver = new ConnectReceiver(6, this);

    /**
     * The view model is built on the first getViewModel call, from the class reference and the
     * three getters.
     */
    public final LazyValue viewModelLazy = new LazyValue(ClassReferences.of(MetronomeViewModel.class), new LazyViewModelGetter(0, this), new LazyViewModelGetter(2, this), new LazyViewModelGetter(1, this));

    /**
     * Registered when the field is initialised, because AndroidX requires registration before the
     * fragment is created; its results go to BleDialogResultHandler with 0.
     */
    public final ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BleDialogResultHandler(this, 0));

    // Fades the view in and out, one half cycle per half beat at the given tempo
    public static void animateTempo(TextView text, long tempo) {
        text.clearAnimation();
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        // 60000 ms per minute divided by the tempo gives the length of one beat, and half of that
        // is one fade. For example, tempo 120 gives 500 ms per beat and a 250 ms fade. A tempo of
        // 0 throws an ArithmeticException from the long division.
        alphaAnimation.setDuration((60000 / tempo) / 2);
        alphaAnimation.setStartOffset(0L);
        // REVERSE with INFINITE repeats makes the text fade in and then out again, repeating until
        // clearAnimation is called.
        alphaAnimation.setRepeatMode(2);
        alphaAnimation.setRepeatCount(-1);
        text.startAnimation(alphaAnimation);
    }

    public final MetronomeViewModel getViewModel() {
        return (MetronomeViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Context appContext = MyApp.instance;
        Context applicationContext;
        if (appContext != null) {
            applicationContext = appContext.getApplicationContext();
        } else {
            applicationContext = null;
        }
        // Pairs with the registration in onResume; it must use the same receiver instance to
        // remove it.
        LocalBroadcastHelper.getInstance(applicationContext).unregisterReceiver(this.bleReceiver);
        BleSyncTask bleSyncTask = this.tickTask;
        if (bleSyncTask != null) {
            Handler handler = this.handler;
            if (handler != null) {
                // Drops any pending run of the task, so syncing stops while the screen is not in
                // front.
                handler.removeCallbacks(bleSyncTask);
            }
        }
        AppSettings2.metronomeOn = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context appContext = MyApp.instance;
        Context applicationContext;
        if (appContext != null) {
            applicationContext = appContext.getApplicationContext();
        } else {
            applicationContext = null;
        }
        LocalBroadcastHelper broadcastHelper = LocalBroadcastHelper.getInstance(applicationContext);
        IntentFilter intentFilter = new IntentFilter("BLE_MIDI");
        broadcastHelper.registerReceiver(this.bleReceiver, intentFilter);
        BleSyncTask bleSyncTask = this.tickTask;
        if (bleSyncTask != null) {
            Handler handler = this.handler;
            if (handler != null) {
                // Restarts the task on the main thread each time the fragment resumes.
                handler.post(bleSyncTask);
            }
        }
        Activity activity = getActivity();
        if (activity != null) {
            // Makes the activity rebuild its menu so that the MenuHandler items match the current
            // state.
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View viewInflate = inflater.inflate(2131427400, container, false);
        // A single protocol instance is shared by every listener below and by tickTask.
        DeviceProtocol deviceProtocol = new DeviceProtocol(15);
        // Tied to the view lifecycle, so the menu provider is removed when this view is destroyed.
        requireActivity().addMenuProvider(new MenuHandler(3, this), getViewLifecycleOwner());
        View viewInflate2 = viewInflate.findViewById(R.id.btn1);
        Button button = (Button) viewInflate2;
        View viewInflate3 = viewInflate.findViewById(R.id.btn2);
        Button button2 = (Button) viewInflate3;
        View viewInflate4 = viewInflate.findViewById(R.id.btn3);
        Button button3 = (Button) viewInflate4;
        View viewInflate5 = viewInflate.findViewById(R.id.btn4);
        Button button4 = (Button) viewInflate5;
        View viewInflate6 = viewInflate.findViewById(R.id.btn5);
        Button button5 = (Button) viewInflate6;
        View viewInflate7 = viewInflate.findViewById(R.id.btn6);
        Button button6 = (Button) viewInflate7;
        View viewInflate8 = viewInflate.findViewById(R.id.btn7);
        Button button7 = (Button) viewInflate8;
        View viewInflate9 = viewInflate.findViewById(R.id.tempoTextView);
        TextView textView = (TextView) viewInflate9;
        View viewInflate10 = viewInflate.findViewById(R.id.tempoMinus);
        ImageButton imageButton = (ImageButton) viewInflate10;
        View viewInflate11 = viewInflate.findViewById(R.id.tempoPlus);
        ImageButton imageButton2 = (ImageButton) viewInflate11;
        View viewInflate12 = viewInflate.findViewById(R.id.tempoBar);
        SeekBar seekBar = (SeekBar) viewInflate12;
        View viewInflate13 = viewInflate.findViewById(R.id.metoButton);
        View viewInflate14 = (Button) viewInflate13;
        View viewInflate15 = viewInflate.findViewById(R.id.tempoIndPlayer);
        TextView textView2 = (TextView) viewInflate15;
        View viewInflate16 = viewInflate.findViewById(R.id.beatBar);
        SeekBar seekBar2 = (SeekBar) viewInflate16;
        View viewInflate17 = viewInflate.findViewById(R.id.resBar);
        SeekBar seekBar3 = (SeekBar) viewInflate17;
        View viewInflate18 = viewInflate.findViewById(R.id.metoSwitch);
        SwitchCompat switchCompat = (SwitchCompat) viewInflate18;
        View viewInflate19 = viewInflate.findViewById(R.id.switchStop);
        ImageButton imageButton3 = (ImageButton) viewInflate19;
        List<Button> listListOf = CollectionUtils.listOf(new Button[]{button, button2, button3, button4, button5, button6, button7});
        MetronomeViewModel viewModel = getViewModel();
        ViewLifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        MetronomeUiUpdater metronomeUiUpdater = new MetronomeUiUpdater(this, 4, listListOf);
        viewModel.mode.observe(lifecycleOwner, new ObserverAdapter(metronomeUiUpdater, 2));
        MetronomeViewModel viewModel2 = getViewModel();
        ViewLifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        ImageButton imageButton4 = imageButton2;
        TextView textView3 = textView2;
        TempoDisplayUpdater tempoDisplayUpdater = new TempoDisplayUpdater(textView, seekBar, imageButton, imageButton4, textView3);
        viewModel2.tempo.observe(lifecycleOwner2, new ObserverAdapter(tempoDisplayUpdater, 2));
        // Runs after both observers are attached, so the seeded tempo and mode reach the UI
        // updaters.
        getViewModel().setTempo(AppSettings2.tempo);
        getViewModel().modeLive.setValue(Integer.valueOf((int) AppSettings2.mode));
        Iterator<?> it = CollectionUtils.listOf(new Button[]{button, button2, button3, button4, button5, button6, button7}).iterator();
        int index = 0;
        while (it.hasNext()) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            ((Button) it.next()).setOnClickListener(new BeatClickListener(index, 2, this, deviceProtocol));
            index = nextIndex;
        }
        // The seek bar range 0 to 220 maps to tempos 30 to 250 by an offset of 30; for example,
        // tempo 120 sets progress 90.
        seekBar.setMax(220);
        seekBar.setProgress(AppSettings2.tempo - 30);
        seekBar.setOnSeekBarChangeListener(new KeySeekBarListener(this, textView, deviceProtocol, 1));
        imageButton.setOnClickListener(new TempoButtonListener(this, textView, deviceProtocol, 0));
        imageButton4.setOnClickListener(new TempoButtonListener(this, textView, deviceProtocol, 1));
        viewInflate14.setOnClickListener(new TempoButtonListener(this, textView, deviceProtocol, 2));
        // Both level bars run from 0 to 9.
        seekBar2.setMax(9);
        seekBar2.setProgress(AppSettings2.firstLevel);
        // Each level listener gets the other bar and the switch, so a change on one bar can read
        // or adjust the other.
        seekBar2.setOnSeekBarChangeListener(new ValueSeekListener(switchCompat, seekBar3, deviceProtocol, 1));
        seekBar3.setMax(9);
        seekBar3.setProgress(AppSettings2.secondLevel);
        seekBar3.setOnSeekBarChangeListener(new ValueSeekListener(switchCompat, seekBar2, deviceProtocol, 0));
        imageButton3.setOnClickListener(new PlayClickListener(imageButton3, deviceProtocol, 1));
        // Uses the main looper so that tickTask runs on the UI thread and can update the views
        // handed to it.
        this.handler = new Handler(Looper.getMainLooper());
        this.tickTask = new BleSyncTask(deviceProtocol, imageButton3, this, textView, switchCompat, seekBar2, seekBar3);
        // Both listeners are keyed by request string and bound to the view lifecycle, so they stop
        // receiving results once the view is gone.
        requireActivity().getSupportFragmentManager().setFragmentResultListener("InitializeRequestKey", getViewLifecycleOwner(), new BleDialogResultHandler(this, 1));
        requireActivity().getSupportFragmentManager().setFragmentResultListener("CalibrationRequestKey", getViewLifecycleOwner(), new BleDialogResultHandler(this, 2));
        return viewInflate;
    }
}
