/*
 * Lets the user pick one of four primary levels, numbered 0 to 3, by tapping one of four text
 * views, with the current one highlighted. onCreateView copies AppSettings2.primaryLevel into a
 * shared Ref.IntRef, fills levelViews, draws the highlight with showLevel and then attaches one
 * SelectLevelListener per view, carrying its index. Each tap updates the shared level and sends it
 * to a connected device at once. The two OptionClickListener buttons then either save it into
 * AppSettings2 and the KeyboardViewModel or send the saved level back, and both dismiss.
 */
package app.levels;

import app.drawable.DrawableLoader;

import app.ble.AppSettings2;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.reflect.KClass;
import app.settings.device.KeyboardViewModel;
import device.protocol.DeviceProtocol;
import androidx.core.content.res.ResourcesCompat;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelLazy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.runtime.ClassRef;
import app.runtime.ClassRefs;
import app.runtime.IntHolder;
import app.util.CollectionUtils;
import app.util.LazyValue;
import app.runtime.Checks;
import app.ui.dialog.AppDialog;
import app.ui.dialog.DialogFragmentBase;

public final class LevelPickerDialog extends DialogFragmentBase {

    public final ViewModelLazy viewModel;
    /**
     * Fixed at four slots; a view's index is the level it stands for, and showLevel and
     * onCreateView both rely on that order.
     */
    public final TextView[] levelViews;


    public LevelPickerDialog() {
        ClassRef kClass = ClassRefs.of(KeyboardViewModel.class);
        ViewModelAccessor supplier = new ViewModelAccessor(0, this);
        ViewModelAccessor supplier1 = new ViewModelAccessor(1, this);
        ViewModelAccessor supplier2 = new ViewModelAccessor(2, this);
        // The store (index 0) and the factory (index 2) go to the lazy view model.
        this.viewModel = new ViewModelLazy(kClass, supplier, supplier2);
        levelViews = new TextView[4];
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AppDialog dialog = new AppDialog(this.requireActivity(), this.themeResId);
        dialog.getBehavior().setState(3);
        dialog.getBehavior().setSkipCollapsed(true);
        this.setCancelable(false);
        dialog.getBehavior().setDraggable(false);
        return dialog;
    }

    /**
     * Paints all four views with the normal color and drawable, then gives the one at index level
     * the text color -1 and a second drawable. level must lie in 0 to 3; any other value throws
     * ArrayIndexOutOfBoundsException after the reset.
     */
    public final void showLevel(int level) {
        int i;
        // Resetting every view first clears the previous highlight without having to remember
        // which view it was on.
        for (i = 0; i < 4; ++i) {
            TextView textView = levelViews[i];
            if (textView != null) {
                textView.setTextColor(this.requireActivity().getColor(2131034139));
            }

            TextView textView2 = levelViews[i];
            if (textView2 != null) {
                textView2.setBackground(DrawableLoader.getDrawable(this.getResources(), 2131165456, (Resources.Theme)null));
            }
        }

        i = level;
        TextView textView = levelViews[i];
        if (textView != null) {
            textView.setTextColor(-1);
        }

        TextView textView2 = levelViews[i];
        if (textView2 != null) {
            textView2.setBackground(DrawableLoader.getDrawable(this.getResources(), 2131165457, (Resources.Theme)null));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle args = this.arguments;
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }

        this.setStyle(2131886091);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Checks.checkNotNull("inflater", inflater);
        View view = inflater.inflate(2131427381, container, false);
        DeviceProtocol midi = new DeviceProtocol(15);

        Ref.IntRef state = new Ref.IntRef();
        // The saved value doubles as an index into levelViews, so it must lie in 0 to 3 for
        // showLevel below.
        state.element = AppSettings2.primaryLevel;
        TextView textLvl1 = view.findViewById(2131230809);
        levelViews[0] = textLvl1;
        levelViews[1] = view.findViewById(2131230810);
        levelViews[2] = view.findViewById(2131230811);
        // A view missing from the layout leaves a null slot, which showLevel and the loop below
        // both skip.
        levelViews[3] = view.findViewById(2131230813);
        TextView cancelButton = view.findViewById(2131230814);
        ImageButton okButton = view.findViewById(2131230812);


        // Must run after levelViews is filled; with every slot still null, nothing would be
        // highlighted.
        this.showLevel(state.element);

        int i = 0;
        for (Object obj : CollectionUtils.listOf(new TextView[] { this.levelViews[0], this.levelViews[1], this.levelViews[2], this.levelViews[3] })) {
            int next = i + 1;
            // Four items never overflow i, so this branch is not taken here.
            if (i < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            TextView textLvl;
            if ((textLvl = (TextView)obj) != null) {
                // Each listener keeps its position as the level it selects; for example, the third
                // view selects level 2.
                textLvl.setOnClickListener(new SelectLevelListener(i, state, midi, this));
            }
            i = next;
        }

        // All listeners share one Ref.IntRef and one protocol object, so a selection is seen by
        // both option buttons.
        cancelButton.setOnClickListener(new OptionClickListener(0, state, midi, this));
        // okButton uses action 1, which leaves AppSettings2 unchanged and resends the saved level
        // if another was tapped; the cancelButton listener above (action 0) is the one that saves.
        okButton.setOnClickListener(new OptionClickListener(1, state, midi, this));
        return view;
    }
}
