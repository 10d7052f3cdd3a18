/*
 * Names the two meeting choices: at the door or at the curb.
 */
package ca.lorsazo.customer.features.checkout.ui.meetcourier

enum class MeetingType {
  DOOR,
  CURB
}
