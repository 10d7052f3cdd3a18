/*
 * Holds the schema object type descriptor named OrderHistoryItem in a companion constant.
 */
package common.graphql.type

import com.apollographql.apollo3.api.ObjectType

class OrderHistoryItem {
  companion object {
    val type: ObjectType = ObjectType("OrderHistoryItem")
  }
}
