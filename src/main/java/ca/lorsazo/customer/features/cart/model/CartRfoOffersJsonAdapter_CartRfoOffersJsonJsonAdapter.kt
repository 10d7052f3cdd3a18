/*
 * Reads and writes CartRfoOffersJson with a Moshi JsonReader and JsonWriter, one field at a time.
 * fromJson looks up each key in a prebuilt options table, decodes its value with a delegate
 * adapter for that type and keeps it in a local. After the object closes, it checks that the three
 * required fields were seen and then builds the data class. toJson writes all nine keys in a fixed
 * order through the same delegates, and both methods rely on the index order in options matching
 * the branches of the when.
 */
package ca.lorsazo.customer.features.cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only here to look up the delegate adapters; nothing per-call is
 * stored in fields.
 */
class CartRfoOffersJsonAdapter_CartRfoOffersJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CartRfoOffersJsonAdapter.CartRfoOffersJson>() {

    /**
     * selectName returns a key's index in this list, 0 for offerId through 8 for
     * remainderToQualify, or -1 for any other key; the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "offerId", "menuItemId", "specialInstructions",
        "isRejected", "isApplied", "orderMinimum", "menuItemName", "appliedToLineItemId", "remainderToQualify"
    )

    /**
     * Non-null String delegate shared by offerId and menuItemId.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "offerId")

    /**
     * Shared by specialInstructions, menuItemName and appliedToLineItemId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "specialInstructions")

    /**
     * javaObjectType requests the boxed Boolean so a JSON null can come back as null; shared by
     * isRejected and isApplied.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRejected")

    /**
     * javaPrimitiveType requests the primitive long adapter for the required orderMinimum.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "orderMinimum")

    /**
     * Boxed Long so that remainderToQualify can read a JSON null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "remainderToQualify")

    override fun toString(): String =
        buildString(64) { append("GeneratedJsonAdapter(CartRfoOffersJsonAdapter.CartRfoOffersJson)") }

    /**
     * Each local starts null so that, after the loop, null means the key never appeared; if a key
     * repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): CartRfoOffersJsonAdapter.CartRfoOffersJson {
        var offerId: String? = null
        var menuItemId: String? = null
        var specialInstructions: String? = null
        var isRejected: Boolean? = null
        var isApplied: Boolean? = null
        var orderMinimum: Long? = null
        var menuItemName: String? = null
        var appliedToLineItemId: String? = null
        var remainderToQualify: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Drops an unrecognised key together with its whole value, nested or not, so
                    // reading resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    offerId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at once through
                    // unexpectedNull, before the rest of the object is read.
                    if (offerId == null) {
                        throw Util.unexpectedNull("offerId", "offerId", reader)
                    }
                }

                1 -> {
                    menuItemId = stringAdapter.fromJson(reader)
                    if (menuItemId == null) {
                        throw Util.unexpectedNull("menuItemId", "menuItemId", reader)
                    }
                }

                2 -> {
                    // Nullable fields accept a JSON null as it is; afterwards it cannot be told
                    // apart from an absent key.
                    specialInstructions = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    isRejected = nullableBooleanAdapter.fromJson(reader)
                }

                4 -> {
                    isApplied = nullableBooleanAdapter.fromJson(reader)
                }

                5 -> {
                    orderMinimum = longAdapter.fromJson(reader)
                    if (orderMinimum == null) {
                        throw Util.unexpectedNull("orderMinimum", "orderMinimum", reader)
                    }
                }

                6 -> {
                    menuItemName = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    appliedToLineItemId = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    remainderToQualify = nullableLongAdapter.fromJson(reader)
                }
            }
        }
        // Consumes the closing brace, so the required-field checks below run only after the whole
        // object has been read.
        reader.endObject()

        // A required key that never appeared fails through missingProperty, which is separate from
        // the unexpectedNull error for an explicit null; for example
        // {"offerId":"x","orderMinimum":100} passes this check and fails on menuItemId.
        if (offerId == null) {
            throw Util.missingProperty("offerId", "offerId", reader)
        }
        if (menuItemId == null) {
            throw Util.missingProperty("menuItemId", "menuItemId", reader)
        }
        if (orderMinimum == null) {
            throw Util.missingProperty("orderMinimum", "orderMinimum", reader)
        }

        return CartRfoOffersJsonAdapter.CartRfoOffersJson(
            offerId = offerId,
            menuItemId = menuItemId,
            specialInstructions = specialInstructions,
            isRejected = isRejected,
            isApplied = isApplied,
            orderMinimum = orderMinimum,
            menuItemName = menuItemName,
            appliedToLineItemId = appliedToLineItemId,
            remainderToQualify = remainderToQualify
        )
    }

    override fun toJson(writer: JsonWriter, value: CartRfoOffersJsonAdapter.CartRfoOffersJson?) {
        // A null value raises NullPointerException; callers who need to write null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are written in options order; a null nullable field is passed to its
        // delegate, and whether that key then appears depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("offerId")
        stringAdapter.toJson(writer, value.offerId)
        writer.name("menuItemId")
        stringAdapter.toJson(writer, value.menuItemId)
        writer.name("specialInstructions")
        nullableStringAdapter.toJson(writer, value.specialInstructions)
        writer.name("isRejected")
        nullableBooleanAdapter.toJson(writer, value.isRejected)
        writer.name("isApplied")
        nullableBooleanAdapter.toJson(writer, value.isApplied)
        writer.name("orderMinimum")
        longAdapter.toJson(writer, value.orderMinimum)
        writer.name("menuItemName")
        nullableStringAdapter.toJson(writer, value.menuItemName)
        writer.name("appliedToLineItemId")
        nullableStringAdapter.toJson(writer, value.appliedToLineItemId)
        writer.name("remainderToQualify")
        nullableLongAdapter.toJson(writer, value.remainderToQualify)
        writer.endObject()
    }
}
