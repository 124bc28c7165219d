package app.equalizer;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;

public final class MessageDialogFragment extends b0.r {

    public String title = "";
    public String message = "";

    @Override
    public final Dialog U(Bundle savedInstanceState) {
        // Arguments are optional; without them the title and message stay as empty strings
        final BaseBundle args = this.k;
        if (args != null) {
            this.title = args.getString("TitleKey", "");
            this.message = args.getString("MessageKey", "");
        }
        // The dialog needs a host activity, so this throws instead of building against null
        final h.i activity = g();
        if (activity == null) {
            throw new IllegalStateException("Activity cannot be null");
        }
        final D0.f_2 builder = new D0.f_2(activity, 2131886397);
        final h.b_2 params = (h.b_2) builder.h_3;
        params.d = this.title;
        params.f = this.message;
        builder.d(2131820678, null);
        return builder.a();
    }
}
