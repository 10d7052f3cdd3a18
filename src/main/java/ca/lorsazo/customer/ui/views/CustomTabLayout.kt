/*
 * Turns the tab strip's raw scroll callbacks into a stream that reports SCROLLING once when
 * scrolling starts. It then reports IDLE once no scroll change has arrived for 400 ms.
 */
package ca.lorsazo.customer.ui.views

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

    enum class ScrollState { IDLE, SCROLLING, UNKNOWN }

    companion object

    private val scrollStateChangeRelay: PublishRelay<ScrollState> = PublishRelay.create()

    /**
     * Each SCROLLING restarts the inner stream. That stream emits SCROLLING at once, then a
     * placeholder UNKNOWN that is filtered out, then IDLE every 400 ms. distinctUntilChanged drops
     * the repeats, so a burst of scroll events yields SCROLLING followed by a single IDLE.
     */
    val scrollStateChange: Observable<ScrollState> = scrollStateChangeRelay.switchMap {
        Observable.merge(
            Observable.just(it),
            Observable.interval(400L, TimeUnit.MILLISECONDS)
                .map { ScrollState.IDLE }
                .startWith(ScrollState.UNKNOWN)
        )
    }.filter { it != ScrollState.UNKNOWN }
        .distinctUntilChanged()

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Runs for every scroll change, so the 400 ms idle timer restarts on each one.
        scrollStateChangeRelay.accept(ScrollState.SCROLLING)
    }
}
