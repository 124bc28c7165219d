/*
 * Builds the split-keyboard sheet. It has a switch for split mode, a 0..48 seek bar for the split
 * point with step and reset buttons, a label with the split key's name, and a keyboard frame that
 * carries a translucent overlay. Initial state comes from the shared sound data's splitMode and
 * splitPoint. One DeviceProtocol is shared by all the listeners, which write back to the sound
 * data, the view model and the device. LayoutPassListener builds the overlay later, once the frame
 * has a size.
 */
package app.counter.settings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import device.protocol.DeviceProtocol;
import app.ble.AppSettings2;
import app.ble.KeyNames;
import app.ble.SoundData;
import app.equalizer.ParamSeekBarListener;
import app.equalizer.ViewModelSupplier;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public final class SplitKeyboardFragment extends D0.q_2
{
/**
 * Assigned in x and read by the listeners, which throw if a field is still null when used.
 */
public FrameLayout keyboardFrameLayout;
public ImageView splitView;
public SwitchCompat splitSwitch;
public SeekBar seekBar;
/**
 * keyHeight, keyWidth and noteOffsets are set only by LayoutPassListener on the first layout pass;
 * noteOffsets[i] is note i's pixel offset within an octave, and every entry is null before that
 * pass.
 */
public int keyHeight;
public float keyWidth;
public final Float[] noteOffsets = new Float[12];

/**
 * Built from CounterViewModel's Kotlin class and ViewModelSupplier instances keyed 24 and 26 on
 * this fragment; getModel casts its value.
 */
public final L.e modelLazy =
	new L.e(Reflection.getOrCreateKotlinClass(CounterViewModel.class),
				  new ViewModelSupplier(24, this),
				  new ViewModelSupplier(26, this));

public final CounterViewModel getModel() {
    Object ret = this.modelLazy.getValue();
    return (CounterViewModel)ret;
}




@Override
public final Dialog U(Bundle savedInstanceStateateState) 
{
	// Same dialog setup as OptionSheetFragment.U.
	D0.p_2 dialog = new D0.p_2(this.N(), this.g0);
	dialog.getBehavior().setState(3); dialog.getBehavior().setSkipCollapsed(true);

	this.W(true);

	dialog.getBehavior().setDraggable(true);
	
	return dialog;
}


@Override
public final void w(Bundle savedInstanceState) 
{
	super.w(savedInstanceState);
	
	BaseBundle arguments = this.k;
	if ((arguments != null)) 
	{
		arguments.getString("param1");
		arguments.getString("param2");
	}
    this.X(2131886091);
}



/**
 * is called when the view is created
 *
 */
@Override
public final View x(LayoutInflater inflater, ViewGroup container) 
{
	Intrinsics.checkNotNullParameter(inflater, "inflater");
	int LAYOUT = 2131427416;

	View view = inflater.inflate(LAYOUT, container, false);

    TextView textView;
	DeviceProtocol midi = new DeviceProtocol(15);

    keyboardFrameLayout =view.findViewById(2131231523);
    splitSwitch=view.findViewById(2131231529);
    textView=view.findViewById(2131231342);
    seekBar=view.findViewById(2131231341);
    ImageButton downButton = view.findViewById(2131231526);
    ImageButton upButton = view.findViewById(2131231527);
    Button resetButton = view.findViewById(2131231528);
	SoundData pd = AppSettings2.soundData;
    // Set before the change listener is attached, so restoring the state runs no
    // SplitToggleListener and sends nothing.
    if (pd.splitMode == 0) 
		splitSwitch.setChecked(false);
    else 
    	splitSwitch.setChecked(true);
    // KeyNames.names is indexed by the split point, so it needs an entry for each value 0..48.
    textView.setText((CharSequence) KeyNames.names.get(pd.splitPoint));
    this.seekBar.setMax(48);
    this.seekBar.setProgress(pd.splitPoint);
    // At start at most one end button is disabled: down at progress 0, up at 48. With split off,
    // every split-point control is disabled.
    if (splitSwitch.isChecked()) 
    {
    	if (seekBar.getProgress() == 0)
    		downButton.setEnabled(false);
    	else
    		if (seekBar.getProgress() == seekBar.getMax()) 
    			upButton.setEnabled(false);
    }
    else 
    {
    	textView.setEnabled(false);
		downButton.setEnabled(false);
    	upButton.setEnabled(false);
    	seekBar.setEnabled(false);
		resetButton.setEnabled(false);
    }

    this.splitSwitch.setOnCheckedChangeListener(new SplitToggleListener(this, textView, downButton, upButton, resetButton, midi));

    seekBar.setOnSeekBarChangeListener(new ParamSeekBarListener(midi, downButton, this, upButton, textView));

    // The three buttons share one listener class, told apart by action 0, 1 and 2.
    downButton.setOnClickListener(new SeekStepClickListener(this, midi, 0));

    upButton.setOnClickListener(new SeekStepClickListener(this, midi, 1));

    resetButton.setOnClickListener(new SeekStepClickListener(this, midi, 2));

    ViewGroup keyboardFrameLayout = this.keyboardFrameLayout;
    if (keyboardFrameLayout != null) {
        ViewTreeObserver viewTreeObserver = keyboardFrameLayout.getViewTreeObserver();


        // Waits for the first layout pass, where the frame width is known; LayoutPassListener
        // removes itself afterwards.
        viewTreeObserver.addOnGlobalLayoutListener(new LayoutPassListener(0, this));

    } else {
        Intrinsics.throwUninitializedPropertyAccessException("mKeyboardFrameLayout");
        throw null;
    }
    return view;
}

}
