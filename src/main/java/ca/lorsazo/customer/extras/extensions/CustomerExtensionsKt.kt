/*
 * Maps a customer to an analytics status: RETURNING after agreeing to the privacy policy,
 * otherwise NEW.
 */
package ca.lorsazo.customer.extras.extensions

import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.services.analytics.payloads.ConsumerStatus

fun Customer.getStatus(): ConsumerStatus {
    return if (agreedToSPrivacyPolicy) ConsumerStatus.RETURNING else ConsumerStatus.NEW
}
