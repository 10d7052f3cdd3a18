/*
 * Declares the Retrofit endpoints for a partner's menu header, its information dialog, and a
 * catalog's categories, subcategories and products. Each suspend call yields a NetworkResponse
 * carrying either the decoded body or an ApiError, so callers branch on the response type. The two
 * category endpoints share GroceriesCategoriesResponse, so one adapter decodes both.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.network

import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.MenuInformationHeader
import ca.lorsazo.customer.menu.groceries.api.domain.model.partner.PartnerDialogInformation
import ca.lorsazo.customer.menu.groceries.concrete.data.model.GroceriesCategoriesResponse
import ca.lorsazo.customer.menu.groceries.concrete.data.model.GroceriesProductResponse
import ca.lorsazo.customer.network.model.ApiError

import com.haroldadmin.cnradapter.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface IGroceriesNetwork {

    /**
     * Retrofit leaves a null fingerPrint header or a null requestedTime query out of the request
     * instead of sending it empty.
     */
    @GET("v1/partner/{partnerId}")
    suspend fun getMenuInformationHeader(
        @Header("Fingerprint") fingerPrint: String?,
        @Path("partnerId") partnerId: String,
        @Query("lat") lat: Double,
        @Query("long") long: Double,
        @Query("order_type") orderType: String,
        @Query("requested_time") requestedTime: Long?,
        @Query("rp_source_top_placement") topPlacement: Boolean
    ): NetworkResponse<MenuInformationHeader, ApiError>

    /**
     * Takes the same location, order type and time query parameters as the header call, but has no
     * Fingerprint header or top placement flag.
     */
    @GET("v1/partner/{partnerId}/information")
    suspend fun getPartnerInformationDialog(
        @Path("partnerId") partnerId: String,
        @Query("lat") lat: Double,
        @Query("long") long: Double,
        @Query("order_type") orderType: String,
        @Query("requested_time") requestedTime: Long?,
    ): NetworkResponse<PartnerDialogInformation, ApiError>

    @GET("v1/catalogs/{catalogId}/categories")
    suspend fun getStoreCategories(
        @Path("catalogId") catalogId: String,
    ): NetworkResponse<GroceriesCategoriesResponse, ApiError>

    /**
     * Both ids fill the path; for example, catalog c1 and category k2 give
     * v1/catalogs/c1/categories/k2/products.
     */
    @GET("v1/catalogs/{catalogId}/categories/{categoryId}/products")
    suspend fun getCategoryProducts(
        @Path("catalogId") catalogId: String,
        @Path("categoryId") categoryId: String,
    ): NetworkResponse<GroceriesProductResponse, ApiError>

    /**
     * Returns child categories in the same shape as getStoreCategories.
     */
    @GET("v1/catalogs/{catalogId}/categories/{categoryId}/categories")
    suspend fun getCategorySubCategories(
        @Path("catalogId") catalogId: String,
        @Path("categoryId") categoryId: String,
    ): NetworkResponse<GroceriesCategoriesResponse, ApiError>

}
