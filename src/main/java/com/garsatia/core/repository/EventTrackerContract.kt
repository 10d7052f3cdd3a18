package com.garsatia.core.repository

import com.garsatia.core.callback.GarsatiaRequestCallback
import com.garsatia.core.model.Events
import com.garsatia.core.model.MobileError

/**
 * Helper object for sending events to the API
 */
interface EventTrackerContract {
    /**
     * Sends a mobile report to the API
     * @param mobileError MobileError
     */
    fun sendMobileReport(mobileError: MobileError)

    /**
     * Sends a list of formatted event parameters to the API over a retrofit request
     * @param payload Events
     * @param callback GarsatiaRequestCallback
     */
    fun sendToGarsatia(
        payload: Events,
        callback: GarsatiaRequestCallback?
    )

    /**
     * Updates the customer ID
     * @param customerId String?
     */
    fun updateCustomerId(customerId: String?)
}
