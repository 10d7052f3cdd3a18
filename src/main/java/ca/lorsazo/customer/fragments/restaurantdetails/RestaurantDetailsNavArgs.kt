/*
 * Supplies the fragment's argument bundle on demand. It throws IllegalStateException when the
 * fragment has no arguments.
 */
package ca.lorsazo.customer.fragments.restaurantdetails

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class RestaurantDetailsNavArgs(private val fragment: Fragment) : () -> Bundle {

    override operator fun invoke(): Bundle =
            fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

}
