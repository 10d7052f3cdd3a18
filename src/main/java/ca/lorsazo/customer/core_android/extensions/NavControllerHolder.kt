package ca.lorsazo.customer.core_android.extensions

import androidx.navigation.NavController

/**
 * Base interface for holders of [NavController].
 */
public interface NavControllerHolder {
    /**
     * Fragment.navController throws unless the hosting activity implements this interface.
     */
    public val navigationController: NavController?
}
