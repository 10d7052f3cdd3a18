/*
 * Turns each value pushed into backPressed into a Back navigation event on navigateTo, delivered
 * on the given scheduler, and reports JavaScript and automatic window opening as enabled.
 */
package ca.lorsazo.customer.features.other.ui.webcontent

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class WebContentViewModelImpl(
    private val scheduler: Scheduler
) : WebContentViewModel() {

    private val backPressedRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<WebContentNavigation>()

    /**
     * Runs after both relays above exist, because Kotlin initialises members in declaration order.
     */
    init {
        setupNavigationBehavior()
    }

    override val backPressed: Consumer<Unit> = backPressedRelay

    override val navigateTo: Observable<WebContentNavigation> = navigateToRelay.observeOn(scheduler)

    override val javascriptEnabled: Observable<Boolean> = Observable.just(true).observeOn(scheduler)
    override val javaScriptCanOpenWindowsAutomatically: Observable<Boolean> = Observable.just(true).observeOn(scheduler)

    private fun setupNavigationBehavior() {
        val backNavigation = backPressedRelay.map { WebContentNavigation.Back }

        // Each back press becomes exactly one Back event, and the subscription is stored in the
        // inherited disposables.
        backNavigation.subscribe(navigateToRelay).addTo(disposables)
    }
}
