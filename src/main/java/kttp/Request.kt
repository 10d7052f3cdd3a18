package kttp

enum class Method { GET, POST, PUT, PATCH, DELETE, HEAD, OPTIONS }

/**
 * Query and headers map a name to all its values; body is sent as text when it is a String.
 */
data class Request(
    val method: Method,
    val url: String,
    val query: Map<String, List<String>> = emptyMap(),
    val headers: Map<String, List<String>> = emptyMap(),
    val body: Any? = null,
)

fun headersOf(vararg pairs: Pair<String, String>): Map<String, List<String>> = multimapOf(pairs)

fun queryOf(vararg pairs: Pair<String, String>): Map<String, List<String>> = multimapOf(pairs)

private fun multimapOf(pairs: Array<out Pair<String, String>>): Map<String, List<String>> =
    pairs.groupBy({ it.first }, { it.second })
