/*
 * Navigation contract for the groceries menu, where each method turns a user action or a returned
 * Bundle result into a screen change and the implementation decides the destination.
 */
package ca.lorsazo.customer.menu.groceries.concrete.navigation

import android.os.Bundle
import ca.lorsazo.customer.cart.api.domain.model.partner.Partner
import ca.lorsazo.customer.menu.core.models.offers.FreeItemModalParams
import ca.lorsazo.customer.menu.groceries.api.navigation.GroceriesItemParams
import ca.lorsazo.customer.menu.groceries.api.navigation.PartnerInformationParams

interface IGroceriesMenuNavigator {
    fun onSkipScoreDialogClick(partnerInformationParams: PartnerInformationParams)
    fun itemClicked(itemParams: GroceriesItemParams)
    /**
     * The partner is nullable, so implementations must handle a cart click that has no partner.
     */
    fun cartButtonClicked(partner: Partner?)
    fun partnerOffersClicked(partnerId: String)
    fun handleNavigationResult(result: Bundle)
    fun displayFreeItemBottomSheet(params: FreeItemModalParams)
}
