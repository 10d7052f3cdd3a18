/*
 * Defines the contract for the courier-meeting section of checkout. Click Consumers choose curb or
 * door, and Relays hold each option's instruction text. Observables drive the header text,
 * selection state, text colors, delivery text and whether curbside is offered.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.view.AnalyticsViewModel
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class MeetWithCourierViewModel : AnalyticsViewModel() {
    // header
    abstract val isTitleVisible: Observable<Boolean>
    abstract val titleContent: Observable<String>
    abstract val subtitleContent: Observable<String>

    // content
    abstract val meetAtCurbClicked: Consumer<Unit>
    abstract val deliveryToMyDoorClicked: Consumer<Unit>

    abstract val meetAtCurbTextColor: Observable<Int>
    abstract val deliveryToMyDoorTextColor: Observable<Int>

    /**
     * Each option has its own instruction Relay, so the two options never share a text value.
     */
    abstract val meetAtCurbInstructions: Relay<String>
    abstract val deliveryToMyDoorInstructions: Relay<String>

    abstract val meetAtCurbSelected: Observable<Boolean>
    abstract val deliveryToMyDoorSelected: Observable<Boolean>

    /**
     * Emits the chosen option as a MeetWithCourierStub, carrying its special instructions with it.
     */
    abstract val updates: Observable<MeetWithCourierStub>

    abstract val clearMeetAtCurbInstructionsClicked: Consumer<Unit>
    abstract val clearDeliveryToMyDoorInstructionsClicked: Consumer<Unit>

    abstract val isCurbsidePickupEnabled: Observable<Boolean>

    abstract val deliveryDescription: Observable<String>

    abstract val deliveryHint: Observable<String>
}
