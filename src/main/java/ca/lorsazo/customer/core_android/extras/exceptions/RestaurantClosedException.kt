/*
 * Message-less, cause-less exception; callers recognise this case by its type alone.
 */
package ca.lorsazo.customer.core_android.extras.exceptions

class RestaurantClosedException(): Exception()
