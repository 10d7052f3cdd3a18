package ca.lorsazo.customer.services

// Only applied-referral and free-delivery messages count as repeats of an equal previous message
internal class RepeatableMessageFilter(
  private val curr: CartMessage
) : (CartMessage) -> Boolean {
  /**
   * Other kinds, such as ReferralAway, are re-emitted even when equal to the previous one.
   */
  override fun invoke(v1: CartMessage): Boolean {
    val prev = v1
    return (curr is CartMessage.ReferralApplied || curr is CartMessage.DeliveryIsFree) &&
      curr == prev
  }
}
