/*
 * Joins the logout signal source with OkHttp's Interceptor so one object serves both roles.
 */
package ca.lorsazo.customer.network.interceptors.legacy

import okhttp3.Interceptor

interface UnauthorizedOkHttpInterceptor : UnauthorizedInterceptor, Interceptor
