/*
 * Two tile display modes: a view pager or a detail view.
 */
package common.feature.orderTracker.model

enum class TileMode {
    VIEW_PAGER,
    DETAIL
}
