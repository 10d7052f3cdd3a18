/*
 * Links each marker kind to the drawable resource used for its pin.
 */
package ca.lorsazo.customer.fragments.checkout

import androidx.annotation.DrawableRes
import com.lorretor.lorsazo_android.R

enum class MarkerType(@DrawableRes val drawableId: Int) {
    RESTAURANT(R.drawable.ic_pin_red_circle),
    CUSTOMER(R.drawable.ic_pin_customer)
}
