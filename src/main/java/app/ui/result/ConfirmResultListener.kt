package app.ui.result

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.equalizer.MessageDialogFragment2
import app.ui.dialog.BleCheckCoroutine
import app.ui.dialog.ResetConfirmDialog
import jp.co.ralrovia.adsilent2.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Answers "ConfirmResetKey" of the factory-reset dialog (kind 3): on "Yes" it shows a wait dialog
 * and runs BleCheckCoroutine, which sends the reset and restores the defaults.
 */
class ConfirmResultListener(val kind: Int, val fragment: ResetConfirmDialog) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getString("Result", "") != "Yes") return
        val dialog = MessageDialogFragment2()
        dialog.arguments = Bundle().apply { putString("Message", fragment.getString(R.string.ble_transfer_dialog_body)) }
        dialog.show(fragment.childFragmentManager, "")
        CoroutineScope(Job() + Dispatchers.Main).launch { BleCheckCoroutine(dialog, fragment).run() }
    }
}
