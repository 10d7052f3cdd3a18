/*
 * Turns restaurant-detail dialog events into on-screen dialogs. A restaurant-changed event shows a
 * confirm dialog. Its positive button sends the event's menu params to the view model's
 * discardCartClicked, and its negative button only closes the dialog. A cart-message event opens
 * one AlertDialogFragment per message in the fragment's child fragment manager.
 */
package ca.lorsazo.customer.fragments.restaurantdetails

import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailDialogs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import io.reactivex.functions.Consumer

internal class RestaurantDetailsDialogConsumer(private val fragment: RestaurantDetailsFragment) : Consumer<RestaurantDetailDialogs> {
    /**
     * requireContext throws if the fragment is not attached, so events must arrive only while the
     * fragment is attached.
     */
    override fun accept(value: RestaurantDetailDialogs) {
        Do exhaustive when (value) {
            is RestaurantDetailDialogs.RestaurantChanged -> MaterialAlertDialogBuilder(fragment.requireContext())
                    .setMessage(value.message)
                    .setNegativeButton(value.negativeButtonText) { _, _ -> }
                    .setPositiveButton(value.positiveButtonText) { _, _ ->
                        fragment.vm.discardCartClicked.accept(value.menuParams)
                    }
                    .show()
            is RestaurantDetailDialogs.CartMessage -> value.messages.forEach { AlertDialogFragment.create(fragment.childFragmentManager, it) }
        }
    }
}
