/*
 * Reads and writes the create-user request JSON in the generated-adapter style. fromJson reads the
 * single userName key and records its presence in a bitmask. When the key was present it uses the
 * primary constructor; otherwise it calls the reflective defaults constructor, cached after the
 * first lookup, so the declared default applies. toJson always writes userName.
 */
package ca.lorsazo.customer.courier.chat.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CourierChatCreateUserRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CourierChatCreateUserRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userName")

    @Volatile
    private var constructorRef: Constructor<CourierChatCreateUserRequest>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(CourierChatCreateUserRequest)"
    }

    override fun fromJson(reader: JsonReader): CourierChatCreateUserRequest {
        var userName: String? = null

        // All bits set means "use defaults"; reading userName, parameter 0, clears bit 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws rather than falling back to the default, which
                    // is used only when the key is absent.
                    userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userName",
                        "userName",
                        reader,
                    )
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With userName read the mask becomes 0xFFFFFFFE and the direct constructor is used; an
        // absent key leaves -1 and takes the reflective path.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            // The cast cannot fail here because this branch only runs after a non-null userName
            // was assigned.
            return CourierChatCreateUserRequest(userName = userName as String)
        } else {
            // Parameters are the String, the int mask and the marker; passing a null userName with
            // its mask bit set tells the constructor to substitute the default.
            val localConstructor: Constructor<CourierChatCreateUserRequest> =
                this.constructorRef
                    ?: CourierChatCreateUserRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                userName,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CourierChatCreateUserRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)

        writer.endObject()
    }
}
