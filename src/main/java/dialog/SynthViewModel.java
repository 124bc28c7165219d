package dialog;

import android.os.Handler;

import app.settings.device.DialogClickListener;
import app.settings.device.KeyboardDialogFragment;
import device.protocol.DeviceProtocol;

/**
 * The keyboard check's poller (kind 9), posted by KeyboardDialogFragment.onResume on its handler.
 * Each run reads the check state again: 1 refreshes the key and pedal overlays and polls again,
 * 0 (the check is over) posts "InitializeRequestKey" and closes the dialog through
 * DialogClickListener kind 2, -1 (no reply) polls again.
 */
public final class SynthViewModel implements Runnable {
    public final int kind;
    public final KeyboardDialogFragment fragment;

    public SynthViewModel(int kind, KeyboardDialogFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int state = DeviceProtocol.readTableFor(0);
        if (state == 0) {
            new DialogClickListener(this.fragment, 2).onClick(null, -1);
            return;
        }
        if (state == 1) {
            DeviceProtocol.readTableFor(3);
            this.fragment.refreshKeys();
        }
        Handler handler = this.fragment.handler;
        if (handler != null) {
            handler.postDelayed(this, 500L);
        }
    }
}
