/*
 * Holds the placeholder token that UserIdInterceptor swaps for the real user id.
 */
@file:JvmName("UserIdInterceptorKt")

package ca.lorsazo.customer.network.interceptors.userId

const val INJECTED_USER_ID: String = "InjectUserID"
