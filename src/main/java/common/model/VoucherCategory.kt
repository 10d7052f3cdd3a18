/*
 * Maps a category name to its constant; any name that matches no constant exactly yields UNKNOWN.
 */
package common.model

enum class VoucherCategory {
    REGULAR,
    REFER_A_FRIEND,
    UNKNOWN;

    companion object {
        fun from(string: String): VoucherCategory {
            return try {
                enumValueOf(string)
            } catch (t: Throwable) {
                UNKNOWN
            }
        }
    }
}
