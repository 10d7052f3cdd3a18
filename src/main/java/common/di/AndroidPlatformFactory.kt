/*
 * Adds to the platform factory a way to get OkHttp client builders on Android.
 */
package common.di

import okhttp3.OkHttpClient

interface AndroidPlatformFactory : PlatformFactory {
    fun okHttpClientBuilder(): OkHttpClient.Builder
}
