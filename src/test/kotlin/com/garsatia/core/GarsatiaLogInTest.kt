package com.garsatia.core

import android.app.Application
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.bridge.analytics.AnalyticsBuildConfigBridgeImpl
import ca.lorsazo.customer.features.authentication.AccountAppHost
import com.garsatia.core.di.modules.CoreModule
import com.garsatia.core.di.modules.DatabaseModule
import com.garsatia.core.location.LocationManager
import com.garsatia.core.location.LocationsContract
import com.garsatia.core.repository.EventTracker
import com.garsatia.core.repository.GarsatiaFingerprintRequest
import com.garsatia.core.repository.GarsatiaRequest
import com.garsatia.core.repository.remote.EndpointClient
import com.garsatia.core.util.coroutines.CoroutineContextProvider
import com.garsatia.core.util.deviceid.DeviceIdFacade
import com.garsatia.core.util.fingerprint.FingerprintGenerator
import com.garsatia.core.util.payload.PayloadGenerator
import com.garsatia.core.util.retrofit.RetrofitImpl
import com.garsatia.core.util.rng.RandomNumbersGenerator
import com.garsatia.core.util.security.RootChecker
import com.garsatia.core.util.security.RootCheckerNative
import com.garsatia.core.util.security.SecurityManager
import com.garsatia.core.util.session.SessionGenerator
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit
import stubs.server.ApiStandInServer

/**
 * The device-fingerprint SDK on log-in: the app's log-in (AuthenticationImpl.afterSignInOrCreateAccount ->
 * GarsatiaSDK.trackLogIn) sends the customer's LOGIN event and the device fingerprint to the SDK's endpoint.
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GarsatiaLogInTest {

    private val server = ApiStandInServer().start()

    @After
    fun stop() {
        // The reflection below walks CoreModule's static fields, where Kotlin keeps companion
        // properties. It skips the Companion field, String constants and primitives, since
        // Field.set(null, null) on a primitive throws, and nulls every other reference.
        GarsatiaSDK.cleanup()
        // initModule's parts are process-wide; later app starts build the SDK's own again
        CoreModule.Companion::class.java.declaringClass.declaredFields
            .filter { java.lang.reflect.Modifier.isStatic(it.modifiers) && !it.type.isPrimitive && it.name != "Companion" && it.type != String::class.java }
            .forEach { it.isAccessible = true; it.set(null, null) }
        server.stop()
    }

    @Test
    fun `a customer's log-in reaches the fingerprint service with the customer and the device`() {
        // The first element is the customer map; its "id" is what the SDK events must carry.
        val (customer, _) = server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        val main = AccountAppHost.startMain(server)
        useStandIn(server)
        AccountAppHost.logIn(server, main, "ann@example.com", "Secret-pass1")

        // The device id comes from the instance useStandIn created; the `!!` fails the test if
        // there is none.
        val deviceId = GarsatiaSDK.getSharedInstance()!!.deviceId
        val logIn = AppHost.waitFor(server) {
            // A LOGIN event is told apart by eventData.eventName; entries whose eventData is not a
            // map are skipped by the safe cast.
            server.state.fraudEvents.firstOrNull { (it["eventData"] as? Map<*, *>)?.get("eventName") == "LOGIN" }
        }
        assertEquals(customer["id"], logIn["customerId"])
        assertEquals(deviceId, logIn["deviceId"])
        // The fingerprint upload is recognised by its "path" entry rather than by an event name.
        val fingerprint = AppHost.waitFor(server) { server.state.fraudEvents.firstOrNull { it["path"] == "fingerprint" } }
        assertEquals(customer["id"], fingerprint["customerId"])
        assertEquals(deviceId, fingerprint["deviceId"])
        assertNotNull(fingerprint["android"])
    }

    @Test
    fun `the fingerprint's last known location carries its provider under the provider key`() {
        server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        val main = AccountAppHost.startMain(server)
        // A Location built only with the provider "gps" replaces LocationManager, so the test does
        // not depend on the device's real location.
        useStandIn(server, object : LocationsContract {
            override suspend fun getLastLocation() = android.location.Location("gps")
        })
        AccountAppHost.logIn(server, main, "ann@example.com", "Secret-pass1")

        val fingerprint = AppHost.waitFor(server) { server.state.fraudEvents.firstOrNull { it["path"] == "fingerprint" } }
        // These casts throw, failing the test, when the android block or its location map is
        // missing.
        val location = (fingerprint["android"] as Map<*, *>)["location"] as Map<*, *>
        // The whole location map is the failure message, so a wrong key shows what was sent
        // instead.
        assertEquals(location.toString(), "gps", location["provider"])
    }

    /**
     * The SDK's own graph opens EncryptedSharedPreferences, which needs the AndroidKeyStore that Robolectric lacks, so
     * the app's createInstance at start leaves no instance. The SDK's CoreModule.initModule hands it the same parts with
     * plain preferences and its endpoint (NetworkModule: https://live.garsatia.click/v2/ for the app's key) on the
     * stand-in; the instance is then created with the key the app passes. [locations] reads the last known location.
     */
    private fun useStandIn(server: ApiStandInServer, locations: LocationsContract = LocationManager(RuntimeEnvironment.getApplication())) {
        val app: Application = RuntimeEnvironment.getApplication()
        val key = AnalyticsBuildConfigBridgeImpl().garsatiaKey
        val retrofit = Retrofit.Builder().baseUrl(server.garsatiaRoot)
            .addConverterFactory(Json { ignoreUnknownKeys = true; explicitNulls = false }.asConverterFactory("application/json".toMediaType()))
            .build()
        val endpoint = EndpointClient(RetrofitImpl(retrofit))
        val random = RandomNumbersGenerator()
        val sessions = SessionGenerator(random)
        val deviceIds = DeviceIdFacade(DatabaseModule().provideRoomDatabase(app))
        // Mode 0 is MODE_PRIVATE; the same preferences object serves the security manager and
        // initModule.
        val preferences = app.getSharedPreferences("garsatia-test", 0)
        val native = RootCheckerNative()
        // The lambda hands back the same native checker passed to initModule, so both share one
        // instance.
        val rootChecker = RootChecker(app) { native }
        val securityManager = SecurityManager(rootChecker, preferences)
        val request = GarsatiaRequest(app, key, deviceIds, endpoint)
        val tracker = EventTracker(key, null, app, deviceIds, request)
        CoreModule.initModule(
            CoroutineContextProvider(), tracker, preferences,
            FingerprintGenerator(app, tracker, securityManager, deviceIds, locations), PayloadGenerator(sessions),
            deviceIds, GarsatiaFingerprintRequest(app, deviceIds, key, endpoint), native, rootChecker, sessions, request,
            endpoint, securityManager, random,
        )
        // With the module set, createInstance must now return an instance; null fails the test
        // here rather than at log-in.
        assertNotNull(GarsatiaSDK.createInstance(app, key))
    }
}
