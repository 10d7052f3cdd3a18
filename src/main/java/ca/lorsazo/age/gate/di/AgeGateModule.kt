/*
 * Wires the age gate feature into Koin, and exposes the repository factory and the modal use case
 * together through ageGateModule.
 */
package ca.lorsazo.age.gate.di

import ca.lorsazo.age.gate.data.repository.AgeGateRespository
import ca.lorsazo.age.gate.usecases.IShouldShowAgeGateModal
import org.koin.core.module.Module
import org.koin.dsl.module

val dataModule: Module = module {
  factory { AgeGateRespository(get()) }
}

val domainModule: Module = module {
  // Passing this scope lets the use case resolve the repository on each call.
  factory<IShouldShowAgeGateModal> { AgeGateUseCaseImpl(this) }
}

val ageGateModule: Module = module {
  includes(dataModule, domainModule)
}
