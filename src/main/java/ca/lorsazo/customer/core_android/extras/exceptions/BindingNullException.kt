/*
 * A message-less, cause-less exception; catch sites tell it apart by type alone.
 */
package ca.lorsazo.customer.core_android.extras.exceptions

class BindingNullException() : Exception()
