/*
 * Maps an API PurchaseItem onto the checkout PurchaseItem field by field, replacing null options
 * with an empty list.
 */
package ca.lorsazo.customer.features.checkout.model

fun com.lorretor.lorsazo_android.api.response.PurchaseItem.toKt() = PurchaseItem(
    id = id,
    name = name,
    subtotal = subtotal,
    totalDiscounts = totalDiscounts,
    total = total,
    priceEach = priceEach,
    menuItemId = menuItemId,
    quantity = quantity,
    specialInstructions = specialInstructions,
    options = options?.map { it } ?: emptyList()
)
