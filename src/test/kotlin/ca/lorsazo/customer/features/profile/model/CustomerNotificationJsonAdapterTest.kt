/*
 * Writes an onboarding notification to JSON through a Moshi adapter built with
 * CustomerNotificationJsonAdapter, reads it back, and checks that the result equals the original
 * with its id and SNOOZED status.
 */
package ca.lorsazo.customer.features.profile.model

import ca.lorsazo.customer.notification.CustomerNotification
import ca.lorsazo.customer.notification.CustomerNotification.OnboardingRewards
import ca.lorsazo.customer.notification.CustomerNotificationStatus
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class CustomerNotificationJsonAdapterTest {

    /**
     * The adapter is requested for the base type, so reading must rebuild the OnboardingRewards
     * subtype for the equality check to hold.
     */
    private val adapter = Moshi.Builder().add(CustomerNotificationJsonAdapter).build().adapter(CustomerNotification::class.java)

    @Test
    fun `an onboarding notification written and read back keeps its tour status`() {
        val notification = OnboardingRewards("n-1", CustomerNotificationStatus.SNOOZED)

        assertEquals(notification, adapter.fromJson(adapter.toJson(notification)))
    }
}
