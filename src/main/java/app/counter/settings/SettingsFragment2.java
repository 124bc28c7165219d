/*
 * Builds the settings screen and keeps it in step with CounterViewModel. onCreateView first binds
 * each text view to one alias field by wrapping a ViewUpdater, ValueTextBinder or StepTextBinder
 * in an ObserverAdapter. It then writes starting values from AppSettings2.soundData into the
 * primary fields, which are the same objects the observers watch. Finally it attaches a
 * RowTouchListener to each row, two MenuClickListener objects to the buttons, and a
 * SplitResultHandler for the "presetResetRequestKey" fragment result.
 */
package app.counter.settings;

import app.equalizer.ViewModelSupplier;
import app.ble.AppSettings2;
import app.ble.SoundData;
import app.equalizer.DefaultsKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SettingsFragment2 extends androidx.fragment.app.Fragment {
    /**
     * ViewModelLazy creates the view model on the first getValue call and then returns the same
     * instance. ViewModelSupplier kinds 15 and 17 are its store and factory producers.
     */
    public final androidx.lifecycle.ViewModelLazy viewModelDelegate = new androidx.lifecycle.ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CounterViewModel.class), new ViewModelSupplier(15, this), new ViewModelSupplier(17, this));

    /**
     * Each call goes through the lazy delegate, so the repeated calls in onCreateView all reach
     * one object.
     */
    public final CounterViewModel getViewModel() {
        return (CounterViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        A1.h_2.f("inflater", layoutInflater);
         
        // Each row's text follows its observed view model value.
        View rootView = layoutInflater.inflate(2131427377, viewGroup, false);
        TextView valueLo = rootView.findViewById(2131231537);
        TextView valueHi = rootView.findViewById(2131231538);
        // Each observer is tied to this.getViewLifecycleOwner() as owner, with the formatter wrapped in an
        // ObserverAdapter.
        this.getViewModel().leftNameAlias.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new ViewUpdater(0, valueLo), 0));
        this.getViewModel().rightNameAlias.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new ViewUpdater(1, valueHi), 0));
        
        TextView loCount = rootView.findViewById(2131231536);
        View loCountToggle = (LinearLayout) rootView.findViewById(2131231535);
        
        this.getViewModel().leftCountAlias.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new ViewUpdater(2, loCount), 0));
        
        TextView hiCount = rootView.findViewById(2131231540);
        View hiCountToggle = (LinearLayout) rootView.findViewById(2131231539);
        
        this.getViewModel().rightCountAlias.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new ViewUpdater(3, hiCount), 0));
        
        TextView loDelta = rootView.findViewById(2131231517);
        TextView hiDelta = rootView.findViewById(2131231519);
        View loDeltaToggle = (LinearLayout) rootView.findViewById(2131231516);
        // Kinds 1 and 2 show the delta with a prefix when it is positive. The value observed here
        // is already the stored octave minus 3.
        this.getViewModel().leftDeltaAlias.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new ValueTextBinder(this, (TextView) loDelta, 1), 0));
        this.getViewModel().rightDeltaAlias.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new ValueTextBinder(this, (TextView) hiDelta, 2), 0));
        
        TextView peakValue = rootView.findViewById(2131231544);
        TextView maxCount = rootView.findViewById(2131231545);
        View maxFeatureSwitch = (LinearLayout) rootView.findViewById(2131231543);
        this.getViewModel().maxCountAlias.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new ViewUpdater(4, maxCount), 0));
        this.getViewModel().capAlias.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new ViewUpdater(5, peakValue), 0));
        
        TextView totalCount = rootView.findViewById(2131231530);
        View totalToggle = (LinearLayout) rootView.findViewById(2131231525);
        TextView decButtonSib = rootView.findViewById(2131231518);
        TextView incButton = rootView.findViewById(2131231522);
        TextView decButton2 = rootView.findViewById(2131231521);
        // StepTextBinder receives totalCount as its label, and incButton and decButton2 as the two
        // views it enables or disables. decButton2 is also the label that the volume binder below
        // writes to.
        this.getViewModel().totalAlias.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new StepTextBinder((TextView) totalCount,
				this, (TextView) incButton, (TextView) decButton2), 0));
        
        View volumeToggle = (LinearLayout) rootView.findViewById(2131231520);
        this.getViewModel().volumeAlias.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new ValueTextBinder((TextView) decButton2,
				this, 3), 0));
        
        TextView volumeFine = rootView.findViewById(2131231533);
        View volumeFineToggle = (LinearLayout) rootView.findViewById(2131231532);
        this.getViewModel().weightAlias.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new ValueTextBinder((TextView) volumeFine, this, 0), 0));
        
        TextView crossfade = rootView.findViewById(2131231512);
        View feelToggle = (LinearLayout) rootView.findViewById(2131231511);
        this.getViewModel().rightTotalAlias.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new ValueTextBinder((TextView) crossfade, this, 4), 0));
        
        TextView decButton = rootView.findViewById(2131231514);
        View hiCountDeltaFeatureSwitch = (LinearLayout) rootView.findViewById(2131231513);
        this.getViewModel().leftTotalAlias.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new ValueTextBinder((TextView) decButton, this, 5), 0));
        
        TextView loCountDeltaFeatureSwitch = rootView.findViewById(2131231542);
        View loCountDeltaToggle = (LinearLayout) rootView.findViewById(2131231541);
        this.getViewModel().offsetAlias.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new ValueTextBinder((TextView) loCountDeltaFeatureSwitch, this, 6), 0));
        
        // Initial values come from the stored settings.
        SoundData settings = AppSettings2.soundData;
        // rightCount and leftCount take tone and toneLo as they are. The deltas go through setters
        // that subtract 3, so octaveUp 5 becomes a rightDelta of 2.
        this.getViewModel().rightCount.setValue((int) settings.tone);
        this.getViewModel().leftCount.setValue((int) settings.toneLo);
        this.getViewModel().setRightDelta(settings.octaveUp);
        this.getViewModel().setLeftDelta(settings.octaveLo);
        this.getViewModel().setMaxCount(settings.volumeUp);
        this.getViewModel().setCap(settings.volumeLo);
        
        CounterViewModel vm;
        byte total;
        // Split mode 0 uses one pair of names and a total of -1, which makes StepTextBinder show
        // its fallback text and disable both of its views. Any other mode uses the other pair of
        // names and the stored splitPoint.
        if (settings.splitMode == 0) {
            String st = getString(2131820751);
            // A null string would make checkNotNullExpressionValue throw before the name is
            // stored.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(st, "getString(...)");
            this.getViewModel().leftName.setValue(st);
            
            st = getString(2131820749);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(st, "getString(...)");
            this.getViewModel().rightName.setValue(st);
            
            vm = this.getViewModel();
            total = -1;
        } else {
            String st = getString(2131820748);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(st, "getString(...)");
            this.getViewModel().leftName.setValue(st);
            
            st = getString(2131820750);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(st, "getString(...)");
            this.getViewModel().rightName.setValue(st);
            
            vm = this.getViewModel();
            total = settings.splitPoint;
        }
        // total is a byte, so splitPoint is widened to int with its sign kept before setRightCount
        // writes it to total rather than to rightCount.
        vm.setRightCount(total);
        
        this.getViewModel().volume.setValue((int) settings.pedal);
        this.getViewModel().setWeight(settings.reverbType);
        this.getViewModel().rightTotal.setValue((int) settings.effectType);
        // leftTotal takes DefaultsKt.defaultValue() rather than a stored setting.
        this.getViewModel().leftTotal.setValue(DefaultsKt.defaultValue());
        // transpose is stored offset by 64, so 64 shows as 0 and 70 shows as 6. The default
        // ValueTextBinder kind shows 0 with string 2131820681, positives with its prefix and
        // negatives bare.
        this.getViewModel().offset.setValue(settings.transpose - 64);
        // RowTouchListener kinds 0 to 9 are each used exactly once, one per row, in this fixed
        // pairing.
        loCountToggle.setOnTouchListener(new RowTouchListener(this, 5));
        hiCountToggle.setOnTouchListener(new RowTouchListener(this, 6));
        loDeltaToggle.setOnTouchListener(new RowTouchListener(this, 7));
        maxFeatureSwitch.setOnTouchListener(new RowTouchListener(this, 8));
        totalToggle.setOnTouchListener(new RowTouchListener(this, 9));
        volumeToggle.setOnTouchListener(new RowTouchListener(this, 0));
        volumeFineToggle.setOnTouchListener(new RowTouchListener(this, 1));
        feelToggle.setOnTouchListener(new RowTouchListener(this, 2));
        hiCountDeltaFeatureSwitch.setOnTouchListener(new RowTouchListener(this, 3));
        loCountDeltaToggle.setOnTouchListener(new RowTouchListener(this, 4));
        ((Button) rootView.findViewById(2131231534)).setOnClickListener(new MenuClickListener(this, 0));
        ((Button) rootView.findViewById(2131231531)).setOnClickListener(new MenuClickListener(this, 1));
        
        SplitResultHandler resetHandler = new SplitResultHandler(0, this);
        
        // The listener is registered on the parent fragment manager with this fragment as
        // lifecycle owner. The method reference forwards each result for this key to resetHandler.
        this.getParentFragmentManager().setFragmentResultListener("presetResetRequestKey", this, resetHandler::invoke);
        
        return rootView;
    }
}
