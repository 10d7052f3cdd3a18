/*
 * Tracks its screen each time the view pushes Unit through viewCreated, which feeds a relay
 * subscribed in init.
 */
package ca.lorsazo.customer.base.viewmodel

import ca.lorsazo.customer.analytics.events.Screen

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.functions.Consumer

import io.reactivex.rxkotlin.plusAssign

abstract class ScreenViewModel(internal val screen: Screen) : AnalyticsViewModel() {

    val viewCreatedRelay = PublishRelay.create<Unit>()

    val viewCreated: Consumer<Unit> = viewCreatedRelay

    init {
        disposables += viewCreatedRelay.subscribe { trackScreen(screen) }
    }
}
