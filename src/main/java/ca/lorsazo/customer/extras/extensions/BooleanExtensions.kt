/*
 * Maps true to 1 and false to 0.
 */
package ca.lorsazo.customer.extras.extensions

fun Boolean.toInt(): Int = if (this) 1 else 0
