/*
 * Converts a courier detail tile into a courier-type stub and carries over meals delivered; a null
 * message throws NullPointerException here.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.DetailTileItem
import common.feature.orderTracker.model.DetailTileStub
import common.feature.orderTracker.model.MarkerType

internal val courierDetailTileToStub = { item: DetailTileItem.CourierDetailTile ->
    DetailTileStub(
        item.title, item.message!!, mealsDelivery = item.mealsDelivered,
        type = MarkerType.COURIER
    )
}
