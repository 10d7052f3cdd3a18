/*
 * Holds the URL marker that UserIdInterceptor replaces with the current user ID.
 */
@file:JvmName("UserIdInterceptorKt")

package ca.lorsazo.customer.core.network.interceptors.userId

const val INJECTED_USER_ID = "InjectUserID"
