/*
 * Holds one GraphQL endpoint URL for each of the three environments.
 */
package common.services.graphql

data class GraphQLUri(
    val development: String,
    val staging: String,
    val production: String
)
