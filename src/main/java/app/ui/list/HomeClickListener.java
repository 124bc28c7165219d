/*
 * Click listener for two screens. Kind 0 handles taps on a demo list row built by ItemAdapter, and
 * kind 1 handles sound preset taps on the home fragment. A row tap moves the selection in the
 * DemoFragment item list, redraws the old and new rows, and either stores the new track index or
 * sends a play command through DeviceProtocol. A preset tap recolors the old and new presets,
 * stores the new preset and posts a BleDialogRunnable to the main thread 10 ms later.
 */
package app.ui.list;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Objects;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.SoundData;
import callbacks.DemoCallbacks;
import app.home.ui.BleDialogRunnable;
import jp.co.ralrovia.adsilent2.R;
import jp.co.ralrovia.adsilent2.ui.demo.DemoFragment;
import jp.co.ralrovia.adsilent2.ui.home.HomeFragment;
import device.protocol.DeviceProtocol;
import runtime.NullChecks;

public final class HomeClickListener implements View.OnClickListener {
    /** 0 handles a demo row tap, 1 a sound preset tap on the home screen. */
    public final int kind;
    public final int position;
    public final Object target;

    /**
     * Preset constructor that fixes kind to 1; the row constructor below sets kind 0.
     */
    public HomeClickListener(int i, HomeFragment homeFragment) {
        this.kind = 1;
        this.position = i;
        this.target = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.position;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ItemAdapter itemAdapter = (ItemAdapter) obj;
                NullChecks.checkParam("this$0", itemAdapter);
                DemoCallbacks demoCallbacks2 = (DemoCallbacks) itemAdapter.listener;
                // The adapter's listener must be set before any row is tapped; otherwise this
                // throws.
                if (demoCallbacks2 == null) {
                    NullChecks.throwUninitialized("listener");
                    throw null;
                }
                NullChecks.checkNotNull(view);
                // Taps count only when they land on the row layout itself, and they are ignored
                // while demoMode is 1.
                if (view.getId() == R.id.demoItemLayout && AppSettings2.demoMode != 1) {
                    int selected = AppSettings2.trackIndex;
                    DeviceProtocol deviceProtocol = (DeviceProtocol) demoCallbacks2.midi;
                    // For example, with track 2 selected and row 5 tapped, row 2 loses its
                    // selected flag and its blink, row 5 becomes selected, and both rows are
                    // redrawn before the branch below runs.
                    if (i != selected) {
                        ((DemoRowData) ((DemoFragment) demoCallbacks2.fragment).items.get(selected)).selected = false;
                        ((DemoRowData) ((DemoFragment) demoCallbacks2.fragment).items.get(AppSettings2.trackIndex)).blink = 0;
                        ((ItemAdapter) demoCallbacks2.adapter).notifyItemChanged(selected);
                        ((DemoRowData) ((DemoFragment) demoCallbacks2.fragment).items.get(i)).selected = true;
                        ((ItemAdapter) demoCallbacks2.adapter).notifyItemChanged(i);
                        // When connected with playState 1, trackIndex stays as it is and only
                        // a command is sent. The rows have already been redrawn either way.
                        if (AppSettings.getDevice() == null || AppSettings2.playState != 1) {
                            AppSettings2.trackIndex = i;
                        } else {
                            int value = AppSettings2.volume;
                            Objects.requireNonNull(deviceProtocol);
                            DeviceProtocol.sendTriple(1, i, value);
                        }
                    } else {
                        // Tapping the row that is already selected, with a device connected, sends
                        // the current index and volume with 0 when playState is 0 and 1 for any
                        // other state. No row is redrawn.
                        if (AppSettings.getDevice() != null) {
                            if (AppSettings2.playState == 0) {
                                int index = AppSettings2.trackIndex;
                                int value = AppSettings2.volume;
                                Objects.requireNonNull(deviceProtocol);
                                DeviceProtocol.sendTriple(0, index, value);
                            } else {
                                int index = AppSettings2.trackIndex;
                                int value = AppSettings2.volume;
                                Objects.requireNonNull(deviceProtocol);
                                DeviceProtocol.sendTriple(1, index, value);
                            }
                        }
                    }
                }
                break;
            default:
                HomeFragment homeFragment = (HomeFragment) obj;
                NullChecks.checkParam("this$0", homeFragment);
                SoundData soundData = AppSettings2.soundData;
                // Tapping the preset that is already active does nothing.
                if (i != soundData.soundPreset) {
                    homeFragment.getBleViewModel().setPresetColor(soundData.soundPreset, R.color.option_unselect);
                    soundData.soundPreset = (byte) i;
                    homeFragment.getBleViewModel().setPresetColor(soundData.soundPreset, R.color.option_select);
                    // The runnable runs 10 ms later on the main looper, after the color changes
                    // above have been requested.
                    new Handler(Looper.getMainLooper()).postDelayed(new BleDialogRunnable(0, homeFragment), 10L);
                }
                break;
        }
    }

    /**
     * Row constructor used when ItemAdapter binds a row; position is the adapter position at bind
     * time.
     */
    public HomeClickListener(ItemAdapter itemAdapter, int i) {
        this.kind = 0;
        this.target = itemAdapter;
        this.position = i;
    }
}
