/*
 * Builds a bottom-sheet dialog for choosing an effect mode and level from AppSettings2.soundData.
 * onCreate reads the preset index from the arguments, and onCreateDialog opens the sheet expanded
 * and draggable. onCreateView inflates the layout, shows the stored mode and level on the switch,
 * the three mode buttons and the level slider, then attaches listeners that all share one
 * DeviceProtocol instance. syncMidiValue pushes the stored effect type into one of two lazily
 * created view models, chosen by the preset index.
 */
package app.equalizer;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import app.ble.AppSettings2;
import app.ble.SoundData;
import app.counter.settings.CounterViewModel;
import compat.ColorUtils;
import device.protocol.DeviceProtocol;
import ui.fragment.listener.NotificationController;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelLazy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import util.FragmentLookup;
import util.TypeRefs;
import dialog.AppDialog;
import dialog.DialogFragmentBase;
import lifecycle.LazyValue;

public final class PresetFragment extends DialogFragmentBase {
   /**
    * Filled from the "param1" argument in onCreate; it stays null when the fragment has no
    * arguments, and syncMidiValue treats null like any non-zero index.
    */
   public Integer presetIndex;
   /**
    * Each view model is resolved lazily on its first getValue call, using the two
    * ViewModelProviderLambda instances passed alongside its class.
    */
   public final ViewModelLazy synthViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NotificationController.class), new ViewModelProviderLambda(0, this), new ViewModelProviderLambda(2, this));
   public final ViewModelLazy midiViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CounterViewModel.class), new ViewModelProviderLambda(3, this), new ViewModelProviderLambda(5, this));

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      // The sheet opens fully expanded (bottom-sheet state 3). With skipCollapsed set, a downward
      // drag hides it instead of stopping at a collapsed height. Being cancelable and draggable
      // lets the user dismiss it.
      AppDialog dialog = new AppDialog(this.requireContext(), this.theme);
      dialog.getBehavior().setState(3);
      dialog.getBehavior().setSkipCollapsed(true);
      this.setCancelable(true);
      dialog.getBehavior().setDraggable(true);
      return dialog;
   }

   public final void syncMidiValue() {
      Integer presetIndex = this.presetIndex;
      // Only an index of exactly 0 goes to NotificationController.effectType; null or any other
      // index updates CounterViewModel.rightTotal. Either way the byte effectType is widened to an
      // Integer, so a stored 3 is passed on as 3.
      if (presetIndex == null || presetIndex.intValue() != 0) {
         CounterViewModel viewModel = (CounterViewModel) this.midiViewModelLazy.getValue();
         Integer mode = (int) AppSettings2.soundData.effectType;
         viewModel.rightTotal.update(mode);
      } else {
         NotificationController viewModel = (NotificationController) this.synthViewModelLazy.getValue();
         Integer mode = (int) AppSettings2.soundData.effectType;
         viewModel.effectType.setValue(mode);
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      BaseBundle arguments = this.arguments;
      if (arguments != null) {
         // Bundle.getInt returns 0 when the key is absent, so arguments without "param1" still
         // give index 0, not null.
         this.presetIndex = arguments.getInt("param1");
         arguments.getString("param2");
      }

      this.setTheme(2131886091);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      View view = inflater.inflate(2131427389, container, false);
      // A single sender is shared by every listener created below, so all controls on this sheet
      // use the same DeviceProtocol instance.
      DeviceProtocol midi = new DeviceProtocol(15);
      SwitchCompat enableSwitch = (SwitchCompat) view.findViewById(2131230954);
      TextView headerLabel = (TextView) view.findViewById(2131230955);
      TextView firstModeButton = (TextView) view.findViewById(2131230946);
      TextView secondModeButton = (TextView) view.findViewById(2131230952);
      TextView thirdModeButton = (TextView) view.findViewById(2131230947);
      TextView levelLabel = (TextView) view.findViewById(2131230948);
      SeekBar levelBar = (SeekBar) view.findViewById(2131230953);
      ImageButton decreaseButton = (ImageButton) view.findViewById(2131230949);
      ImageButton increaseButton = (ImageButton) view.findViewById(2131230950);
      Button applyButton = (Button) view.findViewById(2131230951);
      SoundData current = AppSettings2.soundData;
      byte mode = current.effectType;
      // Highlight the stored mode; the level controls stay enabled only for modes 1 and 3.
      if (mode == 1) {
         enableSwitch.setChecked(true);
         firstModeButton.setTextColor(-1);
         firstModeButton.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.resolveColor(this.requireContext(), 2131034158)));
         levelLabel.setEnabled(true);
         levelBar.setEnabled(true);
      } else if (mode == 3) {
         enableSwitch.setChecked(true);
         thirdModeButton.setTextColor(-1);
         thirdModeButton.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.resolveColor(this.requireContext(), 2131034158)));
         levelLabel.setEnabled(true);
         levelBar.setEnabled(true);
      } else {
         // Mode 2 turns the switch on and highlights the second button, but it still falls through
         // to the disabled level controls below.
         if (mode == 2) {
            enableSwitch.setChecked(true);
            secondModeButton.setTextColor(-1);
            secondModeButton.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.resolveColor(this.requireContext(), 2131034158)));
         } else {
            // Any other stored value counts as off. The first button is still highlighted, but all
            // three mode buttons are disabled and faded to 30% opacity, and the header is
            // disabled.
            enableSwitch.setChecked(false);
            headerLabel.setEnabled(false);
            firstModeButton.setTextColor(-1);
            firstModeButton.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.resolveColor(this.requireContext(), 2131034158)));
            firstModeButton.setEnabled(false);
            secondModeButton.setEnabled(false);
            thirdModeButton.setEnabled(false);
            firstModeButton.setAlpha(0.3F);
            secondModeButton.setAlpha(0.3F);
            thirdModeButton.setAlpha(0.3F);
         }

         // Reached only for mode 2 and the off case. Here the step buttons are disabled too, while
         // modes 1 and 3 leave them as the layout made them, apart from the end checks below.
         levelLabel.setEnabled(false);
         levelBar.setEnabled(false);
         decreaseButton.setEnabled(false);
         increaseButton.setEnabled(false);
      }

      // The level range is 0 to 11, and SeekBar clamps setProgress into that range, so the checks
      // read back getProgress rather than effectLevel. At 0 only decrease is disabled, at 11 only
      // increase; a level of 5 leaves both as the mode branch set them.
      levelBar.setMax(11);
      levelBar.setProgress(current.effectLevel);
      if (levelBar.getProgress() == 0) {
         decreaseButton.setEnabled(false);
      } else if (levelBar.getProgress() == 11) {
         increaseButton.setEnabled(false);
      }

      // Listeners are attached only after the initial setChecked and setProgress calls, so loading
      // the stored state does not trigger them.
      enableSwitch.setOnCheckedChangeListener(new ChannelToggleListener(firstModeButton, this, levelLabel, levelBar, secondModeButton, thirdModeButton, headerLabel, decreaseButton, increaseButton, applyButton, midi));
      // Each mode listener receives the other two mode buttons, with its own button fourth and
      // index 0, 1 or 2 last.
      firstModeButton.setOnClickListener(new ModeClickListener(secondModeButton, this, thirdModeButton, firstModeButton, levelLabel, levelBar, decreaseButton, increaseButton, midi, 0));
      secondModeButton.setOnClickListener(new ModeClickListener(firstModeButton, this, thirdModeButton, secondModeButton, levelLabel, levelBar, decreaseButton, increaseButton, midi, 1));
      thirdModeButton.setOnClickListener(new ModeClickListener(firstModeButton, this, secondModeButton, thirdModeButton, levelLabel, levelBar, decreaseButton, increaseButton, midi, 2));
      levelBar.setOnSeekBarChangeListener(new SliderChangeListener(midi, decreaseButton, increaseButton, 0));
      decreaseButton.setOnClickListener(new StepClickListener(levelBar, midi, 0));
      increaseButton.setOnClickListener(new StepClickListener(levelBar, midi, 1));
      // Apply starts enabled only when the switch ended up checked, that is for stored modes 1, 2
      // and 3.
      applyButton.setEnabled(enableSwitch.isChecked());
      applyButton.setOnClickListener(new ActionClickListener(levelBar, midi, firstModeButton, 0));
      return view;
   }
}
