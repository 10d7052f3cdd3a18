/*
 * Parity tests used to split check marks into rows and to pick margins.
 */
@file:JvmName("OrderProgressCheckMarkAdapterKt")

package ca.lorsazo.customer.features.profile.ui.rewards.adapters

fun isEven(number: Int) = number % 2 == 0
fun isOdd(number: Int) = !isEven(number)
