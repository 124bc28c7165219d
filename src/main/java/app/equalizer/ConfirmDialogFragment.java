package app.equalizer;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;

public final class ConfirmDialogFragment extends b0.r {

    public String title = "";
    public String message = "";
    public String requestKey = "";

    @Override
    public final Dialog U(Bundle savedInstanceState) {

        final BaseBundle args = this.k;
        if (args != null) {
            this.title = args.getString("TitleKey", "");
            this.message = args.getString("MessageKey", "");
            // requestKey tags the result that either button posts, so callers must pass a
            // RequestKey to tell answers apart
            this.requestKey = args.getString("RequestKey", "");
        }
        final h.i activity = g();
        if (activity == null) {
            throw new IllegalStateException("Activity cannot be null");
        }
        final D0.f_2 builder = new D0.f_2(activity, 2131886397);
        final h.b_2 params = (h.b_2) builder.h_3;
        params.d = this.title;
        params.f = this.message;
        // Choice 0 posts Yes from the positive button and choice 1 posts No from the negative one
        builder.d(2131820773, new ChoiceClickListener(this, 0));
        builder.c(2131820660, new ChoiceClickListener(this, 1));
        return builder.a();
    }

}
