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
public final class BackupDialogFragment extends BottomSheetDialogFragment {
	public final DeviceProtocol cache = new DeviceProtocol(15);
	public final ConnectReceiver receiver = new ConnectReceiver(1, this);

	@Override
	public void onPause() {
		super.onPause();
		Context ctx = MyApp.instance;
		Context context = ctx != null ? ctx.getApplicationContext() : null;
		Intrinsics.checkNotNull(context);
		LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		Context ctx = MyApp.instance;
		Context context = ctx != null ? ctx.getApplicationContext() : null;
		Intrinsics.checkNotNull(context);

		LocalBroadcastManager localBroadcastHelper = LocalBroadcastManager.getInstance(context);
		// Only broadcasts with the "BLE_MIDI" action reach the receiver.
		IntentFilter intentFilter = new IntentFilter("BLE_MIDI");
		localBroadcastHelper.registerReceiver(receiver, intentFilter);
	}	

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		BottomSheetDialog dialog = new BottomSheetDialog(this.requireContext(), this.getTheme());
		dialog.getBehavior().setState(3); dialog.getBehavior().setSkipCollapsed(true);
		this.setCancelable(false);
		dialog.getBehavior().setDraggable(false);
		return dialog;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		if (this.getArguments() != null) {
			this.getArguments().getString("param1");
			this.getArguments().getString("param2");
		}
		this.setStyle(STYLE_NORMAL, 2131886091);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View v = inflater.inflate(2131427384, container,  false);
		TextView label = (TextView) v.findViewById(2131230841);
		ImageButton settings = (ImageButton) v.findViewById(2131230840);
		// One flag object is shared by both click listeners, so whatever one sets, the other sees.
		Ref.BooleanRef paired = new Ref.BooleanRef();
		AppSettings appSettings = AppSettings.INSTANCE;
	    // The label text changes and the flag starts as true only when a device is set and mode is
	    // 2; otherwise the layout's own text stays.
	    if (AppSettings.getDevice() != null) {
	        if (AppSettings2.currentMode == 2) {
	            label.setText(this.getString(2131820737));
	            paired.element = true;
	        }
	    }

        label.setOnClickListener(new ActionClickListener(this, label, paired));
	    settings.setOnClickListener(new SettingsClickListener(this, 4, paired));
		return v;
	}

}
