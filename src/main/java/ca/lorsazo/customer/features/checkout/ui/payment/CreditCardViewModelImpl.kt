/*
 * Builds a checkout credit card from the card details entered in the injected new-card UI model,
 * and publishes it with the keyboard and save-card streams on the given scheduler. Non-null
 * details from the model's cardDetailsState flow are pushed into cardDetailsRelay. Each update is
 * paired with the latest save-card flag, and the pair is turned into a CreditCardTemp pushed into
 * newCreditCardRelay. Both UI models are injected lazily, each with the view model scope, the
 * saved state handle and this object as parameters.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.creditcard.api.IOnAddLinkClickListener
import ca.lorsazo.customer.creditcard.api.model.CardDetails
import ca.lorsazo.customer.creditcard.api.model.INewCreditCardUIModel
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.extras.utilities.Validator
import ca.lorsazo.customer.features.checkout.model.BillingAddress
import ca.lorsazo.customer.features.checkout.model.CreditCardTemp
import ca.lorsazo.customer.partnersandoffers.concrete.ui.addlinkcard.IAddLinkCreditCardViewModel
import ca.lorsazo.customer.payment.api.model.CreditCardType
import ca.lorsazo.customer.reactive.relayObserveOn

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign

import java.util.UUID

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class CreditCardViewModelImpl(
    val resources: Resources,
    val formatter: Formatter,
    val validator: Validator,
    val scheduler: Scheduler,
    private val handle: SavedStateHandle
) : CreditCardViewModel(), KoinComponent, IOnAddLinkClickListener {

    /**
     * Starts as true, so cards are built as saved until the flag is changed.
     */
    private val saveCreditCardCheckedRelay = BehaviorRelay.createDefault(true)
    private val hideKeyboardRelay = PublishRelay.create<Unit>()
    /**
     * Starts as None, so subscribers get an empty option until the first card details arrive.
     */
    private val newCreditCardRelay = BehaviorRelay.createDefault<Option<CreditCardTemp>>(None)

    /**
     * Has no initial value, so the combination below emits nothing until the first non-null card
     * details.
     */
    internal val cardDetailsRelay = BehaviorRelay.create<CardDetails>()

    override val hideKeyboard: Observable<Unit> = hideKeyboardRelay.observeOn(scheduler)

    override val newCreditCard: Observable<Option<CreditCardTemp>> =
        newCreditCardRelay.observeOn(scheduler)

    override val saveCreditCardChecked: Relay<Boolean> =
        saveCreditCardCheckedRelay.relayObserveOn(scheduler)

    /**
     * The injection is lazy, so the model is first resolved when the init block reads it.
     */
    private val newCreditCardUIModel: INewCreditCardUIModel by inject { parametersOf(viewModelScope, handle, this) }
    private val linkCreditCardUIModel: IAddLinkCreditCardViewModel by inject { parametersOf(viewModelScope, handle, this) }

    override val uiModel: INewCreditCardUIModel
        get() = newCreditCardUIModel

    init {
        viewModelScope.launch {
            newCreditCardUIModel.cardDetailsState.collectLatest {
                // Null card detail states are dropped, so the relay keeps the last real details.
                it?.let { cardDetails -> cardDetailsRelay.accept(cardDetails) }
            }
        }

        // Either relay's emission builds a new card with a fresh random id. Details followed by
        // unchecking the flag give two cards with different ids.
        disposables += Observable.combineLatest(
            cardDetailsRelay,
            saveCreditCardCheckedRelay,
            BiFunction { u1: CardDetails, u2: Boolean -> u1 to u2 }
        ).map { (card, checked) ->
            CreditCardTemp(
                UUID.randomUUID().toString(),
                CreditCardType.fromNumber(card.cardNumber),
                card.cardNumber,
                card.cvv.toString(),
                card.postCode ?.let {
                    // A billing address is made only from a non-null post code; otherwise the card
                    // has none.
                    BillingAddress(
                        postalCode = it
                    )
                },
                card.expiryMonth.toInt(),
                card.expiryYear.toInt(),
                checked
            ).toOption()
        }.subscribe(newCreditCardRelay)
    }

    override suspend fun onAddButtonClicked(cardDetails: CardDetails) {
        // Comparing with true makes a null or false state skip linking.
        if (newCreditCardUIModel.addAndLinkButtonState.value == true){
            linkCreditCardUIModel.initiateAddLinkCard(cardDetails)
        }
    }

}
