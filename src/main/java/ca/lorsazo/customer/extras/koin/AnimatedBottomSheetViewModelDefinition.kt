/*
 * Builds the animated bottom-sheet view model for Koin, passing the instance registered under the
 * Names.androidMain qualifier as its only dependency and ignoring any injection parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.AnimatedBottomSheetViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AnimatedBottomSheetViewModelDefinition : Function2<Scope, DefinitionParameters, AnimatedBottomSheetViewModelImpl> {
    override fun invoke(scope: Scope, it: DefinitionParameters): AnimatedBottomSheetViewModelImpl {
        return AnimatedBottomSheetViewModelImpl(scope.get(Names.androidMain))
    }
}
