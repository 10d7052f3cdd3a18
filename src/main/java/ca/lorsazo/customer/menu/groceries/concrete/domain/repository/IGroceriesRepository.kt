package ca.lorsazo.customer.menu.groceries.concrete.domain.repository

import arrow.core.Either
import ca.lorsazo.customer.shim.order.OrderType

/**
 * Failures come back as Either.Left holding the Throwable, and the use cases pass these results on
 * unchanged.
 */
interface IGroceriesRepository {
    /**
     * orderType is a plain String here, while getPartnerInformationDialog takes a nullable
     * OrderType.
     */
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
        orderType: OrderType?,
        requestedTime: Long?
    ): Either<Throwable, PartnerDialogInformation>

    suspend fun getCategoryProducts(
        partnerId: String,
        categoryId: String
    ): Either<Throwable, GroceriesCategoryProducts>

    suspend fun getCategorySubCategories(
        partnerId: String,
        categoryId: String
    ): Either<Throwable, GroceriesSubCategoryItems>

    /**
     * GetPartnerCategoriesUseCase passes its partnerId as this storeId.
     */
    suspend fun getStoreCategories(
        storeId: String
    ): Either<Throwable, List<Category>>
}
