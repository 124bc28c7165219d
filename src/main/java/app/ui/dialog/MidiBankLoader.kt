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

class MidiBankLoader(
    private val owner: MidiTransferFragment,
    private val settings: BackupData,
    private val controller: MessageDialogFragment2,
    private val bankName: String?,
    dispatcher: CoroutineScope,
) : suspend (CoroutineScope) -> Unit {

    private val LAYOUT: CoroutineScope = dispatcher

    override suspend fun invoke(scope: CoroutineScope) {
        // Gives a pending cancellation or other coroutines a chance before the blocking restore
        // begins.
        yield()
        val data: BackupData = settings

        // Mirror the backup into the in-memory settings before sending it to the device.
        AppSettings2.tuningCurveMode = data.dual
        AppSettings2.splitMode = data.tone
        for (i in 0 until 88) {
            AppSettings2.tuningCurve0[i] = data.tuningCurve0[i]
        }
        AppSettings2.transpose = data.toneUp
        AppSettings2.toneLo = data.toneLo
        AppSettings2.pedal = data.fixedVelocityUp
        AppSettings2.fixedVelocityLo = data.fixedVelocityLo
        AppSettings2.tuningCurve1[0] = data.tuningCurve1[0]
        AppSettings2.tuningCurve1[1] = data.tuningCurve1[1]
        AppSettings2.tuningCurve1[2] = data.tuningCurve1[2]
        AppSettings2.splitPoint = data.octaveUp
        AppSettings2.eqLow = data.octaveLo
        AppSettings2.volumeUp = data.volumeUp
        AppSettings2.volumeLo = data.volumeLo
        AppSettings2.eqBank = data.splitMode
        AppSettings2.curveModes = data.pedal
        for (i in 0 until 88) {
            AppSettings2.customCurves[0][i] = data.customCurve0[i]
            AppSettings2.customCurves[1][i] = data.customCurve1[i]
            AppSettings2.customCurves[2][i] = data.customCurve2[i]
        }
        AppSettings2.reverbPreset = data.reverbType
        AppSettings2.action = data.action
        AppSettings2.reverbLevel = data.reverbLevel
        AppSettings2.reverbType = data.effectType
        for (i in 0 until 20) {
            AppSettings2.bankTitle[i] = data.bankTitles[i]
            AppSettings2.bankLock[i] = data.bankLocks[i]
        }

        // The first-slot copy is only refreshed when all 16 slots were sent successfully.
        var allSent = true
        // Each slot must pass checkFlagB before its writes and checkB after them. The first
        // failure stops the loop, leaving later slots unsent, but the settings sends below still
        // run.
        for (i in 0 until 16) {
            if (!DeviceProtocol.checkFlagB(i.toByte())) {
                allSent = false
                break
            }
            val d = data.descriptors[i]
            DeviceProtocol.sendLongPacket(
                d.slot, d.longPacket1, d.longPacket2, d.longPacket3, d.longPacket4, d.longPacket5,
                d.longPacket6, d.longPacket7, d.longPacket8, d.longPacket9, d.longPacket10, d.longPacket11
            )
            // Consecutive device writes are kept 10 ms apart, and each sleep blocks the calling
            // thread.
            Thread.sleep(10L)
            DeviceProtocol.sendPairWrite(d.pairA1, d.pairA2)
            Thread.sleep(10L)
            DeviceProtocol.sendPairWriteB(d.pairB1, d.pairB2)
            Thread.sleep(10L)
            DeviceProtocol.sendPacketFour(d.packetFour1, d.packetFour2, d.packetFour3, d.packetFour4, d.packetFour5)
            Thread.sleep(10L)
            DeviceProtocol.sendSetLimitB(d.limit)
            Thread.sleep(10L)
            if (!DeviceProtocol.checkB(i.toByte())) {
                allSent = false
                break
            }
        }
        // status is reset whenever all 16 slots passed. The first-slot fields are copied only if
        // checkFlagB(0) also holds.
        if (allSent) {
            val current = AppSettings2.currentDescriptor
            current.status = 0
            if (DeviceProtocol.checkFlagB(0)) {
                val first = data.descriptors[0]
                current.slot = first.slot
                current.longPacket1 = first.longPacket1
                current.longPacket2 = first.longPacket2
                current.longPacket3 = first.longPacket3
                current.longPacket4 = first.longPacket4
                current.longPacket5 = first.longPacket5
                current.longPacket6 = first.longPacket6
                current.longPacket7 = first.longPacket7
                current.longPacket8 = first.longPacket8
                current.longPacket9 = first.longPacket9
                current.longPacket10 = first.longPacket10
                current.longPacket11 = first.longPacket11
                current.pairA1 = first.pairA1
                current.pairA2 = first.pairA2
                current.pairB1 = first.pairB1
                current.pairB2 = first.pairB2
                current.packetFour1 = first.packetFour1
                current.packetFour2 = first.packetFour2
                current.packetFour3 = first.packetFour3
                current.packetFour4 = first.packetFour4
                current.packetFour5 = first.packetFour5
                current.limit = first.limit
            }
        }

        DeviceProtocol.sendSetGainB(data.dual)
        Thread.sleep(10L)
        DeviceProtocol.sendSetDelay(data.tone)
        DeviceProtocol.sendStartA()
        Thread.sleep(10L)
        for (j in 0 until 88) {
            DeviceProtocol.sendSetOffset(j, data.tuningCurve0[j])
            DeviceProtocol.sendSetModeB(j)
            Thread.sleep(10L)
        }
        DeviceProtocol.sendSetToneUp(data.toneUp)
        DeviceProtocol.sendPowerOff()
        Thread.sleep(10L)
        DeviceProtocol.sendSetIndexA(data.toneLo)
        DeviceProtocol.sendStartScan()
        Thread.sleep(10L)
        DeviceProtocol.sendSetFlagB(data.fixedVelocityUp)
        DeviceProtocol.sendClearFlagB()
        Thread.sleep(10L)
        DeviceProtocol.sendSetIndexD(data.fixedVelocityLo)
        DeviceProtocol.sendStartCalibration()
        Thread.sleep(10L)
        DeviceProtocol.sendSetRange(0, data.tuningCurve1[0])
        DeviceProtocol.sendSetRange(1, data.tuningCurve1[1])
        DeviceProtocol.sendSetRange(2, data.tuningCurve1[2])
        DeviceProtocol.sendResetA()
        Thread.sleep(10L)
        DeviceProtocol.sendSetCommandC(data.octaveUp)
        DeviceProtocol.sendResetB()
        Thread.sleep(10L)
        DeviceProtocol.sendSetOffsetB(data.octaveLo)
        DeviceProtocol.sendStopCalibration()
        Thread.sleep(10L)
        DeviceProtocol.sendSetTimeout(data.volumeUp)
        DeviceProtocol.sendSetSleep()
        Thread.sleep(10L)
        DeviceProtocol.sendSetTimeoutB(data.volumeLo)
        DeviceProtocol.sendStopAll()
        Thread.sleep(10L)
        DeviceProtocol.sendSetIndexC(data.splitMode)
        DeviceProtocol.commitSplitMode()
        Thread.sleep(10L)
        // Reads AppSettings2.customCurves, so the mirror above must run first. Only curves whose
        // pedal value is 1 get their 88 points sent.
        for (k in 0 until 3) {
            val v = data.pedal[k]
            DeviceProtocol.setParameterAndVerify(k, v)
            DeviceProtocol.sendSetModeA(k)
            Thread.sleep(10L)
            if (v == 1) {
                var j2 = 0
                // Points 0 to 86 go with a final argument of 1. Point 87 goes after the loop with
                // 0 and is followed by verifyStateOk.
                while (j2 < 87) {
                    DeviceProtocol.sendRgbColor(k, j2, AppSettings2.customCurves[k][j2], 1)
                    try {
                        Thread.sleep(10L)
                    } catch (_: InterruptedException) { }
                    j2++
                }
                DeviceProtocol.sendRgbColor(k, 87, AppSettings2.customCurves[k][87], 0)
                DeviceProtocol.verifyStateOk(k)
            }
        }
        Thread.sleep(10L)
        DeviceProtocol.sendSetFlagA(data.reverbType)
        DeviceProtocol.sendClearFlagA()
        Thread.sleep(10L)

        // This editor is committed twice: here for "Gs", and again after the bank titles and locks
        // are added.
        val editor = PreferenceManager.getDefaultSharedPreferences(owner.requireActivity()).edit()
        editor.putInt("Gs", AppSettings2.action)
        editor.apply()

        DeviceProtocol.sendSetLimit(data.reverbLevel)
        DeviceProtocol.sendStopScan()
        Thread.sleep(10L)
        DeviceProtocol.sendSetVolume(data.effectType)
        DeviceProtocol.sendPowerOn()

        // Both arrays are stored as JSON array strings.
        val titleEnc = JSONArray(AppSettings2.bankTitle).toString()
        editor.putString("BankTitle", titleEnc)
        val lockEnc = JSONArray(AppSettings2.bankLock).toString()
        editor.putString("BankLock", lockEnc)
        editor.apply()

        // Pushes the restored values into the view model so the screen shows the loaded backup.
        val vm = owner.viewModel2
        vm.primaryState.value = AppSettings2.reverbLevel
        vm.secondaryState.value = AppSettings2.eqBank
        vm.tertiaryState.value = AppSettings2.reverbType
        vm.quaternaryState.value = AppSettings2.action
        vm.quinaryState.value = AppSettings2.tuningCurveMode
        vm.senaryState.value = AppSettings2.transpose
        vm.septenaryState.value = AppSettings2.splitMode
        vm.octonaryState.value = AppSettings2.splitPoint
        vm.nonaryState.value = AppSettings2.eqLow
        vm.denaryState.value = AppSettings2.pedal
        vm.undenaryState.value = AppSettings2.toneLo
        vm.duodenaryState.value = AppSettings2.fixedVelocityLo
        vm.tredenaryState.value = AppSettings2.volumeUp
        vm.quattuordenaryState.value = AppSettings2.volumeLo
        vm.quindenaryState.value = AppSettings2.reverbPreset

        // The dialog closes before the MIDI files are sent, which can take much longer.
        controller.dismissInternal(false, false)

        val fmt = bankName
        val sdk = Build.VERSION.SDK_INT
        // Below API 29, files are found by path in Downloads. From API 29 on, they are looked up
        // through MediaStore by MIME type. bankName must be non-null on both paths because of the
        // !!.
        if (sdk < 29) {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val base = fmt!!.trim() + "_bank"
            loadFromDirectory(dir, base)
            return
        }
        val dir29 = Environment.getExternalStoragePublicDirectory("Music").path
        val base29 = fmt!!.trim() + "_bank"
        val resolver = owner.requireActivity().contentResolver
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
            // Names run "<trimmed bankName>_bank1.mid" to "_bank20.mid", so " Live " gives
            // "Live_bank1.mid". A name with no row is skipped, and a false result from
            // sendMidiFile stops the remaining names.
            for (i2 in 0 until 20) {
                if (!keepGoing) break
                val fileName = base29 + (i2 + 1) + ".mid"
                // Rewinds before each name so moveToNext starts from the first row. Only the first
                // row whose display name matches is sent.
                cursor.moveToPosition(-1)
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    if (cursor.getString(nameColumn) != fileName) {
                        continue
                    }
                    uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id.toString())
                    // join() waits for each send, so files go one at a time in index order and
                    // keepGoing is set before the next name is tried.
                    LAYOUT.launch {
                        keepGoing = owner.sendMidiFile(i2, fileName, uri)
                    }.join()
                    break
                }
            }
        }
    }

    /**
     * Uses the same naming as the MediaStore path. Missing files are skipped, and the first false
     * from sendMidiFile ends the scan. No Uri is passed, so the file is identified by index and
     * name only.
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
