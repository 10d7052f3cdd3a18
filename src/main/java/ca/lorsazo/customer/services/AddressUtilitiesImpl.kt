/*
 * Treats an address as US-based only when its postal code has ZIP format and its province appears
 * in a state list read from the app resources. Both public checks run the same two private tests.
 */
package ca.lorsazo.customer.services

import android.content.res.Resources

import ca.lorsazo.customer.model.Address

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.model.BasicAddress

class AddressUtilitiesImpl(private val resources: Resources) : AddressUtilities {

    companion object {
        /**
         * Anchored at both ends: five digits with an optional dash and four more, such as "12345"
         * or "12345-6789".
         */
        const val US_ZIP_PATTERN = "^[0-9]{5}(?:-[0-9]{4})?$"
    }

    /**
     * Lowercases each array entry and splits it on commas, so an entry "a,b" adds two names. The
     * list is rebuilt from resources on every call.
     */
    internal fun getUsStates(): List<String> {
        return resources.getStringArray(R.array.us_states)
                .map {
                    it.lowercase()
                            .split(",")
                }
                .flatten()
    }

    override fun isUSBasedBridge(address: BasicAddress): Boolean =
        isUSPostalCode(address.postalCode) && isUSProvince(address.province)

    override fun isUSBased(address: Address): Boolean =
            isUSPostalCode(address.postalCode) && isUSProvince(address.province)

    private fun isUSPostalCode(postalCode: String?): Boolean {
        // A null postal code gives false.
        return postalCode?.matches(US_ZIP_PATTERN.toRegex()) ?: false
    }

    private fun isUSProvince(province: String?): Boolean {
        // Both sides are lowercased, so case is ignored; a null province is never in the list and
        // gives false.
        return getUsStates().contains(province?.lowercase())
    }
}
