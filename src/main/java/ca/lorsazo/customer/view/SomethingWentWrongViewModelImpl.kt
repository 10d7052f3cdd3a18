/*
 * Turns each chat-in button click into a ChatIn navigation event that carries the order number and
 * the help-chat issue type taken from the order issue type.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.OrderIssueType
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class SomethingWentWrongViewModelImpl(orderNumber: Int, orderIssueType: OrderIssueType) :
    SomethingWentWrongViewModel() {

    private val chatInButtonClickedRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<SomethingWentWrongNavigation>()

    override val chatInButtonClicked: Consumer<Unit> = chatInButtonClickedRelay

    override val navigateTo: Observable<SomethingWentWrongNavigation> = navigateToRelay

    init {
        // The map runs once per click, so every click emits a fresh ChatIn event. The subscription
        // is added to the inherited disposables.
        disposables += chatInButtonClickedRelay
            .map<SomethingWentWrongNavigation> { _ ->
                SomethingWentWrongNavigation.ChatIn(
                    orderNumber,
                    orderIssueType.helpChatIssueType()
                )
            }
            .subscribe(navigateToRelay)
    }
}
