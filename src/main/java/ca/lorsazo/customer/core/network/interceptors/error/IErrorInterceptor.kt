/*
 * Exposes the error states found in responses as a read-only flow.
 */
package ca.lorsazo.customer.core.network.interceptors.error

import kotlinx.coroutines.flow.Flow

interface IErrorInterceptor {
    val errorFlow: Flow<ErrorState>
}
