/*
 * Hosts a bottom sheet dialog and holds the routines that move MIDI and backup data between the
 * keyboard device and storage. startBackup reads 16 presets through applyMode and other settings
 * from AppSettings2, writes them as JSON, then launches RecordBackupContinuation. backupBanks
 * pulls each non-empty bank with saveToMediaStore on Android Q and later, or with copyToFile
 * before that. sendMidiFile checks a file and writes it to a device slot. All three block loops
 * work the same way: a progress dialog whose cancel result sets a local flag, the keep-screen-on
 * flag, device calls on Dispatchers.IO, and a block counter that wraps after 127.
 */
package app.ui.dialog

import android.view.WindowManager
import android.app.Dialog
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import jp.co.ralrovia.adsilent2.R
import app.equalizer.MessageDialogFragment
import app.equalizer.MessageDialogFragment2
import app.equalizer.ProgressDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import app.settings.device.KeyboardViewModel
import device.protocol.DeviceProtocol
import app.ble.AppSettings
import app.ble.AppSettings2
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Moves MIDI data between the device and storage: saveToMediaStore and copyToFile receive blocks
 * and copyToFile receive blocks from the device, and sendMidiFile sends a file to it.
 */
class MidiTransferFragment : D0.q_2() {
    /**
     * Scoped to the activity, so the same KeyboardViewModel instance is shared with other
     * fragments of that activity; it is created lazily on first access, when the fragment must
     * already be attached.
     */
    val viewModel: KeyboardViewModel by lazy { ViewModelProvider(requireActivity()).get(KeyboardViewModel::class.java) }

    override fun w(bundle: Bundle?) {
        super.w(bundle)
        k?.let {
            it.getString("param1")
            it.getString("param2")
        }
        X(R.style.Abi_Dialog_Small)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_computer, group, false)

        val textSave = view.findViewById<TextView>(R.id.textSave)!!
        val textCopy = view.findViewById<TextView>(R.id.textCopy)!!
        val imageCancel = view.findViewById<ImageButton>(R.id.imageCancel)!!

        // One listener class serves all three views, and the Int tells it which view was tapped: 0
        // for textSave, 1 for textCopy and 2 for imageCancel.
        textSave.setOnClickListener(ConfirmClickListener(this, 0))
        textCopy.setOnClickListener(ConfirmClickListener(this, 1))

        // Both listeners are bound to the view lifecycle, so they are removed when the view is
        // destroyed; results under "ConfirmBackupKey" reach kind 0 and results under
        // "ConfirmRestoreKey" reach kind 1.
        childFragmentManager.setFragmentResultListener("ConfirmBackupKey", viewLifecycleOwner, BackupResultListener(this, 0))
        childFragmentManager.setFragmentResultListener("ConfirmRestoreKey", viewLifecycleOwner, BackupResultListener(this, 1))

        imageCancel.setOnClickListener(ConfirmClickListener(this, 2))

        return view
    }

    override fun U(bundle: Bundle?): Dialog {
        val dialog = D0.p_2(N(), g0)
        // State 3 is BottomSheetBehavior.STATE_EXPANDED. With skipCollapsed set and dragging off,
        // the sheet opens fully and cannot be swiped down; isCancelable = false also stops back
        // presses and outside taps from closing it.
        dialog.behavior.state = 3; dialog.behavior.skipCollapsed = true
        isCancelable = false
        dialog.behavior.isDraggable = false
        return dialog
    }

    /**
     * Shown on the activity's fragment manager rather than childFragmentManager, so the message
     * stays up even if this dialog is gone; the title is always empty.
     */
    fun showMessage(resId: Int) {
        val message = m(resId)
        val dialog = MessageDialogFragment()
        dialog.setArguments(Bundle().apply {
            putString("TitleKey", "")
            putString("MessageKey", message)
        })
        dialog.show(requireActivity().supportFragmentManager, "")
    }

    /**
     * The upload always targets index 1, so the progress text reads slot 2, and no uri is passed,
     * so on Android Q and later sendMidiFile reports error_backup instead of reading path.
     */
    fun startUpload(path: String) {
        val message = m(R.string.item_backuping)
        val dialog = MessageDialogFragment2()
        dialog.setArguments(Bundle().apply {
            putString("Message", message)
        })
        dialog.dialog?.setCanceledOnTouchOutside(true)
        dialog.show(requireActivity().supportFragmentManager, "")

        // sendMidiFile shows its dialogs on the main thread and reads the device on IO itself; the
        // scope has its own Job. The wait message cannot be cancelled, so it is closed here.
        CoroutineScope(Job() + Dispatchers.Main).launch { sendMidiFile(1, path, null); dialog.dismissAllowingStateLoss() }
    }

    /**
     * Writes the backup: reads the 16 presets from the device, takes the keyboard settings, bank
     * titles and locks from AppSettings2, stores them as <name>.json in the app's Downloads folder
     * and then asks whether the recorded banks are saved too (BackupConfirmListener kind 1).
     */
    fun startBackup(name: String) {
        // With no connected device the backup ends silently, without showing a message.
        if (AppSettings.getDevice() == null) return
        val data = BackupData()
        // The scope has its own Job and is not tied to the fragment's lifecycle.
        val scope = CoroutineScope(Job() + Dispatchers.Main)
        scope.launch {
            var ok = true
            withContext(Dispatchers.IO) {
                // The current preset number is saved first, because each applyMode call below
                // changes AppSettings2.soundData and soundPreset is put back after the loop.
                val current = AppSettings2.soundData.soundPreset
                // If preset i fails, ok becomes false and the loop stops; presets after i keep
                // their BackupData defaults, but no file is written in that case.
                for (i in 0 until 16) {
                    // applyMode selects preset i and reads it into AppSettings2.soundData.
                    if (!applyMode(i.toByte())) { ok = false; break }
                    // Field names differ between the two sides in places: fixedVelocityUp and
                    // fixedVelocityLo go to veloUp and veloLo, and splitPoint goes to point.
                    val p = AppSettings2.soundData
                    data.soundPreset[i].apply {
                        dual = p.dual; tone = p.tone; toneLo = p.toneLo; veloUp = p.fixedVelocityUp; veloLo = p.fixedVelocityLo
                        octaveUp = p.octaveUp; octaveLo = p.octaveLo; volumeUp = p.volumeUp; volumeLo = p.volumeLo
                        splitMode = p.splitMode; point = p.splitPoint; pedal = p.pedal; reverbType = p.reverbType; reverbLevel = p.reverbLevel
                        effectType = p.effectType; effectLevel = p.effectLevel; eqBank = p.eqBank; eqLow = p.eqLow; eqLMid = p.eqLMid
                        eqHMid = p.eqHMid; eqHigh = p.eqHigh; transpose = p.transpose
                    }
                }
                // Selects and reads back the preset that was current before the backup.
                applyMode(current)
                AppSettings2.soundData.soundPreset = current
            }
            // The error message is shown only after withContext returns, so it is shown on the
            // main thread.
            if (!ok) {
                showMessage(R.string.error_backup)
                return@launch
            }
            // The same fields, in the same order, as MidiBankLoader restores.
            data.pianoType = AppSettings2.pinoType
            data.touchControl = AppSettings2.touchLevel
            // The per-key state covers all 88 keys, the same count used for each of the three
            // tuning curves below.
            for (i in 0 until 88) data.eachKey[i] = AppSettings2.keyStates[i]
            data.blackKeys = AppSettings2.B
            data.keyDepth = AppSettings2.keyDepth
            data.noteRepeat = AppSettings2.noteRepeatValue
            data.continuousNoteOn = AppSettings2.E
            for (k in 0 until 3) data.pedalLevel[k] = AppSettings2.levels[k]
            data.damperEffect = AppSettings2.damperEffect
            data.softEffect = AppSettings2.selectedLevel
            data.damperResonance = AppSettings2.levelSetting
            data.stringResonance = AppSettings2.speedSetting
            data.tuning = AppSettings2.tuning
            for (k in 0 until 3) data.tuningCurveMode[k] = AppSettings2.customModes[k]
            for (i in 0 until 88) {
                data.tuningCurve0[i] = AppSettings2.tuningTables[0][i]
                data.tuningCurve1[i] = AppSettings2.tuningTables[1][i]
                data.tuningCurve2[i] = AppSettings2.tuningTables[2][i]
            }
            data.midiInPort = AppSettings2.port
            data.gs = AppSettings2.gs
            data.panelLed = AppSettings2.secondaryLevel
            data.autoPowerOff = AppSettings2.primaryLevel
            // There are 20 bank titles and locks, matching the 20 bank slots that backupBanks goes
            // through.
            for (i in 0 until 20) {
                data.bankTitle[i] = AppSettings2.bankTitles[i]
                data.bankLock[i] = AppSettings2.bankLocks[i]
            }
            @Suppress("UNCHECKED_CAST")
            val serializer = BackupData.Companion.serializer() as KSerializer<BackupData>
            try {
                // The file goes to the app-specific Downloads folder, where writeText replaces any
                // earlier backup with the same name. Only IOException is caught, and then the
                // continuation is not launched.
                val dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                File(dir, "$name.json").writeText(Json.encodeToString(serializer, data))
            } catch (e: IOException) {
                showMessage(R.string.error_backup)
                return@launch
            }
            @Suppress("UNCHECKED_CAST")
            launch(block = RecordBackupContinuation(this@MidiTransferFragment, name, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * Saves each recorded bank 1 to 20 as <name>_bank<N>.mid, the names MidiBankLoader restores;
     * an empty bank is skipped and the first failure stops the rest.
     */
    fun backupBanks(name: String) {
        // The banks are handled one after another: each save call suspends until its transfer
        // finishes before the next slot's size is read.
        CoroutineScope(Job() + Dispatchers.Main).launch {
            for (i in 0 until 20) {
                var size = 0
                // readStatusWord gives the bank's size in bytes; zero or a negative value means
                // the slot is skipped.
                withContext(Dispatchers.IO) { size = DeviceProtocol.readStatusWord(i) }
                if (size <= 0) continue
                // For name "piano" and i = 0 this gives "piano_bank1", and the slot number passed
                // on is 1.
                val fileName = name + "_bank" + (i + 1)
                // On Q and later the name stays without an extension, because saveToMediaStore
                // adds ".mid" itself; before Q the full path under the public Downloads folder is
                // built here.
                val ok = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) saveToMediaStore(fileName, i + 1, size)
                else copyToFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path + "/" + fileName + ".mid", i + 1, size)
                if (!ok) break
            }
        }
    }

    /**
     * Returns true once every block has been received and written, even if the rename at the end
     * fails; it returns false on cancel or on any read, write or insert error, which stops
     * backupBanks. The new entry is deleted after a cancel or a failed block read or write, but
     * kept when openOutputStream returns null or closing fails.
     */
    suspend fun saveToMediaStore(fileName: String, slotIndex: Int, fileSize: Int): Boolean {
        val protocol = DeviceProtocol(15)
        val resolver: ContentResolver = N().contentResolver
        val deleteFileName = "$fileName.mid"

        // Remove an older entry with the same name before inserting the new one
        val queryResolver: ContentResolver = N().contentResolver
        // LIKE treats "_" as a single-character wildcard and ignores ASCII case, so
        // "piano_bank1.mid" also matches "pianoXbank1.mid". The equality check below keeps only
        // the exact name, and the break means at most one entry is deleted.
        val cursor = queryResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME),
            MediaStore.Audio.Media.DISPLAY_NAME + " LIKE ?",
            arrayOf(deleteFileName),
            null
        )
        cursor?.use { c ->
            val idIndex = c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val nameIndex = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            while (c.moveToNext()) {
                val id = c.getLong(idIndex)
                if (c.getString(nameIndex) == deleteFileName) {
                    val contentUri = Uri.withAppendedPath(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        id.toString()
                    )
                    queryResolver.delete(contentUri, null, null)
                    break
                }
            }
        }

        val collection =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            else
                @Suppress("DEPRECATION")
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)

        // IS_PENDING = 1 keeps the new entry hidden from other apps until it is set back to 0 once
        // writing ends.
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.TITLE, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "audio/midi")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        // A null uri means no entry was created, so there is nothing to clean up here.
        val insertUri = resolver.insert(collection, values)
        if (insertUri == null) {
            showMessage(R.string.error_backup)
            return false
        }

        try {
            val outputStream = resolver.openOutputStream(insertUri, "w")
            if (outputStream == null) {
                showMessage(R.string.error_backup)
                // Every failure path below clears IS_PENDING with an update before returning, so
                // the entry is never left pending.
                values.clear()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(insertUri, values, null, null)
                return false
            }

            // Each device block carries 70 bytes with largeMtu, otherwise 35. For a 100-byte bank
            // at 35 bytes, Max is 100 / 35 = 2.
            val msgFilesize = if (AppSettings.largeMtu) 70 else 35
            val message = m(R.string.message_uploading) + " " + slotIndex
            val centerList = ProgressDialogFragment()
            centerList.setArguments(Bundle().apply {
                putString("Message", message)
                putInt("Max", fileSize / msgFilesize)
                putString("Key", "UploadMediaStoreCancel")
            })
            centerList.dialog?.setCanceledOnTouchOutside(true)
            // The dialog goes on childFragmentManager, the same manager whose listener below waits
            // for the "UploadMediaStoreCancel" key given as "Key".
            centerList.show(childFragmentManager, "")

            var cancelTransfer = false
            // The flag is only checked at the top of each loop pass, so a cancel takes effect
            // before the next block is read, never in the middle of a read.
            childFragmentManager.setFragmentResultListener("UploadMediaStoreCancel", viewLifecycleOwner) { _, _ -> cancelTransfer = true }

            // Keep the screen on while the transfer runs
            L().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // Suspends once so other queued work on the main dispatcher can run before the first
            // block is read.
            yield()
            var bufferSize = fileSize
            var counter = 0
            // One buffer is reused for every block; only the first packet bytes of it are written
            // each time.
            val data = ByteArray(msgFilesize)

            // With 100 bytes at 35 per block, bufferSize goes 100, 65, 30, then -5. That makes
            // three reads, and the last one writes only 30 bytes.
            while (bufferSize > 0) {
                if (cancelTransfer) {
                    runCatching {
                        outputStream.flush()
                        outputStream.close()
                    }
                    centerList.dismiss()
                    L().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    values.clear()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver.update(insertUri, values, null, null)
                    resolver.delete(insertUri, null, null)
                    return false
                }
                centerList.advanceProgress()
                var result = 0
                withContext(Dispatchers.IO) {
                    // A non-zero result means the block read failed; counter tells the device
                    // which block in the 0 to 127 sequence is wanted.
                    result = if (AppSettings.largeMtu) DeviceProtocol.readBlockB(counter, data) else DeviceProtocol.readBlockA(counter, data)
                }
                if (result != 0) {
                    println("Thread " + (Thread.currentThread() == N().mainLooper.thread))
                    runCatching {
                        outputStream.flush()
                        outputStream.close()
                    }
                    centerList.dismiss()
                    L().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    showMessage(R.string.error_backup)
                    values.clear()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver.update(insertUri, values, null, null)
                    resolver.delete(insertUri, null, null)
                    return false
                }
                val packet = if (bufferSize < msgFilesize) bufferSize else msgFilesize
                try {
                    outputStream.write(data, 0, packet)
                } catch (e: IOException) {
                    centerList.dismiss()
                    L().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    showMessage(R.string.error_backup)

                    values.clear()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver.update(insertUri, values, null, null)
                    resolver.delete(insertUri, null, null)
                    return false
                }
                // Block counter wraps after 127
                if (++counter > 127) counter = 0
                // On the last pass bufferSize can go below zero, and that is what ends the loop.
                bufferSize -= msgFilesize
            }

            // The receive path waits with waitForAckB after the last block, while sendMidiFile
            // waits with waitForAckA.
            DeviceProtocol.waitForAckB()
            centerList.dismiss()
            L().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            try {
                outputStream.flush()
                outputStream.close()
            } catch (e: IOException) {
                showMessage(R.string.error_backup)
                values.clear()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(insertUri, values, null, null)
                return false
            }

            // Clearing IS_PENDING publishes the entry, which must happen before renameToMid looks
            // up its file path.
            values.clear()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            resolver.update(insertUri, values, null, null)
            // A failed rename only shows a message; the bank still counts as saved and backupBanks
            // moves on to the next slot.
            if (!renameToMid(resolver, insertUri)) {
                showMessage(R.string.error_backup)
            }
            return true
        } catch (e: IOException) {
            showMessage(R.string.error_backup)
            values.clear()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            resolver.update(insertUri, values, null, null)
            return false
        }
    }

    /**
     * This works like saveToMediaStore but writes a plain file. A cancel or a failed read or write
     * deletes the partial file and returns false. A failure while closing after a full transfer
     * shows error_backup but still returns true.
     */
    suspend fun copyToFile(fileName: String, slotIndex: Int, fileSize: Int): Boolean {
        val protocol = DeviceProtocol(15)
        val msgFilesize = if (AppSettings.largeMtu) 70 else 35
        val message = m(R.string.message_uploading) + " " + slotIndex
        val dialogFragment = ProgressDialogFragment()
        dialogFragment.setArguments(Bundle().apply {
            putString("Message", message)
            putInt("Max", fileSize / msgFilesize)
            putString("Key", "UploadCancel")
        })
        dialogFragment.dialog?.setCanceledOnTouchOutside(true)
        dialogFragment.show(childFragmentManager, "")

        var cancelled = false
        childFragmentManager.setFragmentResultListener("UploadCancel", viewLifecycleOwner) { _, _ ->
            cancelled = true
        }

        val stream: FileOutputStream
        try {
            // FileOutputStream creates the file or truncates an existing one; it fails with
            // FileNotFoundException when the path cannot be opened for writing, and the progress
            // dialog is then closed.
            stream = FileOutputStream(fileName)
        } catch (e: FileNotFoundException) {
            dialogFragment.dismiss()
            showMessage(R.string.error_backup)
            return false
        }

        L().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        yield()
        var remaining = fileSize
        var counter = 0
        val buffer = ByteArray(msgFilesize)

        while (remaining > 0) {
            if (cancelled) {
                try {
                    stream.flush()
                    stream.close()
                } catch (e: IOException) {
                    // The partial file is deleted below anyway
                }
                dialogFragment.dismiss()
                L().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                val file = File(fileName)
                if (file.exists()) {
                    file.delete()
                }
                return false
            }
            dialogFragment.advanceProgress()
            var result = 0
            withContext(Dispatchers.IO) {
                result = if (AppSettings.largeMtu) DeviceProtocol.readBlockB(counter, buffer) else DeviceProtocol.readBlockA(counter, buffer)
            }
            if (result != 0) {
                dialogFragment.dismiss()
                L().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                showMessage(R.string.error_backup)
                val file = File(fileName)
                if (file.exists()) {
                    file.delete()
                }
                return false
            }
            // Only the bytes still needed are written: with 100 bytes at 35 per block the third
            // write takes 30.
            val write = if (remaining < msgFilesize) remaining else msgFilesize
            try {
                stream.write(buffer, 0, write)
            } catch (e: IOException) {
                dialogFragment.dismiss()
                L().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                showMessage(R.string.error_backup)
                val file = File(fileName)
                if (file.exists()) {
                    file.delete()
                }
                return false
            }
            if (++counter > 127) counter = 0
            remaining -= msgFilesize
        }

        DeviceProtocol.waitForAckB()
        dialogFragment.dismiss()
        L().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        try {
            stream.flush()
            stream.close()
        } catch (e: IOException) {
            showMessage(R.string.error_backup)
        }
        return true
    }

    /**
     * index is the device slot, numbered from 0. On Q and later the file comes from uri, and
     * before Q it comes from name inside the public Downloads folder. Returns true once every
     * block is written and acknowledged.
     */
    suspend fun sendMidiFile(index: Int, name: String, uri: Uri?): Boolean {
        val protocol = DeviceProtocol(15)
        val data: ByteArray

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = N().contentResolver
            try {
                // Without a uri there is nothing to read; this fails like a missing file.
                val inputStream = uri?.let { resolver.openInputStream(it) } ?: throw FileNotFoundException(name)
                // The size comes from available(), and files larger than maxMsgSize bytes are
                // turned away before anything is read into memory.
                val size = inputStream.available()
                if (size > maxMsgSize) {
                    inputStream.close()
                    showMessage(R.string.error_file_size)
                    return false
                }
                val bin = BufferedInputStream(inputStream)
                data = ByteArray(size)
                bin.read(data, 0, size)
                inputStream.close()
            } catch (e: IOException) {
                showMessage(R.string.error_backup)
                return false
            }
        } else {
            val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val downloadPath = File(downloadsDir.path)
            try {
                val inputStream = FileInputStream("$downloadPath/$name")
                val size = inputStream.available()
                if (size > maxMsgSize) {
                    inputStream.close()
                    showMessage(R.string.error_file_size)
                    return false
                }
                val bin = BufferedInputStream(inputStream)
                data = ByteArray(size)
                bin.read(data, 0, size)
                inputStream.close()
            } catch (e: IOException) {
                showMessage(R.string.error_backup)
                return false
            }
        }

        // Standard MIDI file: "MThd" header and format 0 only
        if (data.size < 10 || data[0] != 77.toByte() || data[1] != 84.toByte() || data[2] != 104.toByte() || data[3] != 100.toByte()) {
            showMessage(R.string.error_midi_op)
            return false
        }
        // Bytes 8 and 9 hold the header's 16-bit big-endian format field, so a format 1 file (00
        // 01) is rejected here.
        if (data[8] != 0.toByte() || data[9] != 0.toByte()) {
            showMessage(R.string.error_midi_op)
            return false
        }
        // The device check comes after the file checks, so a bad file reports its error even with
        // no device connected, while a missing device returns false without a message.
        if (AppSettings.getDevice() == null) return false


        // The slot and the total byte count are sent before any block; a non-zero reply ends the
        // transfer before the progress dialog appears.
        if (DeviceProtocol.readCounterValue(index, data.size) != 0) {
            showMessage(R.string.error_backup)
            return false
        }

        val sendSize = if (AppSettings.largeMtu) 70 else 35
        val message = m(R.string.message_uploading) + " " + (index + 1).toString()
        val dialogFragment = ProgressDialogFragment()
        dialogFragment.setArguments(Bundle().apply {
            putString("Message", message)
            putInt("Max", data.size / sendSize)
            putString("Key", "DownloadCancel")
        })
        dialogFragment.dialog?.setCanceledOnTouchOutside(true)
        dialogFragment.show(childFragmentManager, "")

        var cancelTransfer = false
        childFragmentManager.setFragmentResultListener("DownloadCancel", viewLifecycleOwner) { _, _ -> cancelTransfer = true }

        L().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        yield()
        var errorCount = 0
        Log.d("DEBUG", "Transfer start.")
        var counter = 0
        val buffer = ByteArray(sendSize)
        var bufferIndex = 0
        var remaining = data.size

        // cancelled is refreshed from cancelTransfer at the end of each pass, so a cancel stops
        // the loop before the next block is built.
        var cancelled = cancelTransfer
        while (remaining > 0) {
            if (cancelled) {
                dialogFragment.dismiss()
                L().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                return false
            }
            // For a 100-byte file at 35 per block, the first two passes copy 35 bytes each; the
            // third copies 30 bytes and pads 5 zeros.
            if (remaining >= sendSize) {
                for (i in 0 until sendSize) {
                    buffer[i] = data[bufferIndex++]
                }
            } else {
                // Last block: copy what is left and pad with zeros
                var i = 0
                while (i < remaining) {
                    buffer[i] = data[bufferIndex++]
                    i++
                }
                while (i < sendSize) {
                    buffer[i] = 0
                    i++
                }
            }
            dialogFragment.advanceProgress()
            var result = 0
            withContext(Dispatchers.IO) {
                // A fixed-size buffer is always sent, padding included; counter runs 0 to 127 and
                // then wraps, the same as in the receive loops.
                result = if (AppSettings.largeMtu) DeviceProtocol.writeBlockB(counter, buffer) else DeviceProtocol.writeBlockA(counter, buffer)
                if (result != 0) errorCount++
            }
            if (result != 0) {
                dialogFragment.dismiss()
                L().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                showMessage(R.string.error_backup)
                return false
            }
            if (++counter > 127) counter = 0
            remaining -= sendSize
            cancelled = cancelTransfer
        }
        Log.d("DEBUG", "Transfer complete. error=$errorCount")

        DeviceProtocol.waitForAckA()
        dialogFragment.dismiss()
        L().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return true
    }

    /**
     * The largest file size in bytes that sendMidiFile accepts, compared against the stream's
     * available() count.
     */
    private val maxMsgSize = 196602

    companion object {
        @JvmStatic
        fun renameToMid(resolver: ContentResolver, uri: Uri): Boolean {
            var path: String? = null
            var cursor: Cursor? = null
            try {
                cursor = resolver.query(uri, arrayOf("_data"), null, null, null)
                if (cursor?.moveToFirst() == true) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                }
            } finally {
                // The cursor is closed in finally, so it is released even when
                // getColumnIndexOrThrow throws.
                cursor?.close()
            }

            // The run blocks short-circuit: with no path, nothing is renamed, and when the
            // extension is already "mid", neither the file nor DISPLAY_NAME is touched.
            return path != null && run {
                val file = File(path)
                file.extension == "mid" || run {
                    val newName = file.nameWithoutExtension + ".mid"
                    val newFile = File(file.parent, newName)
                    if (file.renameTo(newFile)) {
                        val values = ContentValues().apply {
                            put(MediaStore.Audio.Media.DISPLAY_NAME, newName)
                        }
                        resolver.update(uri, values, null, null)
                        true
                    } else false
                }
            }
        }

        // Runs the device command sequence; stops at the first step that fails
        @JvmStatic
        fun applyMode(mode: Byte): Boolean {
            // Only checkFlagB gets the mode byte; the five later calls take no argument. The
            // result is true only when all six calls return true.
            if (!DeviceProtocol.checkFlagB(mode)) {
                return false
            }
            if (!DeviceProtocol.readSettingsA()) {
                return false
            }
            if (!DeviceProtocol.readParamsA()) {
                return false
            }
            if (!DeviceProtocol.readSettingsB()) {
                return false
            }
            if (!DeviceProtocol.readSettingsC()) {
                return false
            }
            if (!DeviceProtocol.readValueFlag()) {
                return false
            }
            return true
        }
    }
}
