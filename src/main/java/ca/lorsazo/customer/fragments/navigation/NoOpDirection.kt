package ca.lorsazo.customer.fragments.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Direction with empty arguments and action id -1.
 */
abstract class NoOpDirection : NavDirections {

    override fun getArguments(): Bundle {
        return Bundle()
    }

    override fun getActionId(): Int {
        return -1
    }
}
