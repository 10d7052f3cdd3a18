/*
 * Dialogs the header can request, emitted through the header view model's showDialog stream.
 */
package ca.lorsazo.customer.view.restaurantdetails

sealed class RestaurantDetailHeaderDialogs {
    object NonDelcoDialog : RestaurantDetailHeaderDialogs()
    data class ExtraInfoDialog(val params: SkipScoreDialogParams) : RestaurantDetailHeaderDialogs()
}
