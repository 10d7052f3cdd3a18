/*
 * A NoOpDirection subtype that holds no data; every reference shares one singleton instance.
 */
package ca.lorsazo.customer.fragments.navigation

object ActionReturn : NoOpDirection()
