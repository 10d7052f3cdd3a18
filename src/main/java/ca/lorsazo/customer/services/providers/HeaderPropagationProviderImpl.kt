/*
 * Adapts HeaderPropagationUseCase to the network layer's HeaderPropagationProvider, so invoking
 * the provider returns whatever header map the use case builds.
 */
package ca.lorsazo.customer.services.providers

import ca.lorsazo.customer.network.interceptors.headerpropagation.HeaderPropagationProvider
import common.feature.abapipropagation.HeaderPropagationUseCase

class HeaderPropagationProviderImpl(
    private val headerPropagationUseCase: HeaderPropagationUseCase
) : HeaderPropagationProvider {

    /**
     * Calls the use case on every invocation, so headers are never cached here.
     */
    override operator fun invoke(): Map<String, String> {
        return headerPropagationUseCase.headers()
    }
}
