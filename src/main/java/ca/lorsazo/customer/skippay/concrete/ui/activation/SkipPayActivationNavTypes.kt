/*
 * Defines the two one-shot navigation outcomes that an activation request can end in.
 */
package ca.lorsazo.customer.skippay.concrete.ui.activation

sealed class SkipPayActivationNavTypes {
	object NavActivationSuccess : SkipPayActivationNavTypes()
	object NavActivationError : SkipPayActivationNavTypes()
}
