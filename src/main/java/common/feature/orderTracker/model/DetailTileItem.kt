/*
 * Sealed hierarchy of order-tracker detail tiles, each exposing a title and a RichText message
 * through the base type, so a `when` over it can cover every variant.
 */
package common.feature.orderTracker.model

import common.model.RichText

sealed class DetailTileItem(title: String, message: RichText?) {

    /**
     * Open so each variant overrides it with its own constructor property; the base field still
     * holds the value passed through the super call.
     */
    internal open val title: String = title
    /**
     * Inferred as RichText?; RestaurantDetailTile narrows it to non-null.
     */
    internal open val message = message

    /**
     * Both flags default to false, so a tile built without them shows neither a progress bar nor a
     * cancel button.
     */
    data class RestaurantDetailTile (
        override val title: String,
        override val message : RichText,
        val isProgressIntermediate: Boolean,
        val progress: Int,

        val shouldShowProgressBar: Boolean = false,
        val showCancelButton: Boolean = false,
    ): DetailTileItem(title,message) {
        companion object

    }

    /**
     * Only messageString takes part in equals and copy; the inherited message is a RichText built
     * from it at construction, and copy builds a fresh one.
     */
    data class CustomerDetailTile (override val title: String,
                                   val messageString: String) : DetailTileItem(title, RichText(messageString)) {

    }

    data class OtherStopBeforeRestroActiveDetailTile (override val title: String,
                                   val messageString: String) : DetailTileItem(title, RichText(messageString)) {

    }

    data class OtherStopActiveDetailTile (override val title: String,
                                                      val messageString: String) : DetailTileItem(title, RichText(messageString)) {

    }

    data class OtherStopBeforeRestroDetailTile (override val title: String,
                                   val messageString: String) : DetailTileItem(title, RichText(messageString)) {

    }

    data class OtherStopDetailTile (override val title: String,
                                                      val messageString: String) : DetailTileItem(title, RichText(messageString)) {

    }

    /**
     * Adds mealsDelivered as a plain String beside the wrapped message.
     */
    data class CourierDetailTile (
            override val title: String,
            val messageString: String,
            val mealsDelivered: String,
    ) : DetailTileItem(title, RichText(messageString))

}
