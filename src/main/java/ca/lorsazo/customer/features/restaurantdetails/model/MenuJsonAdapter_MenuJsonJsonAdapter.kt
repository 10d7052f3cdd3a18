/*
 * Generated Moshi adapter that streams MenuJson to and from a two-key JSON object, handing each
 * field's value to a nested adapter obtained from Moshi at construction.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import ca.lorsazo.customer.features.restaurantoffers.model.PopularItems
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class MenuJsonAdapter_MenuJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MenuJsonAdapter.MenuJson>()
{
    /**
     * Index order matters: selectName yields 0 for menuGroups and 1 for popularItems, matching the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("menuGroups", "popularItems")

    /**
     * A parameterized List<MenuGroup> type keeps the element type that a raw List class would
     * lose.
     */
    private val nullableListOfMenuGroupAdapter: JsonAdapter<List<MenuGroup>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MenuGroup::class.java),
        emptySet(), "menuGroups")

    private val nullablePopularItemsAdapter: JsonAdapter<PopularItems?> =
        moshi.adapter(PopularItems::class.java, emptySet(), "popularItems")

    override fun toJson(writer: JsonWriter, value_: MenuJsonAdapter.MenuJson?) {
        // A null top-level value is rejected, so callers wrap with nullSafe() to allow it.
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("menuGroups")
        this.nullableListOfMenuGroupAdapter.toJson(writer, value_.menuGroups)
        writer.name("popularItems")
        this.nullablePopularItemsAdapter.toJson(writer, value_.popularItems)
        writer.endObject()
    }

    /**
     * Capacity 46 equals the output length: 20 + 1 + 24 + 1 characters for
     * GeneratedJsonAdapter(MenuJsonAdapter.MenuJson).
     */
    override fun toString() = buildString(46) {
        append("GeneratedJsonAdapter")
        append('(')
        append("MenuJsonAdapter.MenuJson")
        append(')')
    }

    override fun fromJson(reader: JsonReader): MenuJsonAdapter.MenuJson {
        var menuGroups: List<MenuGroup>? = null
        var popularItems: PopularItems? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, and an absent key leaves the field
                // null.
                0 -> menuGroups = this.nullableListOfMenuGroupAdapter.fromJson(reader)
                1 -> popularItems = this.nullablePopularItemsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MenuJsonAdapter.MenuJson(
            menuGroups = menuGroups,
            popularItems = popularItems
        )
    }

}
