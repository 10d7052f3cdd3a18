/*
 * Maps true to 1 and false to 0.
 */
package ca.lorsazo.customer.core_android.extensions

fun Boolean.toInt() = if (this) 1 else 0
