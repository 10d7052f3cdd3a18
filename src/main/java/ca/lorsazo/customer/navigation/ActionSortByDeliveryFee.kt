/*
 * Singleton direction with action id -1 and an empty arguments Bundle.
 */
package ca.lorsazo.customer.navigation

object ActionSortByDeliveryFee : NoOpDirection()
