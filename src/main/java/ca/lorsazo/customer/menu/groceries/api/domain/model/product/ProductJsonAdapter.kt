/*
 * Maps Product to and from ProductJson, which has one field for each Product property, through
 * Moshi's annotated methods. On read, only description is changed: a null or missing description
 * becomes an empty string. Every other field passes through unchanged, including a null imageUrl
 * or crossout.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.product

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object ProductJsonAdapter {
    @ToJson
    fun toJson(value: Product): ProductJson? {
        // Values go in by position, so this argument order must match ProductJson's constructor.
        return ProductJson(value.id, value.name, value.description, value.price, value.imageUrl, value.available, value.crossout, value.cartDetails)
    }

    @FromJson
    fun fromJson(json: ProductJson): Product {
        return Product(
            id = json.id,
            name = json.name,
            description = json.description ?: "",
            price = json.price,
            imageUrl = json.imageUrl,
            available = json.available,
            crossout = json.crossout,
            cartDetails = json.cartDetails,
        )
    }

    /**
     * The nested imageUrl and cartDetails values are converted by whichever adapters the Moshi
     * instance has for ProductImageUrl and ProductCartDetails.
     */
    @JsonClass(generateAdapter = true)
    data class ProductJson constructor(
        @Json(name = "id")
        val id: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "description")
        val description: String?,
        @Json(name = "price")
        val price: Long,
        @Json(name = "imageUrl")
        val imageUrl: ProductImageUrl?,
        @Json(name = "available")
        val available: Boolean,
        @Json(name = "crossout")
        val crossout: Long?,
        @Json(name = "cartDetails")
        val cartDetails: ProductCartDetails,
    )

}
