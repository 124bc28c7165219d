/*
 * Observer for the total value in SettingsFragment2, which binds it to totalCount and two
 * neighbouring views. The -1 written there in split mode 0 therefore greys those views out.
 */
package app.counter.settings;

import android.widget.TextView;

import app.ble.KeyNames;

// Shows the name for the observed index and enables the two related views;
// a negative index shows the fallback text and disables them.
public final class StepTextBinder implements z1.l_2 {
    public final TextView label;
    public final SettingsFragment2 fragment;
    public final TextView decButton;
    public final TextView incButton;

    public StepTextBinder(
        TextView label,
        SettingsFragment2 fragment,
        TextView decButton,
        TextView incButton) {
        this.label = label;
        this.fragment = fragment;
        this.decButton = decButton;
        this.incButton = incButton;
    }

    @Override
    public final Object h(Object obj) {
        // obj must be non-null, since intValue is called on it at once. A non-negative value is
        // used directly as an index into KeyNames.names.
        Integer visValue = (Integer) obj;
        A1.h_2.f("this$0", this.fragment);
        if (visValue.intValue() < 0) {
            this.label.setText(this.fragment.getString(2131820681));
            this.decButton.setEnabled(false);
            this.incButton.setEnabled(false);
            
        } else {
            TextView label = this.label;
            label.setText((CharSequence)KeyNames.names.get(visValue.intValue()));
            this.decButton.setEnabled(true);
            this.incButton.setEnabled(true);
            
        }
        return kotlin.Unit.INSTANCE;
    }
    
}
