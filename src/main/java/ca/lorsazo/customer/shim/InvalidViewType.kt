/*
 * Exception with the fixed message "Invalid view type"; it takes no arguments.
 */
package ca.lorsazo.customer.shim

class InvalidViewType : Exception("Invalid view type")
