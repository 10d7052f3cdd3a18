/*
 * Lists the bottom sheet kinds a navigation state can select, including NONE.
 */
package ca.lorsazo.customer.rewards.navigation

enum class BottomSheetType {
    NONE,
    INFO_MODAL,
    PENDING_POINTS,
    OFFER_TILE
}
