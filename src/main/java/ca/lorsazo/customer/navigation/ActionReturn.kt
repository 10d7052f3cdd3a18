/*
 * Marker direction that navigateTo handles with navigateUp instead of navigate.
 */
package ca.lorsazo.customer.navigation

object ActionReturn : NoOpDirection()
