/*
 * Builds the single-mode Home panel each time its view is created. First it seeds the
 * activity-scoped NotificationController from AppSettings2.soundData. Then each LiveData is bound
 * to its text view through ObserverAdapter, so each observer is first called with the seeded
 * value. Touch listeners on five rows and click listeners on two buttons open the dialogs. A
 * "presetResetRequestKey" result on the parent manager is routed to SplitResultHandler.
 */
package ui.fragment.listener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ble.AppSettings2;
import app.ble.SoundData;
import app.equalizer.DefaultsKt;
import app.counter.settings.ObserverAdapter;
import app.counter.settings.SplitResultHandler;
import app.counter.settings.ViewUpdater;

import jp.co.ralrovia.adsilent2.R;


/**
 * Single-mode panel of the Home screen (the counterpart of SettingsFragment2). Shows tone, reverb,
 * effect, EQ and transpose from NotificationController; each row opens its dialog, and two buttons
 * open the store-preset and reset-preset pickers.
 */
public final class OwnerFragment extends Fragment {

    /**
     * Each call makes a new provider, but for the same activity it returns the same view model
     * instance. It needs the fragment to be attached.
     */
    public final NotificationController getController() {
        return new ViewModelProvider(requireActivity()).get(NotificationController.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_home, container, false);
        NotificationController controller = getController();

        TextView toneText = view.findViewById(R.id.single_tone_text);
        TextView reverbText = view.findViewById(R.id.single_reverb_text);
        TextView effectText = view.findViewById(R.id.single_effect_text);
        TextView eqText = view.findViewById(R.id.single_eq_text);
        TextView transposeText = view.findViewById(R.id.single_transpose_text);
        // Start from the stored sound data, as SettingsFragment2 does for the dual panel.
        SoundData soundData = AppSettings2.soundData;
        // Seeding runs in every onCreateView, so whatever the controller held is overwritten from
        // soundData whenever the view is recreated.
        controller.tone.setValue((int) soundData.tone);
        controller.setReverbType(soundData.reverbType);
        controller.effectType.setValue((int) soundData.effectType);
        // The EQ indicator comes from DefaultsKt.defaultValue, not from soundData.
        controller.setDefaults(DefaultsKt.defaultValue());
        // The stored transpose is centred on 64: a raw 64 shows as 0, and 62 as -2.
        controller.transpose.setValue(soundData.transpose - 64);
        // Observers are bound to the view lifecycle, so they stop with the view and do not pile up
        // when it is recreated. Tone uses ViewUpdater kind 11; the other four use
        // MetronomeUiUpdater kinds 0 to 3 with this fragment.
        controller.tone.observe(getViewLifecycleOwner(), new ObserverAdapter(new ViewUpdater(11, toneText), 3));
        controller.reverbType.observe(getViewLifecycleOwner(), new ObserverAdapter(new MetronomeUiUpdater(reverbText, 0, this), 3));
        controller.effectType.observe(getViewLifecycleOwner(), new ObserverAdapter(new MetronomeUiUpdater(effectText, 1, this), 3));
        controller.defaults.observe(getViewLifecycleOwner(), new ObserverAdapter(new MetronomeUiUpdater(eqText, 2, this), 3));
        controller.transpose.observe(getViewLifecycleOwner(), new ObserverAdapter(new MetronomeUiUpdater(transposeText, 3, this), 3));

        // Rows: 0 effect, 1 EQ, 2 transpose, 3 tone, 4 reverb.
        view.findViewById(R.id.single_effect_row).setOnTouchListener(new FragmentOpenTouchListener(this, 0));
        view.findViewById(R.id.single_eq_row).setOnTouchListener(new FragmentOpenTouchListener(this, 1));
        view.findViewById(R.id.single_transpose_row).setOnTouchListener(new FragmentOpenTouchListener(this, 2));
        view.findViewById(R.id.single_tone_row).setOnTouchListener(new FragmentOpenTouchListener(this, 3));
        view.findViewById(R.id.single_reverb_row).setOnTouchListener(new FragmentOpenTouchListener(this, 4));
        ((Button) view.findViewById(R.id.single_store_button)).setOnClickListener(new FragmentClickListener(this, 0));
        ((Button) view.findViewById(R.id.single_reset_button)).setOnClickListener(new FragmentClickListener(this, 1));

        SplitResultHandler resetHandler = new SplitResultHandler(1, this);
        // Registered with this fragment as lifecycle owner, so it is removed when the fragment is
        // destroyed. It is listened for on the parent manager, where the result must be set.
        getParentFragmentManager().setFragmentResultListener("presetResetRequestKey", this, resetHandler::invoke);
        return view;
    }
}
