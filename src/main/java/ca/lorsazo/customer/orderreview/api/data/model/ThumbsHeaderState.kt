/*
 * Pairs each thumbs header state with an integer position and maps positions back.
 */
package ca.lorsazo.customer.orderreview.api.data.model

enum class ThumbsHeaderState(val pos: Int) {
    THUMBS_UNSELECTED(-1),
    THUMBS_DOWN(0),
    THUMBS_UP(1);

    companion object {
        /**
         * Any position without a match, such as 5, falls back to THUMBS_UNSELECTED instead of
         * failing.
         */
        fun fromStateInt(pos: Int) = values().find { it.pos == pos } ?: THUMBS_UNSELECTED
    }
}
