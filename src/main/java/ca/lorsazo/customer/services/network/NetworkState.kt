package ca.lorsazo.customer.services.network

/**
 * Describes the current [NetworkState] of the device.
 */
sealed class NetworkState {

    /**
     * Indicates that the device is currently online.
     */
    object Online : NetworkState()

    /**
     * Indicates that the device is currently offline.
     */
    object Offline : NetworkState()

    /**
     * Indicates that the device was just reconnected to the network.
     */
    object Reconnected : NetworkState()

    /**
     * Indicates that the device was just disconnected from the network.
     */
    object Disconnected : NetworkState()
}
