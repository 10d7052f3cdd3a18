/*
 * Fetches the products of one category for a partner by forwarding both ids to
 * IGroceriesRepository.getCategoryProducts and returning its Either as is.
 */
package ca.lorsazo.customer.menu.groceries.concrete.domain.usecase

import arrow.core.Either
import ca.lorsazo.customer.menu.groceries.api.domain.model.product.Product
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGetPartnerCategoryProductsUseCase
import ca.lorsazo.customer.menu.groceries.concrete.domain.repository.IGroceriesRepository

internal class GetPartnerCategoryProductsUseCase(
    private val repository: IGroceriesRepository,
) : IGetPartnerCategoryProductsUseCase {

    override suspend operator fun invoke(
        partnerId: String,
        categoryId: String
    ): Either<Throwable, List<Product>> {
        // Arguments are positional, and both ids are Strings, so partnerId must stay before
        // categoryId; a swap would still compile.
        return repository.getCategoryProducts(partnerId, categoryId)
    }
}
