/*
 * Reads and writes ApiErrorDetails as a JSON object with the keys error, message, type and
 * statusCode. fromJson stores each known key in a local, skips unknown keys, and then builds the
 * object. It throws if error, message or statusCode is null or absent, while type may be null or
 * missing. toJson writes all four keys in a fixed order and rejects a null value.
 */
package ca.lorsazo.customer.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiErrorDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiErrorDetails>() {
	/**
	 * The index order here must match the when branches in fromJson: 0 error, 1 message, 2 type, 3
	 * statusCode.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("error", "message", "type",
	    "statusCode")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
	    "error")

	private val nullableStringAdapter: JsonAdapter<String?> =
	    moshi.adapter(String::class.java, emptySet(), "type")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
	    "statusCode")

	override fun toJson(writer: JsonWriter, value_: ApiErrorDetails?) {
	  if (value_ == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	  }
	  writer.beginObject()
	  writer.name("error")
	  stringAdapter.toJson(writer, value_.error)
	  writer.name("message")
	  stringAdapter.toJson(writer, value_.message)
	  writer.name("type")
	  nullableStringAdapter.toJson(writer, value_.type)
	  writer.name("statusCode")
	  intAdapter.toJson(writer, value_.statusCode)
	  writer.endObject()
	}

	override fun toString(): String = buildString(37) {
	    append("GeneratedJsonAdapter(ApiErrorDetails)") }

	override fun fromJson(reader: JsonReader): ApiErrorDetails {
	  var error: String? = null
	  var message: String? = null
	  var type: String? = null
	  var statusCode: Int? = null
	  reader.beginObject()
	  // Keys may arrive in any order, and a repeated key overwrites the earlier value because each
	  // branch reassigns its local.
	  while (reader.hasNext()) {
	    when (reader.selectName(options)) {
	      0 -> {
	        // A JSON null for a non-null field fails at once, and the exception names the key and
	        // the reader path.
	        error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
	            reader)
	      }
	      1 -> {
	        message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
	            "message", reader)
	      }
	      2 -> {
	        type = nullableStringAdapter.fromJson(reader)
	      }
	      3 -> {
	        statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
	            "statusCode", reader)
	      }
	      -1 -> {
	        // Unknown name, skip it.
	        reader.skipName()
	        reader.skipValue()
	      }
	    }
	  }
	  reader.endObject()
	  // Absent keys are caught only here, after the whole object is read, so a type set to null
	  // and a missing type both end up as null.
	  return ApiErrorDetails(
	      error = error ?: throw Util.missingProperty("error", "error", reader),
	      message = message ?: throw Util.missingProperty("message", "message", reader),
	      type = type,
	      statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader)
	  )
	}
}
