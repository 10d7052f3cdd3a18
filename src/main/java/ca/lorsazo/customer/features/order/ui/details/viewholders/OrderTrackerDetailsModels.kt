/*
 * Base of every details-row model, each carrying its integer view type.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

sealed class OrderTrackerDetailsModels(val viewType: Int)
