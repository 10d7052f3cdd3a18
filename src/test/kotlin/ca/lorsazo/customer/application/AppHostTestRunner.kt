package ca.lorsazo.customer.application

import ca.lorsazo.customer.api.SkipApi
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import com.lorretor.lorsazo_android.managers.OrderManager
import common.di.PlatformScope
import kttp.HttpClient
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.koin.core.context.stopKoin
import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.TestLifecycle
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as the app's host, as Android starts a process: the manifest's content providers (Firebase's
 * init provider, androidx startup) are installed before Application.onCreate. Robolectric has this step
 * but leaves it off unless asked. The API stand-in's module is in place before the app starts (AppHost.placeStandIn).
 * Each test is a process of its own: what the app keeps in statics goes with it.
 */
class AppHostTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        // the API stand-in in place before the app starts, as a device's configuration is
        sandbox.bootstrappedClass<Any>(AppHost::class.java).getMethod("placeStandIn").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = ProcessEnd::class.java

    class ProcessEnd : DefaultTestLifecycle() {
        override fun afterTest(method: Method) {
            stopKoin()
            // the older API client, the older order manager (its cart) and the last alert dialog, which the app keeps in statics
            for ((type, field) in listOf(
                SkipApi::class.java to "api", OrderManager::class.java to "SHARED_ORDER_MANAGER",
                AlertDialogFragment::class.java to "alertDialogFragment",
            )) type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
            // the common client is made once a process and each app start's SharedScope.setup adds its interceptors to
            // it: the first app's header interceptor would send its customer's token for every later app
            (PlatformScope::class.java.getDeclaredField("httpClient\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>)
                .takeIf { it.isInitialized() }?.run { (value as HttpClient).interceptorsRef.clear() }
            super.afterTest(method)
        }
    }
}
