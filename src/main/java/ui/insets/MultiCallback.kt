/*
 * Implements several small callbacks in one class, and kind, fixed at construction, chooses the
 * behavior. As an insets listener, it copies the system bar insets onto the view's top, left and
 * right margins and passes the insets on unchanged. As an activity result callback, it casts the
 * result to a map or a Boolean depending on kind. Method a forwards one transition event to a
 * listener.
 */
package ui.insets

import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.transition.Transition
import app.ipc.Acceptor

/**
 * Groups several small callbacks in one class; [kind] selects which one runs.
 */
class MultiCallback(val kind: Int) : OnApplyWindowInsetsListener, ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        when (kind) {
            3 -> {
                result as Map<*, *>
                // Counts the entries whose value is true; any value that is not a Boolean throws
                // ClassCastException.
                val distinct = result.values.count { it as Boolean }
                if (distinct == 2) {
                }
            }

            4 -> {
                result as Boolean
            }

            5 -> {
                result as Boolean
            }

            else -> {
                result as Boolean
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(7) // WindowInsetsCompat.Type.systemBars()
        val lp = v.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = bars.top
        // The bottom margin is left untouched.
        lp.rightMargin = bars.right
        lp.leftMargin = bars.left
        // Assigning layoutParams again makes the view request a layout with the new margins.
        v.layoutParams = lp
        return insets
    }

    fun a(listener: Transition.TransitionListener, item: Transition, playing: Boolean) {
        // Kinds 7 to 10 map to start, end, cancel and pause. Any other kind calls
        // onTransitionResume.
        when (kind) {
            7 -> listener.onTransitionStart(item)
            8 -> listener.onTransitionEnd(item)
            9 -> listener.onTransitionCancel(item)
            10 -> listener.onTransitionPause(item)
            else -> listener.onTransitionResume(item)
        }
    }
}
