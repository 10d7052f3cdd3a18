/*
 * Parses stored accuracy names into enum values, falling back to UNSURE when a name is unknown.
 */
package ca.lorsazo.customer.location

enum class Accuracy {
    ACCURATE, INACCURATE, UNSURE;

    companion object {
        fun safeLookup(accuracy: String) = runCatching { valueOf(accuracy) }.getOrDefault(UNSURE)
    }
}
