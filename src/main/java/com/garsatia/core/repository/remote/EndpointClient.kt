/*
 * Wraps a Retrofit-generated client for three POST endpoints behind EndpointService. Each override
 * passes its token as the Authorization header and returns the Call without running it, so nothing
 * is sent until the caller executes or enqueues it. Only sendFingerprint changes its input, and it
 * posts just the first event.
 */
package com.garsatia.core.repository.remote

import com.garsatia.core.model.Events
import com.garsatia.core.model.MobileReportRequest
import com.garsatia.core.model.Payload
import com.garsatia.core.util.retrofit.RetrofitContract
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

class EndpointClient(private val retrofitClient: RetrofitContract) :
    EndpointService {

    /**
     * Created once at construction. Relative paths such as click resolve against the base URL of
     * the Retrofit instance.
     */
    private var api: EndpointCalls = retrofitClient.retrofit.create(EndpointCalls::class.java)

    interface EndpointCalls {
        @POST("click")
        fun doData(
            @Header("Authorization") token: String,
            @Body objectAsJSon: Events? = null
        ): Call<Unit>

        @POST("fingerprint")
        fun sendFingerprint(
            @Header("Authorization") token: String,
            @Body objectAsJSon: Payload? = null,
            @Query("source") source: String = "android"
        ): Call<Unit>

        @POST("mobilereport")
        fun sendMobileReport(
            @Header("Authorization") token: String,
            @Body mobileReportRequest: MobileReportRequest?
        ): Call<Unit>
    }

    /**
     * Returns the first entry of events, or null when data or its events is null.
     */
    private fun derivePayload(data: Events?): Payload? {
        return data?.let {
            it.events?.get(0)
        }
    }

    override fun doData(token: String, data: Events?): Call<Unit> {
        return this.api.doData(token, data)
    }

    override fun sendFingerprint(token: String, data: Events?, source: String): Call<Unit> {
        return this.api.sendFingerprint(token, derivePayload(data), source)
    }

    override fun sendMobileReport(token: String, data: MobileReportRequest?): Call<Unit> {
        return this.api.sendMobileReport(token, data)
    }
}
