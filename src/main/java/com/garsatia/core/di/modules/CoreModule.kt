/*
 * Tells Dagger how to build the SDK's core services: requests, device id, encrypted preferences,
 * fingerprint and payload generators, root and security checks, and session and random number
 * generators. Most providers first check a matching field in the companion object and return that
 * stored instance when initModule has set it. Otherwise they construct a default from their
 * injected dependencies. These fields are process-wide and shared by every CoreModule instance, so
 * initModule must run before a component resolves a binding for its override to apply. No provider
 * here carries a scope, so Dagger calls them again for each request.
 */
package com.garsatia.core.di.modules

import android.app.Application
import android.content.SharedPreferences

import androidx.annotation.Keep
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.garsatia.core.location.LocationManager
import com.garsatia.core.location.LocationsContract
import com.garsatia.core.repository.EventTracker
import com.garsatia.core.repository.EventTrackerContract
import com.garsatia.core.repository.GarsatiaFingerprintRequest
import com.garsatia.core.repository.GarsatiaRequest
import com.garsatia.core.repository.RequestContract
import com.garsatia.core.repository.db.AppDatabase
import com.garsatia.core.repository.remote.EndpointClient
import com.garsatia.core.repository.remote.EndpointService
import com.garsatia.core.util.coroutines.BaseCoroutineContext
import com.garsatia.core.util.coroutines.CoroutineContextProvider
import com.garsatia.core.util.deviceid.DeviceIdFacade
import com.garsatia.core.util.deviceid.DeviceIdFacadeContract
import com.garsatia.core.util.fingerprint.FingerprintFactoryContract
import com.garsatia.core.util.fingerprint.FingerprintGenerator
import com.garsatia.core.util.logging.LogWrapper
import com.garsatia.core.util.logging.LogWrapperContract
import com.garsatia.core.util.payload.PayloadFactoryContract
import com.garsatia.core.util.payload.PayloadGenerator
import com.garsatia.core.util.retrofit.RetrofitContract
import com.garsatia.core.util.rng.RandomNumbersGenerator
import com.garsatia.core.util.rng.RandomNumbersGeneratorContract
import com.garsatia.core.util.security.RootChecker
import com.garsatia.core.util.security.RootCheckerNative
import com.garsatia.core.util.security.RootCheckerNativeContract
import com.garsatia.core.util.security.SecurityManagerContract
import com.garsatia.core.util.session.SessionFactoryContract
import com.garsatia.core.util.session.SessionGenerator
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerContract

import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class CoreModule {
    @Keep
    companion object {
        /**
         * Overrides read by the providers below; each stays null, which selects the default
         * construction, until initModule assigns it.
         */
        private var coroutineContextProvider: BaseCoroutineContext? = null

        private var eventTracker: EventTrackerContract? = null
        private var preferences: SharedPreferences? = null

        private var fingerprintGenerator: FingerprintFactoryContract? = null
        private var payloadGenerator: PayloadFactoryContract? = null

        private var deviceIdWrapper: DeviceIdFacadeContract? = null

        private var fingerprintRequest: RequestContract? = null
        private var rootCheckerNative: RootCheckerNativeContract? = null

        private var rootChecker: RootCheckerContract? = null

        private var sessionGenerator: SessionFactoryContract? = null

        private var garsatiaRequest: RequestContract? = null
        private var endpointClient: EndpointService? = null

        private var securityManager: SecurityManagerContract? = null

        private var randomNumbersGenerator: RandomNumbersGeneratorContract? = null

        /**
         * Sets the instances the providers return instead of creating new ones.
         */
        @JvmStatic
        fun initModule(
            coroutineContextProvider: BaseCoroutineContext,
            eventTracker: EventTrackerContract,
            preferences: SharedPreferences,
            fingerprintGenerator: FingerprintFactoryContract,
            payloadGenerator: PayloadFactoryContract,
            deviceIdWrapper: DeviceIdFacadeContract,
            fingerprintRequest: RequestContract,
            rootCheckerNative: RootCheckerNativeContract,
            rootChecker: RootCheckerContract,
            sessionGenerator: SessionFactoryContract,
            garsatiaRequest: RequestContract,
            endpointClient: EndpointService,
            securityManager: SecurityManagerContract,
            randomNumbersGenerator: RandomNumbersGeneratorContract
        ) {
            // All fourteen parameters are non-null, so after this call every override is set and
            // every provider that checks one returns the stored object. Nothing in this class
            // clears them again.
            Companion.coroutineContextProvider = coroutineContextProvider
            Companion.eventTracker = eventTracker
            Companion.preferences = preferences
            Companion.fingerprintGenerator = fingerprintGenerator
            Companion.payloadGenerator = payloadGenerator
            Companion.deviceIdWrapper = deviceIdWrapper
            Companion.fingerprintRequest = fingerprintRequest
            Companion.rootCheckerNative = rootCheckerNative
            Companion.rootChecker = rootChecker
            Companion.sessionGenerator = sessionGenerator
            Companion.garsatiaRequest = garsatiaRequest
            Companion.endpointClient = endpointClient
            Companion.securityManager = securityManager
            Companion.randomNumbersGenerator = randomNumbersGenerator
        }
    }

    /**
     * Providers
     */

    @Provides
    fun providesContextCoroutineProvider(): BaseCoroutineContext {
        // Backs the coroutineContextProvider exposed on CoreComponent.
        return coroutineContextProvider ?: CoroutineContextProvider()
    }

    @Provides
    fun provideDeviceIdWrapper(db: AppDatabase): DeviceIdFacadeContract {
        // The default is built on the AppDatabase returned by DatabaseModule's provider.
        return deviceIdWrapper ?: DeviceIdFacade(db)
    }

    @Provides
    fun provideEncryptedSharedPreferences(context: Application): SharedPreferences {

        // The elvis short-circuits, so with an override set no MasterKey is built. Otherwise an
        // AES256_GCM MasterKey guards a preferences file whose keys are encrypted with AES256_SIV
        // and values with AES256_GCM, under a fixed file name that every call reopens.
        return preferences ?: MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build().let {
                EncryptedSharedPreferences.create(
                    context,
                    "my_secret_shared_pref_data",
                    it,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            }
    }

    @Provides
    fun provideEndpointClient(retrofitClient: RetrofitContract): EndpointService {
        // Backs the endpointService exposed on CoreComponent and the EndpointService that both
        // request providers take.
        return endpointClient ?: EndpointClient(retrofitClient)
    }

    @Provides
    fun provideEventTracker(
        apiKey: String,
        customerId: String? = null,
        app: Application,
        deviceIdWrapper: DeviceIdFacadeContract,
        garsatiaRequest: RequestContract
    ): EventTrackerContract {
        // Takes the unqualified RequestContract, so the tracker gets the GarsatiaRequest binding
        // rather than the fingerprint one; apiKey is the String bound in CoreComponent's factory.
        return eventTracker
            ?: EventTracker(
                apiKey,
                customerId,
                app,
                deviceIdWrapper,
                garsatiaRequest
            )
    }

    @Provides
    fun provideFingerprintGenerator(
        app: Application,
        eventTracker: EventTrackerContract,
        securityManager: SecurityManagerContract,
        deviceIdWrapper: DeviceIdFacadeContract,
        locationManager: LocationsContract
    ): FingerprintFactoryContract {
        // Dagger builds every non-Lazy parameter before calling a provider, so eventTracker,
        // securityManager and the location manager are still constructed even when the
        // fingerprintGenerator override is returned.
        return fingerprintGenerator ?: FingerprintGenerator(
            app,
            eventTracker,
            securityManager,
            deviceIdWrapper,
            locationManager
        )
    }

    @Provides
    fun provideLocationManager(app: Application): LocationsContract {
        // Location and logging have no override field, so these two providers build a new instance
        // on every request.
        return LocationManager(app)
    }

    @Provides
    fun provideLogWrapper(): LogWrapperContract {
        return LogWrapper()
    }

    @Provides
    fun providePayloadGenerator(sessionGenerator: SessionFactoryContract): PayloadFactoryContract {
        // The default chain runs from random numbers through the session generator into this
        // payload generator.
        return payloadGenerator ?: PayloadGenerator(sessionGenerator)
    }

    @Provides
    @Named("fingerprintRequest")
    fun provideGarsatiaFingerprintRequest(
        app: Application,
        apiKey: String?,
        deviceIdWrapper: DeviceIdFacadeContract,
        endpointService: EndpointService
    ): RequestContract {
        // The constructor takes deviceIdWrapper before apiKey, the reverse of GarsatiaRequest's
        // order below.
        return fingerprintRequest ?: GarsatiaFingerprintRequest(
            app,
            deviceIdWrapper,
            apiKey,
            endpointService
        )
    }

    @Provides
    fun provideGarsatiaRequest(
        app: Application,
        apiKey: String?,
        deviceIdWrapper: DeviceIdFacadeContract,
        endpointService: EndpointService
    ): RequestContract {
        return garsatiaRequest ?: GarsatiaRequest(app, apiKey, deviceIdWrapper, endpointService)
    }

    @Provides
    fun provideRootChecker(
        appProvider: Application,
        rootCheckerNative: Lazy<RootCheckerNativeContract>
    ): RootCheckerContract {
        // With Lazy, RootCheckerNative is not built until RootChecker calls get(), and Dagger's
        // Lazy then reuses that one instance; with a rootChecker override set, the Lazy is never
        // read.
        return rootChecker ?: RootChecker(appProvider, rootCheckerNative)
    }

    @Provides
    fun provideRootCheckerNative(): RootCheckerNativeContract {
        return rootCheckerNative ?: RootCheckerNative()
    }

    @Provides
    fun provideSecurityManager(
        rootChecker: RootCheckerContract,
        preferences: SharedPreferences
    ): SecurityManagerContract {
        // Fully qualified because an unimported simple name SecurityManager would resolve to
        // java.lang.SecurityManager, which Kotlin imports by default on the JVM.
        return securityManager ?: com.garsatia.core.util.security.SecurityManager(rootChecker, preferences)
    }

    @Provides
    fun provideSessionGenerator(randomNumbersGenerator: RandomNumbersGeneratorContract): SessionFactoryContract {
        return sessionGenerator ?: SessionGenerator(randomNumbersGenerator)
    }

    @Provides
    fun providesRandomNumbersGenerator(): RandomNumbersGeneratorContract {
        // An override here reaches payloads only when no sessionGenerator or payloadGenerator
        // override is set, since either stored instance skips this generator.
        return randomNumbersGenerator ?: RandomNumbersGenerator()

    }
}
