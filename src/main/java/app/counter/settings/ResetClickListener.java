/*
 * Resets both picker values, volumeLo and volumeUp, to 9 in the shared sound data and shows each
 * as 10. It sets the four step buttons, pushes both values to the host's view model and, if a
 * device is connected, sends both.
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

public final class ResetClickListener implements View.OnClickListener
{
public final TextView label1;
public final TextView label2;
public final ImageButton button1;
public final ImageButton button2;
public final ImageButton button3;
public final ImageButton button4;
public final ValuePickerDialog host;
public final DeviceProtocol midi;

public ResetClickListener(TextView label1, TextView label2, ImageButton button1, ImageButton button2, ImageButton button3, ImageButton button4, ValuePickerDialog host, DeviceProtocol midi)
{
	this.label1 = label1;
	this.label2 = label2;
	this.button1 = button1;
	this.button2 = button2;
	this.button3 = button3;
	this.button4 = button4;
	this.host = host;
	this.midi = midi;
}



@Override
public final void onClick(View view)
{
	Intrinsics.checkNotNullParameter(this.host, "this$0");
	Intrinsics.checkNotNullParameter(this.midi, "$midi");
	SoundData pd = AppSettings2.soundData;
	pd.volumeLo = 9;
	pd.volumeUp = 9;
	// The literal 10 is volumeLo + 1, the same plus-one display the step buttons use.
	String text = String.valueOf(10);
	this.label1.setText(text);
	text = String.valueOf(pd.volumeUp + 1);
	this.label2.setText(text);
	this.button1.setEnabled(true);
	this.button2.setEnabled(false);
	this.button3.setEnabled(true);
	this.button4.setEnabled(false);
	this.host.getViewModel().setCap(pd.volumeLo);
	this.host.getViewModel().setMaxCount(pd.volumeUp);
	// Both sends happen only with a connected device; the labels and model change regardless.
	if (AppSettings.getDevice() != null)
	{
		DeviceProtocol.sendTripleB((byte) 4, pd.volumeLo, (byte) 0);
		DeviceProtocol.sendTripleB((byte) 5, pd.volumeUp, (byte) 0);
	}
}
}
