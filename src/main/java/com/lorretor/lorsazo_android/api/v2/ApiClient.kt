/*
 * Builds one process-wide client whose OkHttpClient adds app, device, locale and user-token
 * headers to every request and uses a Koin-supplied cookie jar, then puts a Retrofit V3Service on
 * top of it. init must run first; the static accessors only read the instance it creates.
 */
package com.lorretor.lorsazo_android.api.v2

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.services.environment.Flavor
import ca.lorsazo.customer.services.environment.FlavorResource

import com.google.gson.GsonBuilder
import com.lorretor.lorsazo_android.BuildConfig

import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import org.koin.java.KoinJavaComponent

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient private constructor(context: Context) {

    /**
     * Resolved from Koin when its value is read during construction, so a CookieJar binding must
     * exist before init is called.
     */
    private val cookieJarLazy: Lazy<CookieJar> = KoinJavaComponent.inject(CookieJar::class.java)
    private val sharedPreferences: SharedPreferences
    private val okHttpClient: OkHttpClient
    private val v3Service: V3Service

    init {
        val gson = GsonBuilder()
            .registerTypeAdapterFactory(AutoValueGsonAdapterFactory.create())
            .create()
        sharedPreferences = context.getSharedPreferences(null as String?, Context.MODE_PRIVATE)
        // The interceptor runs for each request, so the token read from preferences is its value
        // at send time, not at init; an absent key falls back to the default.
        okHttpClient = OkHttpClient.Builder().addInterceptor(
            Interceptor { chain ->
                val request = chain.request()
                // addHeader appends, so a header the caller already set gets a second value rather
                // than being replaced. User-Agent becomes LorsaZo/1042016, a space, then the
                // http.agent system property.
                val updatedRequest = request.newBuilder()
                    .addHeader("App-Token", "YOUR_APP_TOKEN")
                    .addHeader("Platform", "Android")
                    .addHeader("Platform-Version", Build.VERSION.RELEASE)
                    .addHeader("Model", getDeviceName())
                    .addHeader("App-Version", "4.141.2")
                    .addHeader("Api-Version", Integer.toString(BuildConfig.API_VERSION))
                    .addHeader("App-Build", Integer.toString(1042016))
                    .addHeader("Accept-Language", SupportedLocale.default.language)
                    .addHeader(
                        "User-Agent", "LorsaZo/" +
                                Integer.toString(1042016) + " "
                                + System.getProperty("http.agent")
                    )
                    .addHeader("User-Token", sharedPreferences.getString("token", "")!!)
                    .build()
                chain.proceed(updatedRequest)
            }).cookieJar(cookieJarLazy.value).build()
        val gsonConverterFactory =
            GsonConverterFactory.create(gson)
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        retrofitBuilder.addConverterFactory(gsonConverterFactory)
        // Retrofit requires the base URL to end in a slash; V3 supplies it, so relative service
        // paths resolve under the v3 segment.
        retrofitBuilder.baseUrl(getCorrectUrl(FlavorResource.Legacy, context) + V3)
        retrofitBuilder.client(okHttpClient)
        v3Service = retrofitBuilder.build().create(V3Service::class.java)
    }

    /**
     * Always returns the production resource of the given FlavorResource.
     */
    private fun getCorrectUrl(resource: FlavorResource, context: Context): String {
        val customEndpoint: String? = context.getSharedPreferences(
            null as String?,
            Context.MODE_PRIVATE
        ).getString("selectedEnv", null)
        return resource.getResource(Flavor.PROD)
    }

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) model else model
    }

    companion object {
        private const val V3 = "v3/"
        private val initialized = AtomicBoolean()
        private var apiClient: ApiClient? = null

        @JvmStatic
        fun getOkHttpClient(): OkHttpClient {
            // Throws NullPointerException if init has not run, unlike v3Service, which fails with
            // IllegalStateException.
            return Companion.apiClient!!.okHttpClient
        }

        @JvmStatic
        val v3Service: V3Service
            get() {
                checkNotNull(Companion.apiClient) { "ApiClient not init()" }
                return Companion.apiClient!!.v3Service
            }

        @JvmStatic
        fun init(context: Context) {
            // getAndSet returns the previous flag, so only the first call sees false and builds
            // the client, and later calls return early. The flag is set before construction, so if
            // the constructor throws, apiClient stays null and later init calls do nothing.
            val firstTime = Companion.initialized.getAndSet(true)
            if (firstTime) {
                return
            }
            Companion.apiClient = ApiClient(context)
        }
    }
}
