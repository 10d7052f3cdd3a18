/*
 * Koin definition that creates a SelfServeViewModelImpl from the scope's Configuration and the
 * Scheduler registered under Names.androidMain. Parameters are not read.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Configuration
import ca.lorsazo.customer.view.SelfServeViewModelImpl

import io.reactivex.Scheduler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SelfServeViewModelDefinition: (Scope, DefinitionParameters) -> SelfServeViewModelImpl {
  /**
   * Written as an expression body. Both dependencies are resolved from the same scope that Koin
   * passes in.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SelfServeViewModelImpl =
    SelfServeViewModelImpl(
      configuration = scope.get<Configuration>(),
      mainThreadScheduler = scope.get<Scheduler>(Names.androidMain)
    )
}
