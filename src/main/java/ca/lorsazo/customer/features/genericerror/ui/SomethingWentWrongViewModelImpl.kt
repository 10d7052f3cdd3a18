/*
 * Implements the generic error view model by piping chat button clicks through relays into
 * navigation events. Each event carries the order number and the issue type mapped for help chat.
 */
package ca.lorsazo.customer.features.genericerror.ui

import ca.lorsazo.customer.features.order.model.OrderIssueType
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class SomethingWentWrongViewModelImpl(
    orderNumber: Int,
    orderIssueType: OrderIssueType
) : SomethingWentWrongViewModel() {
    /**
     * PublishRelays never terminate and keep nothing, so a ChatIn emitted while no one observes
     * navigateTo is dropped.
     */
    private val chatInButtonClickedRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<SomethingWentWrongNavigation>()

    /**
     * Exposed only as Consumer and Observable, so callers can push clicks or read events but not
     * both.
     */
    override val chatInButtonClicked: Consumer<Unit>
        get() = chatInButtonClickedRelay
    override val navigateTo: Observable<SomethingWentWrongNavigation>
        get() = navigateToRelay

    init {
        // Each chat button click opens the help chat for this order
        disposables += chatInButtonClickedRelay
                .map { SomethingWentWrongNavigation.ChatIn(orderNumber, orderIssueType.helpChatIssueType()) }
                .subscribe(navigateToRelay)
    }
}
