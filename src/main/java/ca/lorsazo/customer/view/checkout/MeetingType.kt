package ca.lorsazo.customer.view.checkout

/**
 * Enum class to differentiate between meeting at the door or at the curb side
 */
internal enum class MeetingType {
    DOOR,
    CURB
}
