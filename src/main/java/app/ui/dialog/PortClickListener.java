/*
 * Handles the four buttons of the port selection dialog, and mode picks the behavior: 0 and 1 try
 * port A or B, 2 confirms, and any other value closes. All listeners that PortSelectDialog creates
 * for one view share one Ref.IntRef, which holds the port being tried, while AppSettings2.port
 * holds the last confirmed port. Trying a port highlights it and sends it with
 * DeviceProtocol.sendPort when AppSettings.getDevice() is non-null. Confirming saves the port and
 * hands it to KeyboardViewModel, and closing resends the saved port if another one was tried.
 */
package app.ui.dialog;

import android.view.View;
import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.settings.device.KeyboardViewModel;
import device.protocol.DeviceProtocol;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PortClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; PortSelectDialog passes 3 for the close button, which falls
     * to the default case.
     */
    public final int mode;
    /**
     * Port being tried, shared with the other listeners of the same dialog view, so a later
     * confirm or close sees what a port button set.
     */
    public final Ref.IntRef state;
    public final DeviceProtocol midi;
    public final PortSelectDialog owner;

    /**
     * Both constructors fill the same fields and differ only in parameter order; PortSelectDialog
     * uses both forms.
     */
    public PortClickListener(Ref.IntRef intHolder, DeviceProtocol deviceProtocol, PortSelectDialog portSelectDialog, int i) {
        this.mode = i;
        this.state = intHolder;
        this.midi = deviceProtocol;
        this.owner = portSelectDialog;
    }

    public PortClickListener(Ref.IntRef intHolder, PortSelectDialog portSelectDialog, DeviceProtocol deviceProtocol, int i) {
        this.mode = i;
        this.state = intHolder;
        this.owner = portSelectDialog;
        this.midi = deviceProtocol;
    }

    @Override
    public final void onClick(View view) {
        PortSelectDialog portSelectDialog = this.owner;
        DeviceProtocol deviceProtocol = this.midi;
        Ref.IntRef intHolder = this.state;
        switch (mode) {
            case 0:
                A1.h_2.f("$mTemp", intHolder);
                A1.h_2.f("this$0", portSelectDialog);
                A1.h_2.f("$midi", deviceProtocol);
                // Tapping the port that is already selected does nothing, so no repeated highlight
                // or send happens.
                if (intHolder.element != 0) {
                    intHolder.element = 0;
                    portSelectDialog.highlightPort(0);
                    if (AppSettings.getDevice() != null) {
                        // The tried port goes to the device at once but is not yet written to
                        // AppSettings2.port.
                        DeviceProtocol.sendPort(intHolder.element);
                    }
                }
                return;
            case 1:
                A1.h_2.f("$mTemp", intHolder);
                A1.h_2.f("this$0", portSelectDialog);
                A1.h_2.f("$midi", deviceProtocol);
                if (intHolder.element != 1) {
                    intHolder.element = 1;
                    portSelectDialog.highlightPort(1);
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendPort(intHolder.element);
                    }
                }
                return;
            case 2: {
                // Confirm: store the chosen port and publish it
                A1.h_2.f("$mTemp", intHolder);
                A1.h_2.f("$midi", deviceProtocol);
                A1.h_2.f("this$0", portSelectDialog);
                int savedPort = AppSettings2.port;
                int selectedPort = intHolder.element;
                // Example: saved port 0, user tapped B so element is 1; port becomes 1, storePort
                // runs if a device is present, and mutableValue15 receives 1. When both are equal,
                // nothing is written.
                if (savedPort != selectedPort) {
                    AppSettings2.port = selectedPort;
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.storePort();
                    }
                    KeyboardViewModel viewModel = (KeyboardViewModel) portSelectDialog.viewModel.getValue();
                    Integer port = AppSettings2.port;
                    viewModel.mutableValue15.setValue(port);
                }
                // S() runs on the dialog whether or not the port changed.
                portSelectDialog.S();
                return;
            }
            default:
                // Close: send the stored port again if another one was tried
                A1.h_2.f("$mTemp", intHolder);
                A1.h_2.f("$midi", deviceProtocol);
                A1.h_2.f("this$0", portSelectDialog);
                // Example: saved port 1, user tried A so element is 0, then closed; sendPort(1)
                // runs and AppSettings2.port stays 1.
                if (AppSettings2.port != intHolder.element) {
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendPort(AppSettings2.port);
                    }
                }
                portSelectDialog.S();
                return;
        }
    }
}
