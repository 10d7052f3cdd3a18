package common.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import common.graphql.type.Review

/**
 * Reads the enum from its raw string (an unknown value gives UNKNOWN__) and writes its rawValue.
 */
object Review_ResponseAdapter : Adapter<Review> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Review {
    val rawValue = reader.nextString()!!
    return Review.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Review,
  ) {
    writer.value(value.rawValue)
  }
}
