/*
 * A dialog that shows the two stored values octaveLo and octaveUp from AppSettings2.soundData,
 * each minus 3, with a down and an up button for each. x reads the shared settings, writes the
 * labels and disables any button already at its limit. It then gives each button a
 * StepClickListener that changes the stored value, and gives the reset button a ResetClickListener
 * that receives all six views.
 */
package app.counter.settings;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.ble.AppSettings2;
import app.ble.SoundData;
import app.equalizer.ResetClickListener;
import app.equalizer.ViewModelSupplier;

// Dialog that steps the two stored deltas down and up and can reset them.
public final class ResetDialogFragment extends D0.q_2 {
    /**
     * ViewModelLazy creates the CounterViewModel on the first getValue call and returns that same
     * instance afterwards. ViewModelSupplier kinds 18 and 20 serve as its store and factory
     * producers.
     */
    public final androidx.lifecycle.ViewModelLazy viewModelDelegate = new androidx.lifecycle.ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CounterViewModel.class), new ViewModelSupplier(18, this), new ViewModelSupplier(20, this));

    @Override
    public final Dialog U(Bundle savedInstanceState) {
        D0.p_2 dialog = new D0.p_2(this.N(), g0);
        dialog.getBehavior().setState(3); dialog.getBehavior().setSkipCollapsed(true);
        this.setCancelable(true);
        dialog.getBehavior().setDraggable(true);
        return dialog;
    }

    public final CounterViewModel getViewModel() {
        return (CounterViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final void w(Bundle savedInstanceState) {
    	BaseBundle bundle;
    	
        super.w(savedInstanceState);
        
        if ((bundle = this.k) != null) {
        	
            // Both strings are read and their results discarded, so they have no effect on the
            // dialog.
            bundle.getString("param1");
            bundle.getString("param2");
            
        }
        X(2131886091);
        
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
    	ImageButton down2;
    	
        A1.h_2.f("inflater", inflater);
        View view = inflater.inflate(2131427414, container, false);
        TextView label1 = view.findViewById(2131231268);
        TextView label2 = view.findViewById(2131231269);
        ImageButton down1 = view.findViewById(2131231264);
        ImageButton up1 = view.findViewById(2131231265);
        down2 = view.findViewById(2131231270);
        ImageButton up2 = view.findViewById(2131231271);
        TextView val1 = view.findViewById(2131231266);
        TextView val2 = view.findViewById(2131231272);
        
        Button resetButton = view.findViewById(2131231267);
        SoundData settings = AppSettings2.soundData;
        
        if (settings.splitMode == 0) {
        	
        	label1.setText(m(2131820740));
            label2.setText(m(2131820657));
            
        }
        int pitchDec = settings.octaveLo - 3;
        
        // Positive values get the text of string 2131820728 in front and others show bare. For
        // example, octaveLo 5 gives that prefix plus 2, and octaveLo 1 gives -2.
        val1.setText(pitchDec > 0 ? m(2131820728) + pitchDec : String.valueOf(pitchDec));
        
        boolean pitchInc = true;
        
        // The comparison is zero only when pitchDec is exactly 3, so up1 is disabled at octaveLo
        // 6. pitchInc is always true, which makes every !pitchInc false.
        boolean eq = String.valueOf(pitchDec).compareTo("3") == 0;
        if (eq) {
            
	            up1.setEnabled(!pitchInc);
        }

        int splitMode = settings.splitMode;
        
        int compare = 0;
        // The lower limit is -3 in split mode 0 and 0 in other modes, so down1 is disabled at
        // octaveLo 0 or at octaveLo 3 respectively.
        if(splitMode == compare) {
        	
            boolean eq_2 = String.valueOf(pitchDec).compareTo("-3") == compare;
            
            if (eq_2) {
            	
            	down1.setEnabled(!pitchInc);
            	
            }
        }
        else {
        	
	        boolean eq_2 = String.valueOf(pitchDec).compareTo("0") == compare;
	        
            if (eq_2) {
            	
            	down1.setEnabled(!pitchInc);
            	
            }
        }
        
        int pitchHi = settings.octaveUp;
        int pitchLow2 = pitchHi - 3;
        
        // In split mode 0 the second row is locked in both directions. Otherwise down2 stops at -3
        // (octaveUp 0) and up2 stops at 0 (octaveUp 3).
        if(splitMode == compare) {
            
        	down2.setEnabled(!pitchInc);
            up2.setEnabled(!pitchInc);
        }
        else {
        	
	        boolean eq_2 = String.valueOf(pitchLow2).compareTo("-3") == compare;
	        if (eq_2) {
	            
		        down2.setEnabled(!pitchInc);
	        }
	        
	        boolean eq_3 = String.valueOf(pitchLow2).compareTo("0") == compare;
	        if (eq_3) {
	            
		        up2.setEnabled(!pitchInc);
	        }
        }
        
        val2.setText(String.valueOf(pitchLow2));
        
        // Kinds 0 and 1 use the constructor that takes the dialog first, and kinds 2 and 3 use the
        // one that takes the button first. In all four, the clicked button becomes button and its
        // partner becomes otherButton.
        down1.setOnClickListener(new StepClickListener(this, val1, down1, up1, 0));
        up1.setOnClickListener(new StepClickListener(this, val1, up1, down1, 1));
        
        down2.setOnClickListener(new StepClickListener(down2, val2, up2, this, 2));
        up2.setOnClickListener(new StepClickListener(up2, val2, down2, this, 3));
        
        resetButton.setOnClickListener(new ResetClickListener(val1, val2, down1, up1, down2, up2, this, 1));
        
        return view;
    }
}
