/*
 * Bundles one detail tile's display data; each optional field defaults to null or false, except
 * isProgressIntermediate, which defaults to true.
 */
package common.feature.orderTracker.model

import common.model.RichText

data class DetailTileStub(
    val title: String,
    val body: RichText,
    val icon: Int? = null,
    val mealsDelivery: String? = null,
    val isProgressVisible: Boolean = false,
    val isProgressIntermediate: Boolean = true,
    val progress: Int? = null,
    val cancelButtonVisible: Boolean = false,
    val type: MarkerType
)
