package app.tuning

import app.ble.AppSettings2
import app.equalizer.MessageDialogFragment2
import device.protocol.DeviceProtocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield

/**
 * Writes all 88 entries, keys 0 to 87, of the selected tuning table to the device, then closes the
 * dialog.
 */
internal class TuningCurveWriter(
    private val host: TuningFragment,
    private val controller: MessageDialogFragment2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        yield()
        // Send every key of the current table, pausing between messages
        for (i in 0..86) {
            val level = AppSettings2.tuningTables[host.tableIndex][i]
            DeviceProtocol.sendRgbColor(host.tableIndex, i, level, 1)
            try {
                Thread.sleep(10)
            } catch (e: InterruptedException) {
            }
        }
        // The last key is sent with 0 as the final argument
        val level = AppSettings2.tuningTables[host.tableIndex][87]
        DeviceProtocol.sendRgbColor(host.tableIndex, 87, level, 0)
        // Dismissed only after the final key, following about 870 ms of pauses (87 × 10 ms).
        controller.dismiss()
    }
}
