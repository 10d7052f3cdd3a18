/*
 * Delegates account deletion to a repository resolved from the Koin scope and returns its Boolean
 * result unchanged.
 */
package ca.lorsazo.account.delete.di

import ca.lorsazo.account.delete.data.usecase.IAccountDeleteUseCase
import ca.lorsazo.account.delete.domain.repository.AccountDeleteRepository
import org.koin.core.scope.Scope
import org.koin.core.scope.get

class AccountDeleteUseCaseImpl(
  private val scope: Scope
): IAccountDeleteUseCase {

  override suspend operator fun invoke(
    list: List<String>
  ): Boolean {
    // Resolved on each call rather than held by the instance, so every invocation gets a
    // repository from the factory.
    val repo = scope.get<AccountDeleteRepository>()
    return repo.deleteAccount(list)
  }
}
