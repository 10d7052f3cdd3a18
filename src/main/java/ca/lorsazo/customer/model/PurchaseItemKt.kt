/*
 * Converts the API response PurchaseItem into the model PurchaseItem, wrapping nullable strings in
 * Option and copying options, null becoming empty.
 */
@file:JvmName("PurchaseItemKt")

package ca.lorsazo.customer.model

import arrow.core.toOption

fun com.lorretor.lorsazo_android.api.response.PurchaseItem.toKt() = PurchaseItem(
    id.toOption(),
    name.toOption(),
    subtotal,
    totalDiscounts,
    total,
    priceEach,
    menuItemId.toOption(),
    quantity,
    specialInstructions.toOption(),
    options?.map { ItemOption(it.priceEach, it.optionGroup, it.optionItem, it.quantity) } ?: listOf()
)
