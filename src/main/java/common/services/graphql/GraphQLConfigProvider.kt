package common.services.graphql

/**
 * Supplies the GraphQL endpoint.
 */
interface GraphQLConfigProvider {
    /**
     * Provides the GraphQL URI relevant to the current application environment.
     */
    fun uri(): String
}
