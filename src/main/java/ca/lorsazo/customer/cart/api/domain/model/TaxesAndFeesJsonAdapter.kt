/*
 * Reads and writes TaxesAndFees as a JSON object through one Moshi adapter per value type.
 * fromJson accepts keys in any order and tracks which ones appeared in a bit mask. It then calls
 * either the plain constructor or a cached constructor that lets TaxesAndFees fill in absent
 * properties. toJson writes all four keys.
 */
package ca.lorsazo.customer.cart.api.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaxesAndFeesJsonAdapter(moshi: Moshi) : JsonAdapter<TaxesAndFees>() {

    /**
     * The order here fixes the indices selectName returns below: 0 name, 1 description, 2
     * appliedValue, 3 regularValue.
     */
    private val options = JsonReader.Options.of("name", "description", "appliedValue", "regularValue")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "description")

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "appliedValue")

    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "regularValue")

    override fun toString(): String = "GeneratedJsonAdapter(TaxesAndFees)"

    /**
     * Cached after the first lookup and volatile so other threads see it; a race only repeats the
     * same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TaxesAndFees>? = null

    override fun fromJson(reader: JsonReader): TaxesAndFees {
        var name: String? = null
        var description: String? = null
        var appliedValue: Long = 0L
        var regularValue: Long? = null
        // Starts with every bit set, and each recognised key clears its own bit (1, 2, 4, 8), so a
        // bit still set means that key never appeared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                1 -> {
                    // An explicit JSON null still clears the bit, so the property counts as
                    // present and null is passed instead of a default.
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }

                2 -> {
                    val temp = longAdapter.fromJson(reader)
                    if (temp == null) {
                        throw Util.unexpectedNull("appliedValue", "appliedValue", reader)
                    } else {
                        appliedValue = temp
                    }
                    mask = mask and (4.inv())
                }

                3 -> {
                    regularValue = nullableLongAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
            }
        }
        reader.endObject()
        // -16 means all four low bits were cleared. Example: only name and appliedValue gives -1 &
        // ~1 & ~4 = -6, so the branch below runs.
        return if (mask == -16) {
            TaxesAndFees(
                name as String,
                description,
                appliedValue,
                regularValue
            )
        } else {
            // The constructor taking the four values plus an int mask and a marker uses
            // TaxesAndFees' declared defaults where a mask bit is set.
            val localConstructor = constructorRef ?: TaxesAndFees::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                name,
                description,
                appliedValue,
                regularValue,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TaxesAndFees?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        // All four keys are written every time, in this order.
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("appliedValue")
        longAdapter.toJson(writer, value_.appliedValue)
        writer.name("regularValue")
        nullableLongAdapter.toJson(writer, value_.regularValue)
        writer.endObject()
    }
}
