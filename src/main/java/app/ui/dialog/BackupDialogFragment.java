/*
 * Bottom-sheet dialog fragment that listens for local "BLE_MIDI" broadcasts between D and C. It
 * shows a label and a settings button whose state depends on whether a device is present and
 * AppSettings2.calibrationState equals 2. D registers the shared ConnectReceiver and C unregisters
 * it, so the two calls must stay paired. Both click listeners get one BooleanRef set during
 * inflation.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import device.protocol.DeviceProtocol;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.ConnectReceiver;
import app.ble.SettingsClickListener;
import app.equalizer.ActionClickListener;

import jp.co.ralrovia.adsilent2.MyApp;

/** Key calibration dialog: two steps, 0x45/2 [1] then [2], then "CalibrationRequestKey". */
public final class BackupDialogFragment extends D0.q_2 {
	public final DeviceProtocol cache = new DeviceProtocol(15);
	/**
	 * One instance is registered in D and unregistered in C; the unregister only matches if the
	 * same object is used for both.
	 */
	public final ConnectReceiver receiver = new ConnectReceiver(1, this);

	@Override
	public void C() {
		this.J_2 = true;
		Context ctx = MyApp.instance;
		// A null MyApp.instance yields a null context, which is passed on unchanged.
		Context context = ctx != null ? ctx.getApplicationContext() : null;
		A1.h_2.c(context);
		h0.b_2.a(context).d(receiver);
	}

	@Override
	public void D() {
		this.J_2 = true;
		Context ctx = MyApp.instance;
		Context context = ctx != null ? ctx.getApplicationContext() : null;
		A1.h_2.c(context);

		h0.b_2 localBroadcastHelper = h0.b_2.a(context);
		IntentFilter intentFilter = new IntentFilter("BLE_MIDI");
		localBroadcastHelper.b(receiver, intentFilter);
	}	

	@Override
	public Dialog U(Bundle savedInstanceState) {
		D0.p_2 dialog = new D0.p_2(this.N(), this.g0);
		// BottomSheetBehavior state 3 is STATE_EXPANDED, and skipping the collapsed state keeps
		// the sheet from stopping half open when it is hidden.
		dialog.getBehavior().setState(3); dialog.getBehavior().setSkipCollapsed(true);
		this.W(false);
		// With dragging off, the sheet cannot be swiped down and away.
		dialog.getBehavior().setDraggable(false);
		return dialog;
	}

	@Override
	public void w(Bundle bundle) {
		super.w(bundle);
		if (this.k != null) {
			this.k.getString("param1");
			this.k.getString("param2");
		}
		this.X(2131886091);
	}

	@Override
	public View x(LayoutInflater inflater, ViewGroup container) {
		A1.h_2.f("inflater", inflater);
		View v = inflater.inflate(2131427384, container,  false);
		TextView label = (TextView) v.findViewById(2131230841);
		ImageButton settings = (ImageButton) v.findViewById(2131230840);
		Ref.BooleanRef paired = new Ref.BooleanRef();
	    // paired starts false and becomes true only when a device is present and calibrationState
	    // is exactly 2; that case also replaces the label text.
	    if (AppSettings.getDevice() != null) {
	        if (AppSettings2.calibrationState == 2) {
	            label.setText(this.m(2131820737));
	            paired.element = true;
	        }
	    }

        // Both listeners hold the same paired holder rather than a copied boolean, so its element
        // is one value seen by each.
        label.setOnClickListener(new ActionClickListener(this, label, paired));
	    settings.setOnClickListener(new SettingsClickListener(this, 4, paired));
		return v;
	}

}
