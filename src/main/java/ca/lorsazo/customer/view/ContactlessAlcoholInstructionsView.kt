/*
 * Defines the contract for the contactless alcohol instructions screen. The view observes loading,
 * visibility, error and text streams, and reports ok, retry and can't-drink clicks through
 * Consumers.
 */
package ca.lorsazo.customer.view

import arrow.core.Option
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class ContactlessAlcoholInstructionsView : DisposableViewModel() {
    abstract val loadingVisibility: Observable<Boolean>
    abstract val fullNameFieldVisibility: Observable<Boolean>
    abstract val showError: Observable<AlcoholInstructionError>
    abstract val dismissModal: Observable<Boolean>
    /**
     * The name fields are Relays, so the same object both accepts the view's input and can be
     * observed.
     */
    abstract val customerFirstName: Relay<String>
    abstract val customerLastName: Relay<String>
    abstract val requestLastNameFocus: Observable<Unit>
    abstract val firstNameErrorText: Observable<Option<String>>
    abstract val lastNameErrorText: Observable<Option<String>>
    abstract val doneButtonText: Observable<String>
    abstract val mainSubtitleVisibility: Observable<Boolean>
    abstract val confirmationButtonVisibility: Observable<Boolean>
    abstract val identificationInstructionText: Observable<String>
    abstract val okClicked: Consumer<Unit>
    abstract val retryClicked: Consumer<Unit>
    abstract val cantDrinkClicked: Consumer<Unit>
}
