package ca.lorsazo.customer.features.restaurants.ui

import androidx.core.view.WindowInsetsCompat

/**
 * Reads only the top edge of the system-bar insets, ignoring the other sides and the other inset
 * types.
 */
private object TopInsetsReader : (WindowInsetsCompat) -> Int {
    override operator fun invoke(it: WindowInsetsCompat) = it.getInsets(WindowInsetsCompat.Type.systemBars()).top
}
