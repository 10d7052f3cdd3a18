/*
 * Declares the network operations that callers use. The defaults here apply to calls made through
 * this interface, so data is null and source is android unless given.
 */
package com.garsatia.core.repository.remote

import com.garsatia.core.model.Events
import com.garsatia.core.model.MobileReportRequest
import retrofit2.Call

interface EndpointService {
    fun doData(
        token: String,
        data: Events? = null
    ): Call<Unit>

    fun sendFingerprint(
        token: String,
        data: Events? = null,
        source: String = "android"
    ): Call<Unit>

    fun sendMobileReport(
        token: String,
        data: MobileReportRequest?
    ): Call<Unit>
}
