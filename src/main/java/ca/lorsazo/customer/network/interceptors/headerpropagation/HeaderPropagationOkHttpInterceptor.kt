/*
 * Marker type that lets the header-propagating interceptor be requested by its own name.
 */
package ca.lorsazo.customer.network.interceptors.headerpropagation

import okhttp3.Interceptor

interface HeaderPropagationOkHttpInterceptor : Interceptor
