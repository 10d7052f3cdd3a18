package common.model

import common.platform.parseUrl

/**
 * Represents a parsed URL with components that allow easy inspection of authentication,
 * path, query parameters, and fragment details.
 *
 * @property scheme The protocol part of the URL (e.g., http, https, ftp).
 * @property username The username for authentication, nullable if not specified.
 * @property password The password for authentication, nullable if not specified.
 * @property host The domain name or IP address of the server.
 * @property port The port number, nullable if not specified.
 * @property path The list of path segments.
 * @property query A map of query parameters, where keys are parameter names and values are lists of values.
 * @property fragment The fragment part of the URL, nullable if not specified.
 */
data class Url(
    val scheme: String,
    val username: String?,
    val password: String?,
    val host: String,
    val port: Int?,
    val path: List<String>,
    val query: Map<String, List<String>>,
    val fragment: String?
) {
    /**
     * Gets the full path as a normalized list, removing blank segments and "/" segments.
     *
     * @return The normalized list of path segments.
     */
    val normalizedPath: List<String>
        get() = path.filterNot { it.isBlank() || it == "/" }

    /**
     * Gets the full path as a single joined string, using "/" as the separator.
     *
     * @return The path as a single string.
     */
    val pathString: String
        get() = normalizedPath.joinToString("/")

    /**
     * build needs only scheme and host. Credentials, port and fragment default to null, and path
     * and query default to empty. Apart from these defaults it matches the constructor. parse
     * passes the string to the platform parseUrl. For the accessors above, path ["", "api", "/", "
     * ", "v1"] gives normalizedPath ["api", "v1"] and pathString "api/v1". The result has no
     * leading slash, so callers needing an absolute path must add one.
     */
    companion object {
        /**
         * Builds a `Url` object from its components.
         *
         * @param scheme The protocol part of the URL.
         * @param username The username for authentication, optional.
         * @param password The password for authentication, optional.
         * @param host The domain or IP address.
         * @param port The port number, optional.
         * @param path The list of path segments.
         * @param query The query parameters as a map.
         * @param fragment The fragment portion, optional.
         */
        fun build(
            scheme: String,
            username: String? = null,
            password: String? = null,
            host: String,
            port: Int? = null,
            path: List<String> = emptyList(),
            query: Map<String, List<String>> = emptyMap(),
            fragment: String? = null
        ): Url = Url(scheme, username, password, host, port, path, query, fragment)

        /**
         * Parses a raw URL string into a `Url` object.
         *
         * @param url The raw URL string to parse.
         * @return An `Either` with the result of the parse.
         */
        fun parse(url: String) = parseUrl(url)
    }
}
