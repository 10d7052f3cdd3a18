/*
 * Maps every Unit emission to view pager mode.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.TileMode

private val unitToViewPagerMode = { _: Unit -> TileMode.VIEW_PAGER }
