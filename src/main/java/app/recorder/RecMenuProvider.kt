/*
 * Supplies the recorder screen's app-bar menu. It builds the menu, shows the Bluetooth connection
 * state on its icon, and handles the Bluetooth and bank import items. The Bluetooth item checks
 * the system adapter. It then either explains that there is none, asks the system to enable it
 * through the fragment's launcher, or opens the device list. The import item opens a MIDI file
 * picker and registers SharedFileResultListener for its "SharedFile" result.
 */
package app.recorder

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import app.ble.AppSettings
import app.ble.AppSettings2
import app.ble.BleDeviceDialog
import app.equalizer.MidiFilePickerDialog
import app.ui.dialog.SharedFileResultListener
import jp.co.ralrovia.adsilent2.R
import jp.co.ralrovia.adsilent2.ui.rec.RecFragment
import D0.f_2

class RecMenuProvider(
    private val fragment: RecFragment,
    private val view: View
) : MenuProvider {

    /**
     * onPrepareMenu is empty, so the icon tint and flags are set only here. They reflect the
     * connection at the moment the menu is created.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.com_rec, menu)
        // findItem returns null when the inflated menu has no such item, so the guard avoids a
        // crash.
        if (menu.findItem(R.id.mruCom) != null) {
            menu.findItem(R.id.mruCom).isVisible = false
        }
        val bluetoothConnectItem: MenuItem? = menu.findItem(R.id.bleSetting)
        var icon: Drawable? = null
        if (bluetoothConnectItem != null) {
            icon = bluetoothConnectItem.icon
        }
        // The Bluetooth icon is tinted while a device is connected.
        if (AppSettings.getDevice() != null) {
            if (icon != null) {
                icon.setColorFilter(
                    a_2.q(
                        fragment.resources.getColor(
                            R.color.teal_cool,
                            fragment.context?.theme
                        )
                    )
                )
            }
        } else {
            if (icon != null) {
                icon.setColorFilter(a_2.q(-1))
            }
            // With no device connected, both BLE flags in AppSettings2 are reset each time the
            // menu is built.
            AppSettings2.bleActive = false
            AppSettings2.bleReady = false
        }
    }

    override fun onPrepareMenu(menu: Menu) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.bleSetting -> {
                val bluetoothManager =
                    fragment.requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                val bluetoothAdapter = bluetoothManager.adapter
                // BluetoothManager gives a null adapter when the device has no Bluetooth.
                if (bluetoothAdapter == null) {
                    val builder2 = f_2(fragment.requireContext(), R.style.AppTheme_alertdialog)
                    builder2.f(R.string.bt_disable)
                    val message = fragment.getString(R.string.bt_none)
                    builder2.setMessage(message)
                    builder2.setPositiveButton("OK", null)
                    builder2.show()
                } else {
                    if (!bluetoothAdapter.isEnabled) {
                        // The system enable request goes through pickFileLauncher. That launcher's
                        // result callback in the fragment decides what follows.
                        fragment.pickFileLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                    } else {
                        // initBluetoothAdapter is called on the class before the new dialog is
                        // shown under the tag "bleTag".
                        BleDeviceDialog().also {
                            BleDeviceDialog.initBluetoothAdapter()
                        }.show(fragment.parentFragmentManager, "bleTag")
                    }
                }
            }

            R.id.mruBank -> {
                val title = fragment.getString(R.string.bank_import)
                val midiFilePickerDialog = MidiFilePickerDialog()
                val bundle = Bundle().apply {
                    putString("TitleKey", title)
                    putString("ExtensionKey", "mid")
                    putString("RequestKey", "SharedFile")
                }
                midiFilePickerDialog.arguments = bundle
                midiFilePickerDialog.show(fragment.childFragmentManager, "")
                // The key matches the "RequestKey" argument given to the picker. The listener is
                // tied to viewLifecycleOwner, so it is dropped when the view is destroyed.
                // Registering again for the same key replaces the earlier listener.
                fragment.childFragmentManager.setFragmentResultListener(
                    "SharedFile",
                    fragment.viewLifecycleOwner,
                    SharedFileResultListener(fragment, view, 2)
                )
            }
        }
        // Every item is reported as handled, including ids that no branch above matches.
        return true
    }

    override fun onMenuClosed(menu: Menu) {}
}
