package common.services.graphql

/**
 * Supplies the GraphQL endpoint, which may be empty for mock environments.
 */
interface GraphQLConfigProvider {
    /**
     * Provides the GraphQL URI relevant to the current application environment.
     */
    fun uri(): String
}
