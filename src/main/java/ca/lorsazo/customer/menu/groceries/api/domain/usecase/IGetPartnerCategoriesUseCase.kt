/*
 * Suspending, function-style contract keyed only by partnerId, returning an Either result.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.usecase

import arrow.core.Either

interface IGetPartnerCategoriesUseCase {
    suspend operator fun invoke(partnerId: String): Either<*, *>
}
