/*
 * Presents a non-cancelable, non-draggable dialog showing a keyboard picture covered by 88 key
 * overlays and 3 pedal overlays, whose look follows two 13-word bit tables in AppSettings2.
 * onCreateView fills the overlay arrays, attaches the pedal overlays and creates the Handler and
 * the SynthViewModel runnable. onResume registers the "BLE_MIDI" receiver and, when a device is
 * present, checks DeviceProtocol.readTableFor(0): 0 dismisses the dialog, 1 repaints the overlays
 * and posts the runnable, and any other value leaves the dialog as it is. onPause unregisters the
 * receiver and removes any pending post of the runnable.
 */
package app.settings.device;

import dialog.AlertDialogBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dialog.SynthViewModel;

import internal.Intrinsics;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.ConnectReceiver;

import app.keyboard.KeyboardLayoutListener;

import device.protocol.DeviceProtocol;


import broadcast.LocalBroadcastHelper;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Arrays;

import jp.co.ralrovia.adsilent2.MyApp;
import dialog.AppDialog;
import dialog.DialogFragmentBase;

public final class KeyboardDialogFragment extends DialogFragmentBase {
    public ImageView keyboardImageView;
    public float keyScale;
    public int keyOffset;
    /**
     * Created in onCreateView together with updater; the null checks in onResume and onPause skip
     * posting and removal while either is absent.
     */
    public Handler handler;
    public SynthViewModel updater;
    public final DeviceProtocol deviceProtocol = new DeviceProtocol(15);
    /**
     * Empty until onCreateView appends 88 views tagged 0..87; refreshKeys indexes it directly, so
     * refreshKeys must not run before the view exists.
     */
    public View[] keyViews = new View[0];
    /**
     * Empty until onCreateView appends 3 views tagged 0..2; refreshKeys reaches them at linear
     * index minus 88.
     */
    public View[] pedalViews = new View[0];
    /**
     * Registered in onResume and unregistered in onPause, so it receives "BLE_MIDI" broadcasts
     * only while the fragment is resumed.
     */
    public final ConnectReceiver receiver = new ConnectReceiver(9, this);

    @Override
    public final void onPause() {
        super.onPause();
        Context context = MyApp.instance;
        Context applicationContext = context != null ? context.getApplicationContext() : null;
        Intrinsics.requireValue(applicationContext);
        LocalBroadcastHelper.getInstance(applicationContext).unregisterReceiver(this.receiver);
        SynthViewModel synthViewModel = this.updater;
        if (synthViewModel != null) {
            Handler handler = this.handler;
            if (handler != null) {
                // Removing the runnable cancels a post from onResume that has not run yet.
                handler.removeCallbacks(synthViewModel);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = MyApp.instance;
        Context applicationContext = context != null ? context.getApplicationContext() : null;
        Intrinsics.requireValue(applicationContext);
        LocalBroadcastHelper.getInstance(applicationContext).registerReceiver(this.receiver, new IntentFilter("BLE_MIDI"));
        if (AppSettings.getDevice() != null) {
            this.deviceProtocol.getClass();
            int i = DeviceProtocol.readTableFor(0);
            if (i == 0) {
                dismiss();
            } else if (i == 1) {
                // refreshKeys runs synchronously before the runnable is queued, so the overlays
                // are already repainted when the runnable first runs.
                DeviceProtocol.readTableFor(3);
                refreshKeys();
                SynthViewModel synthViewModel = this.updater;
                if (synthViewModel != null) {
                    Handler handler = this.handler;
                    if (handler != null) {
                        handler.post(synthViewModel);
                    }
                }
            }
        } else {
            // With no device, a non-cancelable alert is shown over the dialog; its only button
            // uses DialogClickListener kind 0, which dismisses this fragment.
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(requireContext(), 2131886397);
            alertDialogBuilder.setTitle(2131820771);
            String message = getString(2131820594);
            alertDialogBuilder.setMessage(message);
            alertDialogBuilder.setButton(2131820678, new DialogClickListener(this, 0));
            alertDialogBuilder.setCancelable(Boolean.FALSE.booleanValue());
            alertDialogBuilder.show();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AppDialog appDialog = new AppDialog(requireContext(), this.theme);
        // The dialog is fixed in place: dragging is disabled, and setCancelable(false) turns off
        // cancelling by back press or an outside touch, so closing is left to the dismiss() calls.
        appDialog.getBehavior().setState(3);
        appDialog.getBehavior().setSkipCollapsed(true);
        setCancelable(false);
        appDialog.getBehavior().setDraggable(false);
        return appDialog;
    }

    /*
     * Walks 13 state words of 7 bits each: the first 88 bits belong to the key
     * overlays, the remaining ones to the pedal overlays. A set state bit marks
     * the overlay yellow, a set mask bit hides it.
     */
    public final void refreshKeys() {
        int i = 0;
        // Example: if tuningOffsets[2] is 0b101, the pass with i2 = 2 covers i = 14..20 and
        // colours keys 14 and 16 yellow; the other five keys follow their savedTuningOffsets[2]
        // bits.
        for (int i2 = 0; i2 < 13; i2++) {
            int i3 = 0;
            while (i3 < 7) {
                Integer[] numArr = AppSettings2.tuningOffsets;
                // The linear index is i = i2 * 7 + i3: word 12 bit 3 gives 87 (the last key), and
                // bit 4 gives 88 (pedal 0). 13 * 7 = 91 = 88 keys + 3 pedals, so keyStates and
                // savedTuningOffsets need at least 13 entries.
                if (i < 88) {
                    // A set state bit wins over the mask bit. The other branches change only
                    // visibility and leave the background colour as last set.
                    if ((numArr[i2].intValue() & (1 << i3)) != 0) {
                        this.keyViews[i].setVisibility(View.VISIBLE);
                        this.keyViews[i].setBackgroundColor(Color.parseColor("#80FFFF00"));
                    } else if ((AppSettings2.savedTuningOffsets[i2].intValue() & (1 << i3)) == 0) {
                        this.keyViews[i].setVisibility(View.VISIBLE);
                    } else {
                        this.keyViews[i].setVisibility(View.GONE);
                    }
                } else if ((numArr[i2].intValue() & (1 << i3)) != 0) {
                    // The pedal branch repeats the key branch, with index i - 88 running from 0 to
                    // 2.
                    this.pedalViews[i - 88].setVisibility(View.VISIBLE);
                    this.pedalViews[i - 88].setBackgroundColor(Color.parseColor("#80FFFF00"));
                } else if ((AppSettings2.savedTuningOffsets[i2].intValue() & (1 << i3)) == 0) {
                    this.pedalViews[i - 88].setVisibility(View.VISIBLE);
                } else {
                    this.pedalViews[i - 88].setVisibility(View.GONE);
                }
                i3++;
                // i advances with every bit, so it stays equal to i2 * 7 + i3 across word
                // boundaries.
                i++;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = this.arguments;
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
        setTheme(2131886091);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.requireParam("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(2131427397, viewGroup, false);
        this.keyboardImageView = (ImageView) inflate.findViewById(2131231099);
        // Each pass copies the array one element longer, so after the loop keyViews holds 88
        // half-transparent red views, tagged 0..87 in order.
        for (int i = 0; i < 88; i++) {
            View view = new View(getContext());
            view.setTag(Integer.valueOf(i));
            view.setBackgroundColor(Color.parseColor("#80FF0000"));
            View[] keyViews = this.keyViews;
            Intrinsics.requireParam("<this>", keyViews);
            int length = keyViews.length;
            Object[] copy = Arrays.copyOf(keyViews, length + 1);
            copy[length] = view;
            this.keyViews = (View[]) copy;
        }
        for (int i2 = 0; i2 < 3; i2++) {
            View view2 = new View(getContext());
            view2.setTag(Integer.valueOf(i2));
            view2.setBackgroundColor(Color.parseColor("#80FF0000"));
            View[] pedalViews = this.pedalViews;
            Intrinsics.requireParam("<this>", pedalViews);
            int length = pedalViews.length;
            Object[] copy = Arrays.copyOf(pedalViews, length + 1);
            copy[length] = view2;
            this.pedalViews = (View[]) copy;
        }
        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(2131231100);
        // Each pedal overlay takes its container's layout params and is added into that container;
        // the three containers receive pedals 0, 2 and 1, in that order.
        this.pedalViews[0].setLayoutParams(frameLayout.getLayoutParams());
        frameLayout.addView(this.pedalViews[0], frameLayout.getLayoutParams());
        FrameLayout frameLayout2 = (FrameLayout) inflate.findViewById(2131231097);
        this.pedalViews[2].setLayoutParams(frameLayout2.getLayoutParams());
        frameLayout2.addView(this.pedalViews[2], frameLayout2.getLayoutParams());
        FrameLayout frameLayout3 = (FrameLayout) inflate.findViewById(2131231101);
        this.pedalViews[1].setLayoutParams(frameLayout3.getLayoutParams());
        frameLayout3.addView(this.pedalViews[1], frameLayout3.getLayoutParams());
        // The key overlays are not attached here; KeyboardLayoutListener, added as a global layout
        // listener on the image's view tree, receives this fragment and the inflated root.
        ImageView imageView = this.keyboardImageView;
        if (imageView != null) {
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, inflate, 2));
            // handler and updater exist only when the image view was found; otherwise the method
            // ends by throwing.
            this.handler = new Handler(Looper.getMainLooper());
            this.updater = new SynthViewModel(9, this);
            return inflate;
        }
        Intrinsics.throwUninitialized("mKeyboardImageView");
        throw null;
    }
}
