/*
 * Handles LevelDialog's decrease (kind 0), increase (kind 1) and reset (any other kind) buttons,
 * all acting on the IntRef shared with ApplyClickListener. Each click changes that working level,
 * keeps the enabled state of both step buttons in line with the range, redraws the dialog text
 * through updateLevelText and, when a device is connected, sends the new level. Nothing here
 * writes AppSettings2, so the saved level changes only through apply.
 */
package app.midi.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.ble.AppSettings;

import device.protocol.DeviceProtocol;

import android.view.View;
import android.widget.ImageButton;
import A1.l_2;

public final class StepClickListener implements View.OnClickListener {
    public final int kind;
    public final Ref.IntRef $mTempSoftEffect;
    public final ImageButton currentButton;
    public final ImageButton otherButton;
    public final LevelDialog owner;
    public final DeviceProtocol midi;

    /**
     * current is the button this listener sits on for kinds 0 and 1; for reset, LevelDialog passes
     * decrease as current and increase as other.
     */
    public StepClickListener(Ref.IntRef tempLevel, ImageButton current, ImageButton other, LevelDialog owner, DeviceProtocol midi, int kind) {
        this.kind = kind;
        this.$mTempSoftEffect = tempLevel;
        this.currentButton = current;
        this.otherButton = other;
        this.owner = owner;
        this.midi = midi;
    }

    // The level ranges from -5 to 5; each step previews the new level on the device
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                A1.h_2.f("$mTempSoftEffect", this.$mTempSoftEffect);
                A1.h_2.f("this$0", this.owner);
                A1.h_2.f("$midi", this.midi);
                Ref.IntRef r0 = this.$mTempSoftEffect;
                int value = r0.element - 1;
                r0.element = value;
                // Reaching -5 disables decrease, and stepping down from 5 to 4 re-enables
                // increase, which was disabled at the top.
                if (value == -5) {
                    this.currentButton.setEnabled(false);
                } else if (value == 4) {
                    this.otherButton.setEnabled(true);
                }
                this.owner.updateLevelText(r0.element);
                // With no device connected the text still updates, but nothing is sent.
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendSelectedLevel(r0.element);
                }
                return;
            }
            case 1: {
                A1.h_2.f("$mTempSoftEffect", this.$mTempSoftEffect);
                A1.h_2.f("this$0", this.owner);
                A1.h_2.f("$midi", this.midi);
                Ref.IntRef r0 = this.$mTempSoftEffect;
                int value = r0.element + 1;
                r0.element = value;
                // Mirrors decrease: reaching 5 disables increase, and stepping up from -5 to -4
                // re-enables decrease.
                if (value == 5) {
                    this.currentButton.setEnabled(false);
                } else if (value == -4) {
                    this.otherButton.setEnabled(true);
                }
                this.owner.updateLevelText(r0.element);
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendSelectedLevel(r0.element);
                }
                return;
            }
            default: {
                A1.h_2.f("$mTempSoftEffect", this.$mTempSoftEffect);
                A1.h_2.f("this$0", this.owner);
                A1.h_2.f("$midi", this.midi);
                Ref.IntRef r0 = this.$mTempSoftEffect;
                // A reset at 0 does nothing, so no redundant level is sent; otherwise both buttons
                // are enabled, because 0 lies inside the range.
                if (r0.element != 0) {
                    r0.element = 0;
                    this.currentButton.setEnabled(true);
                    this.otherButton.setEnabled(true);
                    this.owner.updateLevelText(r0.element);
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendSelectedLevel(r0.element);
                    }
                }
                return;
            }
        }
    }
}
