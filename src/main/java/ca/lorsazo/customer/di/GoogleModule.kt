/*
 * Registers Koin singletons for Play Services and Google Pay, building each implementation from
 * dependencies resolved out of the same Koin graph.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.services.googlepay.GooglePay
import ca.lorsazo.customer.services.googlepay.GooglePayImpl
import ca.lorsazo.customer.services.playservice.PlayServices
import ca.lorsazo.customer.services.playservice.PlayServicesImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

val googleModule = module {
    single<PlayServices> {
        PlayServicesImpl(
            context = get(),
        )
    }

    single<GooglePayImpl> {
        GooglePayImpl(
            activityProvider = get(),
            analytics = get(),
            stripe = get(),
            jsonParser = get(named("36D920D7-DDD0-4B42-9E93-F9E96CE3D62D")),
            ioScheduler = get(Names.IO),
        )
    }

    // Binding the interface to the GooglePayImpl singleton means code asking for GooglePay and
    // code asking for GooglePayImpl share one instance.
    single<GooglePay> {
        get<GooglePayImpl>()
    }
}
