/*
 * Base NavDirections with action id -1 and a new empty Bundle returned on each read.
 */
package ca.lorsazo.customer.fragments.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

abstract class NoOpDirection : NavDirections {

    override val arguments: Bundle
        get() = Bundle()

    override val actionId: Int
        get() = -1
}
