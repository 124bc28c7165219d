/*
 * Reads the connected device's settings one command at a time and stores each decoded reply in
 * AppSettings2. It then either pushes those values into the settings fragment's view model or
 * shows a connection-failure dialog. DeviceSettingsLoader.load sends up to 24 requests in a fixed
 * order through AppSettings.send. Each request goes out only after the reply to the previous one
 * has been matched from the frames that AppSettings.receive returns. The first step that gets no
 * matching reply ends the whole sequence as a failure. Either way the loader dialog is dismissed
 * before results or the error are shown.
 */
package app.settings.device

import device.protocol.DeviceProtocol
import app.ble.AppSettings
import app.ble.AppSettings2
import app.equalizer.MessageDialogFragment2
import app.equalizer.MessageDialogFragment
import android.os.Bundle
import jp.co.ralrovia.adsilent2.R
import jp.co.ralrovia.adsilent2.ui.settings.SettingsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield

/**
 * The fragment supplies three things: the view model that receives the loaded values, the string
 * resource for the error, and the activity whose fragment manager shows the error dialog. The
 * loader dialog is dismissed once the exchange ends, on success and on failure alike. Because the
 * class implements a suspend function type taking a CoroutineScope, an instance can be passed
 * wherever such a suspend block is expected.
 */
class DeviceSettingsLoader(
    private val fragment: SettingsFragment,
    private val loader: MessageDialogFragment2
) : suspend (CoroutineScope) -> Unit {

    /**
     * Running the instance as a suspend function performs exactly one full load.
     */
    override suspend fun invoke(p1: CoroutineScope) = load()

    /**
     * Walks a chain of request/reply steps in which each step is nested inside the success branch
     * of the one before it. A step that runs out of attempts falls through to a break that unwinds
     * every enclosing loop. Values are written to AppSettings2 as each reply arrives, and the view
     * model or error dialog is touched only once, at the end.
     */
    suspend fun load() {
        // Starts true and is cleared only at the assignment below the outer loop. The single path
        // that jumps over that assignment is break@loading, taken after the last reply arrives, so
        // a true value means every step succeeded.
        var isComplete = true
        // yield is the only suspension point in the exchange. It lets other coroutines on the same
        // dispatcher run, and it checks for cancellation before the blocking request/reply work
        // starts.
        yield()
        // Each request carries its command at [6]; the matching reply echoes it with 0x02 at [8].
        // A reply is polled up to 50 times at 10 ms intervals before the whole read is given up.
        var responseSize: Int
        // Both are reassigned from every receive result: the first element is the size and the
        // second the bytes. Indices are read only after the size has been checked to be non-zero.
        var receiveData: ByteArray
        // Every request builds a new zero-filled 32-byte array, so no byte from an earlier
        // request, such as a parameter at [9] or [10], stays in the next frame.
        var sendData = ByteArray(32)
        // The shared header is written first, and this method then fills the bytes from [6]
        // onward.
        DeviceProtocol.fillFrameHeader(sendData)
        // Command 27 goes first, and its reply supplies pinoType. Requests set [7] and [8] to
        // 0x01; a reply is accepted only when [7] is 0x01 as well.
        sendData[6] = 27.toByte()
        sendData[7] = 0x01.toByte()
        sendData[8] = 0x01.toByte()
        // With no parameter, the byte (-9) sits at [9], right after the command fields. When a
        // request carries a parameter at [9], this byte moves to [10].
        sendData[9] = (-9).toByte()
        // The count passed equals one past the highest index written: 10 covers [0] through [9].
        // The requests that carry a parameter pass 11 instead.
        AppSettings.send(10, sendData)
        // i counts attempts only for the command-27 reply; every later step has its own loop
        // counter.
        var i = 0
        // The loop serves only as the 50-attempt poll for the first reply. Once that reply
        // arrives, every path out of the nested steps ends in a break, so the loop body never runs
        // a second time after success.
        loading@ while (true) {
            // When i reaches 50, this block is skipped and control drops straight to the failure
            // assignment below.
            if (i < 50) {
                try {
                    // Thread.sleep blocks the thread the coroutine runs on rather than suspending
                    // it. An interruption is swallowed, so that attempt simply reads early.
                    Thread.sleep(10)
                } catch (_: InterruptedException) {
                }

                // Each call yields a (size, bytes) pair, and a pair with size 0 counts as an empty
                // attempt.
                val results = AppSettings.receive()
                responseSize = results.first
                receiveData = results.second
                // The || chain short-circuits, so a zero size never reaches the array reads. A
                // reply for some other command also fails the check and counts as one spent
                // attempt.
                if (responseSize == 0 || receiveData[6] != 27.toByte()
                    || receiveData[7] != 0x01.toByte()
                    || receiveData[8] != 0x02.toByte()
                ) {
                    i++
                    continue
                }
                // The byte is widened with its sign, so a reply byte of 0xFF stores -1.
                AppSettings2.pinoType = receiveData[9].toInt()
                sendData = ByteArray(32)
                DeviceProtocol.fillFrameHeader(sendData)
                // Command 9 is sent only after the command-27 reply has been stored, and its reply
                // supplies touchLevel.
                sendData[6] = 9.toByte()
                sendData[7] = 0x01.toByte()
                sendData[8] = 0x01.toByte()
                sendData[9] = (-9).toByte()
                AppSettings.send(10, sendData)
                // The label is the target of the break taken when a command-6 block gets no reply.
                // If this loop itself runs 50 times with no match, control also falls out to the
                // failure assignment.
                code9Poll@ for (j in 0 until 50) {
                    try {
                        Thread.sleep(10)
                    } catch (_: InterruptedException) {
                    }

                    val res = AppSettings.receive()
                    responseSize = res.first
                    receiveData = res.second
                    // Unlike the first check, this one is written as a positive && chain, but it
                    // short-circuits the same way, so the bytes are read only when the size is
                    // non-zero.
                    if (responseSize != 0 && receiveData[6] == 9.toByte()
                        && receiveData[7] == 0x01.toByte()
                        && receiveData[8] == 0x02.toByte()
                    ) {
                        // Byte plus Int gives an Int. A reply byte of 0 stores 1 and 4 stores 5,
                        // while a signed 0xFF stores 0.
                        AppSettings2.touchLevel = receiveData[9] + 1
                        // k selects which of the four command-6 blocks is being read. It advances
                        // only when a command-6 reply arrives.
                        var k = 0
                        // Each pass requests one block. continue@code6Request restarts the loop
                        // for the next block as soon as a reply is handled. Falling out of the
                        // inner for loop means 50 empty polls and leads to break@code9Poll.
                        code6Request@ while (k < 4) {
                            // id runs from 100 to 103 as k runs from 0 to 3.
                            val id = k + 100
                            sendData = ByteArray(32)
                            DeviceProtocol.fillFrameHeader(sendData)
                            sendData[6] = 6.toByte()
                            sendData[7] = 0x01.toByte()
                            sendData[8] = 0x01.toByte()
                            // The block id is the parameter at [9]. The trailing byte moves to
                            // [10], which is why the count passed to send is 11.
                            sendData[9] = id.toByte()
                            sendData[10] = (-9).toByte()
                            AppSettings.send(11, sendData)
                            for (l in 0 until 50) {
                                try {
                                    Thread.sleep(10)
                                } catch (_: InterruptedException) {
                                }

                                val resp = AppSettings.receive()
                                responseSize = resp.first
                                receiveData = resp.second
                                if (responseSize != 0 && receiveData[6] == 6.toByte()
                                    && receiveData[7] == 0x01.toByte()
                                    && receiveData[8] == 0x02.toByte()
                                ) {
                                    // A command-6 reply whose [9] differs from id stores nothing,
                                    // yet k is still advanced below. That block's 22 entries keep
                                    // whatever values they held before.
                                    if (receiveData[9] == id.toByte()) {
                                        if (id < 88) {
                                            AppSettings2.keyStates[id] = receiveData[10] - 10
                                        } else if (id in 100..103) {
                                            // Each block reply carries 22 consecutive values
                                            val index = k * 22
                                            // For k = 2, id is 102 and index is 44, so
                                            // receiveData[10..31] lands in keyStates[44..65].
                                            // Block 3 ends at entry 87, so the four blocks fill 88
                                            // entries. Each stored value is the byte minus 10: a
                                            // byte of 10 stores 0 and 12 stores 2.
                                            for (m in 0 until 22) {
                                                AppSettings2.keyStates[index + m] = receiveData[m + 10] - 10
                                            }
                                        }
                                    }
                                    // Any matching command-6 reply moves on to the next block
                                    // without waiting for further polls.
                                    k++
                                    continue@code6Request
                                }
                            }
                            // Reached only after 50 polls without a command-6 reply for the
                            // current block. It leaves the command-9 loop and lands on the failure
                            // assignment.
                            break@code9Poll
                        }
                        // Runs once k reaches 4, meaning all four blocks got a reply. Command 4's
                        // reply supplies B.
                        sendData = ByteArray(32)
                        DeviceProtocol.fillFrameHeader(sendData)
                        sendData[6] = 4.toByte()
                        sendData[7] = 0x01.toByte()
                        sendData[8] = 0x01.toByte()
                        sendData[9] = (-9).toByte()
                        AppSettings.send(10, sendData)
                        // If none of the 50 polls matches, control leaves this loop and reaches
                        // the break that ends the command-9 loop, which leads to failure.
                        for (n in 0 until 50) {
                            try {
                                Thread.sleep(10)
                            } catch (_: InterruptedException) {
                            }

                            val resp2 = AppSettings.receive()
                            responseSize = resp2.first
                            receiveData = resp2.second
                            if (responseSize != 0 && receiveData[6] == 4.toByte()
                                && receiveData[7] == 0x01.toByte()
                                && receiveData[8] == 0x02.toByte()
                            ) {
                                // A reply byte of 5 stores 0, and 0 stores -5.
                                AppSettings2.B = receiveData[9] - 5
                                sendData = ByteArray(32)
                                DeviceProtocol.fillFrameHeader(sendData)
                                // Command 5 is sent only after B has been stored, and its reply
                                // supplies keyDepth.
                                sendData[6] = 5.toByte()
                                sendData[7] = 0x01.toByte()
                                sendData[8] = 0x01.toByte()
                                sendData[9] = (-9).toByte()
                                AppSettings.send(10, sendData)
                                for (p in 0 until 50) {
                                    try {
                                        Thread.sleep(10)
                                    } catch (_: InterruptedException) {
                                    }

                                    val resp3 = AppSettings.receive()
                                    responseSize = resp3.first
                                    receiveData = resp3.second
                                    if (responseSize != 0 && receiveData[6] == 5.toByte()
                                        && receiveData[7] == 0x01.toByte()
                                        && receiveData[8] == 0x02.toByte()
                                    ) {
                                        // The offset is 2: a reply byte of 2 stores 0, and 7
                                        // stores 5.
                                        AppSettings2.keyDepth = receiveData[9] - 2
                                        sendData = ByteArray(32)
                                        DeviceProtocol.fillFrameHeader(sendData)
                                        // Command 13's reply supplies noteRepeatValue.
                                        sendData[6] = 13.toByte()
                                        sendData[7] = 0x01.toByte()
                                        sendData[8] = 0x01.toByte()
                                        sendData[9] = (-9).toByte()
                                        AppSettings.send(10, sendData)
                                        for (q in 0 until 50) {
                                            try {
                                                Thread.sleep(10)
                                            } catch (_: InterruptedException) {
                                            }

                                            val resp4 = AppSettings.receive()
                                            responseSize = resp4.first
                                            receiveData = resp4.second
                                            if (responseSize != 0 && receiveData[6] == 13.toByte()
                                                && receiveData[7] == 0x01.toByte()
                                                && receiveData[8] == 0x02.toByte()
                                            ) {
                                                // The offset is +5: a reply byte of 0 stores 5, and
                                                // 3 stores 8.
                                                AppSettings2.noteRepeatValue = receiveData[9] + 5
                                                sendData = ByteArray(32)
                                                DeviceProtocol.fillFrameHeader(sendData)
                                                // Command 73's reply supplies E, and after it come
                                                // the three command-21 entries.
                                                sendData[6] = 73.toByte()
                                                sendData[7] = 0x01.toByte()
                                                sendData[8] = 0x01.toByte()
                                                sendData[9] = (-9).toByte()
                                                AppSettings.send(10, sendData)
                                                // The label is the target of the break taken when a
                                                // command-21 entry gets no reply. From there the
                                                // unlabeled breaks below carry control out to the
                                                // failure assignment.
                                                code73Poll@ for (r in 0 until 50) {
                                                    try {
                                                        Thread.sleep(10)
                                                    } catch (_: InterruptedException) {
                                                    }

                                                    val resp5 = AppSettings.receive()
                                                    responseSize = resp5.first
                                                    receiveData = resp5.second
                                                    if (responseSize != 0 && receiveData[6] == 73.toByte()
                                                        && receiveData[7] == 0x01.toByte()
                                                        && receiveData[8] == 0x02.toByte()
                                                    ) {
                                                        // Stored as the signed byte value, with no offset.
                                                        AppSettings2.E = receiveData[9].toInt()
                                                        // s selects which of the three command-21 entries is
                                                        // being read. It advances only when a matching reply
                                                        // arrives.
                                                        var s = 0
                                                        code21Request@ while (s < 3) {
                                                            sendData = ByteArray(32)
                                                            DeviceProtocol.fillFrameHeader(sendData)
                                                            sendData[6] = 21.toByte()
                                                            sendData[7] = 0x01.toByte()
                                                            sendData[8] = 0x01.toByte()
                                                            // The entry index goes in as the parameter at [9],
                                                            // the trailing byte moves to [10], and the count
                                                            // becomes 11.
                                                            sendData[9] = s.toByte()
                                                            sendData[10] = (-9).toByte()
                                                            AppSettings.send(11, sendData)
                                                            for (t in 0 until 50) {
                                                                try {
                                                                    Thread.sleep(10)
                                                                } catch (_: InterruptedException) {
                                                                }

                                                                val resp6 = AppSettings.receive()
                                                                responseSize = resp6.first
                                                                receiveData = resp6.second
                                                                if (responseSize != 0 && receiveData[6] == 21.toByte()
                                                                    && receiveData[7] == 0x01.toByte()
                                                                    && receiveData[8] == 0x02.toByte()
                                                                ) {
                                                                    // Both arrays are indexed by s from 0 to 2.
                                                                    // code21Keys keeps the raw byte, while levels takes
                                                                    // its signed Int value from the following byte.
                                                                    AppSettings2.code21Keys[s] = receiveData[9]
                                                                    AppSettings2.levels[s] = receiveData[10].toInt()
                                                                    s++
                                                                    continue@code21Request
                                                                }
                                                            }
                                                            // Reached only after 50 empty polls for entry s, and
                                                            // it ends the command-73 step as a failure.
                                                            break@code73Poll
                                                        }
                                                        sendData = ByteArray(32)
                                                        DeviceProtocol.fillFrameHeader(sendData)
                                                        // Runs after all three command-21 entries have
                                                        // arrived, and command 71's reply supplies
                                                        // damperEffect.
                                                        sendData[6] = 71.toByte()
                                                        sendData[7] = 0x01.toByte()
                                                        sendData[8] = 0x01.toByte()
                                                        sendData[9] = (-9).toByte()
                                                        AppSettings.send(10, sendData)
                                                        for (u in 0 until 50) {
                                                            try {
                                                                Thread.sleep(10)
                                                            } catch (_: InterruptedException) {
                                                            }

                                                            val resp7 = AppSettings.receive()
                                                            responseSize = resp7.first
                                                            receiveData = resp7.second
                                                            if (responseSize != 0 && receiveData[6] == 71.toByte()
                                                                && receiveData[7] == 0x01.toByte()
                                                                && receiveData[8] == 0x02.toByte()
                                                            ) {
                                                                // Stored as the signed byte value, with no offset.
                                                                AppSettings2.damperEffect = receiveData[9].toInt()
                                                                sendData = ByteArray(32)
                                                                DeviceProtocol.fillFrameHeader(sendData)
                                                                // Command 123's reply supplies selectedLevel.
                                                                sendData[6] = 123.toByte()
                                                                sendData[7] = 0x01.toByte()
                                                                sendData[8] = 0x01.toByte()
                                                                sendData[9] = (-9).toByte()
                                                                AppSettings.send(10, sendData)
                                                                for (v in 0 until 50) {
                                                                    try {
                                                                        Thread.sleep(10)
                                                                    } catch (_: InterruptedException) {
                                                                    }

                                                                    val resp8 = AppSettings.receive()
                                                                    responseSize = resp8.first
                                                                    receiveData = resp8.second
                                                                    if (responseSize != 0 && receiveData[6] == 123.toByte()
                                                                        && receiveData[7] == 0x01.toByte()
                                                                        && receiveData[8] == 0x02.toByte()
                                                                    ) {
                                                                        // The offset is -5: a reply byte of 5 stores 0, and
                                                                        // 9 stores 4.
                                                                        AppSettings2.selectedLevel = receiveData[9] - 5
                                                                        sendData = ByteArray(32)
                                                                        DeviceProtocol.fillFrameHeader(sendData)
                                                                        // Command 121's reply supplies levelSetting.
                                                                        sendData[6] = 121.toByte()
                                                                        sendData[7] = 0x01.toByte()
                                                                        sendData[8] = 0x01.toByte()
                                                                        sendData[9] = (-9).toByte()
                                                                        AppSettings.send(10, sendData)
                                                                        for (w in 0 until 50) {
                                                                            try {
                                                                                Thread.sleep(10)
                                                                            } catch (_: InterruptedException) {
                                                                            }

                                                                            val resp9 = AppSettings.receive()
                                                                            responseSize = resp9.first
                                                                            receiveData = resp9.second
                                                                            if (responseSize != 0 && receiveData[6] == 121.toByte()
                                                                                && receiveData[7] == 0x01.toByte()
                                                                                && receiveData[8] == 0x02.toByte()
                                                                            ) {
                                                                                // The offset is +1: a reply byte of 0 stores 1.
                                                                                AppSettings2.levelSetting = receiveData[9] + 1
                                                                                sendData = ByteArray(32)
                                                                                DeviceProtocol.fillFrameHeader(sendData)
                                                                                // Command 122's reply supplies speedSetting.
                                                                                sendData[6] = 122.toByte()
                                                                                sendData[7] = 0x01.toByte()
                                                                                sendData[8] = 0x01.toByte()
                                                                                sendData[9] = (-9).toByte()
                                                                                AppSettings.send(10, sendData)
                                                                                for (x in 0 until 50) {
                                                                                    try {
                                                                                        Thread.sleep(10)
                                                                                    } catch (_: InterruptedException) {
                                                                                    }

                                                                                    val resp10 = AppSettings.receive()
                                                                                    responseSize = resp10.first
                                                                                    receiveData = resp10.second
                                                                                    if (responseSize != 0 && receiveData[6] == 122.toByte()
                                                                                        && receiveData[7] == 0x01.toByte()
                                                                                        && receiveData[8] == 0x02.toByte()
                                                                                    ) {
                                                                                        // The offset is +1: a reply byte of 2 stores 3.
                                                                                        AppSettings2.speedSetting = receiveData[9] + 1
                                                                                        sendData = ByteArray(32)
                                                                                        DeviceProtocol.fillFrameHeader(sendData)
                                                                                        // Command 1's reply supplies tuning, and after it
                                                                                        // come the three command-8 entries.
                                                                                        sendData[6] = 1.toByte()
                                                                                        sendData[7] = 0x01.toByte()
                                                                                        sendData[8] = 0x01.toByte()
                                                                                        sendData[9] = (-9).toByte()
                                                                                        AppSettings.send(10, sendData)
                                                                                        // The label is the target of both exits from the
                                                                                        // command-8 step: running out of attempts and a
                                                                                        // failed table read.
                                                                                        code1Poll@ for (y in 0 until 50) {
                                                                                            try {
                                                                                                Thread.sleep(10)
                                                                                            } catch (_: InterruptedException) {
                                                                                            }

                                                                                            val resp11 = AppSettings.receive()
                                                                                            responseSize = resp11.first
                                                                                            receiveData = resp11.second
                                                                                            if (responseSize != 0 && receiveData[6] == 1.toByte()
                                                                                                && receiveData[7] == 0x01.toByte()
                                                                                                && receiveData[8] == 0x02.toByte()
                                                                                            ) {
                                                                                                // The offset is -26: a reply byte of 26 stores 0, 28
                                                                                                // stores 2, and 20 stores -6.
                                                                                                AppSettings2.tuning = receiveData[9] - 26
                                                                                                // z selects which of the three command-8 entries is
                                                                                                // being read. Once z reaches 3, the step moves on to
                                                                                                // command 90.
                                                                                                var z = 0
                                                                                                while (z < 3) {
                                                                                                    sendData = ByteArray(32)
                                                                                                    DeviceProtocol.fillFrameHeader(sendData)
                                                                                                    sendData[6] = 8.toByte()
                                                                                                    sendData[7] = 0x01.toByte()
                                                                                                    sendData[8] = 0x01.toByte()
                                                                                                    sendData[9] = z.toByte()
                                                                                                    sendData[10] = (-9).toByte()
                                                                                                    AppSettings.send(11, sendData)
                                                                                                    // This step polls with a while loop whose bound is
                                                                                                    // checked at the top, but the limit is the same 50
                                                                                                    // attempts used everywhere else.
                                                                                                    var attempt = 0
                                                                                                    while (true) {
                                                                                                        // After 50 empty polls for entry z, the command-1
                                                                                                        // loop is left. The breaks that follow carry control
                                                                                                        // out to the failure assignment.
                                                                                                        if (attempt >= 50) {
                                                                                                            break@code1Poll
                                                                                                        }
                                                                                                        try {
                                                                                                            Thread.sleep(10)
                                                                                                        } catch (_: InterruptedException) {
                                                                                                        }

                                                                                                        val resp12 = AppSettings.receive()
                                                                                                        responseSize = resp12.first
                                                                                                        receiveData = resp12.second
                                                                                                        if (responseSize != 0 && receiveData[6] == 8.toByte()
                                                                                                            && receiveData[7] == 0x01.toByte()
                                                                                                            && receiveData[8] == 0x02.toByte()
                                                                                                        ) {
                                                                                                            // The flag is stored before the table check, so it
                                                                                                            // stays in customModes even when the table read that
                                                                                                            // follows fails.
                                                                                                            AppSettings2.customModes[z] = receiveData[9].toInt()
                                                                                                            // A flag of 1 needs the matching table to be read as well
                                                                                                            if (AppSettings2.customModes[z] == 1
                                                                                                                && !DeviceProtocol.readDataTable(z)
                                                                                                            ) {
                                                                                                                // readDataTable(z) runs only when the flag equals 1,
                                                                                                                // because && short-circuits. When it returns false,
                                                                                                                // the whole load ends as a failure, just as a
                                                                                                                // timeout would.
                                                                                                                break@code1Poll
                                                                                                            }
                                                                                                            // After advancing z, the break leaves only the
                                                                                                            // attempt loop, so the next entry gets a new request
                                                                                                            // with a fresh attempt counter.
                                                                                                            z++
                                                                                                            break
                                                                                                        }
                                                                                                        attempt++
                                                                                                    }
                                                                                                }
                                                                                                sendData = ByteArray(32)
                                                                                                DeviceProtocol.fillFrameHeader(sendData)
                                                                                                // Runs after all three command-8 entries, including
                                                                                                // any table reads, have succeeded. Command 90's
                                                                                                // reply supplies port.
                                                                                                sendData[6] = 90.toByte()
                                                                                                sendData[7] = 0x01.toByte()
                                                                                                sendData[8] = 0x01.toByte()
                                                                                                sendData[9] = (-9).toByte()
                                                                                                AppSettings.send(10, sendData)
                                                                                                for (l in 0 until 50) {
                                                                                                    try {
                                                                                                        Thread.sleep(10)
                                                                                                    } catch (_: InterruptedException) {
                                                                                                    }

                                                                                                    val resp13 = AppSettings.receive()
                                                                                                    responseSize = resp13.first
                                                                                                    receiveData = resp13.second
                                                                                                    if (responseSize != 0 && receiveData[6] == 90.toByte()
                                                                                                        && receiveData[7] == 0x01.toByte()
                                                                                                        && receiveData[8] == 0x02.toByte()
                                                                                                    ) {
                                                                                                        // Stored as the signed byte value, with no offset.
                                                                                                        AppSettings2.port = receiveData[9].toInt()
                                                                                                        sendData = ByteArray(32)
                                                                                                        DeviceProtocol.fillFrameHeader(sendData)
                                                                                                        // Command 92's reply supplies secondaryLevel.
                                                                                                        sendData[6] = 92.toByte()
                                                                                                        sendData[7] = 0x01.toByte()
                                                                                                        sendData[8] = 0x01.toByte()
                                                                                                        sendData[9] = (-9).toByte()
                                                                                                        AppSettings.send(10, sendData)
                                                                                                        for (m in 0 until 50) {
                                                                                                            try {
                                                                                                                Thread.sleep(10)
                                                                                                            } catch (_: InterruptedException) {
                                                                                                            }

                                                                                                            val resp14 = AppSettings.receive()
                                                                                                            responseSize = resp14.first
                                                                                                            receiveData = resp14.second
                                                                                                            if (responseSize != 0 && receiveData[6] == 92.toByte()
                                                                                                                && receiveData[7] == 0x01.toByte()
                                                                                                                && receiveData[8] == 0x02.toByte()
                                                                                                            ) {
                                                                                                                // The offset is +1: a reply byte of 0 stores 1.
                                                                                                                AppSettings2.secondaryLevel = receiveData[9] + 1
                                                                                                                sendData = ByteArray(32)
                                                                                                                DeviceProtocol.fillFrameHeader(sendData)
                                                                                                                // Command 113 is the last request, and its reply
                                                                                                                // supplies primaryLevel.
                                                                                                                sendData[6] = 113.toByte()
                                                                                                                sendData[7] = 0x01.toByte()
                                                                                                                sendData[8] = 0x01.toByte()
                                                                                                                sendData[9] = (-9).toByte()
                                                                                                                AppSettings.send(10, sendData)
                                                                                                                for (t in 0 until 50) {
                                                                                                                    try {
                                                                                                                        Thread.sleep(10)
                                                                                                                    } catch (_: InterruptedException) {
                                                                                                                    }

                                                                                                                    val resp15 = AppSettings.receive()
                                                                                                                    responseSize = resp15.first
                                                                                                                    receiveData = resp15.second
                                                                                                                    if (responseSize != 0 && receiveData[6] == 113.toByte()
                                                                                                                        && receiveData[7] == 0x01.toByte()
                                                                                                                        && receiveData[8] == 0x02.toByte()
                                                                                                                    ) {
                                                                                                                        // Stored as the signed byte value, with no offset.
                                                                                                                        AppSettings2.primaryLevel = receiveData[9].toInt()
                                                                                                                        // This is the only place this method sets settingsLoaded,
                                                                                                                        // after all 24 replies have arrived. Values stored
                                                                                                                        // by earlier steps stay in AppSettings2 when a later
                                                                                                                        // step times out, so they can be a partial set when
                                                                                                                        // this line is not reached.
                                                                                                                        AppSettings2.settingsLoaded = true
                                                                                                                        // This jump skips the failure assignment, so it is
                                                                                                                        // the one way isComplete stays true.
                                                                                                                        break@loading
                                                                                                                    }
                                                                                                                }
                                                                                                                // Each unlabeled break in this run closes the loop
                                                                                                                // of the step whose success branch contains it. A
                                                                                                                // timeout in any step falls out of its for loop onto
                                                                                                                // the next break below, and the chain carries
                                                                                                                // control outward.
                                                                                                                break
                                                                                                            }
                                                                                                        }
                                                                                                        break
                                                                                                    }
                                                                                                }
                                                                                                break
                                                                                            }
                                                                                        }
                                                                                        break
                                                                                    }
                                                                                }
                                                                                break
                                                                            }
                                                                        }
                                                                        break
                                                                    }
                                                                }
                                                                break
                                                            }
                                                        }
                                                        break
                                                    }
                                                }
                                                break
                                            }
                                        }
                                        break
                                    }
                                }
                                break
                            }
                        }
                        // This break ends the command-9 loop and is the last link of the chain
                        // before the failure assignment.
                        break
                    }
                }
            }
            // Every way out of the polling except break@loading reaches this line: the first reply
            // never arriving, any later step running out of attempts, or a failed table read.
            isComplete = false
            // Ends the outer loop, so its while (true) never starts a second pass.
            break
        }

        // The loader dialog is dismissed on both outcomes, before the view model is filled or the
        // error dialog appears.
        loader.dismiss()

        if (isComplete) {
            // The fifteen fields take the values AppSettings2 holds after the load, already
            // adjusted by their offsets. For example, the tuning field receives the reply byte
            // minus 26.
            fragment.viewModel.mutableValue1.setValue(AppSettings2.secondaryLevel)
            fragment.viewModel.mutableValue2.setValue(AppSettings2.tuning)
            fragment.viewModel.mutableValue3.setValue(AppSettings2.primaryLevel)
            // gs (the MIDI save format) is not read from the device; it comes from the preferences
            // that MainActivity restores.
            fragment.viewModel.mutableValue4.setValue(AppSettings2.gs)
            fragment.viewModel.mutableValue5.setValue(AppSettings2.pinoType)
            fragment.viewModel.mutableValue6.setValue(AppSettings2.B)
            fragment.viewModel.mutableValue7.setValue(AppSettings2.touchLevel)
            fragment.viewModel.mutableValue8.setValue(AppSettings2.damperEffect)
            fragment.viewModel.mutableValue9.setValue(AppSettings2.selectedLevel)
            fragment.viewModel.mutableValue10.setValue(AppSettings2.noteRepeatValue)
            fragment.viewModel.mutableValue11.setValue(AppSettings2.keyDepth)
            fragment.viewModel.mutableValue12.setValue(AppSettings2.E)
            fragment.viewModel.mutableValue13.setValue(AppSettings2.levelSetting)
            fragment.viewModel.mutableValue14.setValue(AppSettings2.speedSetting)
            fragment.viewModel.mutableValue15.setValue(AppSettings2.port)
        } else {
            // On failure the view model is not touched, so its fields keep whatever they held
            // before this load.
            val message = fragment.getString(R.string.connect_failed_message)
            val dialog = MessageDialogFragment()
            val args = Bundle()
            args.putString("TitleKey", "")
            args.putString("MessageKey", message)
            dialog.arguments = args
            // requireActivity throws if the fragment is no longer attached to an activity when the
            // exchange ends. The error dialog is shown through that activity's fragment manager
            // with an empty tag.
            dialog.show(fragment.requireActivity().supportFragmentManager, "")
        }
    }
}
