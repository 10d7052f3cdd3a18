/*
 * Fetches a partner's top-level categories by calling IGroceriesRepository.getStoreCategories with
 * the partnerId as the storeId, and returns the repository's Either unchanged.
 */
package ca.lorsazo.customer.menu.groceries.concrete.domain.usecase

import arrow.core.Either
import ca.lorsazo.customer.menu.groceries.api.domain.model.category.Category
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGetPartnerCategoriesUseCase
import ca.lorsazo.customer.menu.groceries.concrete.domain.repository.IGroceriesRepository

internal class GetPartnerCategoriesUseCase(
    private val repository: IGroceriesRepository,
) : IGetPartnerCategoriesUseCase {

    override suspend operator fun invoke(partnerId: String): Either<Throwable, List<Category>> {
        // No mapping or filtering is done, so an empty list stays empty.
        return repository.getStoreCategories(partnerId)
    }
}
