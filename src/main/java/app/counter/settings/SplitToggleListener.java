/*
 * Reacts to the split switch. Turning it on sets splitMode 1, relabels both sides through the view
 * model and shows the overlay. Turning it off sets splitMode 0, moves the seek bar to 24, resets
 * octaveUp and the pedal, and hides the overlay. In both cases octaveLo is reset to 3, the split
 * controls follow the switch and, with a connected device, the changed values are sent.
 */
package app.counter.settings;

import kotlin.jvm.internal.Intrinsics;
import device.protocol.DeviceProtocol;
import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.SoundData;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class SplitToggleListener implements CompoundButton.OnCheckedChangeListener
{
	public final SplitKeyboardFragment fragment;
	public final TextView splitLabel;
	public final ImageButton downButton;
	public final ImageButton upButton;
	public final Button resetButton;
	public final DeviceProtocol midi;

public SplitToggleListener(SplitKeyboardFragment fragment, TextView splitLabel, ImageButton downButton, ImageButton upButton, Button resetButton, DeviceProtocol midi)
{
	this.fragment = fragment;
	this.splitLabel = splitLabel;
	this.downButton = downButton;
	this.upButton = upButton;
	this.resetButton = resetButton;
	this.midi = midi;
}


@Override
public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
{
	Intrinsics.checkNotNullParameter(this.fragment, "this$0");
	Intrinsics.checkNotNullParameter(this.midi, "$midi");

	if (isChecked)
	{
		AppSettings2.soundData.splitMode = 1;
		this.fragment.getModel().leftName.e(fragment.m(2131820748));
		this.fragment.getModel().rightName.e(fragment.m(2131820750));
		// The right count takes the current split point here; turning the switch off sets it to
		// -1.
		this.fragment.getModel().setRightCount(AppSettings2.soundData.splitPoint);
		ImageView splitView = this.fragment.splitView;
		if (splitView == null)
		{
			Intrinsics.throwUninitializedPropertyAccessException("mSplitView");
			throw null;
		}
		splitView.setVisibility(View.VISIBLE);
	}
	else
	{
		SoundData pd = AppSettings2.soundData;
		pd.splitMode = 0;

		ProgressBar seekBar = this.fragment.seekBar;
		if (seekBar != null)
		{
			// When the progress actually changes, setProgress calls the seek bar's change
			// listener.
			seekBar.setProgress(24);
			this.fragment.getModel().leftName.e(fragment.m(2131820751));
			this.fragment.getModel().rightName.e(fragment.m(2131820749));
			this.fragment.getModel().setRightCount(-1);
			// octaveUp and pedal are reset only when split turns off, and the model gets the same
			// values so the display matches the data.
			pd.octaveUp = 3;
			this.fragment.getModel().setRightDelta(pd.octaveUp);
			pd.pedal = 0;
			this.fragment.getModel().volume.e((int)pd.pedal);
			ImageView splitView = this.fragment.splitView;
			if (splitView != null)
			{
				splitView.setVisibility(View.INVISIBLE);
			} else
				{
					Intrinsics.throwUninitializedPropertyAccessException("mSplitView");
					throw null;
				}
		}
		else
		{
			Intrinsics.throwUninitializedPropertyAccessException("mSeekBar");
			throw null;
		}
	}
	SoundData pd = AppSettings2.soundData;
	// Runs for both switch states, after the branch.
	pd.octaveLo = 3;
	this.fragment.getModel().setLeftDelta(pd.octaveLo);
	// isChecked sets enabled on all five split controls, so they work only in split mode.
	this.splitLabel.setEnabled(isChecked);
	this.downButton.setEnabled(isChecked);
	this.upButton.setEnabled(isChecked);
	View seekBar = this.fragment.seekBar;
	if (seekBar == null)
	{
		Intrinsics.throwUninitializedPropertyAccessException("mSeekBar");
		throw null;
	}
	seekBar.setEnabled(isChecked);
	this.resetButton.setEnabled(isChecked);
	// Command 3 goes first; commands 2 and 7 are sent only when split turns off; command 6 goes
	// last with the new splitMode and a split point of 24 in both states.
	if (AppSettings.getDevice() != null)
	{
		DeviceProtocol.sendTripleB((byte) 3, pd.octaveLo, (byte) 0);
		if (!isChecked)
		{
			DeviceProtocol.sendTripleB((byte) 2, pd.octaveUp, (byte) 0);
			DeviceProtocol.sendTripleB((byte) 7, pd.pedal, (byte) 0);
		}
		DeviceProtocol.sendTripleB((byte) 6, pd.splitMode, (byte) 24);
	}
}
}
