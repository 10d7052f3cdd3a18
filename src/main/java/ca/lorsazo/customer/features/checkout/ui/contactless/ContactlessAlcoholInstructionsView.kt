/*
 * Declares the contract for a view model in which the view pushes name text and button clicks in
 * through relays and consumers, and subscribes to observable streams for texts, visibility flags,
 * focus requests, modal dismissal and errors. It is abstract, so every stream must be supplied by
 * a subclass.
 */
package ca.lorsazo.customer.features.checkout.ui.contactless

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.features.checkout.model.AlcoholInstructionError
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class ContactlessAlcoholInstructionsView : DisposableViewModel() {

	/* Inputs */
	abstract val customerFirstName: Relay<String>
	/**
	 * A Relay is both a Consumer and an Observable, so each name property can be written to and
	 * observed, and it never emits a terminal event.
	 */
	abstract val customerLastName: Relay<String>
	abstract val okClicked: Consumer<Unit>
	abstract val cantDrinkClicked: Consumer<Unit>
	abstract val retryClicked: Consumer<Unit>

	/* Outputs */
	abstract val identificationInstructionText: Observable<String>
	abstract val fullNameFieldVisibility: Observable<Boolean>
	abstract val firstNameErrorVisibility: Observable<Boolean>
	abstract val lastNameErrorVisibility: Observable<Boolean>
	abstract val firstNameErrorText: Observable<String>
	abstract val lastNameErrorText: Observable<String>
	abstract val doneButtonText: Observable<String>
	abstract val mainSubtitleVisibility: Observable<Boolean>
	abstract val loadingVisibility: Observable<Boolean>
	abstract val confirmationButtonVisibility: Observable<Boolean>

	/**
	 * Each Unit emission is only a signal and carries no data.
	 */
	abstract val requestLastNameFocus: Observable<Unit>

	abstract val dismissModal: Observable<Boolean>

	abstract val showError: Observable<AlcoholInstructionError>

	/**
	 * These give callers a plain method path for names alongside the relays above.
	 */
	abstract fun updateFirstName(firstName: String)
	abstract fun updateLastName(lastName: String)
}
