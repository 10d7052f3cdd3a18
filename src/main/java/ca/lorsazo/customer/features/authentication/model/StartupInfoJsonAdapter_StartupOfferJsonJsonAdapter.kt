/*
 * Reads and writes a StartupOfferJson as a JSON object with eight named keys, using Moshi adapters
 * that are obtained once per value type and shared between keys. fromJson gathers each known key
 * into a nullable local, skips unknown keys, and builds the object only after the closing brace.
 * It throws when a required key holds JSON null or never appears, while description and
 * discountAmount may be null or absent. toJson writes all eight keys in a fixed order and refuses
 * a null offer.
 */
package ca.lorsazo.customer.features.authentication.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartupInfoJsonAdapter_StartupOfferJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartupInfoJsonAdapter.StartupOfferJson>() {
    /**
     * Each name's position in this list is the index selectName returns, so it must match the
     * numbered branches in fromJson; reordering the list without renumbering them would assign
     * values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offerId", "name", "description", "origin",
            "expirationDate", "offerType", "minimumSubtotal", "discountAmount")

    /**
     * Shared by the four required string keys; a JSON null decoded through it is still checked by
     * the caller, which turns it into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "offerId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "description")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "expirationDate")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "minimumSubtotal")

    /**
     * The boxed Int type lets discountAmount hold null, unlike minimumSubtotal, which uses the
     * primitive type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "discountAmount")

    override fun toString(): String = buildString(61) {
            append("GeneratedJsonAdapter(").append("StartupInfoJsonAdapter.StartupOfferJson")
            append(')') }

    override fun fromJson(reader: JsonReader): StartupInfoJsonAdapter.StartupOfferJson {
        reader.beginObject()
        // Every local starts as null, so after the loop null means the key never appeared (or, for
        // description and discountAmount, was JSON null); if a key appears twice, the later value
        // overwrites the earlier one.
        var offerId: String? = null
        var name: String? = null
        var description: String? = null
        var origin: String? = null
        var expirationDate: Long? = null
        var offerType: String? = null
        var minimumSubtotal: Int? = null
        var discountAmount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    offerId = stringAdapter.fromJson(reader)
                    // This fires when the key is present with JSON null, naming the key; a key
                    // that never appears is instead reported by missingProperty when the object is
                    // built.
                    if (offerId == null) {
                        throw Util.unexpectedNull("offerId", "offerId", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> {
                    origin = stringAdapter.fromJson(reader)
                    if (origin == null) {
                        throw Util.unexpectedNull("origin", "origin", reader)
                    }
                }
                4 -> {
                    expirationDate = longAdapter.fromJson(reader)
                    if (expirationDate == null) {
                        throw Util.unexpectedNull("expirationDate", "expirationDate", reader)
                    }
                }
                5 -> {
                    offerType = stringAdapter.fromJson(reader)
                    if (offerType == null) {
                        throw Util.unexpectedNull("offerType", "offerType", reader)
                    }
                }
                6 -> {
                    minimumSubtotal = intAdapter.fromJson(reader)
                    if (minimumSubtotal == null) {
                        throw Util.unexpectedNull("minimumSubtotal", "minimumSubtotal", reader)
                    }
                }
                7 -> discountAmount = nullableIntAdapter.fromJson(reader)
            }
        }
        // The object is closed before construction, so any missingProperty error is raised with
        // the reader already past the closing brace.
        reader.endObject()
        // Example:
        // {"offerId":"a","name":"b","origin":"c","expirationDate":5,"offerType":"d","minimumSubtotal":0}
        // yields an offer with null description and discountAmount; the same input without
        // "origin" throws missingProperty for origin.
        return StartupInfoJsonAdapter.StartupOfferJson(
                offerId = offerId ?: throw Util.missingProperty("offerId", "offerId", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description,
                origin = origin ?: throw Util.missingProperty("origin", "origin", reader),
                expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate", "expirationDate", reader),
                offerType = offerType ?: throw Util.missingProperty("offerType", "offerType", reader),
                minimumSubtotal = minimumSubtotal ?: throw Util.missingProperty("minimumSubtotal", "minimumSubtotal", reader),
                discountAmount = discountAmount
        )
    }

    override fun toJson(writer: JsonWriter, value_: StartupInfoJsonAdapter.StartupOfferJson?) {
        // This adapter always expects an offer, so writing a JSON null for a missing offer has to
        // be handled by a nullSafe wrapper around it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offerId")
        stringAdapter.toJson(writer, value_.offerId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        // A null description is written as JSON null through the nullable adapter; whether the key
        // then stays in the output depends on the writer's serializeNulls setting, and the same
        // holds for discountAmount.
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("origin")
        stringAdapter.toJson(writer, value_.origin)
        writer.name("expirationDate")
        longAdapter.toJson(writer, value_.expirationDate)
        writer.name("offerType")
        stringAdapter.toJson(writer, value_.offerType)
        writer.name("minimumSubtotal")
        intAdapter.toJson(writer, value_.minimumSubtotal)
        writer.name("discountAmount")
        nullableIntAdapter.toJson(writer, value_.discountAmount)
        writer.endObject()
    }
}
