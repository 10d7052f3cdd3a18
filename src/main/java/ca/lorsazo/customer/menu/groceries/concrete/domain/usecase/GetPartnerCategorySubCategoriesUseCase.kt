/*
 * Fetches the subcategories nested under one category of a partner by delegating to
 * IGroceriesRepository.getCategorySubCategories and passing back its Either without mapping.
 */
package ca.lorsazo.customer.menu.groceries.concrete.domain.usecase

import arrow.core.Either
import ca.lorsazo.customer.menu.groceries.api.domain.model.category.Category
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGetPartnerCategorySubCategoriesUseCase
import ca.lorsazo.customer.menu.groceries.concrete.domain.repository.IGroceriesRepository

internal class GetPartnerCategorySubCategoriesUseCase(
    private val repository: IGroceriesRepository,
) : IGetPartnerCategorySubCategoriesUseCase {

    override suspend operator fun invoke(
        partnerId: String,
        categoryId: String
    ): Either<Throwable, List<Category>> {
        // Order matters because both ids are Strings: swapping partnerId and categoryId would
        // compile but request the wrong data.
        return repository.getCategorySubCategories(partnerId, categoryId)
    }
}
