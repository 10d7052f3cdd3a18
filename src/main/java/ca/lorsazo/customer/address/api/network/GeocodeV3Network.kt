/*
 * Retrofit GET endpoint that sends an address query to the v3 geocode path and emits a Geocode
 * through an Observable.
 */
package ca.lorsazo.customer.address.api.network

import ca.lorsazo.customer.address.api.model.Geocode
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

interface GeocodeV3Network {
    @GET("v3/customers/geocode")
    fun getGeocodeLatLong(@Query("address") address: String): Observable<Geocode>
}
