/*
 * Decodes a cart saving; toModel adds a key supplied by the caller and maps the type string
 * through SavingType.from.
 */
package common.feature.cart.json

import common.model.CartSaving
import common.model.SavingType
import kotlinx.serialization.Serializable

@Serializable
data class CartSavingJson(val type: String?, val amount: Int) {
    fun toModel(key: String) = CartSaving(key, SavingType.from(type), amount)
}
