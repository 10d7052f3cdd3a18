/*
 * Holds the schema object type descriptor named CustomerInformation in a companion constant.
 */
package common.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CustomerInformation {
  companion object {
    val type: ObjectType = ObjectType("CustomerInformation")
  }
}
