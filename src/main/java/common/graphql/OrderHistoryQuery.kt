/*
 * Defines a GraphQL query for a customer's order history, returned either as one combined list or
 * split into active and past orders. The query object holds the variables, gives Apollo the fixed
 * document, operation id and name, and hands variable writing and response parsing to generated
 * adapters. Parsed results arrive as Data, whose three lists each wrap the shared order fragment.
 */
package common.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import common.graphql.adapter.OrderHistoryQuery_ResponseAdapter
import common.graphql.adapter.OrderHistoryQuery_VariablesAdapter
import common.graphql.fragment.OrderHistoryFragment
import common.graphql.selections.OrderHistoryQuerySelections

/**
 * allTime decides which lists come back. Left Absent, the document's default of false applies, so
 * activeOrders and pastOrders are fetched and allOrders is skipped. Set to true, only allOrders is
 * fetched.
 */
data class OrderHistoryQuery(
  val customerId: String,
  val allTime: Optional<Boolean> = Optional.Absent,
) : Query<OrderHistoryQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = OrderHistoryQuery_ResponseAdapter.Data.obj()

  override fun name(): String = OPERATION_NAME

  /**
   * Writes customerId and allTime through the variables adapter, so the JSON must fit the variable
   * types declared in OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit
      = OrderHistoryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Builds the selection tree under the root Query type that Apollo uses to read and write its
   * cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = common.graphql.type.Query.type
  )
  .selections(selections = OrderHistoryQuerySelections.root)
  .build()

  /**
   * Because of the directives, the lists not selected for the given allTime come back null. Either
   * allOrders or the other two will be null.
   */
  data class Data(
    val allOrders: List<AllOrder?>?,
    val activeOrders: List<ActiveOrder?>?,
    val pastOrders: List<PastOrder?>?,
  ) : Query.Data {
    // Drops null entries but keeps a null list null, e.g. [a, null, b] becomes [a, b].
    fun allOrdersFilterNotNull(): List<AllOrder>? = allOrders?.filterNotNull()

    fun activeOrdersFilterNotNull(): List<ActiveOrder>? = activeOrders?.filterNotNull()

    fun pastOrdersFilterNotNull(): List<PastOrder>? = pastOrders?.filterNotNull()
  }

  /**
   * Each order type pairs the concrete __typename with the shared fragment fields. The three types
   * differ only by the list they sit in.
   */
  data class AllOrder(
    val __typename: String,
    val orderHistoryFragment: OrderHistoryFragment,
  )

  data class ActiveOrder(
    val __typename: String,
    val orderHistoryFragment: OrderHistoryFragment,
  )

  data class PastOrder(
    val __typename: String,
    val orderHistoryFragment: OrderHistoryFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "3e904c255419d26d38006b80eac55089cd7b9d36cb96952a3dc4376e3aa8a9da"

    /**
     * The minimized GraphQL document sent to the server.
     * The un-minimized version is:
     *
     * query OrderHistoryQuery($customerId: String!, $allTime: Boolean! = false ) {
     *   allOrders(customerId: $customerId) @include(if: $allTime) {
     *     __typename
     *     ...orderHistoryFragment
     *   }
     *   activeOrders(customerId: $customerId) @skip(if: $allTime) {
     *     __typename
     *     ...orderHistoryFragment
     *   }
     *   pastOrders(customerId: $customerId) @skip(if: $allTime) {
     *     __typename
     *     ...orderHistoryFragment
     *   }
     * }
     * fragment orderHistoryFragment on OrderHistoryItem {
     *   orderId
     *   restaurantId
     *   restaurantShortName
     *   orderInformation {
     *     latitude
     *     longitude
     *   }
     *   centsTotal
     *   createdTime
     *   orderStatus
     *   orderNumber
     *   type
     *   isOrderTrackerComplete
     *   restaurantLogoUrl
     *   restaurantReview
     * }
     */
    const val OPERATION_DOCUMENT: String =
        "query OrderHistoryQuery(${'$'}customerId: String!, ${'$'}allTime: Boolean! = false ) { allOrders(customerId: ${'$'}customerId) @include(if: ${'$'}allTime) { __typename ...orderHistoryFragment } activeOrders(customerId: ${'$'}customerId) @skip(if: ${'$'}allTime) { __typename ...orderHistoryFragment } pastOrders(customerId: ${'$'}customerId) @skip(if: ${'$'}allTime) { __typename ...orderHistoryFragment } }  fragment orderHistoryFragment on OrderHistoryItem { orderId restaurantId restaurantShortName orderInformation { latitude longitude } centsTotal createdTime orderStatus orderNumber type isOrderTrackerComplete restaurantLogoUrl restaurantReview }"

    /**
     * Returned by name() and matches the operation name inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "OrderHistoryQuery"
  }
}
