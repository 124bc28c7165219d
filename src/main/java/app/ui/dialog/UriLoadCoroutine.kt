/*
 * Runs one sendMidiFile call on the MidiTransferFragment with the stored path and Uri, and stores
 * its Boolean result in the shared BooleanRef for the caller.
 */
package app.ui.dialog

import android.net.Uri
import android.util.Log
import kotlin.jvm.internal.Ref

internal class UriLoadCoroutine(val count: Int, val result: Ref.BooleanRef, val owner: MidiTransferFragment, val pathName: Ref.ObjectRef<Any?>, val readSequence: Ref.ObjectRef<Any?>) {
    suspend fun run() {
        Log.d("DEBUG", ""+count+" Start.")
        result.element = owner.sendMidiFile(count, pathName.element as String, readSequence.element as Uri)
        Log.d("DEBUG", ""+count+" End.")
    }
}
