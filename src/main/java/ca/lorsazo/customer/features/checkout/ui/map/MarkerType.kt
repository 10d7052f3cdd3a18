/*
 * Ties each marker kind to a drawable resource id, and @DrawableRes lets lint check that the id is
 * a drawable.
 */
package ca.lorsazo.customer.features.checkout.ui.map

import androidx.annotation.DrawableRes
import com.lorretor.lorsazo_android.R

enum class MarkerType(@DrawableRes val drawableId: Int) {

	RESTAURANT(R.drawable.ic_pin_brand_circle),

	CUSTOMER(R.drawable.ic_pin_customer)
}
