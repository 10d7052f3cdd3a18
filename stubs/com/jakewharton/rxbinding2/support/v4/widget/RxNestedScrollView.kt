// Stand-in for RxBinding 2's rxbinding-support-v4 RxNestedScrollView: the artifact is built on android.support
// classes, which are not on the class path, so it is left out of the build; this hands on to RxBinding 3's
// androidx binding and gives RxBinding 2's event type.
package com.jakewharton.rxbinding2.support.v4.widget

import androidx.core.widget.NestedScrollView
import com.jakewharton.rxbinding2.view.ViewScrollChangeEvent
import com.jakewharton.rxbinding3.core.scrollChangeEvents as rx3ScrollChangeEvents
import io.reactivex.Observable

object RxNestedScrollView {
    @JvmStatic
    fun scrollChangeEvents(view: NestedScrollView): Observable<ViewScrollChangeEvent> =
        view.rx3ScrollChangeEvents().map { ViewScrollChangeEvent.create(it.view, it.scrollX, it.scrollY, it.oldScrollX, it.oldScrollY) }
}
