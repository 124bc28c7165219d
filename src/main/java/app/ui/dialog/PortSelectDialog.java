/*
 * Lets the user pick port A or B. x inflates the layout, seeds one Ref.IntRef from
 * AppSettings2.port, and highlights that port. It then gives the A, B, confirm and close views
 * PortClickListeners in modes 0 to 3, which all share that IntRef and one DeviceProtocol.
 * highlightPort swaps the dark and light styles between the two port TextViews, and viewModel
 * supplies the KeyboardViewModel that a confirm updates. The TextView fields are assigned only in
 * x, so highlightPort must not run before x has set them.
 */
package app.ui.dialog;

import android.app.Dialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import jp.co.ralrovia.adsilent2.R;
import app.ble.AppSettings2;
import app.equalizer.ViewModelSupplier;
import app.settings.device.KeyboardViewModel;
import device.protocol.DeviceProtocol;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class PortSelectDialog extends D0.q_2 {
    /**
     * Both port views stay null until x assigns them from the inflated layout; highlightPort reads
     * them.
     */
    public TextView portATextView;
    public TextView portBTextView;
    /**
     * PortClickListener calls getValue() on this and casts the result to KeyboardViewModel.
     */
    public final L.e viewModel;

    public PortSelectDialog() {
        // The class token and three ViewModelSupplier instances, each bound to this dialog with
        // codes 12, 13 and 14, go to L.e in the order 12, 14, 13.
        A1.d_2 viewModelClass = A1.n_2.a(KeyboardViewModel.class);
        ViewModelSupplier storeProducer = new ViewModelSupplier(12, this);
        ViewModelSupplier extrasProducer = new ViewModelSupplier(13, this);
        ViewModelSupplier factoryProducer = new ViewModelSupplier(14, this);
        this.viewModel = new L.e(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final Dialog U(Bundle bundle) {
        D0.p_2 appDialog = new D0.p_2(N(), g0);
        appDialog.getBehavior().setState(3); appDialog.getBehavior().setSkipCollapsed(true);
        W(false);
        appDialog.getBehavior().setDraggable(false);
        return appDialog;
    }

    // Marks the given port (0 = A, otherwise B) as selected
    public final void highlightPort(int i) {
        TextView textView;
        Resources resources;
        // For 0, B gets BLUE_DARK text on bg_round_dark and A gets color -1 on bg_round_light; any
        // other value takes the mirrored branch below, so the selected port always gets the light
        // background.
        if (i == 0) {
            TextView textView2 = this.portBTextView;
            if (textView2 != null) {
                textView2.setTextColor(N().getColor(R.color.BLUE_DARK));
                TextView textView3 = this.portBTextView;
                if (textView3 != null) {
                    textView3.setBackground(F.k_2.a(l(), R.drawable.bg_round_dark, null));
                    TextView textView4 = this.portATextView;
                    if (textView4 != null) {
                        textView4.setTextColor(-1);
                        textView = this.portATextView;
                        if (textView != null) {
                            resources = l();
                            textView.setBackground(F.k_2.a(resources, R.drawable.bg_round_light, null));
                            return;
                        }
                        // Reached only when a port view field is null, and it ends in an
                        // exception, as does every throw null in this method.
                        A1.h_2.j("mPortATextView");
                        throw null;
                    }
                    A1.h_2.j("mPortATextView");
                    throw null;
                }
                A1.h_2.j("mPortBTextView");
                throw null;
            }
            A1.h_2.j("mPortBTextView");
            throw null;
        }
        // Port B branch: A is styled as unselected and B as selected.
        TextView textView5 = this.portATextView;
        if (textView5 != null) {
            textView5.setTextColor(N().getColor(R.color.BLUE_DARK));
            TextView textView6 = this.portATextView;
            if (textView6 != null) {
                textView6.setBackground(F.k_2.a(l(), R.drawable.bg_round_dark, null));
                TextView textView7 = this.portBTextView;
                if (textView7 != null) {
                    textView7.setTextColor(-1);
                    textView = this.portBTextView;
                    if (textView != null) {
                        resources = l();
                        textView.setBackground(F.k_2.a(resources, R.drawable.bg_round_light, null));
                        return;
                    }
                    A1.h_2.j("mPortBTextView");
                    throw null;
                }
                A1.h_2.j("mPortBTextView");
                throw null;
            }
            A1.h_2.j("mPortATextView");
            throw null;
        }
        A1.h_2.j("mPortATextView");
        throw null;
    }

    @Override
    public final void w(Bundle bundle) {
        super.w(bundle);
        BaseBundle arguments = this.k;
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
        X(R.style.AppTheme_Dialog_Simple);
    }

    @Override
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        A1.h_2.f("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(R.layout.layout_dialog_port_select, viewGroup, false);
        // A new DeviceProtocol and IntRef are made for each view, and all four listeners share
        // them. The IntRef starts at the saved port, so a close with no taps sends nothing.
        DeviceProtocol deviceProtocol = new DeviceProtocol(15);
        Ref.IntRef intHolder = new Ref.IntRef();
        intHolder.element = AppSettings2.port;
        this.portATextView = (TextView) inflate.findViewById(R.id.tvPortA);
        this.portBTextView = (TextView) inflate.findViewById(R.id.tvPortB);
        TextView textView = (TextView) inflate.findViewById(R.id.tvConfirm);
        // The close button is found by a raw resource id number and cast to ImageButton.
        ImageButton imageButton = (ImageButton) inflate.findViewById(2131231193);
        // Must follow the two field assignments above, because highlightPort reads those fields
        // and throws if either is null.
        highlightPort(intHolder.element);
        TextView textView2 = this.portATextView;
        if (textView2 != null) {
            textView2.setOnClickListener(new PortClickListener(intHolder, this, deviceProtocol, 0));
            TextView textView3 = this.portBTextView;
            if (textView3 != null) {
                textView3.setOnClickListener(new PortClickListener(intHolder, this, deviceProtocol, 1));
                // Confirm (mode 2) and close (mode 3, the default case) use the other constructor
                // order, which sets the same fields.
                textView.setOnClickListener(new PortClickListener(intHolder, deviceProtocol, this, 2));
                imageButton.setOnClickListener(new PortClickListener(intHolder, deviceProtocol, this, 3));
                return inflate;
            }
            A1.h_2.j("mPortBTextView");
            throw null;
        }
        A1.h_2.j("mPortATextView");
        throw null;
    }
}
