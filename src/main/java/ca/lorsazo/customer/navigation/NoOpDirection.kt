package ca.lorsazo.customer.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * No-operation directions for the Navigation Component, with no action id and empty arguments
 */
abstract class NoOpDirection : NavDirections {
    /**
     * Every subclass shares action id -1, and each instance gets its own empty Bundle.
     */
    override val actionId = -1
    override val arguments = Bundle()
}
