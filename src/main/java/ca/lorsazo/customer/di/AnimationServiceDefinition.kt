/*
 * Builds the AnimationService as an AnimationServiceImpl driven by the Scheduler registered under
 * the Names.androidMain qualifier; parameters passed at injection time are ignored.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.extras.utilities.AnimationService
import ca.lorsazo.customer.extras.utilities.AnimationServiceImpl
import io.reactivex.Scheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AnimationServiceDefinition: (Scope, ParametersHolder) -> AnimationService = { s: Scope, _: ParametersHolder ->
    AnimationServiceImpl(s.get<Scheduler>(Names.androidMain))
}
