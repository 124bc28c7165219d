/*
 * Handles the split-point step and reset buttons of SplitKeyboardFragment. Action 0 moves the
 * fragment's seek bar down one, action 1 moves it up one and any other action sets it to 24. Each
 * then sends command byte 6 with the split mode when a device is connected.
 */
package app.counter.settings;

import kotlin.jvm.internal.Intrinsics;
import device.protocol.DeviceProtocol;
import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.SoundData;

import android.view.View;
import android.widget.ProgressBar;

public final class SeekStepClickListener implements View.OnClickListener
{
/**
 * 0 steps down, 1 steps up, any other value resets to 24.
 */
public final int action;
public final SplitKeyboardFragment fragment;
public final DeviceProtocol midi;


public SeekStepClickListener(SplitKeyboardFragment fragment, DeviceProtocol midi, int action)
{
	this.action = action;
	this.fragment = fragment;
	this.midi = midi;
}


@Override
public final void onClick(View view)
{
	switch (this.action)
	{
		case 0:
			Intrinsics.checkNotNullParameter(this.fragment, "this$0");
			Intrinsics.checkNotNullParameter(this.midi, "$midi");

			ProgressBar seekBar = this.fragment.seekBar;
			if (seekBar != null)
			{
				// ProgressBar clamps progress to 0..max (48, set by the fragment), so a press at
				// either end leaves the bar unchanged but still sends.
				seekBar.setProgress(seekBar.getProgress() - 1);
				if (AppSettings.getDevice() != null)
				{
					SoundData pd = AppSettings2.soundData;
					// The split point sent is read from the shared sound data after setProgress,
					// not from the bar.
					DeviceProtocol.sendTripleB((byte) 6, pd.splitMode, pd.splitPoint);
				}
			}
			else
			{
				Intrinsics.throwUninitializedPropertyAccessException("mSeekBar");
				throw null;
			}
			return;

		case 1:
			Intrinsics.checkNotNullParameter(this.fragment, "this$0");
			Intrinsics.checkNotNullParameter(this.midi, "$midi");
			seekBar = this.fragment.seekBar;
			if (seekBar != null)
			{
				seekBar.setProgress(seekBar.getProgress() + 1);
				if (AppSettings.getDevice() != null)
				{
					SoundData pd = AppSettings2.soundData;
					DeviceProtocol.sendTripleB((byte) 6, pd.splitMode, pd.splitPoint);
				}
			}
			else
			{
				Intrinsics.throwUninitializedPropertyAccessException("mSeekBar");
				throw null;
			}
			return;

		default:
			Intrinsics.checkNotNullParameter(this.fragment, "this$0");
			Intrinsics.checkNotNullParameter(this.midi, "$midi");
			seekBar = this.fragment.seekBar;
			if (seekBar != null)
			{
				seekBar.setProgress(24);
				if (AppSettings.getDevice() != null)
				{
					// Sends 24 directly rather than reading splitPoint back.
					DeviceProtocol.sendTripleB((byte) 6, AppSettings2.soundData.splitMode, (byte) 24);
				}
			}
			else
			{
				Intrinsics.throwUninitializedPropertyAccessException("mSeekBar");
				throw null;
			}
			return;
	}
}
}
