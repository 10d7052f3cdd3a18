package ca.lorsazo.customer.network.interceptors.legacy

import okhttp3.Interceptor

/**
 * This interceptor will ensure we reroute to maintenance when we get a 503
 * maintenance response from the server.
 */
interface MaintenanceOkHttpInterceptor : MaintenanceInterceptor, Interceptor
