/*
 * Tells whether an address, in either of two address models, is in the US.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.Address

import com.lorretor.lorsazo_android.model.BasicAddress

interface AddressUtilities {
    fun isUSBased(address: Address): Boolean
    fun isUSBasedBridge(address: BasicAddress): Boolean
}
