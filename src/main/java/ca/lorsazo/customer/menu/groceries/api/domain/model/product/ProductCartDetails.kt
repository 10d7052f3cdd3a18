/*
 * Cart flags for a product: whether instant add is allowed, plus nullable option info.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.product

data class ProductCartDetails(
    val canInstantAdd: Boolean,
    val menuV1OptionInfo: ProductMenuV1OptionInfo?,
)
