/*
 * Reports whether this tab layout is scrolling. Each scroll change pushes SCROLLING into a relay.
 * switchMap then starts a fresh 400 ms interval that maps to IDLE. The UNKNOWN seed is filtered
 * out, and repeated states are collapsed.
 */
package ca.lorsazo.customer.components.views

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class CustomTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    private val scrollStateChangeRelay = PublishRelay.create<ScrollState>()

    // Each scroll event restarts a timer that reports IDLE once no further scroll happens within SCROLL_TIMEOUT.
    val scrollStateChange: Observable<ScrollState> =
        scrollStateChangeRelay.switchMap {
            val scrollObservable = Observable.just(it)
            val timerObservable =
                Observable.interval(SCROLL_TIMEOUT, TimeUnit.MILLISECONDS).map { ScrollState.IDLE }
            // startWith(UNKNOWN) emits before the first tick; the filter below removes it.
            Observable.merge(
                scrollObservable,
                timerObservable.startWith(ScrollState.UNKNOWN)
            )
        }
            .filter { it != ScrollState.UNKNOWN }
            .distinctUntilChanged()

    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        super.onScrollChanged(left, top, oldLeft, oldTop)
        // Every scroll step emits SCROLLING, which cancels the pending timer.
        scrollStateChangeRelay.accept(ScrollState.SCROLLING)
    }

    enum class ScrollState {
        IDLE, SCROLLING, UNKNOWN
    }

    companion object {
        private const val SCROLL_TIMEOUT = 400L
    }
}
