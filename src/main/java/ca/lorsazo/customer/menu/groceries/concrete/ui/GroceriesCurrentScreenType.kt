/*
 * Kinds of groceries screen that a GroceriesCurrentScreenInformation can describe.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

enum class GroceriesCurrentScreenType {
    ROOT, BRANCH, LEAF, SEARCHING, ERROR
}
