/*
 * Converts the JSON response of the order-history query into OrderHistoryQuery objects and back.
 * Data reads three top-level lists and hands each list element to AllOrder, ActiveOrder or
 * PastOrder. Each of those reads __typename, rewinds the same object and passes it whole to the
 * shared OrderHistoryFragment adapter. Writing takes the same path in reverse, and each element's
 * fields end up in one JSON object.
 */
package common.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import common.graphql.OrderHistoryQuery
import common.graphql.fragment.OrderHistoryFragmentImpl_ResponseAdapter

object OrderHistoryQuery_ResponseAdapter {
  object Data : Adapter<OrderHistoryQuery.Data> {
    /**
     * The order matters: selectName returns the index of the matched name, so the cases 0, 1 and 2
     * in fromJson map to these three entries.
     */
    val RESPONSE_NAMES: List<String> = listOf("allOrders", "activeOrders", "pastOrders")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderHistoryQuery.Data {
      var _allOrders: List<OrderHistoryQuery.AllOrder?>? = null
      var _activeOrders: List<OrderHistoryQuery.ActiveOrder?>? = null
      var _pastOrders: List<OrderHistoryQuery.PastOrder?>? = null
      // Fields may arrive in any order. The loop ends when selectName returns anything but 0 to 2,
      // for example at the end of the object. A field missing from the JSON leaves its list null.
      loop@while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain accepts both a null list and null elements. obj(true) buffers each
          // element object so that the element adapter can rewind it.
          0 -> _allOrders = AllOrder.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _activeOrders = ActiveOrder.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _pastOrders = PastOrder.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return OrderHistoryQuery.Data(
        allOrders = _allOrders,
        activeOrders = _activeOrders,
        pastOrders = _pastOrders
      )
    }

    override fun toJson(
      `writer`: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderHistoryQuery.Data
    ) {
      // All three keys are always written, as JSON null when a list is null.
      writer.name("allOrders")
      AllOrder.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.allOrders)
      writer.name("activeOrders")
      ActiveOrder.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.activeOrders)
      writer.name("pastOrders")
      PastOrder.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.pastOrders)
    }
  }

  object AllOrder : Adapter<OrderHistoryQuery.AllOrder> {
    /**
     * Only __typename is read here. Every other field is left for the fragment adapter after the
     * rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderHistoryQuery.AllOrder {
      var __typename: String? = null
      loop@while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Re-read the same object so the fragment adapter sees all of its fields
      reader.rewind()
      // This reads the object again from its start, so it sees __typename and every field the loop
      // above skipped over.
      val orderHistoryFragment =
          OrderHistoryFragmentImpl_ResponseAdapter.OrderHistoryFragment.fromJson(reader,
          customScalarAdapters)

      // If the JSON had no __typename, the !! throws a NullPointerException and the whole parse
      // fails.
      return OrderHistoryQuery.AllOrder(
        __typename = __typename!!,
        orderHistoryFragment = orderHistoryFragment
      )
    }

    override fun toJson(
      `writer`: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderHistoryQuery.AllOrder
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // There is no beginObject here because the obj wrapper opens and closes the object. The
      // fragment's fields therefore go into the same JSON object as __typename.
      OrderHistoryFragmentImpl_ResponseAdapter.OrderHistoryFragment.toJson(writer,
          customScalarAdapters, value.orderHistoryFragment)
    }
  }

  /**
   * Works the same way as AllOrder, but builds ActiveOrder: __typename first, then a rewind and a
   * fragment read of the whole object.
   */
  object ActiveOrder : Adapter<OrderHistoryQuery.ActiveOrder> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderHistoryQuery.ActiveOrder {
      var __typename: String? = null
      loop@while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Re-read the same object so the fragment adapter sees all of its fields
      reader.rewind()
      val orderHistoryFragment =
          OrderHistoryFragmentImpl_ResponseAdapter.OrderHistoryFragment.fromJson(reader,
          customScalarAdapters)

      return OrderHistoryQuery.ActiveOrder(
        __typename = __typename!!,
        orderHistoryFragment = orderHistoryFragment
      )
    }

    override fun toJson(
      `writer`: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderHistoryQuery.ActiveOrder
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      OrderHistoryFragmentImpl_ResponseAdapter.OrderHistoryFragment.toJson(writer,
          customScalarAdapters, value.orderHistoryFragment)
    }
  }

  /**
   * Works the same way as AllOrder, but builds PastOrder. A missing __typename fails here too.
   */
  object PastOrder : Adapter<OrderHistoryQuery.PastOrder> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderHistoryQuery.PastOrder {
      var __typename: String? = null
      loop@while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Re-read the same object so the fragment adapter sees all of its fields
      reader.rewind()
      val orderHistoryFragment =
          OrderHistoryFragmentImpl_ResponseAdapter.OrderHistoryFragment.fromJson(reader,
          customScalarAdapters)

      return OrderHistoryQuery.PastOrder(
        __typename = __typename!!,
        orderHistoryFragment = orderHistoryFragment
      )
    }

    override fun toJson(
      `writer`: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderHistoryQuery.PastOrder
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment is written after __typename, in the same order as the other element adapters.
      OrderHistoryFragmentImpl_ResponseAdapter.OrderHistoryFragment.toJson(writer,
          customScalarAdapters, value.orderHistoryFragment)
    }
  }
}
