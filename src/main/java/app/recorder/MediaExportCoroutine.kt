/*
 * Reads a file from the device packet by packet and writes it to an output stream for a media
 * entry, then publishes the entry. SendRetryLogContinuation fetches each packet into one reused
 * buffer on the IO dispatcher, sharing the frame counter and error flag. WriteBytesContinuation
 * then writes only the bytes still due. Cancelling, a failed receive or a write IOException all
 * run the same cleanup: close the stream ignoring errors, close the dialog, clear the
 * keep-screen-on flag, set is_pending to 0, delete the entry and set fragment.idle. On success the
 * stream is flushed and closed, and the entry is set not pending. ensureMidExtension then checks
 * it.
 */
package app.recorder

import android.view.WindowManager
import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.util.Log
import app.equalizer.ProgressDialogFragment
import device.protocol.DeviceProtocol
import java.io.IOException
import java.io.OutputStream
import jp.co.ralrovia.adsilent2.R
import jp.co.ralrovia.adsilent2.ui.rec.RecFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * The caller supplies outputStream for uri and owns contentValues, which are cleared here before
 * each update. packetSize must be positive for the loop to end.
 */
internal suspend fun mediaExportCoroutine(
    packetSize: Int,
    totalBytes: Int,
    cancelFlag: Ref.BooleanRef,
    transferDialog: ProgressDialogFragment,
    fragment: RecFragment,
    contentValues: ContentValues,
    contentResolver: ContentResolver,
    uri: Uri,
    outputStream: OutputStream
) {
    yield()
    val errorFlag = Ref.IntRef()
    Log.d("DEBUG", "Transfer start.")
    val frameCounter = Ref.IntRef()
    val inBuffer = ByteArray(packetSize)
    var remaining = totalBytes

    while (remaining > 0) {
        if (cancelFlag.element) {
            // Close errors are swallowed so the media entry is still removed.
            try {
                withContext(Dispatchers.IO) {
                    val close = FlushCloseStreamContinuation(outputStream, null)
                    close.run()
                }
            } catch (e: IOException) {
            }
            // A cancelled export removes the unfinished media entry.
            transferDialog.dismiss()
            fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // Clearing first means the update sends only is_pending, whatever the caller had put
            // in contentValues.
            contentValues.clear()
            contentValues.put("is_pending", 0)
            contentResolver.update(uri, contentValues, null, null)
            contentResolver.delete(uri, null, null)
            fragment.idle = true
            return
        }

        transferDialog.advanceProgress()

        // Each packet gets a fresh status that starts at 0. Any nonzero value ends the export.
        val receiveOk = Ref.IntRef()
        withContext(Dispatchers.IO) {
            val packet = SendRetryLogContinuation(
                receiveOk,
                fragment,
                frameCounter,
                inBuffer,
                errorFlag,
                null
            )
            packet.run()
        }

        if (receiveOk.element != 0) {
            try {
                withContext(Dispatchers.IO) {
                    val close = FlushCloseStreamContinuation(outputStream, null)
                    close.run()
                }
            } catch (e: IOException) {
            }
            transferDialog.dismiss()
            fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            fragment.showMessage(R.string.transfer_err)
            contentValues.clear()
            contentValues.put("is_pending", 0)
            contentResolver.update(uri, contentValues, null, null)
            contentResolver.delete(uri, null, null)
            fragment.idle = true
            return
        }

        val writeCount = Ref.IntRef()
        // Example with packetSize 256 and totalBytes 600: the writes are 256, 256, then 88 bytes.
        // The rest of inBuffer from the last packet is never written.
        writeCount.element = if (remaining >= packetSize) packetSize else remaining
        try {
            withContext(Dispatchers.IO) {
                val write = WriteBytesContinuation(
                    outputStream,
                    inBuffer,
                    writeCount,
                    null
                )
                write.run()
            }
        } catch (e: IOException) {
            try {
                withContext(Dispatchers.IO) {
                    val close = FlushCloseStreamContinuation(outputStream, null)
                    close.run()
                }
            } catch (e: IOException) {
            }
            transferDialog.dismiss()
            fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            fragment.showMessage(R.string.transfer_err)
            contentValues.clear()
            contentValues.put("is_pending", 0)
            contentResolver.update(uri, contentValues, null, null)
            contentResolver.delete(uri, null, null)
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

    Log.d("DEBUG", "Transfer complete. error=${errorFlag.element}")
    // The device's acknowledgement is awaited before the dialog is closed.
    DeviceProtocol.waitForAckB()
    transferDialog.dismiss()
    fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    try {
        withContext(Dispatchers.IO) {
            val final = FlushCloseOutputContinuation(outputStream, null)
            final.run()
        }
    } catch (e: IOException) {
        fragment.showMessage(R.string.transfer_err)
    }

    // With is_pending at 0, MediaStore no longer treats the entry as pending, so other apps can
    // see it.
    contentValues.clear()
    contentValues.put("is_pending", 0)
    contentResolver.update(uri, contentValues, null, null)
    val result = RecFragment.ensureMidExtension(contentResolver, uri)
    // A false result shows the error but keeps the entry. If the final close also failed, the
    // error is shown twice.
    if (!result) {
        fragment.showMessage(R.string.transfer_err)
    }

    fragment.idle = true
}

/** The API 29+ save job as a coroutine body that Java launches (TrackRenameListener). */
internal class MediaExportCoroutine(
    private val packetSize: Int,
    private val totalBytes: Int,
    private val cancelFlag: Ref.BooleanRef,
    private val transferDialog: ProgressDialogFragment,
    private val fragment: RecFragment,
    private val contentValues: ContentValues,
    private val contentResolver: ContentResolver,
    private val uri: Uri,
    private val outputStream: OutputStream
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = mediaExportCoroutine(
        packetSize, totalBytes, cancelFlag, transferDialog, fragment, contentValues, contentResolver, uri, outputStream
    )
}
