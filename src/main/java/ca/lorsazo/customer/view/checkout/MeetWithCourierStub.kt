/*
 * Models the two courier hand-off choices; each carries special instructions, which default to an
 * empty string when omitted.
 */
package ca.lorsazo.customer.view.checkout

sealed class MeetWithCourierStub(open val specialInstructions: String) {
    data class MeetAtCurb(override val specialInstructions: String = "") :
        MeetWithCourierStub(specialInstructions = specialInstructions)

    data class DeliveryToMyDoor(override val specialInstructions: String = "") :
        MeetWithCourierStub(specialInstructions = specialInstructions)
}
