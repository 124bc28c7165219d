/*
 * Polls device status on a repeating timer for the recording screen: every path through run posts
 * the task back on fragment.handler after 1000 ms, so once started it keeps ticking. While
 * fragment.idle is false it only reschedules. With a device present it saves the previous play,
 * record and level values, sends a status request and waits for a matching reply. It decodes that
 * reply into AppSettings2 statics, then compares new values with saved ones to switch buttons,
 * mark list rows and move seek bars. With no device it clears a leftover play or record flag and
 * restores the button layout.
 */
package app.recorder;

import android.util.Pair;
import android.bluetooth.BluetoothDevice;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ui.list.ItemAdapter;
import device.protocol.DeviceProtocol;

import java.util.ArrayList;

import jp.co.ralrovia.adsilent2.ui.rec.RecFragment;

public final class PollTask implements Runnable {

    /**
     * Supplies the handler, the idle flag, songItems and selectedIndex, which this task both reads
     * and writes each tick.
     */
    public final RecFragment fragment;
    public final ItemAdapter listAdapter;
    public final ImageButton startButton;
    public final ImageButton stopButton;
    public final ImageButton pauseButton;
    public final RecyclerView recyclerView;
    /**
     * These two bars are moved only while recording, to the levels decoded from the reply.
     */
    public final SeekBar firstLevelSeekBar;
    public final SeekBar secondLevelSeekBar;

    public PollTask(RecFragment fragment, ItemAdapter listAdapter, ImageButton startButton, ImageButton stopButton, ImageButton pauseButton, RecyclerView recyclerView, SeekBar firstLevelSeekBar, SeekBar secondLevelSeekBar) {
        super();
        this.fragment = fragment;
        this.listAdapter = listAdapter;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.pauseButton = pauseButton;
        this.recyclerView = recyclerView;
        this.firstLevelSeekBar = firstLevelSeekBar;
        this.secondLevelSeekBar = secondLevelSeekBar;
    }

    @Override
    public final void run() {
        // While the fragment is not idle the device exchange is skipped entirely and the task
        // retries in a second.
        if (!fragment.idle) {
            fragment.handler.postDelayed(this, 1000);
            return;
        }
        BluetoothDevice device = AppSettings.getDevice();
        ArrayList<PageItem> songItems = fragment.songItems;
        ItemAdapter listAdapter = this.listAdapter;
        ImageButton pauseButton = this.pauseButton;
        ImageButton stopButton = this.stopButton;
        ImageButton startButton = this.startButton;
        if (device != null) {
            // Order is playState, recording, primaryIndex, secondaryIndex; the reply overwrites
            // these globals, so this array is the only record of the previous values used below to
            // detect changes.
            int[] oldStatus = new int[]{AppSettings2.playState, AppSettings2.recording, AppSettings2.primaryIndex, AppSettings2.secondaryIndex};
            // Request the device status
            byte[] reply = new byte[32];
            // Bytes 6 to 8 are set to 63, 1, 1; the reply loop accepts only a frame whose bytes 6
            // to 8 read 63, 1, 2.
            DeviceProtocol.fillFrameHeader(reply);
            reply[6] = 63;
            reply[7] = 1;
            reply[8] = 1;
            reply[9] = -9;
            AppSettings.instance.send(10, reply);
            // Wait up to 30 times 10 ms for the status reply
            boolean replyReceived = false;
            // At worst this waits 30 × 10 ms = 300 ms before giving up; an interrupt only cuts one
            // sleep short and polling continues.
            for (int j = 0; j < 30; ++j) {
                try {
                    Thread.sleep(10L);
                } catch (InterruptedException ignored) {
                }

                // result.first is a count where zero means nothing arrived; result.second replaces
                // reply, so from here reply holds the received frame, not the request.
                Pair result = AppSettings.receive();
                int received = ((Number) result.first).intValue();
                reply = (byte[]) result.second;
                // Frames failing this check are skipped and polling continues until all 30 tries
                // are spent.
                if (received != 0 && reply[6] == 63 && reply[7] == 1 && reply[8] == 2) {
                    // reply[9] chooses the update: 0 clears playState, recording and busy; 1 sets
                    // playState with currentIndex from reply[10]; 2 sets recording with
                    // currentIndex, secondLevel and firstLevel from reply[10..12]; 3 sets busy
                    // with busyFirst and busySecond from reply[10..11]. Any other code changes no
                    // global but still counts as a reply. Values come from signed bytes, so
                    // anything above 127 arrives negative.
                    int statusCode = reply[9];
                    if (statusCode != 0) {
                        statusCode = reply[9];
                        if (statusCode != 1) {
                            statusCode = reply[9];
                            if (statusCode != 2) {
                                if (statusCode == 3) {
                                    AppSettings2.playState = 0;
                                    AppSettings2.recording = 0;
                                    AppSettings2.busy = 1;
                                    AppSettings2.busyFirst = reply[10];
                                    AppSettings2.busySecond = reply[11];
                                }
                            } else {
                                AppSettings2.playState = 0;
                                AppSettings2.recording = 1;
                                AppSettings2.busy = 0;
                                AppSettings2.currentIndex = reply[10];
                                AppSettings2.secondLevel = reply[11];
                                AppSettings2.firstLevel = reply[12];
                            }
                        } else {
                            AppSettings2.playState = 1;
                            AppSettings2.recording = 0;
                            AppSettings2.busy = 0;
                            AppSettings2.currentIndex = reply[10];
                        }
                    } else {
                        AppSettings2.playState = 0;
                        AppSettings2.recording = 0;
                        AppSettings2.busy = 0;
                    }

                    replyReceived = true;
                    break;
                }
            }

            // With no matching frame the globals and widgets stay as they were and the task tries
            // again in a second.
            if (!replyReceived) {
                fragment.handler.postDelayed(this, 1000);
                return;
            }

            // The selection follows the device: the old row is unselected, the row at currentIndex
            // selected, and listAdapter.c is called for both positions. currentIndex must be a
            // valid songItems position, or get throws.
            if (AppSettings2.playState == 1) {
                if (fragment.selectedIndex != AppSettings2.currentIndex) {
                    songItems.get(fragment.selectedIndex).selected = false;
                    listAdapter.c(fragment.selectedIndex);
                    fragment.selectedIndex = AppSettings2.currentIndex;
                    songItems.get(fragment.selectedIndex).selected = true;
                    listAdapter.c(fragment.selectedIndex);
                }

                // Saved playState 0 and now 1: only pause stays usable, start and stop dim to
                // alpha 0.5, and the row gets state 2.
                if (oldStatus[0] == 0) {
                    stopButton.setEnabled(false);
                    stopButton.setAlpha(0.5f);
                    startButton.setEnabled(false);
                    startButton.setAlpha(0.5f);
                    pauseButton.setEnabled(true);
                    pauseButton.setAlpha(1f);
                    songItems.get(fragment.selectedIndex).state = 2;
                    listAdapter.c(fragment.selectedIndex);
                }
            } else {
                // Saved playState 1 and now anything else: start and stop return at full alpha,
                // pause dims, and the row goes back to state 0.
                if (oldStatus[0] == 1) {
                    stopButton.setEnabled(true);
                    stopButton.setAlpha(1f);
                    startButton.setEnabled(true);
                    startButton.setAlpha(1f);
                    pauseButton.setEnabled(false);
                    pauseButton.setAlpha(0.5f);
                    songItems.get(fragment.selectedIndex).state = 0;
                    listAdapter.c(fragment.selectedIndex);
                }
            }

            if (AppSettings2.recording == 1) {
                // Unlike the playing case, the old row's state is also reset here, and
                // recyclerView.scrollToPosition is called with the new index.
                if (fragment.selectedIndex != AppSettings2.currentIndex) {
                    songItems.get(fragment.selectedIndex).selected = false;
                    songItems.get(fragment.selectedIndex).state = 0;
                    listAdapter.c(fragment.selectedIndex);
                    fragment.selectedIndex = AppSettings2.currentIndex;
                    songItems.get(fragment.selectedIndex).selected = true;
                    songItems.get(fragment.selectedIndex).state = 1;
                    listAdapter.c(fragment.selectedIndex);
                    int selectedIndex = fragment.selectedIndex;
                    recyclerView.scrollToPosition(selectedIndex);
                }

                // Recording turning on uses the same button layout as playback starting, but marks
                // the row with state 1.
                if (oldStatus[1] == 0) {
                    stopButton.setEnabled(false);
                    stopButton.setAlpha(0.5f);
                    startButton.setEnabled(false);
                    startButton.setAlpha(0.5f);
                    pauseButton.setEnabled(true);
                    pauseButton.setAlpha(1f);
                    songItems.get(fragment.selectedIndex).state = 1;
                    listAdapter.c(fragment.selectedIndex);
                }

                // firstLevel is compared with the saved primaryIndex and secondLevel with the
                // saved secondaryIndex, and setProgress runs only when they differ. Example: a
                // saved primaryIndex of 3 and a reply[12] of 5 move the first bar to 5.
                int firstLevel = AppSettings2.firstLevel;
                if (oldStatus[2] != firstLevel) {
                    firstLevelSeekBar.setProgress(firstLevel);
                }

                int secondLevel = AppSettings2.secondLevel;
                if (oldStatus[3] != secondLevel) {
                    secondLevelSeekBar.setProgress(secondLevel);
                }
            } else {
                // Recording turning off restores the start and stop buttons, dims pause and clears
                // the row state.
                if (oldStatus[1] == 1) {
                    stopButton.setEnabled(true);
                    stopButton.setAlpha(1f);
                    startButton.setEnabled(true);
                    startButton.setAlpha(1f);
                    pauseButton.setEnabled(false);
                    pauseButton.setAlpha(0.5f);
                    songItems.get(fragment.selectedIndex).state = 0;
                    listAdapter.c(fragment.selectedIndex);
                }
            }
        } else {
            // Nothing is sent here, and only one flag is cleared per tick, playState first. If
            // both were 1, this tick clears playState and the next device-less tick clears
            // recording.
            if (AppSettings2.playState == 1) {
                AppSettings2.playState = 0;
                stopButton.setEnabled(true);
                stopButton.setAlpha(1f);
                startButton.setEnabled(true);
                startButton.setAlpha(1f);
                pauseButton.setEnabled(false);
                pauseButton.setAlpha(0.5f);
                songItems.get(fragment.selectedIndex).state = 0;
                listAdapter.c(fragment.selectedIndex);
            } else if (AppSettings2.recording == 1) {
                AppSettings2.recording = 0;
                stopButton.setEnabled(true);
                stopButton.setAlpha(1f);
                startButton.setEnabled(true);
                startButton.setAlpha(1f);
                pauseButton.setEnabled(false);
                pauseButton.setAlpha(0.5f);
                songItems.get(fragment.selectedIndex).state = 0;
                listAdapter.c(fragment.selectedIndex);
            }
        }
        // Reached from both the device and no-device branches, so the poll keeps repeating.
        fragment.handler.postDelayed(this, 1000);
    }
}
