// R8 host function (no library has it in coil.util): hands on to the library function of the same name that the
// callers mean, Navigation's navOptions.
@file:JvmName("_HostFunctions")

package coil.util

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions as navigationNavOptions

fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions = navigationNavOptions(optionsBuilder)
