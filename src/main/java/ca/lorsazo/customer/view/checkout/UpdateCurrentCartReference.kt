/*
 * Wraps OrderManager.updateCurrentCart as a one-argument Kotlin function reference bound to a
 * given manager, so that it can be passed around as a callback that takes a Cart.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.services.OrderManager

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class UpdateCurrentCartReference(orderManager: OrderManager) : FunctionReference(1, orderManager), Function1<Cart, Any?> {
    override val name: String get() = "updateCurrentCart"

    override fun getOwner(): KDeclarationContainer = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OrderManager::class.java)

    override fun getSignature(): String = "updateCurrentCart(Lca/lorsazo/customer/model/Cart;)V"

    /**
     * Calls updateCurrentCart on the bound manager held as the receiver; the name and signature
     * above describe this same method for reflection.
     */
    override fun invoke(p1: Cart) {
        (receiver as OrderManager).updateCurrentCart(cart = p1)
    }
}
