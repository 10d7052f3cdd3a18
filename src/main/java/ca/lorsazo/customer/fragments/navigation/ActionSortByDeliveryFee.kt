/*
 * A fieldless singleton NoOpDirection subtype; since only one instance exists, equality is
 * identity.
 */
package ca.lorsazo.customer.fragments.navigation

object ActionSortByDeliveryFee : NoOpDirection()
