package ca.lorsazo.customer.menu.groceries.concrete.view.quickadd

public class QuickAddLock : IQuickAddLock {
  /**
   * Holds one item id; a later lock call replaces the earlier holder.
   */
  private var currentLock: String? = null

  override fun lock(itemId: String) {
    this.currentLock = itemId
  }

  override fun unlock() {
    this.currentLock = null
  }

  // Allowed when nothing is locked or when the lock is held by the same item.
  override fun isLocked(itemId: String): Boolean {
    val lock = this.currentLock ?: return true

    return itemId == lock
  }
}
