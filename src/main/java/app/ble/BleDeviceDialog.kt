/*
 * Shows a Material alert dialog that lists Bluetooth LE devices for the user to pick from.
 * onCreateDialog puts the device saved in AppSettings into the shared list adapter first. It then
 * starts a low-latency scan with scanCallback, filtered to one device name, and registers receiver
 * for the local "BLE_MIDI_FAST" broadcast. onDismiss stops that scan and unregisters the receiver,
 * so the start and stop steps must stay paired on the same instances. The companion's adapter must
 * be set by initBluetoothAdapter before the dialog is created, because onCreateDialog dereferences
 * it with !!.
 */
package app.ble

import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.DialogInterface
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import jp.co.ralrovia.adsilent2.MyApp

// BLE device selection dialog
class BleDeviceDialog : DialogFragment() {

    /**
     * Compared by equality in the list adapter's getView to mark the saved device's row.
     */
    @JvmField var selectedDevice: BluetoothDevice? = null
    @JvmField var hasSelectedDevice: Boolean = false
    var scanner: BluetoothLeScanner? = null
    /**
     * Gets this dialog so rows can read selectedDevice and hasSelectedDevice and load strings
     * through it.
     */
    @JvmField val deviceAdapter = BleDeviceAdapter(this)
    val scanCallback = DeviceScanCallback(this)
    val receiver = ConnectReceiver(0, this)

    override fun onResume() {
        super.onResume()
        val alert = dialog as AlertDialog
        // The button exists only once the dialog is shown, so the listener is attached here rather
        // than in onCreateDialog. Setting it directly on the button replaces AlertDialog's own
        // click handler, so a click no longer closes the dialog by itself.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(SettingsClickListener(this, 0, alert))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val device = AppSettings.getDevice()
        this.selectedDevice = device

        if (selectedDevice != null) {
            hasSelectedDevice = true
            // The contains check keeps the saved device from showing twice if onCreateDialog runs
            // again on this instance.
            if (!deviceAdapter.devices.contains(selectedDevice!!)) {
                deviceAdapter.devices.add(selectedDevice!!)
                deviceAdapter.dialog.deviceAdapter.notifyDataSetChanged()
            }
            deviceAdapter.notifyDataSetChanged()
        }

        // Throws if initBluetoothAdapter has not run. bluetoothLeScanner is null when Bluetooth is
        // off, and then no scan is started.
        scanner = adapter!!.bluetoothLeScanner
        val filters = ArrayList<ScanFilter>()
        // Only advertisers whose name matches this exact string are reported to scanCallback.
        val filter = ScanFilter.Builder().setDeviceName("adsilent 2").build()
        filters.add(filter)

        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()

        val s = scanner
        if (s != null) {
            s.startScan(filters, settings, scanCallback)
        }

        // The same receiver instance must be passed to unregisterReceiver in onDismiss.
        LocalBroadcastManager.getInstance(MyApp.instance?.applicationContext!!).registerReceiver(receiver, IntentFilter("BLE_MIDI_FAST"))

        val textView = TextView(activity)
        textView.setText(2131820804)

        val isNightMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && requireContext().theme.resources.configuration.isNightModeActive
        if (isNightMode) {
            textView.setTextColor(android.graphics.Color.WHITE)
        } else {
            textView.setTextColor(android.graphics.Color.BLACK)
        }

        textView.setTextSize(16.0f)
        // These padding values are raw pixels, not dp, so the spacing looks different at different
        // screen densities.
        textView.setPadding(60, 120, 60, 0)

        val dialog = MaterialAlertDialogBuilder(activity ?: throw IllegalStateException("Activity cannot be null"), 2131886397)
        dialog.setTitle("Bluetooth MIDI Device")
        dialog.setView(textView)

        val listener = DialogClickListener(this, 0)
        // No item is checked at first (-1).
        dialog.setSingleChoiceItems(deviceAdapter, -1, listener)


        // The null listener is a placeholder; onResume attaches the real one.
        dialog.setPositiveButton(2131820678, null)

        val result = dialog.create()
        return result
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // stopScan must get the same callback instance that was passed to startScan. No scan
        // was started when Bluetooth was off (no scanner).
        scanner?.stopScan(scanCallback)
        LocalBroadcastManager.getInstance(MyApp.instance?.applicationContext!!).unregisterReceiver(receiver)
    }

    companion object {

        /**
         * Shared by all dialog instances and fetched from BluetoothManager only once.
         */
        var adapter: BluetoothAdapter? = null

        @JvmStatic
        fun initBluetoothAdapter() {
            if (adapter == null) {
                val context = MyApp.instance?.applicationContext!!

                adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            }

            // Reset first, so largeMtu ends false below API 26 or when the adapter lacks 2M PHY
            // support, and true otherwise.
            AppSettings.largeMtu = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && adapter!!.isLe2MPhySupported) {
                AppSettings.largeMtu = true
            }
        }
    }
}
