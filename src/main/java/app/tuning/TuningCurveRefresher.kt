package app.tuning

import app.ble.AppSettings2
import app.equalizer.MessageDialogFragment2
import jp.co.ralrovia.adsilent2.R
import kotlinx.coroutines.yield

internal class TuningCurveRefresher(
    private val host: TuningFragment,
    private val controller: MessageDialogFragment2
) {

    suspend fun run() {
        yield()
        // The dialog closes whether or not the read succeeded.
        val result = host.midiSender.readDataTable(host.tableIndex)
        controller.dismiss()
        if (result) {
            for (i in 0..87) {
                // savedKeys takes the 88 entries just read for this table.
                host.savedKeys[i] = AppSettings2.tuningTables[host.tableIndex][i]
            }
            // The seek bar range is offset by 102
            host.mLevelSeekBar.progress = AppSettings2.tuningTables[host.tableIndex][AppSettings2.levelIndex] + 102
            // The table number is set before invalidate so the redraw shows the values just read.
            host.mGraphView.tableNumber = host.tableIndex
            host.mGraphView.invalidate()
        } else {
            host.showMessage(R.string.transfer_error)
        }
    }
}
