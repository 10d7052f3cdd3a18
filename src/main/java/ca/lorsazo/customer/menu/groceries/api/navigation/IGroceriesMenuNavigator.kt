/*
 * Declares the navigation actions the groceries menu can trigger, such as opening offers, the
 * cart, the score dialog, the free-item sheet or an item screen. It also declares how a result
 * passed back as an Android Bundle is handled.
 */
package ca.lorsazo.customer.menu.groceries.api.navigation

import android.os.Bundle
import ca.lorsazo.customer.cart.api.domain.model.partner.Partner
import ca.lorsazo.customer.menu.core.models.offers.FreeItemModalParams

interface IGroceriesMenuNavigator {
    fun partnerOffersClicked(partnerId: String)
    fun handleNavigationResult(result: Bundle)
    fun cartButtonClicked(partner: Partner)
    fun onSkipScoreDialogClick(partnerInformationParams: PartnerInformationParams)

    fun displayFreeItemBottomSheet(params: FreeItemModalParams)
    fun itemClicked(itemParams: GroceriesItemParams)
}
