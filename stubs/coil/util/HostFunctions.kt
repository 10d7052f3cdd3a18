// R8 host functions (no library has these in coil.util): each hands on to the library function of the same
// name that the callers mean: fragment-ktx's createViewModelLazy and Navigation's navOptions.
@file:JvmName("_HostFunctions")

package coil.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import kotlin.reflect.KClass
import androidx.fragment.app.createViewModelLazy as fragmentCreateViewModelLazy
import androidx.navigation.navOptions as navigationNavOptions

fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = fragmentCreateViewModelLazy(viewModelClass, storeProducer, factoryProducer = factoryProducer)

fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions = navigationNavOptions(optionsBuilder)
