/*
 * Exception signalling an invalid view type, with a fixed message.
 */
package ca.lorsazo.customer.ui.adapters

class InvalidViewType : Exception("Invalid view type")
