/*
 * Sends one fixed SysEx request to the device and polls for a matching reply. Then, whatever the
 * outcome, it resets the shared sound and app settings in AppSettings2 to fixed defaults and saves
 * part of them to preferences. The progress dialog passed in is dismissed once polling ends. An
 * OK-only alert on the ResetConfirmDialog then reports whether the reply came. Because
 * requireContext is called after the wait, run needs that fragment to still be attached when
 * polling finishes.
 */
package app.ui.dialog

import android.content.SharedPreferences
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.preference.PreferenceManager
import app.ble.AppSettings
import app.ble.AppSettings2
import app.equalizer.MessageDialogFragment2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import jp.co.ralrovia.adsilent2.R
import kotlinx.coroutines.yield
import org.json.JSONArray

internal class BleCheckCoroutine(val dialogFragment: MessageDialogFragment2, val fragment: ResetConfirmDialog) {
    suspend fun run() {
        // yield suspends once, so a cancelled job stops here and other work waiting on the same
        // dispatcher can run before the blocking poll below.
        yield()
        // check stays 0 unless a matching reply arrives, and it decides which alert is shown at
        // the end.
        var check = 0
        var days = ByteArray(32)
        var index = 0
        days[index++] = 0xf0.toByte()
        days[index++] = 0
        days[index++] = 32
        days[index++] = 0
        days[index++] = 8
        days[index++] = 2
        days[index++] = 70
        days[index++] = 2
        days[index++] = 1
        days[index++] = 0xf7.toByte() // Eox.
        // 10 is the number of bytes filled above, from the 0xf0 start byte through the 0xf7 end
        // byte.
        AppSettings.send(10, days)
        // Poll the device's reply for up to 1000 x 10 ms.
        for (i in 0..999){
            try {
                Thread.sleep(10)
            } catch (ie: InterruptedException) {

            }
            // Whenever length is nonzero the array must hold at least nine bytes, because indices
            // 6 to 8 are read. A reply counts when byte 6 equals byte 6 of the request (70) and
            // bytes 7 and 8 both equal 2. For example, a match on the third poll sets check to 1
            // after about 30 ms of sleeps.
            val (length, array) = AppSettings.receive()
            if ((length != 0) && (array[6] == 70.toByte())) {
                if (array[7] == 2.toByte() && array[8] == 2.toByte()) {
                    check = 1; break
                }
            }
        }
        // Everything from here runs after polling, so the settings below are reset even when no
        // reply came.
        dialogFragment.dismiss()
        val def = AppSettings2.soundData.soundPreset
        val scr = fragment.getString(R.string.default_bank_title)
        // default names the object returned by AppSettings2.soundData, and its fields are
        // overwritten in place with the reset values.
        val default = AppSettings2.soundData
        default.soundPreset = 0
        default.dual = 0
        default.tone = 0
        default.toneLo = 0
        default.fixedVelocityUp = 0
        default.fixedVelocityLo = 0
        default.octaveUp = 3
        default.octaveLo = 3
        default.volumeUp = 9
        default.volumeLo = 9
        default.splitMode = 1
        default.splitPoint = 24
        default.pedal = 0
        default.reverbType = 0
        default.reverbLevel = 0
        default.effectType = 0
        default.effectLevel = 0
        default.eqBank = 0
        default.eqLow = 10
        default.eqLMid = 10
        default.eqHMid = 10
        default.eqHigh = 10
        default.transpose = 64
        AppSettings2.eqLowGain = 10
        AppSettings2.eqMidGain = 10
        AppSettings2.eqHighGain = 10
        AppSettings2.eqLowMid = 10
        AppSettings2.octave = 3
        AppSettings2.tempo = 120
        AppSettings2.attackTime = 6
        AppSettings2.releaseTime = 6
        AppSettings2.delayTime = 5
        AppSettings2.decayTime = 11
        AppSettings2.chorusDepth = 11
        AppSettings2.pinoType = 1
        AppSettings2.touchLevel = 4
        // 0..87 covers 88 entries, so keyOffsets and keyStates, like each of the three
        // tuningTables rows below, must have at least 88 elements.
        for (i in 0..87) {
            AppSettings2.keyOffsets[i] = 0
            AppSettings2.keyStates[i] = 0
        }
        AppSettings2.B = 0
        AppSettings2.keyDepth = 0
        AppSettings2.noteRepeatValue = 19
        AppSettings2.E = 0
        AppSettings2.levels[0] = 50
        AppSettings2.levels[1] = 73
        AppSettings2.levels[2] = 50
        AppSettings2.damperEffect = 1
        AppSettings2.selectedLevel = 0
        AppSettings2.levelSetting = 7
        AppSettings2.speedSetting = 3
        AppSettings2.tuning = 0
        AppSettings2.customModes[0] = 0
        AppSettings2.customModes[1] = 0
        AppSettings2.customModes[2] = 0
        for(i in 0..87) {
            AppSettings2.tuningTables[0][i] = 0
            AppSettings2.tuningTables[1][i] = 0
            AppSettings2.tuningTables[2][i] = 0
        }
        AppSettings2.port = 0
        AppSettings2.gs = 0
        AppSettings2.secondaryLevel = 4
        AppSettings2.primaryLevel = 2
        // All 20 banks get the localized default title held in scr and are unlocked, so bankTitles
        // and bankLocks need at least 20 slots.
        for (i in 0..19) {
            AppSettings2.bankTitles[i] = scr
            AppSettings2.bankLocks[i] = java.lang.Boolean.FALSE
        }
        // Only gs, bank titles and bank locks go to preferences, as JSON text for the arrays.
        // apply() writes asynchronously.
        val editor: SharedPreferences.Editor = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit()
        editor.putInt("Gs", AppSettings2.gs)
        val strTitle: String = JSONArray(AppSettings2.bankTitles).toString()
        editor.putString("BankTitle",strTitle)
        val strLock: String = JSONArray(AppSettings2.bankLocks).toString()
        editor.putString("BankLock",strLock)
        editor.apply()
        // Neither alert can be cancelled, so the user must press OK. That runs YesClickListener
        // with 0 here for no reply and with 1 in the other branch.
        if (check == 0) {
            val alertDialog = MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogTheme)
            alertDialog.setTitle(R.string.blue_error)
            alertDialog.setMessage(fragment.getString(R.string.blue_nodata))
            alertDialog.setPositiveButton(R.string.ok, YesClickListener(fragment, 0))
            alertDialog.setCancelable(false)
            alertDialog.show()
        }else {
            val alertDialog = MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogTheme)
            alertDialog.setTitle(R.string.line_ble)
            alertDialog.setMessage(fragment.getString(R.string.blue_data))
            alertDialog.setPositiveButton(R.string.ok, YesClickListener(fragment, 1))
            alertDialog.setCancelable(false)
            alertDialog.show()
        }
    }
}
