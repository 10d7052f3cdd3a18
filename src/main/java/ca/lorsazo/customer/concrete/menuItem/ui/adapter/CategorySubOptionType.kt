/*
 * Four constants naming sub-option control kinds, including NONE.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.adapter

enum class CategorySubOptionType {
    CHECKBOX, RADIOBUTTON, STEPPER, NONE
}
