/*
 * Routes a click on a restaurant detail row to the matching view holder handler, chosen by
 * classId.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import android.view.View

import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailsFragment.RestaurantDetailAdapter.RestaurantDetailViewHolder

class RestaurantDetailViewHolderClickListener(
    private val holder: RestaurantDetailViewHolder,
    private val row: RestaurantDetailRow,
    private val classId: Int
): View.OnClickListener  {

    override fun onClick(view: View?) {
        // The casts rely on classId matching the holder and row types: 0 is a menu item, 1 an
        // allergy group, and any other value a primary menu item; a mismatch throws
        // ClassCastException.
        when(classId) {
            0 -> (holder as RestaurantDetailViewHolder.MenuItemViewHolder)
                .onMenuItemClick(row as RestaurantDetailRow.MenuItemRow, view)
            1 -> (holder as RestaurantDetailViewHolder.AllergyGroupViewHolder)
                .onAllergyGroupClick(row as RestaurantDetailRow.AllergyGroupRow, view)
            else -> (holder as RestaurantDetailViewHolder.MenuItemPrimaryViewHolder)
                .onMenuItemPrimaryClick(row as RestaurantDetailRow.MenuItemRow, view)
        }
    }
}
