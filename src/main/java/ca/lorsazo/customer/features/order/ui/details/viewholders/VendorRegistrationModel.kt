/*
 * Holds the nullable gstHst and alcoholLicense strings, tagged with the VENDOR_REGISTRATION view
 * type.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

data class VendorRegistrationModel(
    val gstHst: String?,
    val alcoholLicense: String?
) : OrderTrackerDetailsModels(OrderDetailsViewType.VENDOR_REGISTRATION.viewType)
