/*
 * Declares what the meet-with-courier screen binds to, with a matching set of members for the door
 * option and the curb option. Observable members feed view state such as texts, selection flags
 * and color ints, and Consumer members take clicks from the view. The updates member emits the
 * chosen option as a MeetWithCourierStub carrying its instructions.
 */
package ca.lorsazo.customer.features.checkout.ui.meetcourier

import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class MeetWithCourierViewModel : AnalyticsViewModel() {
  abstract val updates: Observable<MeetWithCourierStub>

  abstract val titleContent: Observable<String>

  abstract val subtitleContent: Observable<String>

  abstract val deliveryDescription: Observable<String>

  abstract val deliveryHint: Observable<String>

  abstract val deliveryToMyDoorSelected: Observable<Boolean>

  abstract val deliveryToMyDoorTextColor: Observable<Int>
  abstract val deliveryToMyDoorClicked: Consumer<Unit>
  /**
   * A Relay is both a Consumer and an Observable, so the view can push typed text into it and also
   * read that text back.
   */
  abstract val deliveryToMyDoorInstructions: Relay<String>
  abstract val clearDeliveryToMyDoorInstructionsClicked: Consumer<Unit>

  abstract val meetAtCurbSelected: Observable<Boolean>
  abstract val meetAtCurbTextColor: Observable<Int>
  abstract val meetAtCurbClicked: Consumer<Unit>
  abstract val meetAtCurbInstructions: Relay<String>
  abstract val clearMeetAtCurbInstructionsClicked: Consumer<Unit>

  abstract val isCurbsidePickupEnabled: Observable<Boolean>

  abstract val isTitleVisible: Observable<Boolean>
}
