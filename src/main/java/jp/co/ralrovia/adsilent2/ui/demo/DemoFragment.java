/*
 * Builds a list screen of 21 demo rows, taken by index from KeyNames.titles and KeyNames.authors,
 * with the row at AppSettings2.trackIndex preselected. Play, previous, next, a volume bar and row
 * callbacks are all wired to one DeviceProtocol instance made per view, and a PollStatusRunnable
 * shares that instance with the adapter and RecyclerView. The runnable is built in x, posted to a
 * main-looper Handler in D and removed in C. D and C likewise hand the same bleReceiver to b_2's b
 * and d. AppSettings2 is shared state: x and C set playState to 0, and volume seeds the bar.
 */
package jp.co.ralrovia.adsilent2.ui.demo;

import app.ui.menu.s_2;
import app.ui.menu.y_2;
import h0.b_2;
import kotlin.jvm.internal.Reflection;

import callbacks.DemoCallbacks;

import device.protocol.DeviceProtocol;

import app.ble.AppSettings2;
import app.ble.ConnectReceiver;
import app.ble.KeyNames;

import app.equalizer.LevelSeekBarListener;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.menu.MenuHandler;

import app.ui.list.ChannelStepListener;
import app.ui.list.DemoRowData;
import app.ui.list.DemoViewModel;
import app.ui.list.DialogResultListener;
import app.ui.list.ItemAdapter;
import app.ui.list.PlayClickListener;
import app.ui.list.PollStatusRunnable;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralrovia.adsilent2.MyApp;
import jp.co.ralrovia.adsilent2.R;
import A1.n_2;
import app.ui.menu.M_2;

public final class DemoFragment extends y_2 {

    /**
     * Rows for the list, filled only in w and handed to ItemAdapter in x; the field is never
     * cleared, so each further call of w on the same instance appends another 21 rows.
     */
    public final ArrayList<DemoRowData> items = new ArrayList<>();

    public final ActivityResultLauncher<Intent> requestLauncher;

    /**
     * Row count for w: indexes 0 to 20 are read from both KeyNames lists, so each list needs at
     * least 21 entries or get throws.
     */
    public final int itemCount = 21;

    /**
     * Both stay null until x runs; D and C test both, so a call before x skips the post and the
     * removal.
     */
    public PollStatusRunnable updateTask;
    public Handler handler;

    /**
     * One instance for the fragment's whole life, so the receiver passed to b in D is the same
     * object later passed to d in C.
     */
    public final ConnectReceiver bleReceiver = new ConnectReceiver(2, this);

    public DemoFragment() {
        // the view model class is resolved here, the result is not kept
        n_2.a(DemoViewModel.class);
        // AndroidX requires result callbacks to be registered before the fragment is created, so
        // the launcher is registered in the constructor; results go to DialogResultListener
        // variant 0.
        requestLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DialogResultListener(this, 0));
    }

    @Override
    public final void w(Bundle bundle) {
        super.w(bundle);

        for (int i = 0; i < itemCount; i++) {
            String titles = (String) KeyNames.titles.get(i);
            String authors = (String) KeyNames.authors.get(i);

            DemoRowData d = new DemoRowData();
            d.title = titles;
            d.author = authors;
            d.selected = false;
            d.blink = 0;
            items.add(d);
        }
        int currentPage = AppSettings2.currentPage;
        // AppSettings2.trackIndex must be in 0..itemCount-1, or get throws. Exactly one row
        // starts selected.
        items.get(AppSettings2.trackIndex).selected = true;
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_demo, container, false);
        // A fresh DeviceProtocol for each view; the row callbacks, the three buttons, the seek bar
        // and the poll task all receive this same object.
        DeviceProtocol midi = new DeviceProtocol(15);

        // Playback state starts at 0 whenever the view is built, and C resets it to 0 as well.
        AppSettings2.playState = 0;

        // attach menu
        L().h(new MenuHandler(1, this), n());

        ImageButton btnPlay = view.findViewById(R.id.btnPlay);
        ImageButton btnPrev = view.findViewById(R.id.btnPrev);
        ImageButton btnNext = view.findViewById(R.id.btnNext);
        SeekBar seekBar = view.findViewById(R.id.volumeSeekBar);

        ItemAdapter adapter = new ItemAdapter(items, 0);
        RecyclerView recyclerView = view.findViewById(R.id.groupList);
        recyclerView.setAdapter(adapter);
        adapter.listener = new DemoCallbacks(this, adapter, midi, 4);

        btnPlay.setOnClickListener(new PlayClickListener(btnPlay, midi, 0));

        // Previous and next share ChannelStepListener and differ only in the last argument: 1 for
        // previous, 0 for next.
        btnPrev.setOnClickListener(new ChannelStepListener(this, midi, adapter, recyclerView, 1));
        btnNext.setOnClickListener(new ChannelStepListener(this, midi, adapter, recyclerView, 0));

        // The bar runs 0..11. SeekBar clamps a stored volume outside that range.
        seekBar.setMax(11);
        seekBar.setProgress(AppSettings2.volume);
        seekBar.setOnSeekBarChangeListener(new LevelSeekBarListener(1, midi));

        // The Handler is bound to the main looper, so the posted runnable runs on the UI thread,
        // where the button, list and bar it holds may be touched.
        handler = new Handler(Looper.getMainLooper());
        // Built here but not started; D posts it and C removes it.
        updateTask = new PollStatusRunnable(midi, btnPlay, this, adapter, recyclerView, seekBar);

        // HomeFragment passes these same two request keys to b0; here they are paired with
        // DialogResultListener variants 1 and 2.
        L().x().b0("InitializeRequestKey", n(), new DialogResultListener(this, 1));
        L().x().b0("CalibrationRequestKey", n(), new DialogResultListener(this, 2));

        return view;
    }

    // ── Lifecycle ────────────────────────────────────────────────────────────
    @Override
    public final void D() {
        // Passes bleReceiver with a filter for the "BLE_MIDI" action, posts the poll task once if
        // x has created it, then asks the activity to rebuild its options menu.
        super.D();
        Context context = MyApp.instance;
        // MyApp.instance may be null; in that case null is passed on to b_2.a.
        Context applicationContext = context != null ? context.getApplicationContext() : null;
        b_2.a(applicationContext)
                .b(bleReceiver, new IntentFilter("BLE_MIDI"));
        if (updateTask != null && handler != null) handler.post(updateTask);
        Activity activity = g();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * Undoes D: the same bleReceiver goes to d, pending runs of the poll task are removed, and
     * playState is set back to 0.
     */
    @Override
    public final void C() {
        super.C();
        Context context = MyApp.instance;
        Context applicationContext = context != null ? context.getApplicationContext() : null;
        b_2.a(applicationContext)
                .d(bleReceiver);
        if (updateTask != null && handler != null) handler.removeCallbacks(updateTask);
        AppSettings2.playState = 0;
    }

}
