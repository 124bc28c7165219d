/*
 * Shows a four-option sheet whose selection is the shared sound data's pedal value. It inflates
 * the layout, highlights the label at index pd.pedal and gives each label a BeatClickListener
 * holding its index and the shared label list.
 */
package app.counter.settings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.ble.AppSettings2;
import app.ble.SoundData;
import app.equalizer.ViewModelSupplier;
import app.ui.dialog.BeatClickListener;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

public final class OptionSheetFragment extends D0.q_2
{

/**
 * Built from CounterViewModel's Kotlin class and two ViewModelSupplier instances keyed 21 and 23
 * on this fragment.
 */
public final L.e modelLazy =
	new L.e(Reflection.getOrCreateKotlinClass(CounterViewModel.class),
				new ViewModelSupplier(21, this),
				new ViewModelSupplier(23, this));


@Override
public final Dialog U(Bundle savedInstanceStateateState)
{
	// Builds the dialog from this fragment's context and theme, expanded (state 3) and skipping the
	// collapsed state.
	D0.p_2 dialog = new D0.p_2(this.N(), this.g0);
	dialog.getBehavior().setState(3); dialog.getBehavior().setSkipCollapsed(true);
	
	this.W(true);
	dialog.getBehavior().setDraggable(true);
	
	return dialog;
}


@Override
public final void w(Bundle savedInstanceState) {
	super.w(savedInstanceState);

	BaseBundle arguments = this.k;
	if (arguments != null) 
	{
		arguments.getString("param1");
		arguments.getString("param2");
	}
    this.X(2131886091);
}


@Override
public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
{
	Intrinsics.checkNotNullParameter(inflater, "inflater");
	int LAYOUT = 2131427415;

	View view = inflater.inflate(LAYOUT, container, false);


	TextView disableLabel = view.findViewById(2131231333);
	TextView softLabel = view.findViewById(2131231324);
	TextView sustainrLabel = view.findViewById(2131231330);
	TextView sustenutoLabel = view.findViewById(2131231329);


	// The order of the four labels gives each its pedal index 0 to 3; a pedal value outside 0..3
	// makes get throw IndexOutOfBoundsException.
	List<TextView> labelsArray = p1.h_2.M(new TextView[]{disableLabel, softLabel, sustainrLabel, sustenutoLabel});
	SoundData pd = AppSettings2.soundData;
	// -1 is opaque white as an ARGB int, and the background tint marks the current choice.
	labelsArray.get(pd.pedal).setTextColor(-1);
	labelsArray.get(pd.pedal).setBackgroundTintList(ColorStateList.valueOf(E.b_2.a(this.N(), 2131034158)));

	// This second list only drives the loop while the listeners receive labelsArray, so both lists
	// must keep the same order.
	List<TextView> labelButtons = p1.h_2.M(new TextView[]{disableLabel, softLabel, sustainrLabel, sustenutoLabel});
	int i = 0;
	Iterator itr = labelButtons.iterator();

	while(itr.hasNext()) {
		Object item = itr.next();
		int index = i++;
		if (index < 0) {
			p1.h_2.O();
			throw null;
		}

		((TextView) item).setOnClickListener(new BeatClickListener(index, 1, labelsArray, this));
	}

	return view;
}
}
