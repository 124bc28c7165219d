/*
 * Sends the device one request frame for a single bank, polls for the matching reply, then updates
 * that bank's title on screen and in saved settings. A zero status takes the first branch. So does
 * a poll with no reply, since result stays 0. That branch sets the bank_title_none string and
 * saves all bank titles as JSON. Any other status shows the transfer error. BankTitleSyncCoroutine
 * only passes its constructor values to the function, so Java can launch it.
 */
package app.recorder

import androidx.preference.PreferenceManager
import app.ble.AppSettings
import app.ble.AppSettings2
import app.equalizer.MessageDialogFragment2
import app.ui.list.ItemAdapter
import device.protocol.DeviceProtocol
import jp.co.ralrovia.adsilent2.R
import jp.co.ralrovia.adsilent2.ui.rec.RecFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield
import org.json.JSONArray

internal suspend fun bankTitleSyncCoroutine(
    fragment: RecFragment,
    bankIndex: Int,
    transferDialog: MessageDialogFragment2,
    callback: ItemAdapter
) {
    // yield lets other coroutines run first and throws if the job is already cancelled, so a
    // cancelled job sends nothing.
    yield()
    // With demoMode 1 a demo stop (0x44) goes out before the request frame.
    if (AppSettings2.demoMode == 1) {
        val messageBufferRef = fragment.messageBuffer
        val rangeMin = AppSettings2.trackIndex
        val rangeMax = AppSettings2.volume
        DeviceProtocol.sendTriple(0, rangeMin, rangeMax)
    }
    val messageBuffer = fragment.messageBuffer
    val txBuffer = ByteArray(32)
    // The command bytes start at index 6, after the header. The length 11 passed to send covers
    // indices 0 to 10, ending with 0xf7. Only the low 8 bits of bankIndex go out.
    DeviceProtocol.fillFrameHeader(txBuffer)
    txBuffer[6] = 'C'.code.toByte()
    txBuffer[7] = 2.toByte()
    txBuffer[8] = 1.toByte()
    txBuffer[9] = bankIndex.toByte()
    txBuffer[10] = 0xf7.toByte()
    AppSettings.send(11, txBuffer)

    // Poll for the reply every 10 ms, at most 300 times; no reply leaves the result at 0.
    var result = 0
    for (i in 0 until 300) {
        try {
            // Thread.sleep blocks the running thread instead of suspending. With no reply the loop
            // takes at least 3 s (300 × 10 ms). Interrupts are ignored.
            Thread.sleep(10L)
        } catch (e: InterruptedException) {
        }
        val response = AppSettings.receive()
        val responseLen = response.first as Int
        val buffer = response.second as ByteArray
        // Only a 'C', 2, 2 frame counts as the reply. Any other received frame is skipped and
        // polling goes on.
        if (responseLen != 0 && buffer[6] == 'C'.code.toByte() && buffer[7] ==2.toByte() && buffer[8]==2.toByte()) {
            // The status byte is signed, so 0xFF becomes -1, which is nonzero and leads to the
            // error branch.
            result = buffer[9].toInt()
            break
        }
    }
    // The dialog is closed before either branch runs.
    transferDialog.dismiss()
    if (result == 0) {
        (fragment.songItems[bankIndex] as PageItem).title = fragment.getString(R.string.bank_title_none)
        val bankTitles = AppSettings2.bankTitles
        bankTitles[bankIndex] = (fragment.songItems[bankIndex] as PageItem).title
        // The whole title list is written under "BankTitle". apply stores it in the background.
        val titleJson = JSONArray(bankTitles).toString()
        val prefs = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
        val editor = prefs.edit()
        editor.putString("BankTitle", titleJson)
        editor.apply()
        callback.refreshItem(bankIndex)
    } else {
        fragment.showMessage(R.string.transfer_err)
    }
}

/** The delete job as a coroutine body that Java launches (ResultListener kind 0). */
internal class BankTitleSyncCoroutine(
    private val fragment: RecFragment,
    private val bankIndex: Int,
    private val transferDialog: MessageDialogFragment2,
    private val callback: ItemAdapter
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; invoke only forwards the stored fields.
     */
    override suspend fun invoke(scope: CoroutineScope) = bankTitleSyncCoroutine(fragment, bankIndex, transferDialog, callback)
}
