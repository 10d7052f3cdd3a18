/*
 * Models the two ways to meet the courier, at the curb or at the door, and each one carries
 * special instructions that default to empty.
 */
package ca.lorsazo.customer.features.checkout.ui.meetcourier

sealed class MeetWithCourierStub(open val specialInstructions: String) {
    data class MeetAtCurb(override val specialInstructions: String = "") :
        MeetWithCourierStub(specialInstructions)

    data class DeliveryToMyDoor(override val specialInstructions: String = "") :
        MeetWithCourierStub(specialInstructions)
}
