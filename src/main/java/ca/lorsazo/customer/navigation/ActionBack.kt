/*
 * Argument-free direction with action id -1, inherited from NoOpDirection.
 */
package ca.lorsazo.customer.navigation

object ActionBack : NoOpDirection()
