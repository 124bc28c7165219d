/*
 * Click handler for the recording screen's buttons, with kind selecting the action. Kinds 0 and 1
 * issue a messageBuffer call with first argument 1 for the fragment's selected bank. Any other
 * kind issues the matching call with first argument 0 for whichever of playback or recording is
 * active. Each action needs a connected device (AppSettings.getDevice non-null) and reads shared
 * state from AppSettings2.
 */
package app.recorder;

import android.view.View;
import app.ble.AppSettings;
import app.ble.AppSettings2;
import jp.co.ralrovia.adsilent2.ui.rec.RecFragment;

public final class RecClickListener implements View.OnClickListener {

    public final RecFragment fragment;
    public final int kind;

    public RecClickListener(RecFragment frag, int kind) {
        this.fragment = frag;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        RecFragment frag = fragment;
        switch (kind) {
            case 0:
                // Runs only while neither recording nor playback is active.
                if (AppSettings.getDevice() != null &&
                        AppSettings2.recording == 0 && AppSettings2.playState == 0) {
                    // idle is false only around the blocking readCalibrationValue call and is set
                    // back to true right after it.
                    frag.idle = false;
                    int currentIndex = frag.selectedIndex;
                    int rangeFront = AppSettings2.rangeStart;
                    int rangeBack = AppSettings2.rangeEnd;
                    int result = frag.messageBuffer.readCalibrationValue(1, currentIndex, rangeFront, rangeBack);
                    // Only a return of 2 shows a message; other return codes pass silently.
                    if (result == 2) {
                        frag.showMessage(2131820662);
                    }
                    frag.idle = true;
                    return;
                }
                return;
            case 1:
                if (AppSettings.getDevice() != null) {
                    PageItem songItem = (PageItem) frag.songItems.get(frag.selectedIndex);
                    boolean checked = songItem.badge;
                    // badge is the bank's lock flag, toggled by the popup menu's lock item. A
                    // locked bank only shows a message and sends nothing.
                    if (!checked) {
                        if (AppSettings2.playState != 0 || AppSettings2.recording != 0) {
                            return;
                        }
                        frag.idle = false;
                        int currentIndex = frag.selectedIndex;
                        int result = frag.messageBuffer.queryValue(1, currentIndex);
                        // Unlike kind 0, any nonzero return shows the message here.
                        if (result != 0) {
                            frag.showMessage(2131820607);
                        }
                        frag.idle = true;
                        return;
                    } else {
                        frag.showMessage(2131820653);
                        return;
                    }
                }
                return;
            default:
                if (AppSettings.getDevice() != null) {
                    // playState 1 is checked first, so if both playState and recording were 1,
                    // only the calibration call is sent. This branch uses
                    // AppSettings2.currentIndex, not the fragment's selectedIndex.
                    if (AppSettings2.playState == 1) {
                        int currentIndex = AppSettings2.currentIndex;
                        int rangeFront = AppSettings2.rangeStart;
                        int rangeBack = AppSettings2.rangeEnd;
                        frag.messageBuffer.readCalibrationValue(0, currentIndex, rangeFront, rangeBack);
                        return;
                    } else {
                        if (AppSettings2.recording == 1) {
                            int currentIndex = AppSettings2.currentIndex;
                            frag.messageBuffer.queryValue(0, currentIndex);
                            return;
                        }
                        return;
                    }
                }
                return;
        }
    }
}
