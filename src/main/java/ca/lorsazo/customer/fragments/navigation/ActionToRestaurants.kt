/*
 * A fieldless singleton NoOpDirection subtype; every reference shares the same instance.
 */
package ca.lorsazo.customer.fragments.navigation

object ActionToRestaurants : NoOpDirection()
