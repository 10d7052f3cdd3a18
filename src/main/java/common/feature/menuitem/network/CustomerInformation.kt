/*
 * Pairs an Address with a customer id that may be null.
 */
package common.feature.menuitem.network

import common.model.Address

data class CustomerInformation(
        val address: Address,
        val id: String?)
