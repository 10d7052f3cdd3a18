/*
 * Suspending, function-style contract keyed by partnerId and categoryId, returning an Either
 * result.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.usecase

import arrow.core.Either

interface IGetPartnerCategoryProductsUseCase {
    suspend operator fun invoke(partnerId: String, categoryId: String): Either<*, *>
}
