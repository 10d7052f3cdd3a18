/*
 * Maps every marker type to detail mode, whatever the type is.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.MarkerType
import common.feature.orderTracker.model.TileMode

private val markerTypeToDetailMode = { _: MarkerType -> TileMode.DETAIL }
