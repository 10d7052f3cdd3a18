/*
 * Drives the saved-cards screen from relays. A clicked card is forwarded as a confirmation-dialog
 * request. A confirmed card triggers a delete call, and progress is true while the call is
 * pending. A successful result replaces the card list with the customer's updated cards, and a
 * failure is sent to the error dialog. The list relay feeds both the displayed rows and
 * navigation, which fires once no cards remain.
 */
package ca.lorsazo.customer.view

import arrow.core.Either

import ca.lorsazo.customer.extras.extensions.flattenLeft
import ca.lorsazo.customer.extras.extensions.flattenRight
import ca.lorsazo.customer.model.CreditCard
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.ui.adapters.CreditCardsListElem

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class SavedCreditCardsViewModelImpl(
        val authentication: Authentication,
        val resources: Resources,
        val scheduler: Scheduler,
        val formatter: Formatter,
        params: SavedCreditCardsParams
) : SavedCreditCardsViewModel() {
    /**
     * Seeded with the passed-in cards, so each new subscriber to creditCards or navigateTo gets
     * the current list at once.
     */
    private val creditCardsRelay = BehaviorRelay.createDefault(params.creditCards)
    private val deleteCreditCardClickedRelay = PublishRelay.create<CreditCard>()
    private val showDeleteCardDialogRelay = PublishRelay.create<CreditCard>()
    private val showDeleteCardErrorDialogRelay = PublishRelay.create<NetworkError>()
    private val deleteCreditCardRelay = PublishRelay.create<CreditCard>()
    private val progressRelay = BehaviorRelay.createDefault(false)

    init {
        // No extra logic sits between a click and the dialog request; the relay simply forwards
        // each card.
        disposables += deleteCreditCardClickedRelay.subscribe(showDeleteCardDialogRelay)

        // Shared by the success and failure branches below, so each delete call is subscribed only
        // once.
        val deleteCreditCardResult = PublishRelay.create<Either<NetworkError, Customer>>()

        // switchMap drops the result of an unfinished delete when another card is confirmed.
        // Progress goes true before the call and false when a result arrives.
        disposables += deleteCreditCardRelay
                .doOnNext { progressRelay.accept(true) }
                .switchMap { creditCard -> authentication.deleteCreditCard(params.customerId, creditCard.id) }
                .doOnNext { progressRelay.accept(false) }
                .subscribe(deleteCreditCardResult)

        // Each successful delete pushes the returned customer's full card list, which re-renders
        // the rows and can trigger navigateTo.
        disposables += deleteCreditCardResult.flattenRight().map { it.creditCards }.subscribe(creditCardsRelay)
        disposables += deleteCreditCardResult.flattenLeft().subscribe(showDeleteCardErrorDialogRelay)
    }

    // Groups cards by currency (sorted by name), each group headed by its country and separated from the previous one
    internal fun makeDisplayable(creditCards: List<CreditCard>): List<CreditCardsListElem> =
            creditCards.map { it.currency }
                    .toSortedSet(compareBy { it.name })
                    .mapIndexed { index, currency ->
                        val countryName = formatter.currencyToCountry(currency)
                        (if (index == 0) listOf() else listOf(CreditCardsListElem.SeparatorRow)) +
                                listOf(CreditCardsListElem.CountryRow(countryName)) +
                                creditCards.filter { creditCard -> creditCard.currency == currency }.map { creditCard -> createCardRow(creditCard) }
                    }.flatten()

    private fun createCardRow(creditCard: CreditCard) = CreditCardsListElem.CreditCardRow(
            creditCard.type.resourceId,
            creditCard.maskedNumber,
            formatter.currencyToCountry(creditCard.currency),
            creditCard
    )

    /**
     * Rows are rebuilt from the whole list on every emission and delivered on the given scheduler.
     */
    override val creditCards: Observable<List<CreditCardsListElem>>
        get() = creditCardsRelay
                .map(::makeDisplayable)
                .observeOn(scheduler)
    override val deleteCreditCardClicked: Consumer<CreditCard>
        get() = deleteCreditCardClickedRelay
    override val showDeleteCardDialog: Observable<CreditCard>
        get() = showDeleteCardDialogRelay.observeOn(scheduler)
    override val showDeleteCardErrorDialog: Observable<NetworkError>
        get() = showDeleteCardErrorDialogRelay.observeOn(scheduler)
    override val deleteCreditCard: Consumer<CreditCard>
        get() = deleteCreditCardRelay
    override val progress: Observable<Boolean>
        get() = progressRelay.observeOn(scheduler)
    /**
     * Emits on each empty list, including at subscription when the initial params list is empty.
     */
    override val navigateTo: Observable<SavedCreditCardsNavigation>
        get() = creditCardsRelay
                .filter { it.isEmpty() }
                .map { SavedCreditCardsNavigation.BackToYourAccount }
}
