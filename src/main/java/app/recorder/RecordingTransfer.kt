/*
 * Runs as a coroutine body that pulls a recording from the device in fixed-size blocks and appends
 * them to an already-open file stream. Each pass checks the shared stop flag, advances the
 * progress dialog, runs the send/retry step on the IO dispatcher and then writes the block.
 * Cancellation, a nonzero step result or a write failure each close the stream, dismiss the
 * dialog, clear the keep-screen-on flag, mark the fragment idle and delete the partial file. A
 * failed step or write also shows transfer_err. On success it waits for the device acknowledgement
 * before closing the file.
 */
package app.recorder

import app.equalizer.ProgressDialogFragment
import android.util.Log
import android.view.WindowManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import jp.co.ralrovia.adsilent2.R
import jp.co.ralrovia.adsilent2.ui.rec.RecFragment
import kotlin.jvm.internal.Ref
import device.protocol.DeviceProtocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

internal class RecordingTransfer(
    private val bufferSize: Int,
    private val totalSize: Int,
    private val stopFlag: Ref.BooleanRef,
    private val controller: ProgressDialogFragment,
    private val fragment: RecFragment,
    private val filePath: String,
    private val output: FileOutputStream
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        yield()
        val error = Ref.IntRef()
        Log.d("DEBUG", "Transfer start.")
        val seqNumHolder = Ref.IntRef()
        // One buffer is reused for every block: it is handed to SendRetryContinuation and then
        // written straight to the file, so each pass overwrites the previous block's bytes.
        val recBlock = ByteArray(bufferSize)
        var writeError = false

        var remainingSize = totalSize

        while (remainingSize > 0) {
            // The flag is a shared Ref that other code can set, but it is only read at the top of
            // each pass, so a block already in progress still completes first.
            if (stopFlag.element) {
                // Transfer cancelled: close the stream and discard the partial file
                try {
                    withContext(Dispatchers.IO) {
                        FlushCloseFileContinuation(output, null).invokeSuspend(Unit)
                    }
                } catch (e: IOException) {
                    // The partial file is discarded below in any case
                }
                controller.dismiss()
                fragment.requireActivity().window
                        .clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                fragment.idle = true
                val file = File(filePath)
                if (file.exists()) file.delete()
                return
            }

            controller.advanceProgress()

            val result = Ref.IntRef()
            withContext(Dispatchers.IO) {
                SendRetryContinuation(
                    result, fragment,
                    seqNumHolder, recBlock, error, null
                ).invokeSuspend(Unit)
            }

            if (result.element != 0) {
                writeError = true
                break
            }

            val length = Ref.IntRef()
            // This trims the last block, so that, for example, with bufferSize 512 and totalSize
            // 1200 the passes write 512, 512, then 176 bytes.
            length.element = if (remainingSize < bufferSize) remainingSize else bufferSize
            try {
                withContext(Dispatchers.IO) {
                    WriteFileBytesContinuation(output, recBlock, length, null).invokeSuspend(Unit)
                }
            } catch (e: IOException) {
                writeError = true
                break
            }

            // The sequence number wraps after 127
            if (++seqNumHolder.element > 127) seqNumHolder.element = 0

            // Subtracting the full bufferSize lets remainingSize go negative on the last pass (176
            // − 512 = −336), and that ends the loop.
            remainingSize -= bufferSize
        }

        if (writeError) {
            // Transfer failed: close the stream and discard the partial file
            try {
                withContext(Dispatchers.IO) {
                    FlushCloseFileContinuation(output, null).invokeSuspend(Unit)
                }
            } catch (e: IOException) {
                // The partial file is discarded below in any case
            }
            controller.dismiss()
            fragment.requireActivity().window
                    .clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            fragment.showMessage(R.string.transfer_err)
            fragment.idle = true

            val file = File(filePath)
            if (file.exists()) file.delete()
            return
        }

        Log.d("DEBUG", "Transfer complete. error=${error.element}")
        // The device acknowledgement is awaited before the dialog is dismissed and the file is
        // flushed and closed.
        DeviceProtocol.waitForAckB()
        controller.dismiss()
        fragment.requireActivity().window
                .clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        try {
            withContext(Dispatchers.IO) {
                FlushCloseFileContinuation(output, null).invokeSuspend(Unit)
            }
        } catch (e: IOException) {
            // If the final close fails, the message is shown but the file is left in place, unlike
            // on the cancel and failure paths above.
            fragment.showMessage(R.string.transfer_err)
            fragment.idle = true
            return
        }
        fragment.idle = true
    }
}
