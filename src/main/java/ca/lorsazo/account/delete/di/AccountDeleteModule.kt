/*
 * Registers Koin factories so that resolving IAccountDeleteUseCase gives an
 * AccountDeleteUseCaseImpl, which later pulls a repository from the same scope.
 */
package ca.lorsazo.account.delete.di

import ca.lorsazo.account.delete.data.usecase.IAccountDeleteUseCase
import ca.lorsazo.account.delete.domain.repository.AccountDeleteRepository
import org.koin.core.module.Module
import org.koin.dsl.module

val dataModule: Module = module {
  // Both constructor arguments are resolved from the container, and a new repository is built on
  // every request.
  factory { AccountDeleteRepository(get(), get()) }
}

val domainModule: Module = module {
  factory<IAccountDeleteUseCase> { AccountDeleteUseCaseImpl(this) }
}

val accountDeleteModule: Module = module {
  includes(dataModule, domainModule)
}
