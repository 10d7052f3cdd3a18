/*
 * Reads and writes MenuItemJson as a JSON object for Moshi. fromJson matches each name against a
 * fixed table, decodes the value with a per-type adapter into a nullable local, and checks for
 * missing required values before building the object. The mask0 bitmask records whether options
 * was seen and chooses between calling the constructor directly and a reflective constructor call
 * that applies the options default. toJson writes all nine properties in a fixed order.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import com.squareup.moshi.Types

class MenuItemAdapter_MenuItemJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MenuItemAdapter.MenuItemJson>() {
    /**
     * Name order here fixes the indices selectName returns, which the when branches in fromJson
     * match, so reordering one requires reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description", "centsPrice", "available", "options", "imageUrl", "mediumImageUrl", "isPrimary")

    /**
     * String properties share adapters; a JSON null read through stringAdapter is rejected by the
     * callers below, while nullableStringAdapter's result is kept as is.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "centsPrice")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "available")
    private val listOfMenuItemOptionAdapter: JsonAdapter<List<MenuItemOption>> = moshi.adapter(Types.newParameterizedType(List::class.java, MenuItemOption::class.java), emptySet(), "options")

    /**
     * The reflective constructor is looked up once and cached; Volatile makes a cached value
     * visible across threads, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MenuItemAdapter.MenuItemJson>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "MenuItemAdapter.MenuItemJson" + ")"

    override fun fromJson(reader: JsonReader): MenuItemAdapter.MenuItemJson {
        // Locals start as null so that a missing name can be told apart from a value that was
        // read.
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var centsPrice: Long? = null
        var available: Boolean? = null
        var options_: List<MenuItemOption>? = null
        var imageUrl: String? = null
        var mediumImageUrl: String? = null
        var isPrimary: Boolean? = null
        // All bits start set; bit 5 (0x20) stands for options, the sixth constructor parameter,
        // and is cleared once options is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in the table are skipped along with their values, so extra JSON
                    // keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated name simply overwrites the earlier value; JSON null for a
                    // non-null property throws rather than being stored.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    centsPrice = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("centsPrice", "centsPrice", reader)
                }
                4 -> {
                    available = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("available", "available", reader)
                }
                5 -> {
                    options_ = listOfMenuItemOptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_", "options", reader)
                    // Example: -1 and 0x20.inv() gives 0xffffffdf, which is -33, the value tested
                    // after the loop.
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    mediumImageUrl = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    isPrimary = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrimary", "isPrimary", reader)
                }
            }
        }
        reader.endObject()
        // Equal only when options was read, so no default is needed and options_ cannot be null
        // here.
        if (mask0 == 0xffffffdf.toInt()) {
            // Every defaulted parameter was read, so call the constructor directly.
            return MenuItemAdapter.MenuItemJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description,
                centsPrice = centsPrice ?: throw Util.missingProperty("centsPrice", "centsPrice", reader),
                available = available ?: throw Util.missingProperty("available", "available", reader),
                options = options_!!,
                imageUrl = imageUrl,
                mediumImageUrl = mediumImageUrl,
                isPrimary = isPrimary ?: throw Util.missingProperty("isPrimary", "isPrimary", reader),
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: MenuItemAdapter.MenuItemJson::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Arguments follow the looked-up signature: nine properties, then mask0, then null for
            // the marker; with options absent, mask0 is -1, bit 5 is still set, and the
            // constructor substitutes emptyList() for the null options_.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                description,
                centsPrice ?: throw Util.missingProperty("centsPrice", "centsPrice", reader),
                available ?: throw Util.missingProperty("available", "available", reader),
                options_,
                imageUrl,
                mediumImageUrl,
                isPrimary ?: throw Util.missingProperty("isPrimary", "isPrimary", reader),
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MenuItemAdapter.MenuItemJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including an empty options list and nullable strings, which
        // go through nullableStringAdapter.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("centsPrice")
        longAdapter.toJson(writer, value_.centsPrice)
        writer.name("available")
        booleanAdapter.toJson(writer, value_.available)
        writer.name("options")
        listOfMenuItemOptionAdapter.toJson(writer, value_.options)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("mediumImageUrl")
        nullableStringAdapter.toJson(writer, value_.mediumImageUrl)
        writer.name("isPrimary")
        booleanAdapter.toJson(writer, value_.isPrimary)
        writer.endObject()
    }
}
