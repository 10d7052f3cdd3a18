/*
 * Converts an order-history record between JSON and the OrderHistoryFragment model, in both
 * directions. When reading, the outer adapter maps each field name to its position in
 * RESPONSE_NAMES and stores the value in a nullable local. It builds the model once the reader
 * stops reporting a known name. The nested location object goes to the OrderInformation adapter
 * through obj(). When writing, the same names are emitted in the same order, and each value goes
 * to a scalar, type or nested adapter. Both adapters use only the reader, writer and
 * customScalarAdapters passed in, and keep no per-call state.
 */
package common.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import common.graphql.type.OrderStatus
import common.graphql.type.OrderType
import common.graphql.type.Review
import common.graphql.type.adapter.OrderStatus_ResponseAdapter
import common.graphql.type.adapter.OrderType_ResponseAdapter
import common.graphql.type.adapter.Review_ResponseAdapter

object OrderHistoryFragmentImpl_ResponseAdapter {
  object OrderHistoryFragment : Adapter<common.graphql.fragment.OrderHistoryFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        common.graphql.fragment.OrderHistoryFragment {
      // Every field starts null so the build step can tell parsed fields from absent ones. Ten of
      // the twelve are required and are checked with !! below.
      var _orderId: String? = null
      var _restaurantId: String? = null
      var _restaurantShortName: String? = null
      var _orderInformation: common.graphql.fragment.OrderHistoryFragment.OrderInformation? = null
      var _centsTotal: Int? = null
      var _createdTime: Double? = null
      var _orderStatus: OrderStatus? = null
      var _orderNumber: Int? = null
      var _type: OrderType? = null
      var _isOrderTrackerComplete: Boolean? = null
      var _restaurantLogoUrl: String? = null
      var _restaurantReview: Review? = null
      while(true) {
        // selectName gives the position of the current name within RESPONSE_NAMES, so each branch
        // number must equal its list index. For example, "centsTotal" is entry 4 and lands in
        // branch 4. Any result outside 0 to 11 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _orderId = StringAdapter.fromJson(reader, customScalarAdapters)

          1 ->           _restaurantId = StringAdapter.fromJson(reader, customScalarAdapters)

          2 ->           _restaurantShortName = StringAdapter.fromJson(reader,
              customScalarAdapters)

          // obj() lets the nested adapter consume the whole inner JSON object, so the loop resumes
          // at the next outer name afterwards.
          3 ->           _orderInformation =
              OrderInformation.obj().fromJson(reader, customScalarAdapters)

          4 ->           _centsTotal = IntAdapter.fromJson(reader, customScalarAdapters)

          5 ->           _createdTime = DoubleAdapter.fromJson(reader, customScalarAdapters)

          6 ->           _orderStatus = OrderStatus_ResponseAdapter.fromJson(reader,
              customScalarAdapters)

          7 ->           _orderNumber = IntAdapter.fromJson(reader, customScalarAdapters)

          8 ->           _type = OrderType_ResponseAdapter.fromJson(reader, customScalarAdapters)

          9 ->           _isOrderTrackerComplete = BooleanAdapter.fromJson(reader,
              customScalarAdapters)

          // These last two fields use nullable adapters, so a JSON null stays null and the model
          // takes it without !!.
          10 ->           _restaurantLogoUrl = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)

          11 ->           _restaurantReview =
              Review_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Each !! throws NullPointerException if its required field never appeared in the input. A
      // name that appears twice simply overwrites its earlier value.
      return common.graphql.fragment.OrderHistoryFragment(
        orderId = _orderId!!,
        restaurantId = _restaurantId!!,
        restaurantShortName = _restaurantShortName!!,
        orderInformation = _orderInformation!!,
        centsTotal = _centsTotal!!,
        createdTime = _createdTime!!,
        orderStatus = _orderStatus!!,
        orderNumber = _orderNumber!!,
        type = _type!!,
        isOrderTrackerComplete = _isOrderTrackerComplete!!,
        restaurantLogoUrl = _restaurantLogoUrl,
        restaurantReview = _restaurantReview
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: common.graphql.fragment.OrderHistoryFragment,
    ) {
      // All twelve names are always written, in the same order as RESPONSE_NAMES, including the
      // two optional fields when they are null.
      writer.name("orderId")
      StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
      writer.name("restaurantId")
      StringAdapter.toJson(writer, customScalarAdapters, value.restaurantId)
      writer.name("restaurantShortName")
      StringAdapter.toJson(writer, customScalarAdapters, value.restaurantShortName)
      writer.name("orderInformation")
      // The nested location uses the same obj() wrapper as fromJson, so it is written as its own
      // JSON object.
      OrderInformation.obj().toJson(writer, customScalarAdapters, value.orderInformation)
      writer.name("centsTotal")
      IntAdapter.toJson(writer, customScalarAdapters, value.centsTotal)
      writer.name("createdTime")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.createdTime)
      writer.name("orderStatus")
      OrderStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.orderStatus)
      writer.name("orderNumber")
      IntAdapter.toJson(writer, customScalarAdapters, value.orderNumber)
      writer.name("type")
      OrderType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("isOrderTrackerComplete")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.isOrderTrackerComplete)
      writer.name("restaurantLogoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.restaurantLogoUrl)
      // nullable() wraps Review_ResponseAdapter so that a null review is written as a JSON null.
      writer.name("restaurantReview")
      Review_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.restaurantReview)
    }

    /**
     * The order of this list defines the branch numbers in fromJson. Inserting or reordering an
     * entry without renumbering the when shifts every later field into the wrong variable.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "orderId",
      "restaurantId",
      "restaurantShortName",
      "orderInformation",
      "centsTotal",
      "createdTime",
      "orderStatus",
      "orderNumber",
      "type",
      "isOrderTrackerComplete",
      "restaurantLogoUrl",
      "restaurantReview"
    )
  }

  /**
   * Reads and writes the latitude and longitude pair nested under orderInformation. Both are
   * required Doubles.
   */
  object OrderInformation : Adapter<common.graphql.fragment.OrderHistoryFragment.OrderInformation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        common.graphql.fragment.OrderHistoryFragment.OrderInformation {
      var _latitude: Double? = null
      var _longitude: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _latitude = DoubleAdapter.fromJson(reader, customScalarAdapters)

          1 ->           _longitude = DoubleAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // A missing latitude or longitude throws here, which also aborts the outer fromJson that
      // called this adapter.
      return common.graphql.fragment.OrderHistoryFragment.OrderInformation(
        latitude = _latitude!!,
        longitude = _longitude!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: common.graphql.fragment.OrderHistoryFragment.OrderInformation,
    ) {
      writer.name("latitude")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }

    /**
     * Index 0 maps to latitude and index 1 to longitude in the when above.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "latitude",
      "longitude"
    )
  }
}
