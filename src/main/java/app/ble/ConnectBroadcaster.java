/*
 * Sends a local broadcast whose Connect extra is true, using the application context taken from
 * MyApp.instance. A kind of 0 sends the BLE_MIDI action and then sets AppSettings.deviceReady; any
 * other kind sends BLE_MIDI_FAST and changes no flag.
 */
package app.ble;

import android.content.Context;
import android.content.Intent;

import app.broadcast.LocalBroadcastHelper;
import app.util.NullChecks;
import jp.co.ralrovia.adsilent2.MyApp;

public final class ConnectBroadcaster implements Runnable {
    public final int kind;

    public ConnectBroadcaster(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Intent intent = new Intent("BLE_MIDI");
                intent.putExtra("Connect", true);
                Context context = MyApp.instance;
                Context applicationContext = context != null ? context.getApplicationContext() : null;
                NullChecks.checkNotNull(applicationContext);
                LocalBroadcastHelper.getInstance(applicationContext).sendBroadcast(intent);
                // The flag is set only after the broadcast is handed to the helper, and only on
                // this path; the BLE_MIDI_FAST path leaves it as it was.
                AppSettings.deviceReady = true;
                return;
            default:
                Intent intent2 = new Intent("BLE_MIDI_FAST");
                intent2.putExtra("Connect", true);
                Context context2 = MyApp.instance;
                Context applicationContext2 = context2 != null ? context2.getApplicationContext() : null;
                NullChecks.checkNotNull(applicationContext2);
                LocalBroadcastHelper.getInstance(applicationContext2).sendBroadcast(intent2);
                return;
        }
    }
}
