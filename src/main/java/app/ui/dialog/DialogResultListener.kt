/*
 * Reacts to a fragment result according to kind. Kind 0 starts an upload of a path. Kind 1 runs a
 * stepped data transfer that waits on device replies. Any other kind saves, shares or exports a
 * recording depending on AppSettings2.gs. Each branch casts owner and argument to the types it
 * expects, so a listener built with the wrong pair throws ClassCastException. For kind 1, a
 * progress dialog is shown first. A coroutine on the main dispatcher then sends frames through
 * SysexMessages.sendWithReply in two stages, dismisses the dialog and shows a success or failure
 * message.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import app.ble.AppSettings
import app.ble.AppSettings2
import app.equalizer.MessageDialogFragment2
import app.midi.SysexMessages
import app.recorder.ConfirmDialogListener
import app.rec.SaveClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import jp.co.ralrovia.adsilent2.R
import jp.co.ralrovia.adsilent2.ui.rec.RecFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import device.protocol.DeviceProtocol

internal class DialogResultListener(val owner: Fragment, val argument: Any, val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(key: String, result: Bundle) {
        when (kind) {
            0 -> {
                val bundle = owner as MidiTransferFragment
                val path: String = argument as String
                // getString falls back to an empty string when Result is missing, so only an exact
                // "Yes" starts the upload.
                val sw = result.getString("Result", "")
                if (sw == "Yes") {
                    bundle.startUpload(path)
                }
            }
            1 -> {
                val sw = result.getString("Result","")
                if (sw == "Yes") {
                    val bundle = owner as MidiTransferFragment
                    val pathName: String = argument as String
                    val cmd = SysexMessages.Frame()
                    var counter = 0
                    var sequence: Any? = null
                    var checkResult = false
                    // This progress dialog stays up through both transfer stages and is dismissed
                    // only after they end.
                    val dialogNet: MessageDialogFragment2 = MessageDialogFragment2()
                    val argumentsNet: Bundle = Bundle()
                    argumentsNet.putString("Message", bundle.getString(R.string.inst_draft))
                    dialogNet.setArguments(argumentsNet)
                    dialogNet.dialog?.setCanceledOnTouchOutside(true)
                    dialogNet.show(bundle.requireActivity().supportFragmentManager, "")
                        // This scope has its own Job and is not tied to the fragment lifecycle, so
                        // the coroutine keeps running if the fragment goes away. The isAdded
                        // checks after the transfer cover that case.
                        val job = CoroutineScope(Job() + Dispatchers.Main)
                        job.launch {
                            checkResult = false
                            counter = 0
                            while (true) {
                                if (!checkResult) {
                                    if (counter < 6) {
                                        // acknowledged remembers counter at the start of the pass,
                                        // so the check after the inner loop can tell whether any
                                        // send got a reply.
                                        val acknowledged = counter
                                        val sw = 0
                                        // i restarts at 0 on each pass. When counter equals i + 1,
                                        // the data block for i is sent; otherwise a nine-byte
                                        // frame with byte 7 set to i + 1 is sent. For example,
                                        // counter 0 sends the frame with byte 7 = 1 at i = 0, and
                                        // counter 1 sends msgDataSend(pathName, 0) at i = 0. The
                                        // first positive reply raises counter by one and ends the
                                        // pass.
                                        for (i in 0..100) {
                                            if (counter == (i + 1)) {
                                                val array: ByteArray = SysexMessages.msgDataSend(
                                                    pathName,
                                                    i
                                                )
                                                cmd.load(array)
                                            } else {
                                                cmd.put(sw + 0, 0xf0.toByte())
                                                cmd.put(sw + 1, 0.toByte())
                                                cmd.put(sw + 2, 32.toByte())
                                                cmd.put(sw + 3, 0.toByte())
                                                cmd.put(sw + 4, 8.toByte())
                                                cmd.put(sw + 5, 2.toByte())
                                                cmd.put(sw + 6, 24.toByte())
                                                cmd.put(sw + 7, (i + 1).toByte())
                                                cmd.put(sw + 8, 0xf7.toByte())
                                            }
                                            val pair = SysexMessages.sendWithReply(cmd.size, cmd.data)
                                            // pair.first must be an Int; in this stage a value
                                            // above 0 counts as a reply.
                                            if ((pair.first as Int) > 0) {
                                                checkResult = false
                                                counter = counter + 1
                                                break
                                            }
                                            // The delay follows only an unanswered send, so one
                                            // pass can make up to 101 sends with 100 ms between
                                            // them, about ten seconds of delays.
                                            delay(100)
                                        }
                                        // No reply in 101 tries: stop instead of trying forever.
                                        if (counter == acknowledged) break
                                    }
                                    else break
                                }else break
                            }
                            // The second stage runs only when the first stage reached counter 6.
                            // Counter then selects s = counter - 1, starting at s = 5.
                            if (counter >= 6) {
                                for (s in 0..99) {
                                    if (counter == (s+1)) {
                                        loop@for (i in 0..3) {
                                            val array: ByteArray = SysexMessages.completeData(
                                                s,
                                                pathName,
                                                i
                                            )
                                            cmd.load(array)
                                            val pair = SysexMessages.sendWithReply(cmd.size, cmd.data)
                                            // In this stage a positive first value moves on to the
                                            // next part i after 100 ms. A value of 0 or less sets
                                            // checkResult and ends the stage as success.
                                            if ((pair.first as Int) > 0) {
                                                checkResult = false
                                            } else {
                                                checkResult = true
                                                break@loop
                                            }
                                            delay(100)
                                        }
                                        if (checkResult) {
                                            break
                                        }else{
                                            // All four parts got a positive value, so counter
                                            // rises and the next s is tried; for example, counter
                                            // 6 becomes 7 and s = 6 follows. If s passes 99
                                            // without a non-positive value, checkResult stays
                                            // false and the failure alert is shown.
                                            counter = counter + 1
                                            continue
                                        }
                                    }
                                }
                            }
                            if (dialogNet.isAdded) dialogNet.dismissAllowingStateLoss()
                            // A detached fragment would make requireActivity throw, so no result
                            // dialog is shown in that case.
                            if (!bundle.isAdded) return@launch
                            if (checkResult) {
                                val dialog: MessageDialogFragment2 = MessageDialogFragment2()
                                val arguments: Bundle = Bundle()
                                arguments.putString("Message", bundle.getString(R.string.data_edit_ok))
                                dialog.setArguments(arguments)
                                dialog.dialog?.setCanceledOnTouchOutside(true)
                                dialog.show(bundle.requireActivity().supportFragmentManager, "")
                            }else{
                                val alertDialog = MaterialAlertDialogBuilder(bundle.requireActivity())
                                alertDialog.setMessage(R.string.blue_noready)
                                alertDialog.setTitle(bundle.getString(R.string.line_alert))
                                alertDialog.setPositiveButton(R.string.ok, null)
                                alertDialog.show()
                            }
                        }
                }
            }
            else -> {
                val sw = result.getString("Result","")
                // Id defaults to 0 when absent and is widened to Long for the share and export
                // calls.
                val inst = result.getInt("Id", 0)
                // gs 0 asks the user through the save dialog, 1 shares, and any other value
                // exports.
                val gs = AppSettings2.gs
                if (gs == 0){
                    val bundle = owner as RecFragment
                    val inflater = bundle.requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // argument must be a View. When parent is non-null, inflate attaches the
                    // dialog_save layout to it and returns that parent, so the lookups below
                    // search within it.
                    val parent = (argument as View).findViewById<ViewGroup>(R.id.dialog_save_lay)
                    val dialogView = inflater.inflate(R.layout.dialog_save, parent)
                    val gm = dialogView.findViewById<RadioButton>(R.id.dialog_save_gm)
                    // This local gs shadows the gs value read above.
                    val gs = dialogView.findViewById<RadioButton>(R.id.dialog_save_gs)
                    // Both rows pass the two radio buttons to SaveClickListener, with 0 for the gm
                    // row and 1 for the gs row. The !! throws if either row is missing from the
                    // layout.
                    dialogView.findViewById<LinearLayout>(R.id.dialog_save_gm_lay)!!.setOnClickListener(SaveClickListener(gm, gs, 0))
                    dialogView.findViewById<LinearLayout>(R.id.dialog_save_gs_lay)!!.setOnClickListener(SaveClickListener(gm, gs, 1))
                    val alertBuilder = MaterialAlertDialogBuilder(bundle.requireActivity(), R.style.AlertDialogTheme)
                    alertBuilder.setView(dialogView)
                    alertBuilder.setTitle(R.string.option_use)
                    alertBuilder.setCancelable(false)
                    // ConfirmDialogListener receives the view, the gm button, the fragment and the
                    // Result and Id values. It runs only on OK, since this dialog cannot be
                    // cancelled.
                    alertBuilder.setPositiveButton(R.string.ok, ConfirmDialogListener(dialogView, gm, bundle, sw, inst))
                    alertBuilder.show()
                } else if (gs == 1) {
                    val bundle = owner as RecFragment
                    RecFragment.shareMidi(bundle, sw, inst.toLong())
                } else {
                    val bundle = owner as RecFragment
                    RecFragment.exportGsMidi(bundle, sw, inst.toLong())
                }
            }
        }
    }
}
