package ca.lorsazo.customer.network.providers

/**
 * Each property is the base URL of one backend service this client calls.
 */
interface INetworkProvider {
    /**
     * Base URL for the bff service
     */
    val bffApiURL: String

    /**
     * Base URL for the bff internal service
     */
    val internalBffApiURL: String

    /**
     * Base URL for the gateway service
     */
    val gatewayApiURL: String

    /**
     * Base URL for the payment service
     */
    val paymentApiURL: String

    /**
     * Base URL for the legacy apiservice
     */
    val legacyApiURL: String
}
