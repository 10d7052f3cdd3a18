package ca.lorsazo.customer.helpers.views

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on to [doClick] unless the previous one it passed came less than
 * [debounceTimeMillis] before.
 */
abstract class DebounceOnClickListener(private val debounceTimeMillis: Long = 300L) : View.OnClickListener {
    private var lastClickTime = 0L

    abstract fun doClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < debounceTimeMillis) return
        lastClickTime = now
        doClick(v)
    }
}

/** Runs a click action unless the previous one ran less than [debounceTimeMillis] before. */
class ClickDebouncer(private val debounceTimeMillis: Long = 300L) {
    private var lastClickTime = 0L

    fun debounceClick(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < debounceTimeMillis) return
        lastClickTime = now
        action()
    }
}
