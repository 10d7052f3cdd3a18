/*
 * Dialogs the header can request: a fixed NonDelco notice, or an extra-info modal built from
 * partner information params.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.features.partnerinformation.PartnerInformationModalParams

sealed class RestaurantDetailHeaderDialogs {
    object NonDelcoDialog : RestaurantDetailHeaderDialogs()

    data class ExtraInfoDialog(val params: PartnerInformationModalParams) : RestaurantDetailHeaderDialogs()
}
