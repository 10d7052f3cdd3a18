/*
 * Parity helpers; isOdd negates isEven, so -3, where -3 % 2 == -1, counts as odd.
 */
@file:JvmName("OrderProgressCheckMarkAdapterKt")

package ca.lorsazo.customer.rewardsold.progress

fun isEven(number: Int): Boolean = number % 2 == 0

fun isOdd(number: Int): Boolean = !isEven(number)
