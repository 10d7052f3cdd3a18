/*
 * Koin definition that supplies the launching Intent of the FragmentActivity resolved from the
 * scope, so that activity must already be registered there.
 */
package ca.lorsazo.customer.extras.koin

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ActivityIntentDefinition : Function2<Scope, DefinitionParameters, Intent> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Intent {
        return scope.get<FragmentActivity>().intent
    }
}
