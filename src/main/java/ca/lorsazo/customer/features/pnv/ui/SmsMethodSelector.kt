/*
 * Maps a Unit trigger to the SMS verification method, ignoring the argument entirely.
 */
package ca.lorsazo.customer.features.pnv.ui

import ca.lorsazo.customer.features.pnv.model.PhoneNumberVerificationMethod

internal object SmsMethodSelector :
    (Unit) -> PhoneNumberVerificationMethod {

  override fun invoke(unit: Unit): PhoneNumberVerificationMethod = PhoneNumberVerificationMethod.SMS
}
