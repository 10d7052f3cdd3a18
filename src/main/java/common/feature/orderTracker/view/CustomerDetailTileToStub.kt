/*
 * Converts a customer detail tile into a customer-type stub with a title and body; a null message
 * throws NullPointerException here.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.DetailTileItem
import common.feature.orderTracker.model.DetailTileStub
import common.feature.orderTracker.model.MarkerType

internal val customerDetailTileToStub = { item: DetailTileItem.CustomerDetailTile ->
    DetailTileStub(
        title = item.title,
        body = item.message!!,
        type = MarkerType.CUSTOMER
    )
}
