/*
 * Holds the schema object type descriptor named Query in a companion constant.
 */
package common.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType("Query")
  }
}
