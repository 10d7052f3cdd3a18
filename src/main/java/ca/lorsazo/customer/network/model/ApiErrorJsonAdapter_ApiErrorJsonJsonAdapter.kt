/*
 * Reads and writes ApiErrorJson as a JSON object with the nullable keys error, type, message and
 * data, and skips unknown keys. message is the only parameter with a default. fromJson records in
 * mask0 whether message was seen. If it was, fromJson calls the constructor directly. Otherwise it
 * reflectively calls the synthetic defaults constructor, which is cached in constructorRef.
 */
package ca.lorsazo.customer.network.model

import ca.lorsazo.customer.network.model.ApiErrorJsonAdapter.ApiErrorJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ApiErrorJsonAdapter_ApiErrorJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ApiErrorJson>() {
	private val options: JsonReader.Options = JsonReader.Options.of("error", "type", "message",
	    "data")

	private val nullableStringAdapter: JsonAdapter<String?> =
	    moshi.adapter(String::class.java, emptySet(), "error")

	private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
	    "message")

	private val nullableMapAdapter: JsonAdapter<Map<String, Any?>?> =
	    moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
	    Any::class.java), emptySet(), "data")

	/**
	 * Volatile so that a constructor looked up on one thread is visible to the others; two racing
	 * threads may each look it up, which only repeats the work.
	 */
	@Volatile
	private var constructorRef: Constructor<ApiErrorJson>? = null

	override fun toJson(writer: JsonWriter, value_: ApiErrorJson?) {
	  if (value_ == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	  }
	  writer.beginObject()
	  writer.name("error")
	  nullableStringAdapter.toJson(writer, value_.error)
	  writer.name("type")
	  nullableStringAdapter.toJson(writer, value_.type)
	  writer.name("message")
	  nullableAnyAdapter.toJson(writer, value_.message)
	  writer.name("data")
	  nullableMapAdapter.toJson(writer, value_.data)
	  writer.endObject()
	}

	override fun toString(): String = buildString(54) {
	    append("GeneratedJsonAdapter(ApiErrorJsonAdapter.ApiErrorJson)") }

	override fun fromJson(reader: JsonReader): ApiErrorJson {
	  var error: String? = null
	  var type: String? = null
	  var message: Any? = null
	  var data: Map<String, Any?>? = null
	  // Bit 2 (value 4) stands for message, the third parameter. A set bit means "use the
	  // default", and all bits start set.
	  var mask0 = -1
	  reader.beginObject()
	  while (reader.hasNext()) {
	    when (reader.selectName(options)) {
	      0 -> {
	        error = nullableStringAdapter.fromJson(reader)
	      }
	      1 -> {
	        type = nullableStringAdapter.fromJson(reader)
	      }
	      2 -> {
	        message = nullableAnyAdapter.fromJson(reader)
	        // The bit is cleared even for a JSON null, so an explicit "message": null counts as
	        // provided.
	        mask0 = mask0 and 4.inv()
	      }
	      3 -> {
	        data = nullableMapAdapter.fromJson(reader)
	      }
	      -1 -> {
	        // Unknown name, skip it.
	        reader.skipName()
	        reader.skipValue()
	      }
	    }
	  }
	  reader.endObject()
	  // 0xfffffffb is -1 with only bit 2 cleared, meaning message was present; for example,
	  // {"error":"e"} leaves mask0 at -1 and takes the reflective path.
	  if (mask0 == 0xfffffffb.toInt()) {
	    // All parameters with defaults are set, invoke the constructor directly
	    return ApiErrorJson(
	        error = error,
	        type = type,
	        message = message,
	        data = data
	    )
	  } else {
	    // Reflectively invoke the synthetic defaults constructor
	    @Suppress("UNCHECKED_CAST")
	    val localConstructor: Constructor<ApiErrorJson> = this.constructorRef ?:
	        ApiErrorJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
	        Any::class.java, Map::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
	        this.constructorRef = it }
	    // The last two arguments are the mask, which tells the synthetic constructor which
	    // parameters to default, and null for the DefaultConstructorMarker slot.
	    return localConstructor.newInstance(
	        error,
	        type,
	        message,
	        data,
	        mask0,
	        null
	    )
	  }
	}
}
