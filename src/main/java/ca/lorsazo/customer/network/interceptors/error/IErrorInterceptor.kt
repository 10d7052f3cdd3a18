/*
 * Exposes a stream of ErrorState values for subscribers to observe.
 */
package ca.lorsazo.customer.network.interceptors.error

import kotlinx.coroutines.flow.Flow

public interface IErrorInterceptor {
    public val errorFlow: Flow<ErrorState>
}
