/*
 * Koin wiring for account deletion. The data module builds the repository from a Retrofit client
 * picked by a named qualifier, the domain module binds a use case that forwards ids to that
 * repository, and accountDeleteModule includes both.
 */
package ca.lorsazo.customer.features.account.delete.di

import ca.lorsazo.account.delete.data.model.AccountDeleteError
import ca.lorsazo.account.delete.data.network.IAccountDeleteNetwork
import ca.lorsazo.account.delete.data.repository.IAccountDeleteRepository
import ca.lorsazo.account.delete.data.usecase.IAccountDeleteUseCase
import ca.lorsazo.account.delete.domain.repository.AccountDeleteRepository
import ca.lorsazo.customer.kotlin.result.Result
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * DI Modules
 */
private val dataModule = module {
    factory<IAccountDeleteRepository> {
        // Being a factory, each resolution creates a new network service and repository; the
        // second argument is resolved by type.
        AccountDeleteRepository(
            get<Retrofit>(named("87DE8BCD-D782-496B-9CAD-3A0CE8F54EBD")).create(IAccountDeleteNetwork::class.java),
            get()
        )
    }
}

private val domainModule = module {
    factory<IAccountDeleteUseCase> {
        // The repository is resolved on every call
        object : IAccountDeleteUseCase {
            override suspend fun invoke(ids: List<String>): Result<AccountDeleteError, Unit> =
                get<IAccountDeleteRepository>().deleteAccount(ids)
        }
    }
}

/**
 * It is the only module here visible outside this file, so loading it is how both bindings are
 * registered.
 */
internal val accountDeleteModule = module {
    includes(dataModule, domainModule)
}
