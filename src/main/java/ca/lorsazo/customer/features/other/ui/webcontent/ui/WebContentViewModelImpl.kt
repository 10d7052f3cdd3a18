/*
 * Turns back presses into navigation: each value accepted by backPressed is mapped to
 * WebContentNavigation.Back and re-emitted through navigateTo on the injected scheduler. Both
 * JavaScript settings always emit true.
 */
package ca.lorsazo.customer.features.other.ui.webcontent.ui

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer

internal class WebContentViewModelImpl(
    val scheduler: Scheduler
) : WebContentViewModel() {

    private val backPressedRelay: PublishRelay<Unit> = PublishRelay.create<Unit>()
    private val navigateToRelay: PublishRelay<WebContentNavigation> = PublishRelay.create<WebContentNavigation>()

    init {
        // This runs before the properties below are initialized, so it may only use the two relays
        // declared above. PublishRelay drops Back events emitted while navigateTo has no
        // subscriber.
        setupNavigationBehavior()
    }

    override val backPressed: Consumer<Unit> = backPressedRelay
    override val navigateTo: Observable<WebContentNavigation> = navigateToRelay.observeOn(scheduler)
    override val javascriptEnabled: Observable<Boolean> = Observable.just(true).observeOn(scheduler)
    override val javaScriptCanOpenWindowsAutomatically: Observable<Boolean> = Observable.just(true).observeOn(scheduler)

    private fun setupNavigationBehavior() {
        disposables.add(
            backPressedRelay
                .map { WebContentNavigation.Back }
                .subscribe(navigateToRelay)
        )
    }
}
