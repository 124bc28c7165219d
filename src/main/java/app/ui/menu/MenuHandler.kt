/*
 * Provides the Bluetooth options menu for the screen chosen by kind and acts on taps of its
 * connect and sync items against the target fragment. onCreateMenu inflates menu_ble and hides the
 * edit item. Kinds 1 and 3 also hide sync, which matches onMenuItemSelected handling sync only for
 * kind 2 and the default. Menu creation reads AppSettings.getDevice() to tint the connect icon,
 * and it clears AppSettings2.bleActive and bleReady when no device is returned. Tapping connect
 * either reports that Bluetooth is missing, asks for it to be enabled, or opens BleDeviceDialog.
 */
package app.ui.menu

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import app.ble.AppSettings
import app.ble.AppSettings2
import app.ble.BleDeviceDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import jp.co.ralrovia.adsilent2.R
import jp.co.ralrovia.adsilent2.ui.demo.DemoFragment
import jp.co.ralrovia.adsilent2.ui.home.HomeFragment
import jp.co.ralrovia.adsilent2.ui.metronome.MetronomeFragment
import jp.co.ralrovia.adsilent2.ui.settings.SettingsFragment
import app.ui.menu.U_2

/**
 * kind picks the screen. 0 (a FragmentManager's own provider) does nothing, 1 expects a DemoFragment, 2 a
 * HomeFragment, 3 a MetronomeFragment, and any other value a SettingsFragment. A target of another
 * type makes the casts throw ClassCastException.
 */
class MenuHandler(private val kind: Int, private val target: Any) : MenuProvider {

    /**
     * The connect icon tint is set only here, so it reflects the device state as of the last time
     * the host built the menu.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        when (kind) {
            0 -> {
                // FragmentManager's own menu provider (fragment 1.4+). Fragment 1.3.6 dispatches the
                // options menu through the activity itself, so nothing is forwarded here.
            }
            1 -> {
                // Kind 1 hides both edit and sync, so connect is the only item this screen acts
                // on.
                menuInflater.inflate(R.menu.menu_ble, menu)
                // Items are found by id through safe calls, so a menu without them is left
                // unchanged.
                menu.findItem(R.id.ble_edit)?.setVisible(false)
                menu.findItem(R.id.ble_sync)?.setVisible(false)
                // findItem and getIcon can yield null, so the icon is reached through safe calls.
                // With a device present, the icon is tinted with red_500 from the fragment's
                // resources; SRC_ATOP keeps the icon's shape while replacing its colour.
                menu.findItem(R.id.ble_connect).let {
                    val icon = it?.getIcon()
                    if (AppSettings.getDevice() != null) {
                        icon?.let { i ->
                            i.setColorFilter(PorterDuffColorFilter(
                                (target as DemoFragment).resources.getColor(R.color.red_500,
                                    (target as DemoFragment).context?.getTheme()), PorterDuff.Mode.SRC_ATOP))
                        }
                    } else {
                        // With no device, the icon turns white and both bleActive and bleReady are
                        // cleared. Every menu creation without a device therefore resets that
                        // shared connection state.
                        icon?.setColorFilter(PorterDuffColorFilter(
                            Color.WHITE, PorterDuff.Mode.SRC_ATOP))
                        AppSettings2.bleActive = false
                        AppSettings2.bleReady = false
                    }
                }
            }
            2 -> {
                // Kind 2 hides only the edit item; sync stays visible and is handled for
                // HomeFragment in onMenuItemSelected.
                menuInflater.inflate(R.menu.menu_ble, menu)
                menu.findItem(R.id.ble_edit)?.setVisible(false)
                menu.findItem(R.id.ble_connect).let {
                    val icon = it?.getIcon()
                    if (AppSettings.getDevice() != null) {
                        icon?.let { i ->
                            i.setColorFilter(PorterDuffColorFilter(
                                (target as HomeFragment).resources.getColor(R.color.red_500,
                                    (target as HomeFragment).context?.getTheme()), PorterDuff.Mode.SRC_ATOP))
                        }
                    } else {
                        icon?.setColorFilter(PorterDuffColorFilter(
                            Color.WHITE, PorterDuff.Mode.SRC_ATOP))
                        AppSettings2.bleActive = false
                        AppSettings2.bleReady = false
                    }
                }
            }
            3 -> {
                // Same as kind 1, with the red tint taken from the MetronomeFragment.
                menuInflater.inflate(R.menu.menu_ble, menu)
                menu.findItem(R.id.ble_edit)?.setVisible(false)
                menu.findItem(R.id.ble_sync)?.setVisible(false)
                menu.findItem(R.id.ble_connect).let {
                    val icon = it?.getIcon()
                    if (AppSettings.getDevice() != null) {
                        icon?.let { i ->
                            i.setColorFilter(PorterDuffColorFilter(
                                (target as MetronomeFragment).resources.getColor(R.color.red_500,
                                    (target as MetronomeFragment).context?.getTheme()), PorterDuff.Mode.SRC_ATOP))
                        }
                    } else {
                        icon?.setColorFilter(PorterDuffColorFilter(
                            Color.WHITE, PorterDuff.Mode.SRC_ATOP))
                        AppSettings2.bleActive = false
                        AppSettings2.bleReady = false
                    }
                }
            }
            else -> {
                // As with kind 2, sync stays visible and is handled for the SettingsFragment in
                // onMenuItemSelected.
                menuInflater.inflate(R.menu.menu_ble, menu)
                menu.findItem(R.id.ble_edit)?.setVisible(false)
                menu.findItem(R.id.ble_connect).let {
                    val icon = it?.getIcon()
                    if (AppSettings.getDevice() != null) {
                        icon?.let { i ->
                            i.setColorFilter(PorterDuffColorFilter(
                                (target as SettingsFragment).resources.getColor(R.color.red_500,
                                    (target as SettingsFragment).context?.getTheme()), PorterDuff.Mode.SRC_ATOP))
                        }
                    } else {
                        icon?.setColorFilter(PorterDuffColorFilter(
                            Color.WHITE, PorterDuff.Mode.SRC_ATOP))
                        AppSettings2.bleActive = false
                        AppSettings2.bleReady = false
                    }
                }
            }
        }
    }

    /**
     * No kind does any work before the menu is shown.
     */
    override fun onPrepareMenu(menu: Menu) {
        when (kind) {
            0 -> {
            }
            else -> {
            }
        }
    }

    /**
     * Kinds 1 to 3 and the default always return true, so every item counts as handled. Kind 0
     * returns false.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning false lets the host keep offering the item to other handlers.
        when (kind) {
            0 -> {
                return false
            }

            1 -> {
                // Only the connect item does anything for kind 1. Any other id falls through to
                // return true.
                if (menuItem.itemId == R.id.ble_connect) {
                    val bluetoothManager = (target as DemoFragment).requireContext().getSystemService(
                        Context.BLUETOOTH_SERVICE
                    ) as BluetoothManager
                    // BluetoothManager gives a null adapter on hardware without Bluetooth, which
                    // gets an error alert instead of a device list.
                    val mBluetoothAdapter = bluetoothManager.adapter
                    if (mBluetoothAdapter == null) {
                        val alertMessage =
                            MaterialAlertDialogBuilder((target as DemoFragment).requireContext(), R.style.AlertDialogTheme)
                        alertMessage.setTitle(R.string.blue_error)
                        alertMessage.setMessage((target as DemoFragment).getString(R.string.blue_nobluetooth))
                        // The OK button has no listener, so it only closes the alert.
                        alertMessage.setPositiveButton("OK", null)
                        alertMessage.show()
                    } else if (!mBluetoothAdapter.isEnabled()) {
                        // Bluetooth非アクティブなのでアクティブにする.
                        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        (target as DemoFragment).requestLauncher.launch(enableBtIntent)
                    } else {
                        // initBluetoothAdapter is called before the dialog is shown. The dialog is
                        // added to the fragment's parent manager under the tag bleTag.
                        val alertDialog = BleDeviceDialog()
                        BleDeviceDialog.initBluetoothAdapter()
                        alertDialog.show(
                            (target as DemoFragment).parentFragmentManager,
                            "bleTag"
                        )
                    }
                }
                // true tells the menu host the tap was consumed, so the host stops offering it to
                // other providers, even for items this branch ignores.
                return true
            }
            2 -> {
                val id = menuItem.itemId
                // Same three-way Bluetooth check as kind 1, except that HomeFragment sends the
                // enable request through pickerLauncher.
                if (id == R.id.ble_connect) {
                    val bluetoothManager = (target as HomeFragment).requireContext().getSystemService(
                        Context.BLUETOOTH_SERVICE
                    ) as BluetoothManager
                    val mBluetoothAdapter = bluetoothManager.adapter
                    if (mBluetoothAdapter == null) {
                        val alertMessage = MaterialAlertDialogBuilder((target as HomeFragment).requireContext(), R.style.AlertDialogTheme)
                        alertMessage.setTitle(R.string.blue_error)
                        alertMessage.setMessage((target as HomeFragment).getString(R.string.blue_nobluetooth))
                        alertMessage.setPositiveButton("OK", null)
                        alertMessage.show()
                    } else if (!mBluetoothAdapter.isEnabled()) {
                        // Bluetooth非アクティブなのでアクティブにする.
                        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        (target as HomeFragment).pickerLauncher.launch(enableBtIntent)
                    } else {
                        val alertDialog = BleDeviceDialog()
                        BleDeviceDialog.initBluetoothAdapter()
                        alertDialog.show(
                            (target as HomeFragment).parentFragmentManager,
                            "bleTag"
                        )
                    }
                } else if (menuItem.itemId == R.id.ble_sync) {
                    // Sync needs a device from getDevice(). With none, the tap is still reported
                    // as handled but nothing happens; with one, syncDeviceState(true) runs.
                    if (AppSettings.getDevice() != null) {
                        (target as HomeFragment).syncDeviceState(true)
                    }
                }
                return true
            }
            3 -> {
                // MetronomeFragment follows the kind 1 flow, using activityLauncher for the enable
                // request.
                if (menuItem.itemId == R.id.ble_connect) {
                    val bluetoothManager = (target as MetronomeFragment).requireContext().getSystemService(
                        Context.BLUETOOTH_SERVICE
                    ) as BluetoothManager
                    val mBluetoothAdapter = bluetoothManager.adapter
                    if (mBluetoothAdapter == null) {
                        val alertMessage =
                            MaterialAlertDialogBuilder((target as MetronomeFragment).requireContext(), R.style.AlertDialogTheme)
                        alertMessage.setTitle(R.string.blue_error)
                        alertMessage.setMessage((target as MetronomeFragment).getString(R.string.blue_nobluetooth))
                        alertMessage.setPositiveButton("OK", null)
                        alertMessage.show()
                    } else if (!mBluetoothAdapter.isEnabled()) {
                        // Bluetooth非アクティブなのでアクティブにする.
                        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        (target as MetronomeFragment).activityLauncher.launch(enableBtIntent)
                    } else {
                        val alertDialog = BleDeviceDialog()
                        BleDeviceDialog.initBluetoothAdapter()
                        alertDialog.show(
                            (target as MetronomeFragment).parentFragmentManager,
                            "bleTag"
                        )
                    }
                }
                return true
            }
            else -> {
                val id = menuItem.itemId
                // SettingsFragment also uses activityLauncher for the enable request.
                if (id == R.id.ble_connect) {
                    val bluetoothManager = (target as SettingsFragment).requireContext().getSystemService(
                        Context.BLUETOOTH_SERVICE) as BluetoothManager
                    val mBluetoothAdapter = bluetoothManager.adapter
                    if (mBluetoothAdapter == null) {
                        val alertMessage =
                            MaterialAlertDialogBuilder((target as SettingsFragment).requireContext(), R.style.AlertDialogTheme)
                        alertMessage.setTitle(R.string.blue_error)
                        alertMessage.setMessage((target as SettingsFragment).getString(R.string.blue_nobluetooth))
                        alertMessage.setPositiveButton("OK", null)
                        alertMessage.show()
                    } else if (!mBluetoothAdapter.isEnabled()) {
                        // Bluetooth非アクティブなのでアクティブにする.
                        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        (target as SettingsFragment).activityLauncher.launch(enableBtIntent)
                    } else {
                        val alertDialog = BleDeviceDialog()
                        BleDeviceDialog.initBluetoothAdapter()
                        alertDialog.show(
                            (target as SettingsFragment).parentFragmentManager,
                            "bleTag"
                        )
                    }
                } else if (menuItem.itemId == R.id.ble_sync) {
                    // For settings, sync with a device only calls the fragment's
                    // showProgressDialog.
                    if (AppSettings.getDevice() != null) {
                        (target as SettingsFragment).showProgressDialog()
                    }
                }
                return true
            }
        }
    }

    /**
     * No kind reacts when the menu closes.
     */
    override fun onMenuClosed(menu: Menu) {
        when (kind) {
            0 -> {
            }
            else -> {
            }
        }
    }
}
