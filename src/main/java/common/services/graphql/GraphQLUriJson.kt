/*
 * Serializable form of one feature-config dictionary entry; toModel copies its three URLs into a
 * GraphQLUri.
 */
package common.services.graphql

import kotlinx.serialization.Serializable

@Serializable
data class GraphQLUriJson(
    val development: String,
    val staging: String,
    val production: String
) {
    fun toModel(): GraphQLUri {
        return GraphQLUri(development, staging, production)
    }
}
