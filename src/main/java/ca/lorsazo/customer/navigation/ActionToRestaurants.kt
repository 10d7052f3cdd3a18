/*
 * Stateless direction object; NoOpDirection supplies action id -1 and empty arguments.
 */
package ca.lorsazo.customer.navigation

object ActionToRestaurants : NoOpDirection()
