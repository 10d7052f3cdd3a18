/*
 * Wraps an API key string so that it goes into JSON and into strings as the raw key text.
 */
package app

import com.braze.models.IPutIntoJson

class ApiKey(private val apiKey: String) : IPutIntoJson<String> {
    override fun forJsonPut() = apiKey

    override fun toString(): String {
        return apiKey
    }

    /**
     * Equality and hashCode both depend on the key text alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiKey) return false
        if (apiKey != other.apiKey) return false
        return true
    }

    override fun hashCode(): Int {
        return apiKey.hashCode()
    }
}
