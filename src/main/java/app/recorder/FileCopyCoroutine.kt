/*
 * Sends a byte array to the device packet by packet. When every packet is sent, it names the
 * target bank after the file and saves the bank titles. Each packet is copied into one reused
 * buffer and handed to ImportCoroutine on the IO dispatcher. That call shares the frame counter
 * and error flag across packets and gets a fresh status per packet. A nonzero status or the cancel
 * flag ends the loop early. Every exit closes the dialog, clears the keep-screen-on flag and sets
 * fragment.idle; FileCopyCoroutine only forwards its constructor values here.
 */
package app.recorder

import android.view.WindowManager
import android.util.Log
import androidx.preference.PreferenceManager
import app.ble.AppSettings2
import app.equalizer.ProgressDialogFragment
import app.ui.list.ItemAdapter
import device.protocol.DeviceProtocol
import jp.co.ralrovia.adsilent2.R
import jp.co.ralrovia.adsilent2.ui.rec.RecFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.json.JSONArray

/**
 * packetSize must be positive, or remaining never falls and the loop does not end. sourceData
 * needs at least totalBytes bytes.
 */
internal suspend fun fileCopyCoroutine(
    packetSize: Int,
    totalBytes: Int,
    cancelFlag: Ref.BooleanRef,
    transferDialog: ProgressDialogFragment,
    fragment: RecFragment,
    sourceData: ByteArray,
    displayName: String,
    bankIndex: Int,
    callback: ItemAdapter
) {
    yield()
    val errorFlag = Ref.IntRef()
    Log.d("DEBUG", "Transfer start.")
    val frameCounter = Ref.IntRef()
    val outBuffer = ByteArray(packetSize)
    // Example with packetSize 256 and totalBytes 600: three packets carry 256, 256, then 88 bytes
    // plus 168 zeros. remaining goes 600, 344, 88, -168.
    var remaining = totalBytes
    var srcOffset = 0

    while (remaining > 0) {
        // Cancel is checked only between packets. FLAG_KEEP_SCREEN_ON is cleared on every way out.
        if (cancelFlag.element) {
            transferDialog.dismiss()
            fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            fragment.idle = true
            return
        }

        // The last packet is padded with zeros.
        if (remaining >= packetSize) {
            for (i in 0 until packetSize) {
                outBuffer[i] = sourceData[srcOffset++]
            }
        } else {
            var i = 0
            while (i < remaining) {
                outBuffer[i] = sourceData[srcOffset++]
                i++
            }
            while (i < packetSize) {
                outBuffer[i] = 0
                i++
            }
        }

        transferDialog.advanceProgress()

        // Each packet gets a fresh status that starts at 0. The call must leave it at 0 for the
        // transfer to go on.
        val sendOk = Ref.IntRef()
        // withContext suspends until the IO work returns, so outBuffer is not refilled while a
        // packet is still being handed over.
        withContext(Dispatchers.IO) {
            val packet = ImportCoroutine(
                sendOk,
                fragment,
                frameCounter,
                outBuffer,
                errorFlag,
                null
            )
            packet.run()
        }

        // On a failed packet the bank title and saved settings stay as they were.
        if (sendOk.element != 0) {
            transferDialog.dismiss()
            fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            fragment.showMessage(R.string.transfer_err)
            fragment.idle = true
            return
        }

        // The frame counter wraps back to 0 after 127.
        frameCounter.element++
        if (frameCounter.element > 127) {
            frameCounter.element = 0
        }

        remaining -= packetSize
    }

    // errorFlag is only logged here and does not change the outcome.
    Log.d("DEBUG", "Transfer complete. error=${errorFlag.element}")
    // The wait for the device's acknowledgement comes before the dialog is closed.
    DeviceProtocol.waitForAckA()
    transferDialog.dismiss()
    fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    // The extension is dropped, for example "song.mid" gives "song". With no '.',
    // the whole displayName is kept as the title.
    val title = displayName.substringBeforeLast(".")
    (fragment.songItems[bankIndex] as PageItem).title = title

    // The list from AppSettings2 is changed in place. The whole list is then saved as JSON under
    // "BankTitle", the same key the bank sync writes.
    val bankTitles = AppSettings2.bankTitles
    bankTitles[bankIndex] = (fragment.songItems[bankIndex] as PageItem).title

    val titleJson = JSONArray(bankTitles).toString()
    val prefs = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
    val editor = prefs.edit()
    editor.putString("BankTitle", titleJson)
    editor.apply()

    // Only this bank's row is redrawn.
    callback.refreshItem(bankIndex)
    fragment.idle = true
}

/** The import job as a coroutine body that Java launches (ResultListener kind 1). */
internal class FileCopyCoroutine(
    private val packetSize: Int,
    private val totalBytes: Int,
    private val cancelFlag: Ref.BooleanRef,
    private val transferDialog: ProgressDialogFragment,
    private val fragment: RecFragment,
    private val sourceData: ByteArray,
    private val displayName: String,
    private val bankIndex: Int,
    private val callback: ItemAdapter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fileCopyCoroutine(
        packetSize, totalBytes, cancelFlag, transferDialog, fragment, sourceData, displayName, bankIndex, callback
    )
}
