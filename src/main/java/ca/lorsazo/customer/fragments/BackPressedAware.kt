/*
 * Declares a single back-press hook that implementers answer with a Boolean.
 */
package ca.lorsazo.customer.fragments

interface BackPressedAware {
    fun onBackPressed(): Boolean
}
