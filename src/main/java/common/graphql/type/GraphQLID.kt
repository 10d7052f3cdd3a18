/*
 * Pairs the schema scalar ID with kotlin.String, so IDs are carried as strings.
 */
package common.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
