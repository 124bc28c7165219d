/*
 * Supplies the rows of the dialog's single-choice device list, showing each entry of devices as a
 * BluetoothDevice in a stock one-line list row. The row text is the device name, plus one of two
 * suffix strings when the device equals the dialog's selectedDevice, or a fallback string when the
 * device has no name. The dialog owns and fills devices and must call notifyDataSetChanged after
 * changing it.
 */
package app.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import jp.co.ralrovia.adsilent2.MyApp

// Adapter for the BLE device list
class BleDeviceAdapter(
    @JvmField val dialog: BleDeviceDialog
) : BaseAdapter() {

    /**
     * Typed as Any, but getView casts every element to BluetoothDevice, so anything else added
     * here throws when its row is drawn.
     */
    @JvmField val devices = ArrayList<Any>()  // BluetoothDevice

    override fun getCount(): Int = devices.size

    override fun getItem(position: Int): Any = devices[position]

    /**
     * Ids are plain positions, so they shift whenever an item is inserted or removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("MissingPermission")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: DeviceViewHolder
        var view = convertView

        // A recycled row reuses the holder kept in its tag instead of looking up the TextView
        // again. A new row is inflated from the application context with no parent.
        if (view == null) {
            val context = MyApp.instance?.applicationContext!!
            view = LayoutInflater.from(context).inflate(
                android.R.layout.simple_list_item_1,
                null
            )
            holder = DeviceViewHolder()
            holder.title = view?.findViewById(android.R.id.text1)
            view?.tag = holder
        } else {
            holder = view.tag as DeviceViewHolder
        }

        val device = devices[position] as BluetoothDevice
        val deviceName = device.name
        // A null or empty name always gets the fallback string, even for the selected device, so
        // no suffix is shown.
        val displayName = if (deviceName != null && deviceName.isNotEmpty()) {
            // Check if this is the currently selected device
            if (device == dialog.selectedDevice) {
                // Which suffix string is appended depends on hasSelectedDevice, which the dialog
                // sets when a device was saved in AppSettings.
                if (dialog.hasSelectedDevice) {
                    "$deviceName ${dialog.getString(2131820574)}"
                } else {
                    "$deviceName ${dialog.getString(2131820575)}"
                }
            } else {
                deviceName
            }
        } else {
            // No name available
            dialog.getString(2131820763)
        }

        holder.title!!.text = displayName

        // Set text color based on theme
        val isNightMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            dialog.requireContext().theme.resources.configuration.isNightModeActive

        // Night mode is only detected on API 30 and later, so older releases always get black
        // text.
        holder.title!!.setTextColor(if (isNightMode) android.graphics.Color.WHITE else android.graphics.Color.BLACK)

        return view!!
    }
}
