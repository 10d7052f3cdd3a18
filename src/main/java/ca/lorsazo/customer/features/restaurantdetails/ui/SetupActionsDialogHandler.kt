/*
 * Turns each restaurant detail dialog event into UI: a confirm dialog for a restaurant change, or
 * one alert dialog fragment per cart message.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.kotlin.Do

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment

internal class SetupActionsDialogHandler(
    private val fragment: RestaurantDetailsFragment,
) : (RestaurantDetailDialogs) -> Unit {

    override fun invoke(dialog: RestaurantDetailDialogs) {
        // Passing the when as an argument makes it an expression, which Kotlin requires to cover
        // every dialog type.
        Do.exhaustive(
            when (dialog) {
                is RestaurantDetailDialogs.RestaurantChanged -> {
                    // Only the positive button acts, sending the menu params to discard the cart;
                    // the negative button just closes the dialog.
                    MaterialAlertDialogBuilder(fragment.requireContext())
                        .setMessage(dialog.message)
                        .setNegativeButton(dialog.negativeButtonText) { _, _ -> }
                        .setPositiveButton(dialog.positiveButtonText) { _, _ ->
                            fragment.vm.discardCartClicked.accept(dialog.menuParams)
                        }
                        .show()
                }

                is RestaurantDetailDialogs.CartMessage -> {
                    dialog.messages
                        .forEach {
                            AlertDialogFragment.create(fragment.childFragmentManager, it)
                        }
                }
            }
        )
    }
}
