/*
 * Receives fragment results for the tuning screen in two modes. Mode 0 follows the reset
 * confirmation: on "Yes" it zeroes all 88 keys of the current table, recentres the level bar,
 * sends zero for every key to a connected device and redraws the graph. Any other mode takes a
 * file name and loads an 88-byte curve from the app's external Downloads folder into the current
 * table. It then refreshes the bar, graph and plus/minus buttons, and, with a device connected,
 * shows a message and starts TuningCurveWriter on the main dispatcher.
 */
package app.tuning;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Dispatchers;
import device.protocol.DeviceProtocol;
import app.equalizer.MessageDialogFragment2;
import androidx.fragment.app.FragmentResultListener;
import kotlin.jvm.internal.Intrinsics;
import app.ble.AppSettings;
import app.ble.AppSettings2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class ResultListener implements FragmentResultListener {

    /**
     * 0 handles the reset confirmation; every other value handles a picked curve file.
     */
    private final int mode;
    private final TuningFragment owner;

    public ResultListener(TuningFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {

        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter("key", requestKey);
                // Any result other than exactly "Yes", including a missing one, leaves the table
                // unchanged.
                if (bundle.getString("Result", "").equals("Yes")) {
                    for (int i = 0; i < 88; i++) {
                        AppSettings2.tuningTables[owner.tableIndex][i] = 0;
                    }
                    ProgressBar levelSeekBar = owner.levelSeekBar;
                    if (levelSeekBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mLevelSeekBar");
                        throw null;
                    }
                    // 102 is the bar's zero point, matching the progress = value + 102 mapping
                    // used for loaded files below.
                    if (levelSeekBar.getProgress() != 102) {
                        ProgressBar levelSeekBar2 = owner.levelSeekBar;
                        if (levelSeekBar2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLevelSeekBar");
                            throw null;
                        }
                        levelSeekBar2.setProgress(102);
                    }
                    if (AppSettings.getDevice() != null) {
                        int i2 = 0;
                        // Keys 0 to 86 are sent with last argument 1 and a 10 ms pause after each,
                        // so the 87 sends take at least about 870 ms on the calling thread. An
                        // interrupted sleep is ignored and the loop goes on.
                        while (i2 < 87) {
                            DeviceProtocol deviceProtocol = owner.midiSender;
                            int i3 = owner.tableIndex;
                            deviceProtocol.getClass();
                            DeviceProtocol.sendRgbColor(i3, i2, 0, 1);
                            try {
                                Thread.sleep(10L);
                            } catch (InterruptedException e) {
                            }
                            i2++;
                        }
                        DeviceProtocol deviceProtocol2 = owner.midiSender;
                        int i4 = owner.tableIndex;
                        deviceProtocol2.getClass();
                        // Key 87 is sent last with final argument 0, the same value the single-key
                        // sends in ButtonClickListener use.
                        DeviceProtocol.sendRgbColor(i4, 87, 0, 0);
                    }
                    View view = owner.graphView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mGraphView");
                        throw null;
                    }
                    view.invalidate();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter("<unused var>", requestKey);
                // The result carries only a file name, which is resolved against the app-specific
                // external Downloads directory.
                String string = bundle.getString("Result", "");
                File dir = owner.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                File file = new File(dir, string);
                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    // available() serves as the file size; anything but exactly 88 bytes, one per
                    // key, is rejected with a message.
                    int available = fileInputStream.available();
                    if (available != 88) {
                        fileInputStream.close();
                        owner.showMessage(2131820611);
                    } else {
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
                        byte[] bArr = new byte[available];
                        bufferedInputStream.read(bArr, 0, available);
                        fileInputStream.close();
                        for (int i5 = 0; i5 < 88; i5++) {
                            // Bytes are copied as signed values, so each key receives a value from
                            // -128 to 127.
                            AppSettings2.tuningTables[owner.tableIndex][i5] = bArr[i5];
                        }
                        View view2 = owner.graphView;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mGraphView");
                            throw null;
                        }
                        view2.invalidate();
                        ProgressBar levelSeekBar3 = owner.levelSeekBar;
                        if (levelSeekBar3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLevelSeekBar");
                            throw null;
                        }
                        // Progress is the value + 102: a byte of -5 gives 97, and a byte of 0
                        // gives 102.
                        levelSeekBar3.setProgress(AppSettings2.tuningTables[owner.tableIndex][AppSettings2.selectedKey] + 102);
                        // A key at exactly 102 disables the plus button, and one at exactly -102
                        // disables the minus button; any other value enables them.
                        if (AppSettings2.tuningTables[owner.tableIndex][AppSettings2.selectedKey] == 102) {
                            View view3 = owner.levelPlusButton;
                            if (view3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mLevelPlusButton");
                                throw null;
                            }
                            view3.setEnabled(false);
                        } else {
                            View view4 = owner.levelPlusButton;
                            if (view4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mLevelPlusButton");
                                throw null;
                            }
                            view4.setEnabled(true);
                        }
                        if (AppSettings2.tuningTables[owner.tableIndex][AppSettings2.selectedKey] == -102) {
                            View view5 = owner.levelMinusButton;
                            if (view5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mLevelMinusButton");
                                throw null;
                            }
                            view5.setEnabled(false);
                        } else {
                            View view6 = owner.levelMinusButton;
                            if (view6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mLevelMinusButton");
                                throw null;
                            }
                            view6.setEnabled(true);
                        }
                        // Only with a connected device is the message dialog shown and
                        // TuningCurveWriter launched. It receives the fragment and that dialog,
                        // and runs in a fresh scope with its own Job on the main dispatcher.
                        if (AppSettings.getDevice() != null) {
                            MessageDialogFragment2 messageDialogFragment = new MessageDialogFragment2();
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("Message", owner.getString(2131820651));
                            messageDialogFragment.setArguments(bundle2);
                            Dialog dialog = messageDialogFragment.getDialog();
                            if (dialog != null) {
                                dialog.setCanceledOnTouchOutside(true);
                            }
                            messageDialogFragment.show(owner.requireActivity().getSupportFragmentManager(), "");
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TuningCurveWriter(owner, messageDialogFragment));
                        }
                    }
                    return;
                } catch (IOException e2) {
                    owner.showMessage(2131820607);
                    return;
                }
        }
    }
}
