/*
 * Holds a fee with an optional minimum spend and pass; since every field has a default, Fee()
 * means a fee of 0.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader

data class Fee (
    val fee: Int = 0,
    val minSpend: Int? = null,
    val pass: String? = null
)
