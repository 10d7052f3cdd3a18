/*
 * Combines the maintenance signal with OkHttp's Interceptor so one object can do both.
 */
package ca.lorsazo.customer.features.maintenance.data

import okhttp3.Interceptor

interface MaintenanceOkHttpInterceptor : MaintenanceInterceptor, Interceptor
