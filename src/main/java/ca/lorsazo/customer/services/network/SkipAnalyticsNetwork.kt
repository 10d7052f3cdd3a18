/*
 * Sends analytics event payloads to the backend.
 */
package ca.lorsazo.customer.services.network

import arrow.core.Either
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.out.SkipAnalyticsPayload
import io.reactivex.Single

interface SkipAnalyticsNetwork {
  /**
   * Success is Unit, so only failure carries information, as a NetworkError.
   */
  fun trackEvent(payload: SkipAnalyticsPayload): Single<Either<NetworkError, Unit>>
}
