/*
 * With a device present, sends a 32-byte status frame built on DeviceProtocol.fillFrameHeader,
 * then polls AppSettings.receive up to 30 times, 10 ms apart, for a matching reply. A reply
 * updates the shared AppSettings2 fields, and the play icon, the selected and blinking rows and
 * the volume bar follow the difference from values snapshotted before sending. Each run posts
 * itself once on the fragment's handler with a 1000 ms delay, whether or not a reply matched or a
 * device is connected.
 */
package app.ui.list;

import app.ble.AppSettings2;
import app.ble.AppSettings;
import device.protocol.DeviceProtocol;

import android.os.Handler;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralrovia.adsilent2.R;
import jp.co.ralrovia.adsilent2.ui.demo.DemoFragment;

import android.util.Pair;
import o1.d_2;

// Queries the device status, syncs the list and controls, and reschedules itself every second.
public final class PollStatusRunnable implements Runnable {
    public final DeviceProtocol midi;
    public final ImageButton playButton;
    public final DemoFragment fragment;
    public final ItemAdapter adapter;
    public final RecyclerView recyclerView;
    public final SeekBar volumeSeekBar;

    public PollStatusRunnable(DeviceProtocol midi, ImageButton imageButton, DemoFragment fragment, ItemAdapter adapter, RecyclerView recyclerView, SeekBar seekBar) {
        this.midi = midi;
        this.playButton = imageButton;
        this.fragment = fragment;
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.volumeSeekBar = seekBar;
    }

    @Override
    public final void run() {
        AppSettings bleState = AppSettings.instance;
        if (AppSettings.getDevice() != null) {
            // The snapshot is taken before the request so the reply can be compared against it; if
            // the reply's state is not 1, trackIndex and volume keep these values.
            int oldState = AppSettings2.playState;
            int oldIndex = AppSettings2.trackIndex;
            int oldVolume = AppSettings2.volume;
            byte[] frame = new byte[32];
            DeviceProtocol.fillFrameHeader(frame);
            frame[6] = 68;
            frame[7] = 1;
            frame[8] = 1;
            frame[9] = -9;
            bleState.send(10, frame);
            // Thread.sleep blocks the running thread, so a run with no matching reply takes
            // roughly 300 ms before it reschedules.
            for (int attempt = 0; attempt < 30; attempt++) {
                try {
                    Thread.sleep(10L);
                } catch(InterruptedException ignored) {}
                Pair response = AppSettings.receive();
                byte[] responseBytes = (byte[])response.second;
                // A reply counts only with a non-zero first value and bytes 6, 7 and 8 equal to
                // 68, 1 and 2; anything else is skipped and polling continues.
                if (((Number) response.first).intValue() != 0 && responseBytes[6] == 68 && responseBytes[7] == 1 && responseBytes[8] == 2) {
                    AppSettings2.playState = responseBytes[9];
                    if (AppSettings2.playState == 1) {
                        AppSettings2.trackIndex = responseBytes[10];
                        AppSettings2.volume = responseBytes[11];
                    }
                    // Three outcomes follow: the state changed to 1, the state changed to
                    // something else, or the state is unchanged, in which case only a moved index
                    // while playing updates the rows.
                    int playing = AppSettings2.playState;
                    // Changed to 1: stop icon, the old row is cleared only if the index moved, the
                    // new row is selected and blinking, the list scrolls, and the seek bar is set
                    // only if the volume differs.
                    if (playing != oldState) {
                        if (playing == 1) {
                            this.playButton.setImageResource(R.drawable.ic_baseline_stop);
                            if (AppSettings2.trackIndex != oldIndex) {
                                ((DemoRowData) this.fragment.items.get(oldIndex)).selected = false;
                                ((DemoRowData) this.fragment.items.get(oldIndex)).blink = 0;
                                this.adapter.c(oldIndex);
                            }
                            ((DemoRowData) this.fragment.items.get(AppSettings2.trackIndex)).selected = true;
                            ((DemoRowData) this.fragment.items.get(AppSettings2.trackIndex)).blink = 1;
                            this.adapter.c(AppSettings2.trackIndex);
                            this.recyclerView.scrollToPosition(AppSettings2.trackIndex);
                            if (oldVolume != AppSettings2.volume) {
                                this.volumeSeekBar.setProgress(AppSettings2.volume);
                            }
                        } else {
                            // Changed away from 1: play icon, and the current row stops blinking
                            // but stays selected.
                            this.playButton.setImageResource(R.drawable.ic_baseline_play);
                            ((DemoRowData) this.fragment.items.get(AppSettings2.trackIndex)).blink = 0;
                            this.adapter.c(AppSettings2.trackIndex);
                        }
                    } else if (AppSettings2.playState == 1 && AppSettings2.trackIndex != oldIndex) {
                        ((DemoRowData) this.fragment.items.get(oldIndex)).selected = false;
                        ((DemoRowData) this.fragment.items.get(oldIndex)).blink = 0;
                        this.adapter.c(oldIndex);
                        ((DemoRowData) this.fragment.items.get(AppSettings2.trackIndex)).selected = true;
                        ((DemoRowData) this.fragment.items.get(AppSettings2.trackIndex)).blink = 1;
                        this.adapter.c(AppSettings2.trackIndex);
                        this.recyclerView.scrollToPosition(AppSettings2.trackIndex);
                    }
                    Handler handler = this.fragment.handler;
                    // Posting here and returning skips the post at the end, so each run schedules
                    // exactly one follow-up.
                    handler.postDelayed(this, 1000L);
                    return;
                }
            }
        } else if (AppSettings2.playState == 1) {
            // Without a device, a remembered playing state is reset to 0, so the icon and blink
            // match a stopped track.
            AppSettings2.playState = 0;
            this.playButton.setImageResource(R.drawable.ic_baseline_play);
            ((DemoRowData) this.fragment.items.get(AppSettings2.trackIndex)).blink = 0;
            this.adapter.c(AppSettings2.trackIndex);
        }
        Handler handler2 = this.fragment.handler;
        handler2.postDelayed(this, 1000L);
    }
}
