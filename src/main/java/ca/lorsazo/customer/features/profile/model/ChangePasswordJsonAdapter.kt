/*
 * Reads and writes ChangePassword as a JSON object with two required strings, currentPassword and
 * newPassword, using one shared Moshi String adapter.
 */
package ca.lorsazo.customer.features.profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePasswordJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChangePassword>() {

    /**
     * Index 0 matches currentPassword and 1 matches newPassword, and the keys may appear in any
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentPassword", "newPassword")

    /**
     * One String adapter serves both fields because they have the same type and no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currentPassword")

    override fun toString(): String = "GeneratedJsonAdapter(ChangePassword)"

    override fun fromJson(reader: JsonReader): ChangePassword {
        reader.beginObject()
        var currentPassword: String? = null
        var newPassword: String? = null
        while (reader.hasNext()) {
            // Any other key returns -1 and is skipped, and a repeated key overwrites the earlier
            // value, so the last one wins.
            when (reader.selectName(options)) {
                // An explicit null for either field throws at once rather than being treated as
                // missing.
                0 -> currentPassword = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currentPassword", "currentPassword", reader)
                1 -> newPassword = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("newPassword", "newPassword", reader)
                -1 -> {
                    // Unknown property: skip both its name and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent fields throw missingProperty, with currentPassword checked first; for example,
        // {"newPassword":"b"} fails on currentPassword.
        return ChangePassword(
            currentPassword ?: throw Util.missingProperty("currentPassword", "currentPassword", reader),
            newPassword ?: throw Util.missingProperty("newPassword", "newPassword", reader),
        )
    }

    /**
     * Writes currentPassword and then newPassword; a null value throws instead of emitting JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: ChangePassword?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentPassword")
        stringAdapter.toJson(writer, value_.currentPassword)
        writer.name("newPassword")
        stringAdapter.toJson(writer, value_.newPassword)
        writer.endObject()
    }
}
