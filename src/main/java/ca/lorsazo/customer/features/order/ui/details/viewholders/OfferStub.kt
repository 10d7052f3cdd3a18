/*
 * Pairs an offer name with its savings, both kept as display strings.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

data class OfferStub (val name: String, val savings: String)
