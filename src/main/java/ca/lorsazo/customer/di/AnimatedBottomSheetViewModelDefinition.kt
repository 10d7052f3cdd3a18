/*
 * Builds AnimatedBottomSheetViewModelImpl with its one dependency looked up under the
 * Names.androidMain qualifier, so only a binding registered with that qualifier can satisfy it,
 * not an unqualified one.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.other.ui.AnimatedBottomSheetViewModel
import ca.lorsazo.customer.features.other.ui.AnimatedBottomSheetViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AnimatedBottomSheetViewModelDefinition:
        Scope.(ParametersHolder) -> AnimatedBottomSheetViewModel
        = { AnimatedBottomSheetViewModelImpl(get(Names.androidMain)) }
