/*
 * Lists the two banner kinds, which Moshi serializes under names equal to the constant names.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BannerType {
    @Json(name = "INFO") INFO,
    @Json(name = "WARNING") WARNING
}
