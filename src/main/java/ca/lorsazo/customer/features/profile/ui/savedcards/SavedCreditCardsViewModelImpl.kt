/*
 * Keeps the list of a customer's saved credit cards and turns it into rows for display, grouped by
 * currency. A delete click is only echoed back as a confirmation-dialog request. A card passed to
 * deleteCreditCard is removed through the authentication service, with progress shown while the
 * request runs. The list is then replaced by the server's result, or the error goes to an error
 * dialog. All outputs are delivered on the injected scheduler.
 */
package ca.lorsazo.customer.features.profile.ui.savedcards

import arrow.core.Either
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.profile.ui.savedcards.CreditCardsListElem.CountryRow
import ca.lorsazo.customer.features.profile.ui.savedcards.CreditCardsListElem.CreditCardRow
import ca.lorsazo.customer.features.profile.ui.savedcards.CreditCardsListElem.SeparatorRow
import ca.lorsazo.customer.features.profile.ui.savedcards.SavedCreditCardsNavigation.BackToYourAccount
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.payment.api.model.CreditCard
import ca.lorsazo.customer.reactive.flattenLeft
import ca.lorsazo.customer.reactive.flattenRight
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
    private val currencyFormatter: ICurrencyFormatter,
    params: SavedCreditCardsParams
) : SavedCreditCardsViewModel() {

    /**
     * A BehaviorRelay replays its latest list to each new subscriber, so creditCards and
     * navigateTo always start from the current cards, seeded from params.
     */
    private val creditCardsRelay = BehaviorRelay.createDefault(params.creditCards)
    private val deleteCreditCardClickedRelay = PublishRelay.create<CreditCard>()
    private val showDeleteCardDialogRelay = PublishRelay.create<CreditCard>()
    private val showDeleteCardErrorDialogRelay = PublishRelay.create<NetworkError>()
    private val deleteCreditCardRelay = PublishRelay.create<CreditCard>()
    private val progressRelay = BehaviorRelay.createDefault(false)

    init {
        // Clicking delete does not delete anything; it only asks the view to confirm, and the view
        // must then push the card into deleteCreditCard.
        disposables += deleteCreditCardClickedRelay.subscribe(showDeleteCardDialogRelay)

        val deleteResultRelay = PublishRelay.create<Either<NetworkError, Customer>>()

        // switchMap drops the result of an unfinished request when a newer delete starts, so
        // progress is switched off by whichever request reports last.
        disposables += deleteCreditCardRelay
            .doOnNext { progressRelay.accept(true) }
            .switchMap { creditCard ->
                authentication.deleteCreditCard(customerId = params.customerId, creditCardId = creditCard.id)
            }
            .doOnNext { progressRelay.accept(false) }
            .subscribe(deleteResultRelay)

        // A successful delete replaces the whole list with the cards on the returned Customer
        // rather than removing one card locally.
        disposables += deleteResultRelay.flattenRight()
            .map { it.creditCards }
            .subscribe(creditCardsRelay)

        // A failed delete leaves the displayed list unchanged and only surfaces the error.
        disposables += deleteResultRelay.flattenLeft()
            .subscribe(showDeleteCardErrorDialogRelay)
    }

    // Groups the cards by currency, each group followed by its country row and, after the first group, a separator.
    internal fun makeDisplayable(creditCards: List<CreditCard>): List<CreditCardsListElem> {
        // Currencies keep first-seen order here but are sorted by name next. For example, cards in
        // B, A and B give A: [cardA, CountryRow(A)] and B: [cardB1, cardB2, CountryRow(B),
        // SeparatorRow].
        val currencies = creditCards.map { it.currency }.distinct()

        return currencies
            .sortedBy { it.name }
            .mapIndexed { index, currency ->
                val separatorRow = if (index == 0) emptyList() else listOf(SeparatorRow)
                val countryRow = CountryRow(currencyFormatter.currencyToCountry(currency))

                creditCards
                    .filter { it.currency == currency }
                    .map{ createCardRow(it) } + (listOf(countryRow) + separatorRow)
            }
            .flatten()
    }

    private fun createCardRow(creditCard: CreditCard): CreditCardRow {
        return CreditCardRow(
            iconId = creditCard.type.resourceId,
            maskedNumber = formatter.maskCreditCardNumber(creditCard.maskedNumber),
            countryName = currencyFormatter.currencyToCountry(creditCard.currency),
            reference = creditCard
        )
    }

    /**
     * Each access builds a new chain, so every subscriber recomputes the rows from the relay's
     * current list.
     */
    override val creditCards: Observable<List<CreditCardsListElem>>
        get() = creditCardsRelay.map { makeDisplayable(it) }.observeOn(scheduler)
    override val deleteCreditCard: Consumer<CreditCard>
        get() = deleteCreditCardRelay
    override val deleteCreditCardClicked: Consumer<CreditCard>
        get() = deleteCreditCardClickedRelay
    override val navigateTo: Observable<SavedCreditCardsNavigation>
        get() = creditCardsRelay.filter { it.isEmpty() }.map<SavedCreditCardsNavigation> { BackToYourAccount }.observeOn(scheduler)
    override val progress: Observable<Boolean>
        get() = progressRelay.observeOn(scheduler)
    override val showDeleteCardDialog: Observable<CreditCard>
        get() = showDeleteCardDialogRelay.observeOn(scheduler)
    override val showDeleteCardErrorDialog: Observable<NetworkError>
        get() = showDeleteCardErrorDialogRelay.observeOn(scheduler)
}
