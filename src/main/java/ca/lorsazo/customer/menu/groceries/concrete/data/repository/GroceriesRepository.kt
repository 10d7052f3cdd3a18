/*
 * Adapts the groceries network layer to the domain repository interface. Each public method makes
 * one suspending call on the injected IGroceriesNetwork and turns the NetworkResponse into an
 * Either. A success body goes on the Right side, either whole or with just its products or
 * categories list pulled out. Every error variant goes through the shared handleErrorResponse,
 * which maps it to a NetworkError on the Left. The only state is the network reference, so the
 * methods need no particular call order.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import arrow.core.toOption
import ca.lorsazo.customer.menu.groceries.concrete.data.model.GroceriesCategoriesResponse
import ca.lorsazo.customer.menu.groceries.api.domain.model.category.Category
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.MenuInformationHeader
import ca.lorsazo.customer.menu.groceries.api.domain.model.partner.PartnerDialogInformation
import ca.lorsazo.customer.menu.groceries.api.domain.model.product.Product
import ca.lorsazo.customer.menu.groceries.concrete.data.model.GroceriesProductResponse
import ca.lorsazo.customer.menu.groceries.concrete.data.network.IGroceriesNetwork
import ca.lorsazo.customer.menu.groceries.concrete.domain.repository.IGroceriesRepository
import ca.lorsazo.customer.network.model.ApiError
import ca.lorsazo.customer.network.model.ConnectionError
import ca.lorsazo.customer.network.model.HttpError
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.network.model.UnknownError
import ca.lorsazo.customer.shim.order.OrderType
import com.haroldadmin.cnradapter.NetworkResponse

class GroceriesRepository(private val network: IGroceriesNetwork) : IGroceriesRepository {

    /**
     * T is free because this only ever builds a Left, which lets one mapper serve every return
     * type; U is just the body type of the failed call and is not used.
     */
    private fun <T, U> handleErrorResponse(response: NetworkResponse.Error<U, ApiError>): Either<NetworkError, T> {

        // The when has no else because it covers all three Error subtypes. An HTTP failure keeps
        // its status code, or -1 when the response has none, and its body as an Option that is
        // None when absent. Connection and unknown failures keep only the throwable's localized
        // message, with fixed fallback text when that message is null.
        val error = when (response) {
            is NetworkResponse.ServerError -> HttpError(
                code = response.code ?: -1,
                apiError = response.body.toOption()
            )
            is NetworkResponse.NetworkError -> ConnectionError(
                message = response.error.localizedMessage
                    ?: "An unknown connection error has occurred"
            )
            is NetworkResponse.UnknownError -> UnknownError(
                message = response.error.localizedMessage ?: "An unknown error has occurred"
            )
        }

        return error.left()
    }

    override suspend fun getCategoryProducts(partnerId: String, categoryId: String): Either<NetworkError, List<Product>> {
        // Only the products list from the response body is passed on; any other fields of the body
        // are dropped here.
        return when (val result = network.getCategoryProducts(partnerId, categoryId)) {
            is NetworkResponse.Success -> result.body.products.right()
            is NetworkResponse.Error -> handleErrorResponse(result)
        }
    }

    override suspend fun getCategorySubCategories(partnerId: String, categoryId: String): Either<NetworkError, List<Category>> {
        return when (val result = network.getCategorySubCategories(partnerId, categoryId)) {
            is NetworkResponse.Success -> result.body.categories.right()
            is NetworkResponse.Error -> handleErrorResponse(result)
        }
    }

    override suspend fun getMenuInformationHeader(
        partnerId: String,
        lat: Double,
        longitude: Double,
        orderType: String,
        requestedTime: Long?,
        fingerPrint: String?,
        isTopPlacement: Boolean
    ): Either<NetworkError, MenuInformationHeader> {
        // The network call takes fingerPrint first, unlike this method's own parameter order, so
        // positional edits here must keep the two lists matched.
        return when (val result = network.getMenuInformationHeader(fingerPrint, partnerId, lat, longitude, orderType, requestedTime, isTopPlacement)) {
            is NetworkResponse.Success -> result.body.right()
            is NetworkResponse.Error -> handleErrorResponse(result)
        }
    }

    override suspend fun getPartnerInformationDialog(
        partnerId: String,
        lat: Double,
        longitude: Double,
        orderType: OrderType,
        requestedTime: Long?
    ): Either<NetworkError, PartnerDialogInformation> {
        // The OrderType enum is sent as its constant name, so renaming a constant changes the
        // value sent to the server.
        return when (val result = network.getPartnerInformationDialog(partnerId, lat, longitude, orderType.name, requestedTime)) {
            is NetworkResponse.Success -> result.body.right()
            is NetworkResponse.Error -> handleErrorResponse(result)
        }
    }

    override suspend fun getStoreCategories(storeId: String): Either<NetworkError, List<Category>> {
        // As with sub-categories, only the categories list of the body reaches the caller.
        return when (val result = network.getStoreCategories(storeId)) {
            is NetworkResponse.Success -> result.body.categories.right()
            is NetworkResponse.Error -> handleErrorResponse(result)
        }
    }
}
