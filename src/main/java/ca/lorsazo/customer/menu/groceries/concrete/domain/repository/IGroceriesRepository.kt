/*
 * Declares the data contract behind the groceries menu. Each suspend call returns an Either that
 * holds a Throwable on the left or the loaded model on the right, so callers branch on the result
 * instead of catching exceptions. The use cases in this package receive an implementation through
 * their constructors and forward their arguments here unchanged.
 */
package ca.lorsazo.customer.menu.groceries.concrete.domain.repository

import arrow.core.Either
import ca.lorsazo.customer.menu.groceries.api.domain.model.category.Category
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.MenuInformationHeader
import ca.lorsazo.customer.menu.groceries.api.domain.model.partner.PartnerDialogInformation
import ca.lorsazo.customer.menu.groceries.api.domain.model.product.Product
import ca.lorsazo.customer.shim.order.OrderType

interface IGroceriesRepository {
    suspend fun getMenuInformationHeader(
        partnerId: String,
        lat: Double,
        lng: Double,
        orderType: String,
        requestedTime: Long?,
        fingerPrint: String?,
        isTopPlacement: Boolean
    ): Either<Throwable, MenuInformationHeader>

    suspend fun getPartnerInformationDialog(
        partnerId: String,
        lat: Double,
        lng: Double,
        orderType: OrderType,
        requestedTime: Long?
    ): Either<Throwable, PartnerDialogInformation>

    suspend fun getCategoryProducts(
        partnerId: String,
        categoryId: String
    ): Either<Throwable, List<Product>>

    suspend fun getCategorySubCategories(
        partnerId: String,
        categoryId: String
    ): Either<Throwable, List<Category>>

    /**
     * Keyed by storeId; GetPartnerCategoriesUseCase passes its partnerId as this value.
     */
    suspend fun getStoreCategories(
        storeId: String
    ): Either<Throwable, List<Category>>
}
