/*
 * Attempt outcome with optional customer and token; as a plain class, equality is identity.
 */
package ca.lorsazo.customer.features.pnv.model

import ca.lorsazo.customer.features.profile.model.CustomerAndToken

class AttemptedPhoneVerification(
    val remainingAttempts: Int,
    val validCode: Boolean,
    val expired: Boolean,
    val customerAndToken: CustomerAndToken?,
)
