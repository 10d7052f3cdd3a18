/*
 * Retrofit interface for three calls relative to the client's base URL, each returning an RxJava 1
 * Observable.
 */
package com.lorretor.lorsazo_android.api.v2;

import com.lorretor.lorsazo_android.api.response.Geocode;
import com.lorretor.lorsazo_android.api.v2.request.Reviews;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface V3Service {

  /**
   * The address string is URL-encoded into the address query parameter.
   */
  @GET("customers/geocode")
  rx.Observable<Geocode> getGeocodeLatLong(@Query("address") String address);

  /**
   * Sends the Reviews body with PUT; the long order number goes into the path as decimal text.
   */
  @PUT("customers/{customerId}/order-tracker/{orderNumber}/restaurant-review")
  rx.Observable<Void> postRestaurantReview(
      @Path("customerId") String id,
      @Path("orderNumber") long orderNum,
      @Body Reviews body
  );

  @PUT("customers/{customerId}/order-tracker/{orderNumber}/courier-review")
  rx.Observable<Void> postCourierReview(
      @Path("customerId") String id,
      @Path("orderNumber") long orderNum,
      @Body Reviews body
  );

}
