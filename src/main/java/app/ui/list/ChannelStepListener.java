/*
 * Click handler that moves the selected row of the DemoFragment list forward or backward by one,
 * wrapping at both ends. Track index, play state and volume are shared static fields on
 * AppSettings2, so every reader of them sees the same selection. When a device is connected and
 * the play state is 1, the click only sends the new index with the current state and volume
 * through DeviceProtocol.sendTriple and leaves the list untouched; otherwise it moves the
 * highlight locally and scrolls to it.
 */
package app.ui.list;

import p0.B_2;
import app.ble.AppSettings2;
import app.ble.AppSettings;
import device.protocol.DeviceProtocol;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import jp.co.ralrovia.adsilent2.ui.demo.DemoFragment;

public final class ChannelStepListener implements View.OnClickListener {
    // 0 steps to the next track, any other value to the previous one.
    public final int index;
    public final DemoFragment fragment;
    public final DeviceProtocol midi;
    public final ItemAdapter adapter;
    public final RecyclerView recyclerView;

    public ChannelStepListener(DemoFragment fragment, DeviceProtocol midi, ItemAdapter adapter, RecyclerView recyclerView, int i) {
        this.index = i;
        this.fragment = fragment;
        this.midi = midi;
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView recyclerView = this.recyclerView;
        B_2 adapter = this.adapter;
        DemoFragment fragment = this.fragment;
        switch (this.index) {
            case 0:
                // Wraps forward: with itemCount 5 and trackIndex 4, next is 5, which is not below
                // 5, so it becomes 0.
                int next = AppSettings2.trackIndex + 1;
                if (next >= fragment.itemCount) {
                    next = 0;
                }
                BluetoothDevice device = AppSettings.getDevice();
                ArrayList items = fragment.items;
                if (device != null) {
                    int state = AppSettings2.playState;
                    // While playing on a connected device, the selection is not changed here:
                    // trackIndex keeps its old value and no scroll happens.
                    if (state == 1) {
                        DeviceProtocol.sendTriple(state, next, AppSettings2.volume);
                        return;
                    }
                    ((DemoRowData) items.get(AppSettings2.trackIndex)).selected = false;
                    adapter.c(AppSettings2.trackIndex);
                    // trackIndex is reassigned only after the old row was cleared, because until
                    // this point it is what locates the old row.
                    AppSettings2.trackIndex = next;
                    ((DemoRowData) items.get(next)).selected = true;
                    adapter.c(AppSettings2.trackIndex);
                } else {
                    ((DemoRowData) items.get(AppSettings2.trackIndex)).selected = false;
                    // Without a device the selection always moves locally, whatever the play
                    // state.
                    adapter.c(AppSettings2.trackIndex);
                    AppSettings2.trackIndex = next;
                    ((DemoRowData) items.get(next)).selected = true;
                    adapter.c(AppSettings2.trackIndex);
                }
                recyclerView.scrollToPosition(AppSettings2.trackIndex);
                return;
            default:
                // Wraps backward: from trackIndex 0, previous is -1 and becomes itemCount - 1,
                // e.g. 4 for five items.
                int previous = AppSettings2.trackIndex - 1;
                if (previous < 0) {
                    previous = fragment.itemCount - 1;
                }
                BluetoothDevice device2 = AppSettings.getDevice();
                ArrayList items2 = fragment.items;
                if (device2 != null) {
                    int state2 = AppSettings2.playState;
                    if (state2 == 1) {
                        DeviceProtocol.sendTriple(state2, previous, AppSettings2.volume);
                        return;
                    }
                    ((DemoRowData) items2.get(AppSettings2.trackIndex)).selected = false;
                    adapter.c(AppSettings2.trackIndex);
                    AppSettings2.trackIndex = previous;
                    ((DemoRowData) items2.get(previous)).selected = true;
                    adapter.c(AppSettings2.trackIndex);
                } else {
                    ((DemoRowData) items2.get(AppSettings2.trackIndex)).selected = false;
                    adapter.c(AppSettings2.trackIndex);
                    AppSettings2.trackIndex = previous;
                    ((DemoRowData) items2.get(previous)).selected = true;
                    adapter.c(AppSettings2.trackIndex);
                }
                recyclerView.scrollToPosition(AppSettings2.trackIndex);
                return;
        }
    }
}
