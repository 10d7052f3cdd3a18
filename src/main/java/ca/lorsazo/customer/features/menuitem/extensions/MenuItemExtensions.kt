/*
 * Runs exactly one of the two navigation callbacks, the V2 one when the flag is true.
 */
package ca.lorsazo.customer.features.menuitem.extensions

fun menuItemDetailsNavigation(
    isMenuV2Enabled: Boolean,
    menuV1Navigation: () -> Unit,
    menuV2Navigation: () -> Unit
) {
    if (isMenuV2Enabled) {
        menuV2Navigation()
    } else {
        menuV1Navigation()
    }
}
