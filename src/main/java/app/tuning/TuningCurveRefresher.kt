/*
 * Reloads one tuning table from the device and refreshes the tuning screen. After the read the
 * dialog is dismissed. On success, the 88 values of table tableIndex are copied into savedKeys,
 * the seek bar is set from the selected key's level and the graph is redrawn. On failure, an error
 * message is shown.
 */
package app.tuning

import app.ble.AppSettings2
import app.equalizer.MessageDialogFragment2
import jp.co.ralrovia.adsilent2.R
import device.protocol.DeviceProtocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield

internal class TuningCurveRefresher(
    private val host: TuningFragment,
    private val controller: MessageDialogFragment2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        yield()
        val result = DeviceProtocol.readDataTable(host.tableIndex)
        controller.dismiss()
        if (result) {
            for (i in 0..87) {
                host.savedKeys[i] = AppSettings2.tuningTables[host.tableIndex][i]
            }
            // The seek bar range is offset by 102
            host.levelSeekBar.progress = AppSettings2.tuningTables[host.tableIndex][AppSettings2.selectedKey] + 102
            host.graphView.tableNumber = host.tableIndex
            host.graphView.invalidate()
        } else {
            host.showMessage(R.string.transfer_error)
        }
    }
}
