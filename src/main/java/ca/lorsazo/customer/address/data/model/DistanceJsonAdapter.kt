package ca.lorsazo.customer.address.data.model

import ca.lorsazo.customer.shim.restaurant.Distance
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * This adapter converts data from JSON to POJO; writing back to JSON is not supported.
 * The unit is read as a string and mapped to [Distance.Unit].
 */
object DistanceJsonAdapter {

	/**
	 * Both `value` and `unit` are required by the generated adapter, so this never sees a missing
	 * or null field.
	 */
	@FromJson
	fun fromJson(json: DistanceJson): Distance = json.run {
		// `unit` arrives as the raw JSON string and is mapped only here.
		Distance(value = value, unit = Distance.Unit.fromString(unit))
	}

	@ToJson
	fun toJson(value: Distance): DistanceJson {
		throw NotImplementedError()
	}

	@JsonClass(generateAdapter = true)
	data class DistanceJson(
		val value: Double,
		val unit: String
	)
}
