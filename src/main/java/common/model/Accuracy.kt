/*
 * Accuracy rating with three levels: accurate, inaccurate or unsure.
 */
package common.model

enum class Accuracy {
    ACCURATE,
    INACCURATE,
    UNSURE;

    companion object {
        /**
         * Name match is exact; any unmatched string yields UNSURE instead of throwing.
         */
        fun from(value: String): Accuracy = runCatching { valueOf(value) }.getOrDefault(UNSURE)
    }
}
