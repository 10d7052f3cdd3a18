/*
 * Models a three-state favourite flag, where UNKNOWN stands for having no boolean value.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader

enum class FavouriteStatus {
    UNKNOWN,
    FAVOURITED,
    UNFAVOURITED
}
