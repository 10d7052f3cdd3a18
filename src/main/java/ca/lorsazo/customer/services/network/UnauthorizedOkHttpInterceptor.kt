/*
 * Joins the logout signal with OkHttp's Interceptor, so one object both watches responses and
 * publishes it.
 */
package ca.lorsazo.customer.services.network

import okhttp3.Interceptor

interface UnauthorizedOkHttpInterceptor: UnauthorizedInterceptor, Interceptor
