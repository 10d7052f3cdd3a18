/*
 * Declares a one-item lock that quick-add code can set, clear and query.
 */
package ca.lorsazo.customer.menu.groceries.concrete.view.quickadd

public interface IQuickAddLock {
    public fun lock(itemId: String)

    public fun unlock()

    public fun isLocked(itemId: String): Boolean
}
