/*
 * Decodes a menu item option from JSON through Moshi: the generated adapter reads
 * MenuItemOptionJson, and fromJson maps it to MenuItemOption, filling absent fields with defaults.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

public object MenuItemOptionJsonAdapter {
    @FromJson
    public fun fromJson(`json`: MenuItemOptionJson): MenuItemOption = with(json) {
        MenuItemOption(
            name = name,
            required = required ?: true,
            minimum = minimum,
            maximum = maximum,
            maximumEach = maximumEach,
            options = options.orEmpty(),
            selected = selected ?: false,
        )
    }

    @ToJson
    public fun toJson(`value`: MenuItemOption): MenuItemOptionJson {
        throw NotImplementedError()
    }

    @JsonClass(generateAdapter = true)
    public data class MenuItemOptionJson(
        public val name: String,
        public val required: Boolean?,
        public val minimum: Int,
        public val maximum: Int,
        public val maximumEach: Int,
        public val options: List<MenuItemOptionChoice>?,
        public val selected: Boolean?,
    )
}
