/*
 * Restores a backup to the connected device and to the app's own state, then sends the bank's MIDI
 * files one at a time. The sequence copies every backup field into AppSettings2 and sends the 16
 * sound presets, each with flag checks. Each setting is then sent with its store or commit call,
 * with blocking 10 ms sleeps between writes. Next it saves the Gs value and the bank titles and
 * locks to default shared preferences and pushes the mirrored values into the owner's view model.
 * Last, it dismisses the controller dialog and looks for up to 20 bank files, through the
 * Downloads folder below API 29 or through MediaStore from API 29.
 */
package app.ui.dialog

import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.preference.PreferenceManager
import app.ble.AppSettings2
import app.equalizer.MessageDialogFragment2
import device.protocol.DeviceProtocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.json.JSONArray
import java.io.File

/**
 * Used as a suspend lambda: the caller invokes it with a scope, and all work runs in that single
 * call.
 */
class MidiBankLoader(
    private val owner: MidiTransferFragment,
    private val settings: BackupData,
    private val controller: MessageDialogFragment2,
    private val bankName: String?,
    dispatcher: CoroutineScope,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Scope that each MIDI file send is launched in; every launch is joined right away, so sends
     * never overlap.
     */
    private val LAYOUT: CoroutineScope = dispatcher

    /**
     * Thread.sleep blocks the running thread rather than suspending, so this call holds its thread
     * for the whole transfer, roughly 10 ms per paced write.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends once before the blocking work starts, which lets a cancelled job stop here.
        yield()
        val data: BackupData = settings

        // Mirror the backup into the in-memory settings before sending it to the device.
        AppSettings2.pinoType = data.pianoType
        AppSettings2.touchLevel = data.touchControl
        // eachKey must hold at least 88 entries, one per key, or indexing throws.
        for (i in 0 until 88) {
            AppSettings2.keyStates[i] = data.eachKey[i]
        }
        AppSettings2.B = data.blackKeys
        AppSettings2.keyDepth = data.keyDepth
        AppSettings2.noteRepeatValue = data.noteRepeat
        AppSettings2.E = data.continuousNoteOn
        AppSettings2.levels[0] = data.pedalLevel[0]
        AppSettings2.levels[1] = data.pedalLevel[1]
        AppSettings2.levels[2] = data.pedalLevel[2]
        AppSettings2.damperEffect = data.damperEffect
        AppSettings2.selectedLevel = data.softEffect
        AppSettings2.levelSetting = data.damperResonance
        AppSettings2.speedSetting = data.stringResonance
        AppSettings2.tuning = data.tuning
        for (k in 0 until 3) AppSettings2.customModes[k] = data.tuningCurveMode[k]
        for (i in 0 until 88) {
            AppSettings2.tuningTables[0][i] = data.tuningCurve0[i]
            AppSettings2.tuningTables[1][i] = data.tuningCurve1[i]
            AppSettings2.tuningTables[2][i] = data.tuningCurve2[i]
        }
        AppSettings2.port = data.midiInPort
        AppSettings2.gs = data.gs
        AppSettings2.secondaryLevel = data.panelLed
        AppSettings2.primaryLevel = data.autoPowerOff
        // Twenty banks, matching the 20 MIDI files looked for at the end.
        for (i in 0 until 20) {
            AppSettings2.bankTitles[i] = data.bankTitle[i]
            AppSettings2.bankLocks[i] = data.bankLock[i]
        }

        // The first-slot copy is only refreshed when all 16 slots were sent successfully.
        var allSent = true
        // Each slot must pass checkFlagB before its writes and checkFlagA after them. The first
        // failure stops the loop, leaving later slots unsent, but the settings sends below still
        // run.
        for (i in 0 until 16) {
            if (!DeviceProtocol.checkFlagB(i.toByte())) {
                allSent = false
                break
            }
            val d = data.soundPreset[i]
            // The slot's fields go out in five writes, each followed by a 10 ms pause to space the
            // packets.
            DeviceProtocol.sendLongPacket(
                d.dual, d.tone, d.toneLo, d.veloUp, d.veloLo, d.octaveUp,
                d.octaveLo, d.volumeUp, d.volumeLo, d.splitMode, d.point, d.pedal
            )
            Thread.sleep(10L)
            DeviceProtocol.sendPairWrite(d.reverbType, d.reverbLevel)
            Thread.sleep(10L)
            DeviceProtocol.sendPairWriteB(d.effectType, d.effectLevel)
            Thread.sleep(10L)
            DeviceProtocol.sendPacketFour(d.eqBank, d.eqLow, d.eqLMid, d.eqHMid, d.eqHigh)
            Thread.sleep(10L)
            DeviceProtocol.sendSetLimitB(d.transpose)
            Thread.sleep(10L)
            if (!DeviceProtocol.checkFlagA(i.toByte())) {
                allSent = false
                break
            }
        }
        // soundPreset is reset whenever all 16 slots passed. The first-slot fields are copied only if
        // checkFlagB(0) also holds.
        if (allSent) {
            // Writes into the live sound data object, not into the backup.
            val current = AppSettings2.soundData
            current.soundPreset = 0
            if (DeviceProtocol.checkFlagB(0)) {
                val first = data.soundPreset[0]
                current.dual = first.dual
                current.tone = first.tone
                current.toneLo = first.toneLo
                current.fixedVelocityUp = first.veloUp
                current.fixedVelocityLo = first.veloLo
                current.octaveUp = first.octaveUp
                current.octaveLo = first.octaveLo
                current.volumeUp = first.volumeUp
                current.volumeLo = first.volumeLo
                current.splitMode = first.splitMode
                current.splitPoint = first.point
                current.pedal = first.pedal
                current.reverbType = first.reverbType
                current.reverbLevel = first.reverbLevel
                current.effectType = first.effectType
                current.effectLevel = first.effectLevel
                current.eqBank = first.eqBank
                current.eqLow = first.eqLow
                current.eqLMid = first.eqLMid
                current.eqHMid = first.eqHMid
                current.eqHigh = first.eqHigh
                current.transpose = first.transpose
            }
        }

        // From here on, each value is sent and then followed by its own store or commit call
        // before the pause.
        DeviceProtocol.sendPinoType(data.pianoType)
        Thread.sleep(10L)
        DeviceProtocol.sendTouchLevel(data.touchControl)
        DeviceProtocol.storeTouchLevel()
        Thread.sleep(10L)
        // Per key, the offset is sent and then sendSetModeB is called for the same index, with one
        // pause per key, so this loop alone blocks for about 880 ms.
        for (j in 0 until 88) {
            DeviceProtocol.sendSetOffset(j, data.eachKey[j])
            DeviceProtocol.sendSetModeB(j)
            Thread.sleep(10L)
        }
        DeviceProtocol.sendTranspose(data.blackKeys)
        DeviceProtocol.storeTranspose()
        Thread.sleep(10L)
        DeviceProtocol.sendKeyDepth(data.keyDepth)
        DeviceProtocol.saveKeyDepth()
        Thread.sleep(10L)
        DeviceProtocol.sendNoteRepeat(data.noteRepeat)
        DeviceProtocol.storeNoteRepeat()
        Thread.sleep(10L)
        DeviceProtocol.sendTemporaryKeys(data.continuousNoteOn)
        DeviceProtocol.storeTemporaryKeys()
        Thread.sleep(10L)
        // All three pedal levels are sent first and then committed together with one commitLevels
        // call.
        DeviceProtocol.sendLevel(0, data.pedalLevel[0])
        DeviceProtocol.sendLevel(1, data.pedalLevel[1])
        DeviceProtocol.sendLevel(2, data.pedalLevel[2])
        DeviceProtocol.commitLevels()
        Thread.sleep(10L)
        DeviceProtocol.sendDamperEffect(data.damperEffect)
        DeviceProtocol.commitDamperEffect()
        Thread.sleep(10L)
        DeviceProtocol.sendSelectedLevel(data.softEffect)
        DeviceProtocol.storeSelectedLevel()
        Thread.sleep(10L)
        DeviceProtocol.sendLevelSetting(data.damperResonance)
        DeviceProtocol.storeLevelSetting()
        Thread.sleep(10L)
        DeviceProtocol.sendSpeedSetting(data.stringResonance)
        DeviceProtocol.storeSpeedSetting()
        Thread.sleep(10L)
        DeviceProtocol.sendTuning(data.tuning)
        DeviceProtocol.storeTuning()
        Thread.sleep(10L)
        // Reads AppSettings2.tuningTables, so the mirror above must run first. Only curves whose
        // tuningCurveMode value is 1 get their 88 points sent.
        for (k in 0 until 3) {
            val v = data.tuningCurveMode[k]
            // Every curve gets its mode set and sendSetModeA, whatever the mode value.
            DeviceProtocol.setParameterAndVerify(k, v)
            DeviceProtocol.sendSetModeA(k)
            Thread.sleep(10L)
            if (v == 1) {
                var j2 = 0
                // Points 0 to 86 are sent with a trailing 1; point 87 then goes out alone with 0,
                // so a curve is 87 flagged points plus one closing point before verifyStateOk.
                while (j2 < 87) {
                    DeviceProtocol.sendRgbColor(k, j2, AppSettings2.tuningTables[k][j2], 1)
                    try {
                        Thread.sleep(10L)
                    } catch (_: InterruptedException) { }
                    j2++
                }
                DeviceProtocol.sendRgbColor(k, 87, AppSettings2.tuningTables[k][87], 0)
                DeviceProtocol.verifyStateOk(k)
            }
        }
        Thread.sleep(10L)
        DeviceProtocol.sendPort(data.midiInPort)
        DeviceProtocol.storePort()
        Thread.sleep(10L)

        // The same editor is reused below, so the second apply also writes the Gs entry again
        // along with the titles and locks.
        val editor = PreferenceManager.getDefaultSharedPreferences(owner.requireActivity()).edit()
        editor.putInt("Gs", AppSettings2.gs)
        editor.apply()

        DeviceProtocol.sendSecondaryLevel(data.panelLed)
        DeviceProtocol.storeSecondaryLevel()
        Thread.sleep(10L)
        DeviceProtocol.sendPrimaryLevel(data.autoPowerOff)
        DeviceProtocol.storePrimaryLevel()

        // The title and lock arrays are stored as JSON array text under BankTitle and BankLock.
        val titleEnc = JSONArray(AppSettings2.bankTitles).toString()
        editor.putString("BankTitle", titleEnc)
        val lockEnc = JSONArray(AppSettings2.bankLocks).toString()
        editor.putString("BankLock", lockEnc)
        editor.apply()

        // Values are read back from AppSettings2, so they reflect the mirror done at the start.
        val vm = owner.viewModel
        vm.mutableValue1.value = AppSettings2.secondaryLevel
        vm.mutableValue2.value = AppSettings2.tuning
        vm.mutableValue3.value = AppSettings2.primaryLevel
        vm.mutableValue4.value = AppSettings2.gs
        vm.mutableValue5.value = AppSettings2.pinoType
        vm.mutableValue6.value = AppSettings2.B
        vm.mutableValue7.value = AppSettings2.touchLevel
        vm.mutableValue8.value = AppSettings2.damperEffect
        vm.mutableValue9.value = AppSettings2.selectedLevel
        vm.mutableValue10.value = AppSettings2.noteRepeatValue
        vm.mutableValue11.value = AppSettings2.keyDepth
        vm.mutableValue12.value = AppSettings2.E
        vm.mutableValue13.value = AppSettings2.levelSetting
        vm.mutableValue14.value = AppSettings2.speedSetting
        vm.mutableValue15.value = AppSettings2.port

        // The dialog closes before the MIDI files are sent.
        controller.dismissAllowingStateLoss()

        val fmt = bankName
        val sdk = Build.VERSION.SDK_INT
        if (sdk < 29) {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // Throws if bankName is null. Example: a bankName of " song.json " gives base name
            // song_bank, so the files looked for are song_bank1.mid through song_bank20.mid.
            val base = fmt!!.trim().removeSuffix(".json") + "_bank"
            loadFromDirectory(dir, base)
            return
        }
        val dir29 = Environment.getExternalStoragePublicDirectory("Music").path
        val base29 = fmt!!.trim().removeSuffix(".json") + "_bank"
        val resolver = owner.requireActivity().contentResolver
        // Lists only MediaStore audio entries with MIME type audio/midi; a null cursor ends the
        // call with no files sent.
        val cursor = resolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            arrayOf("_id", "_display_name"),
            "mime_type=?",
            arrayOf("audio/midi"),
            null
        ) ?: return

        cursor.use {
            var uri: Uri? = null
            val idColumn = cursor.getColumnIndexOrThrow("_id")
            val nameColumn = cursor.getColumnIndexOrThrow("_display_name")
            var keepGoing = true
            // keepGoing turns false once a send returns false, and the next slot check stops the
            // loop.
            for (i2 in 0 until 20) {
                if (!keepGoing) break
                val fileName = base29 + (i2 + 1) + ".mid"
                // The cursor is rewound for every slot, so each file name is matched against all
                // rows.
                cursor.moveToPosition(-1)
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    // The first row whose display name matches is used, and any later duplicates
                    // are ignored.
                    if (cursor.getString(nameColumn) != fileName) {
                        continue
                    }
                    uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id.toString())
                    // join waits for the send to finish, so keepGoing is updated before the next
                    // slot is checked.
                    LAYOUT.launch {
                        keepGoing = owner.sendMidiFile(i2, fileName, uri)
                    }.join()
                    break
                }
            }
        }
    }

    /**
     * Looks for the same 20 numbered file names on disk and passes each zero-based index with its
     * one-based file name. A missing file is skipped; the first send that returns false stops the
     * rest.
     */
    private suspend fun loadFromDirectory(dir: File, baseName: String) {
        val count = 20
        var i = 0
        while (i < count) {
            val fileName = baseName + (i + 1) + ".mid"
            val file = File(dir.toString() + "/" + fileName)
            if (file.exists() && !owner.sendMidiFile(i, fileName, null)) {
                return
            }
            i++
        }
    }
}
