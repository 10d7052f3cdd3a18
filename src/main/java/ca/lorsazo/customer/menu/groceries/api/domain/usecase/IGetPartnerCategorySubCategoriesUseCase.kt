/*
 * Same shape as the products contract: partnerId and categoryId in, Either out.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.usecase

import arrow.core.Either

interface IGetPartnerCategorySubCategoriesUseCase {
    suspend operator fun invoke(partnerId: String, categoryId: String): Either<*, *>
}
