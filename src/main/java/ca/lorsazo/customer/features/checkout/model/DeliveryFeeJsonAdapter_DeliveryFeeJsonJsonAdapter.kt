/*
 * Converts DeliveryFeeJson to and from a JSON object with two required Long amounts and an
 * optional pass string. fromJson records in a bit mask whether the defaulted field appeared. When
 * pass is present, it calls the primary constructor directly. When pass is absent, it calls
 * Kotlin's default-argument constructor through reflection so the declared default for pass
 * applies. That reflective constructor is looked up once and kept in constructorRef for later
 * calls.
 */
package ca.lorsazo.customer.features.checkout.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeliveryFeeJsonAdapter_DeliveryFeeJsonJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryFeeJsonAdapter.DeliveryFeeJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orderMinimumCents",
        "feeCents", "pass")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "orderMinimumCents")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pass")

    @Volatile
    private var constructorRef: Constructor<DeliveryFeeJsonAdapter.DeliveryFeeJson>? = null

    public override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("DeliveryFeeJsonAdapter.DeliveryFeeJson").append(')')
        }

    override fun fromJson(reader: JsonReader): DeliveryFeeJsonAdapter.DeliveryFeeJson {
        var orderMinimumCents: Long? = null
        var feeCents: Long? = null
        var pass: String? = null
        // All bits start set, which means use the default. Bit 2 (value 4) stands for pass, the
        // third parameter, and is cleared once the pass key is read, even when its JSON value is
        // null.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orderMinimumCents = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("orderMinimumCents", "orderMinimumCents", reader)
                1 -> feeCents = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("feeCents", "feeCents", reader)
                2 -> {
                    pass = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"orderMinimumCents":500,"feeCents":99,"pass":null} leaves mask0 at 0xfffffffb
        // and takes this branch. Dropping the pass key leaves mask0 at -1 and falls through to the
        // reflective constructor.
        if (mask0 == 0xfffffffb.toInt()) {
            // Every defaulted property was present, so the primary constructor can be used.
            return DeliveryFeeJsonAdapter.DeliveryFeeJson(
                orderMinimumCents = orderMinimumCents ?: throw Util.missingProperty("orderMinimumCents",
                        "orderMinimumCents", reader),
                feeCents = feeCents ?: throw Util.missingProperty("feeCents", "feeCents", reader),
                pass = pass
            )
        }
        val localConstructorRef = this.constructorRef
            ?: DeliveryFeeJsonAdapter.DeliveryFeeJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask tells this constructor which parameters to default. The trailing null fills the
        // marker parameter that gives this constructor its distinct signature. The required Longs
        // still throw if they were absent.
        return localConstructorRef.newInstance(
            orderMinimumCents ?: throw Util.missingProperty("orderMinimumCents", "orderMinimumCents", reader),
            feeCents ?: throw Util.missingProperty("feeCents", "feeCents", reader),
            pass,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryFeeJsonAdapter.DeliveryFeeJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderMinimumCents")
        longAdapter.toJson(writer, value_.orderMinimumCents)
        writer.name("feeCents")
        longAdapter.toJson(writer, value_.feeCents)
        writer.name("pass")
        nullableStringAdapter.toJson(writer, value_.pass)
        writer.endObject()
    }
}
