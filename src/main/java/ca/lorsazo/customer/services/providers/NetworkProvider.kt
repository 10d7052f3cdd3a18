/*
 * Supplies the fixed base URLs for the gateway, payment, BFF, legacy and internal BFF backends
 * through INetworkProvider; every value ends with a slash, so relative paths can be appended.
 */
package ca.lorsazo.customer.services.providers

import ca.lorsazo.customer.network.providers.INetworkProvider

class NetworkProvider : INetworkProvider {
    override val gatewayApiURL: String = "https://api.foodapp.example/"
    override val paymentApiURL: String = "https://api-payments-secure-prod.paygate.example/"
    override val bffApiURL: String = "https://api.foodapp.example/customer-experience/bff/"
    override val legacyApiURL: String = "https://api-foodapp.foodapp.example/"
    override val internalBffApiURL: String = "http://bff-customer-partner.app.dev.internal.foodapp.example/"
}
