/*
 * Observer body for seven rows of SettingsFragment2: kind 0 for weight, 1 and 2 for the two
 * deltas, 3 for volume, 4 for rightTotal, 5 for leftTotal and 6 for offset. Each call reads the
 * value as an Integer, picks a string resource or builds a number text, writes it to label and
 * returns Unit.
 */
package app.counter.settings;

import android.widget.TextView;

// Formats an observed Integer into the given TextView; the kind selects
// which row's formatting is used.
public final class ValueTextBinder implements z1.l_2 {
    public final int kind;
    public final TextView label;
    public final SettingsFragment2 fragment;

    /**
     * The two constructors take their first two arguments in swapped order but fill the same
     * fields. SettingsFragment2 uses this one for kinds 0 and 3 to 6.
     */
    public ValueTextBinder(TextView label, SettingsFragment2 fragment, int kind) {
        this.kind = kind;
        this.label = label;
        this.fragment = fragment;
    }

    public ValueTextBinder(SettingsFragment2 fragment, TextView label, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public final Object h(Object obj) {
    	switch(this.kind) {
	    	case 0: {
	    		A1.h_2.f("this$0", this.fragment);
	            Integer visValue = (Integer) obj;
	            // 0 and 1 each have their own string, and every other value, null included, falls
	            // to 2131820626.
	            this.label.setText(this.fragment.getString(visValue != null && visValue.intValue() == 0 ? 2131820681 : visValue != null && visValue.intValue() == 1 ? 2131820718 : 2131820626));
	            return kotlin.Unit.INSTANCE;
	    	}
	        case 1: {
	            A1.h_2.f("this$0", this.fragment);
	            Integer visValue = (Integer) obj;
	            // Positive values get the 2131820728 string in front, and zero and negatives show
	            // bare. A null value throws when intValue is called.
	            this.label.setText(visValue.intValue() > 0 ? this.fragment.getString(2131820728) + obj : obj.toString());
	            return kotlin.Unit.INSTANCE;
	        }
	        case 2: {
	            A1.h_2.f("this$0", this.fragment);
	            Integer visValue = (Integer) obj;
	            this.label.setText(visValue.intValue() > 0 ? this.fragment.getString(2131820728) + obj : obj.toString());
	            return kotlin.Unit.INSTANCE;
	        }
	        case 3: {
	            A1.h_2.f("this$0", this.fragment);
	            Integer visValue = (Integer) obj;
	            TextView label = this.label;
	            SettingsFragment2 fragment = this.fragment;
	            int strId = 2131820724;
	            // 0 to 3 each set a string, with 3 using the id that strId starts with. Any other
	            // value, or null, returns without touching the text, so the previous text stays.
	            if (!(visValue != null && visValue.intValue() == 0)) {
	                if (!(visValue != null && visValue.intValue() == 1)) {
	                    if (!(visValue != null && visValue.intValue() == 2)) {
	                        if (!(visValue != null && visValue.intValue() == 3)) {
	                            return kotlin.Unit.INSTANCE;
	                        }
	                        else {
	                            strId = 2131820724;
	                            label.setText(fragment.getString(strId));
	                            return kotlin.Unit.INSTANCE;
	                        }
	                    }
	                    else {
	                        strId = 2131820646;
	                        label.setText(fragment.getString(strId));
	                        return kotlin.Unit.INSTANCE;
	                    }
	                }
	                else {
	                    strId = 2131820645;
	                    label.setText(fragment.getString(strId));
	                    return kotlin.Unit.INSTANCE;
	                }
	            }
	            else {
	                strId = 2131820717;
	                label.setText(fragment.getString(strId));
	                return kotlin.Unit.INSTANCE;
	            }
	        }
	    	
	    	case 4: {
	            A1.h_2.f("this$0", this.fragment);
	            Integer visValue = (Integer) obj;
	            // 0, 1 and 2 have their own strings, and anything else, including null, gets
	            // 2131820587.
	            this.label.setText(
	                this.fragment.getString(
	            		visValue != null && visValue.intValue() == 0 ? 2131820681 :
	    				visValue != null && visValue.intValue() == 1 ? 2131820569 :
	        			visValue != null && visValue.intValue() == 2 ? 2131820719 :
	        			2131820587));
	            return kotlin.Unit.INSTANCE;
	    	}
	    	case 5: {
	            A1.h_2.f("this$0", this.fragment);
	            TextView label = this.label;
	            SettingsFragment2 fragment = this.fragment;
	            Integer visValue = (Integer) obj;
	            // There are only two outcomes: 0 gives 2131820681, and any other value or null
	            // gives 2131820683.
	            label.setText(fragment.getString(visValue != null && visValue.intValue() == 0 ? 2131820681 : 2131820683));
	            return kotlin.Unit.INSTANCE;
	    	}
	    	
	    	default: {
	            A1.h_2.f("this$0", this.fragment);
	            Integer visValue = (Integer) obj;
	            // Negatives show bare, positives get the 2131820728 prefix and zero shows
	            // 2131820681. For offset, transpose 61 shows -3, and transpose 67 shows the prefix
	            // plus 3.
	            this.label.setText(visValue.intValue() < 0 ? obj.toString() : visValue.intValue() > 0 ? this.fragment.getString(2131820728) + obj : this.fragment.getString(2131820681));
	            return kotlin.Unit.INSTANCE;
	    	}
        }
    }
    
}
