/*
 * Maps the raw option-group record to MenuItemOption and fills defaults for keys the JSON may omit
 * or set to null: required becomes true, selected false and options an empty list.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object MenuItemOptionJsonAdapter {

    @FromJson
    fun fromJson(json: MenuItemOptionJson): MenuItemOption =
        MenuItemOption(
            name = json.name,
            required = json.required ?: true,
            minimum = json.minimum,
            maximum = json.maximum,
            maximumEach = json.maximumEach,
            options = json.options.orEmpty(),
            selected = json.selected ?: false
        )

    @JsonClass(generateAdapter = true)
    data class MenuItemOptionJson(
        val name: String,
        val required: Boolean?,
        val minimum: Int,
        val maximum: Int,
        val maximumEach: Int,
        val options: List<MenuItemOptionChoice>?,
        val selected: Boolean?
    )
}
