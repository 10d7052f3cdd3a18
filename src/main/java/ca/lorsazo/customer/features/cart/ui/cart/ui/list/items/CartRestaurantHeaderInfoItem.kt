/*
 * Wraps an inflated XML restaurant header in a composable lambda through AndroidView, so a Compose
 * cart list can show it. The factory inflates the layout without a parent. The update block binds
 * it, sets the restaurant name and sends taps to the item's add-item listener.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui.list.items

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import ca.lorsazo.customer.cart.concrete.R
import ca.lorsazo.customer.cart.concrete.databinding.ViewCartRestaurantLayoutBinding
import ca.lorsazo.customer.features.cart.ui.cart.model.RestaurantHeaderInfo

@Composable
public fun restaurantHeaderInfoContent(item: RestaurantHeaderInfo): @Composable () -> Unit {
    return (@Composable {
        AndroidView(
            factory = { context ->
                LayoutInflater.from(context)
                    .inflate(R.layout.view_cart_restaurant_layout, null, false)
            },
            update = { view ->
                ViewCartRestaurantLayoutBinding.bind(view).apply {
                    // The whole row and the add-more button call the same listener, so a tap
                    // anywhere on the header starts adding items.
                    root.setOnClickListener {
                        item.onAddItemClickListener.onAddItemClicked()
                    }
                    restaurantTitle.text = item.restaurantName
                    addMoreItemsButton.setOnClickListener {
                        item.onAddItemClickListener.onAddItemClicked()
                    }
                }
            },
        )
    })
}
