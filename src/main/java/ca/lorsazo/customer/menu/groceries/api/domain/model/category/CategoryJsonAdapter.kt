/*
 * Maps Category to and from the CategoryJson wire shape, in which productCount and productsPreview
 * may be absent or null. Moshi reads a CategoryJson with that class's own adapter and then passes
 * it to fromJson. On writing, toJson builds a CategoryJson first, so Category itself carries no
 * JSON annotations.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.category

import ca.lorsazo.customer.menu.groceries.api.domain.model.product.Product
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object CategoryJsonAdapter {
    @ToJson
    fun toJson(value: Category): CategoryJson {
        // Category's fields are non-null, so an empty category is written with a count of 0 and an
        // empty preview list, not null.
        return CategoryJson(value.id, value.name, value.productCount, value.productsPreview)
    }

    @FromJson
    fun fromJson(json: CategoryJson): Category {
        // A category sent without counts or previews is shown as empty.
        return Category(
            id = json.id,
            name = json.name,
            productCount = json.productCount ?: 0,
            productsPreview = json.productsPreview.orEmpty(),
        )
    }

    @JsonClass(generateAdapter = true)
    data class CategoryJson(
        @Json(name = "id")
        val id: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "productCount")
        val productCount: Int?,
        @Json(name = "productsPreview")
        val productsPreview: List<Product>?,
    )
}
