/*
 * Defines an exception with no message or cause, known only by its type.
 */
package ca.lorsazo.customer.extras.exceptions

class RestaurantClosedException : java.lang.Exception()
