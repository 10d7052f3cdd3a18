package ca.lorsazo.customer.concrete.menuItem.data.model.response.itemSummary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * item summary returned from menu API
 */
@JsonClass(generateAdapter = true)
data class ItemSummaryApiResponse (
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: Int?,
    @Json(name = "description") val description: String?,
    @Json(name = "max") val max: Int = 1,
    @Json(name = "disabled") val disabled: Boolean = false,
    @Json(name = "defaultSelection") val defaultSelection: Int = 0,
    @Json(name = "imageUrl") val imageUrl: ImageUrlApiResponse = ImageUrlApiResponse("","",""),
    @Json(name = "customizations") val customizations: List<CustomizationApiResponse>,
    @Json(name = "selection") val selection: Int = 0,
    @Json(name = "specialInstructions") val specialInstructions: String = "",
    @Json(name = "banner") val banner: BannerResponseAdapter.BannerResponseJson? = null,
    @Json(name = "allowsSpecialInstructions") val allowsSpecialInstructions : Boolean? = true
)
