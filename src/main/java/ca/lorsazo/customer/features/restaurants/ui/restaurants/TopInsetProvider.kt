/*
 * Returns the top system bar inset from window insets as an Int.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.core.view.WindowInsetsCompat

private object TopInsetProvider : (WindowInsetsCompat) -> Int {
    override fun invoke(it: WindowInsetsCompat): Int =
        it.getInsets(WindowInsetsCompat.Type.systemBars()).top
}
