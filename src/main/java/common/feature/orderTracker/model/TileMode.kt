package common.feature.orderTracker.model

internal enum class TileMode {
    VIEW_PAGER,
    DETAIL
}
