/*
 * Creates a CreateAccountViewModelImpl for Koin. Its only dependency is the Scheduler registered
 * under Names.androidMain, and any definition parameters go unused.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.CreateAccountViewModelImpl

import io.reactivex.Scheduler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateAccountDefinition : (Scope, DefinitionParameters) -> CreateAccountViewModelImpl {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateAccountViewModelImpl {
    return CreateAccountViewModelImpl(
      mainThreadScheduler = scope.get<Scheduler>(Names.androidMain)
    )
  }
}
