/*
 * Declares the contract for deciding when to show the location opt-in screen and for queueing it.
 */
package ca.lorsazo.customer.features.location

import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Unit

public interface UserLocationService {
    public abstract fun showOptIn(): Observable<Boolean>

    public abstract fun toggleOptInForDisplay(): Single<Unit>
}
