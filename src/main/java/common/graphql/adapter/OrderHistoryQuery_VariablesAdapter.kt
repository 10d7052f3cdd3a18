/*
 * Turns an OrderHistoryQuery into the JSON object of its GraphQL variables through Apollo's
 * built-in scalar adapters; only the writing direction works.
 */
package common.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import common.graphql.OrderHistoryQuery

/**
 * Writes the query's variables: customerId always, allTime only when it is Present.
 */
object OrderHistoryQuery_VariablesAdapter : Adapter<OrderHistoryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OrderHistoryQuery {
    // Variables are only ever sent, so reading them back throws instead of parsing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderHistoryQuery,
  ) {
    writer.name("customerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerId)
    // An Absent allTime leaves the key out of the JSON altogether, rather than writing a null
    // value.
    if (value.allTime is Optional.Present) {
      writer.name("allTime")
      // present() wraps the Boolean adapter so it takes the Optional and writes the Boolean held
      // inside it.
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.allTime)
    }
  }
}
