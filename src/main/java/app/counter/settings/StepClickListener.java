/*
 * Handles one arrow button in ResetDialogFragment. The kind picks which stored value in
 * AppSettings2.soundData moves and in which direction: 0 and 1 lower and raise octaveLo, 2 lowers
 * octaveUp, and any other kind raises it. Each click changes the shared setting in place, redraws
 * the value text, disables the clicked button at its limit and re-enables its partner. It also
 * passes the new stored value to the dialog's view model and, when AppSettings.getDevice() is
 * non-null, sends it with DeviceProtocol.sendTripleB. onClick has no bound check of its own, so
 * the range holds only because buttons at a limit are disabled.
 */
package app.counter.settings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.SoundData;
import device.protocol.DeviceProtocol;

// Steps one of the two stored deltas down or up, updates the dialog and
// sends the new value to a connected device.
public final class StepClickListener implements View.OnClickListener {
    public final int kind;
    public final ImageButton button;
    public final TextView valueView;
    public final ImageButton otherButton;
    public final ResetDialogFragment dialog;

    /**
     * Two constructors with different argument orders fill the same fields. ResetDialogFragment
     * uses this one for the second row and the other one for the first row.
     */
    public StepClickListener(
        ImageButton button,
        TextView valueView,
        ImageButton otherButton,
        ResetDialogFragment dialog, 
        int kind) {
    	this.kind = kind;
        this.button = button;
        this.valueView = valueView;
        this.otherButton = otherButton;
        this.dialog = dialog;
    }

    public StepClickListener(
        ResetDialogFragment dialog,
        TextView valueView,
        ImageButton button,
        ImageButton otherButton,
        int kind) {
    	this.kind = kind;
        this.dialog = dialog;
        this.valueView = valueView;
        this.button = button;
        this.otherButton = otherButton;
    }

    @Override
    public final void onClick(View view) {
    	switch(this.kind) {
	    	case 0: {
	    		A1.h_2.f("this$0", this.dialog);
	            SoundData data = AppSettings2.soundData;
	            
	            // The decrement changes the shared soundData itself, before anything is shown or
	            // sent. Example in split mode 0: octaveLo 1 becomes 0, shows -3, and the down
	            // button is disabled.
	            int pitchDec = --data.octaveLo;
	            int pitchInc = pitchDec;
	
	            int displayOctaveLow = pitchInc - 3;
	            
	            this.valueView.setText(
	            displayOctaveLow > 0 ? dialog.m(2131820728) + displayOctaveLow : String.valueOf(displayOctaveLow));
	            
	            int splitMode = data.splitMode;
	            
	            // The lower limit depends on the split mode.
	            if (splitMode == 0 ? displayOctaveLow == -3 : displayOctaveLow == 0) {
	                this.button.setEnabled(false);
	            }
	            
	            // The partner is enabled on every step, because moving away from one limit leaves
	            // room toward the other.
	            this.otherButton.setEnabled(true);
	            // setLeftDelta subtracts 3 itself, so it receives the stored value, not
	            // displayOctaveLow.
	            this.dialog.getViewModel().setLeftDelta(data.octaveLo);
	            
	            if (AppSettings.getDevice() != null) {
	                // Selector 3 is used for octaveLo and 2 for octaveUp, and the last argument is
	                // always 0.
	                DeviceProtocol.sendTripleB((byte) 3, data.octaveLo, (byte) 0);
	            }
	            
	            break;
	    	}
	        case 1: {
	            A1.h_2.f("this$0", this.dialog);
	            SoundData data = AppSettings2.soundData;
	            
	            int pitchHi = ++data.octaveLo;
	            int pitchDec = pitchHi;
	
	            int displayOctaveLow = pitchDec - 3;
	
	            this.valueView.setText(displayOctaveLow > 0 ? this.dialog.m(2131820728) + displayOctaveLow : String.valueOf(displayOctaveLow));
	            
	            // This is zero only when displayOctaveLow is 3, so raising octaveLo to 6 disables
	            // the up button. The inner test repeats the outer one, so it always passes false.
	            int eq = String.valueOf(displayOctaveLow).compareTo("3");
	            if(eq == 0) {
	            	
	                this.button.setEnabled(!(String.valueOf(displayOctaveLow).compareTo("3") == 0));
	            }
	            
	            this.otherButton.setEnabled(true);
	            this.dialog.getViewModel().setLeftDelta(data.octaveLo);
	            
	            if (AppSettings.getDevice() != null) {
	                DeviceProtocol.sendTripleB((byte) 3, data.octaveLo, (byte) 0);
	            }
	            
	            break;
	    	}
	    	case 2: {
	            A1.h_2.f("this$0", this.dialog);
	            SoundData data = AppSettings2.soundData;
	            
	            int pitchHi = --data.octaveUp;
	            int pitchDec = pitchHi;
	
	            int displayOctaveUp = pitchDec - 3;
	            
	            int eq = String.valueOf(displayOctaveUp).compareTo("-3");
	            if(eq == 0) {
	            	
	                // Reached only at -3, that is octaveUp 0, where it disables this down button.
	                // Unlike the first row, the text below shows no positive prefix.
	                this.button.setEnabled(!(String.valueOf(displayOctaveUp).compareTo("-3") == 0));
	            }
	            
	            this.valueView.setText(String.valueOf(displayOctaveUp));
	            this.otherButton.setEnabled(true);
	            this.dialog.getViewModel().setRightDelta(data.octaveUp);
	            
	            if (AppSettings.getDevice() != null) {
	                DeviceProtocol.sendTripleB((byte) 2, data.octaveUp, (byte) 0);
	            }
	            
	            break;
	    	}
	        default: {
	            A1.h_2.f("this$0", this.dialog);
	            SoundData data = AppSettings2.soundData;
	            
	            int pitchHi = ++data.octaveUp;
	            int pitchDec = pitchHi;
	
	            int displayOctaveUp = pitchDec - 3;
	            
	            // The upper limit for this row is 0, so raising octaveUp to 3 disables this up
	            // button.
	            int eq = String.valueOf(displayOctaveUp).compareTo("0");
	            if(eq == 0) {
	            	
	                this.button.setEnabled(!(String.valueOf(displayOctaveUp).compareTo("0") == 0));
	            }
	            
	            this.valueView.setText(String.valueOf(displayOctaveUp));
	            this.otherButton.setEnabled(true);
	            this.dialog.getViewModel().setRightDelta(data.octaveUp);
	            
	            if (AppSettings.getDevice() != null) {
	                DeviceProtocol.sendTripleB((byte) 2, data.octaveUp, (byte) 0);
	            }
	            
	            break;
	        }
    	}
    }
    
}
