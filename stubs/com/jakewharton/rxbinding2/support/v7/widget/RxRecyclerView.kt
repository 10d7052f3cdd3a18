// Stand-in for RxBinding 2's support-library bindings (rxbinding-recyclerview-v7 and rxbinding-appcompat-v7 with
// their -kotlin parts): those artifacts are built on android.support classes, which are not on the class path,
// so they are left out of the build. The few functions the code calls hand on to RxBinding 3 (the androidx
// bindings), with RxBinding 2's event type.
@file:JvmName("_RxBinding2Support")

package com.jakewharton.rxbinding2.support.v7.widget

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.appcompat.navigationClicks as rx3NavigationClicks
import com.jakewharton.rxbinding3.recyclerview.scrollEvents as rx3ScrollEvents
import com.jakewharton.rxbinding3.recyclerview.scrollStateChanges as rx3ScrollStateChanges
import io.reactivex.Observable

/** A scroll of a RecyclerView by (dx, dy) pixels. */
class RecyclerViewScrollEvent(private val view: RecyclerView, private val dx: Int, private val dy: Int) {
    fun view(): RecyclerView = view
    fun dx(): Int = dx
    fun dy(): Int = dy

    override fun equals(other: Any?) = other is RecyclerViewScrollEvent && other.view === view && other.dx == dx && other.dy == dy
    override fun hashCode() = (System.identityHashCode(view) * 31 + dx) * 31 + dy
    override fun toString() = "RecyclerViewScrollEvent{view=$view, dx=$dx, dy=$dy}"
}

object RxRecyclerView {
    @JvmStatic
    fun scrollEvents(view: RecyclerView): Observable<RecyclerViewScrollEvent> =
        view.rx3ScrollEvents().map { RecyclerViewScrollEvent(it.view, it.dx, it.dy) }

    @JvmStatic
    fun scrollStateChanges(view: RecyclerView): Observable<Int> = view.rx3ScrollStateChanges()
}

fun RecyclerView.scrollEvents(): Observable<RecyclerViewScrollEvent> = RxRecyclerView.scrollEvents(this)

fun RecyclerView.scrollStateChanges(): Observable<Int> = RxRecyclerView.scrollStateChanges(this)

fun Toolbar.navigationClicks(): Observable<Unit> = rx3NavigationClicks()
