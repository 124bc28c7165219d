/*
 * Click handler for the step buttons of a two-value picker. Kinds 0 and 1 move volumeLo in the
 * shared sound data down or up by one, and kind 2 and any other kind do the same for volumeUp.
 * Each press shows the value plus one, sets both buttons, pushes the value to the host's view
 * model and, when a device is connected, sends it with command byte 5 or 4.
 */
package app.counter.settings;

import kotlin.jvm.internal.Intrinsics;
import device.protocol.DeviceProtocol;
import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.SoundData;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public final class OctaveStepListener implements View.OnClickListener
{
	/**
	 * 0 lowers volumeLo, 1 raises it, 2 lowers volumeUp, any other value raises volumeUp.
	 */
	public final int kind;
	public final TextView label;
	public final ImageButton downButton;
	public final ImageButton upButton;
	public final ValuePickerDialog host;

public OctaveStepListener(TextView label, ImageButton downButton, ImageButton upButton, ValuePickerDialog host, int kind)
{
	this.kind = kind;
	this.label = label;
	this.downButton = downButton;
	this.upButton = upButton;
	this.host = host;
}

@Override
public final void onClick(View view)
{
	switch (kind)
	{
		case 0:
			Intrinsics.checkNotNullParameter(this.host, "this$0");
			SoundData pd = AppSettings2.soundData;
			// Nothing clamps the value here; the range is kept only by buttons being disabled at
			// the limits. For example, volumeLo 1 becomes 0 and the label shows 1.
			--pd.volumeLo;
			TextView textview = this.label;
			textview.setText(String.valueOf(pd.volumeLo + 1));
			// At 9 only downButton is disabled and at 0 only upButton, with the other button left
			// as it was; any other value enables both.
			if (pd.volumeLo == 9)
				this.downButton.setEnabled(false);
			else if (pd.volumeLo == 0)
				this.upButton.setEnabled(false);
			 else
			 {
				this.downButton.setEnabled(true);
				this.upButton.setEnabled(true);
			 }
			this.host.getViewModel().setCap(pd.volumeLo);
			// The label and model update even with no device; only the send is skipped.
			if (AppSettings.getDevice() != null)
			{
				DeviceProtocol.sendTripleB((byte) 5, pd.volumeLo, (byte) 0);
			}
			return;

		case 1:
			Intrinsics.checkNotNullParameter(this.host, "this$0");
			pd = AppSettings2.soundData;
			++pd.volumeLo;
			textview = this.label;
			textview.setText(String.valueOf(pd.volumeLo + 1));
			if (pd.volumeLo == 9)
				this.downButton.setEnabled(false);
			else
			if (pd.volumeLo == 0)
				this.upButton.setEnabled(false);
			else
			{
				this.downButton.setEnabled(true);
				this.upButton.setEnabled(true);
			}
			this.host.getViewModel().setCap(pd.volumeLo);
			if (AppSettings.getDevice() != null)
			{
			DeviceProtocol.sendTripleB((byte) 5, pd.volumeLo, (byte) 0);
			}
			return;

		case 2:
			Intrinsics.checkNotNullParameter(this.host, "this$0");
			pd = AppSettings2.soundData;
			--pd.volumeUp;
			textview = this.label;
			textview.setText(String.valueOf(pd.volumeUp + 1));
			if (pd.volumeUp == 9)
				this.downButton.setEnabled(false);
			else
			if (pd.volumeUp == 0)
				this.upButton.setEnabled(false);
			else
			{
				this.downButton.setEnabled(true);
				this.upButton.setEnabled(true);
			}
			this.host.getViewModel().setMaxCount(pd.volumeUp);
			if (AppSettings.getDevice() != null)
			{
			DeviceProtocol.sendTripleB((byte) 4, pd.volumeUp, (byte) 0);
			}
			return;

		default:
			Intrinsics.checkNotNullParameter(this.host, "this$0");
			pd = AppSettings2.soundData;
			++pd.volumeUp;
			textview = this.label;
			textview.setText(String.valueOf(pd.volumeUp + 1));
			if (pd.volumeUp == 9)
				this.downButton.setEnabled(false);
			else
			if (pd.volumeUp == 0)
				this.upButton.setEnabled(false);
			else
			{
				this.downButton.setEnabled(true);
				this.upButton.setEnabled(true);
			}
			this.host.getViewModel().setMaxCount(pd.volumeUp);
			if (AppSettings.getDevice() != null)
			{
			DeviceProtocol.sendTripleB((byte) 4, pd.volumeUp, (byte) 0);
			}
			return;

			}
	}
}
