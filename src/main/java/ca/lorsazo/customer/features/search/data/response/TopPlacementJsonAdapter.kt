/*
 * Lets Moshi read a TopPlacement by first parsing the two-string TopPlacementJson holder and then
 * copying both ids into the model by name.
 */
package ca.lorsazo.customer.features.search.data.response

import ca.lorsazo.customer.features.search.model.TopPlacement
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

public object TopPlacementJsonAdapter {
    @FromJson
    public fun fromJson(json: TopPlacementJson): TopPlacement = TopPlacement(
        restaurantId = json.restaurantId,
        promotionId = json.promotionId
    )

    @ToJson
    public fun toJson(value: TopPlacement): TopPlacementJson = TODO()

    @JsonClass(generateAdapter = true)
    public data class TopPlacementJson(val promotionId: String, val restaurantId: String)
}
