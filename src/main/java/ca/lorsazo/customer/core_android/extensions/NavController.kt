package ca.lorsazo.customer.core_android.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/**
 * Get the activity main [navController] of a [Fragment].
 */
public val Fragment.navController: NavController get() = (requireActivity() as? NavControllerHolder)?.navigationController!!
