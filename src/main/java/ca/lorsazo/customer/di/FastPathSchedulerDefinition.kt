/*
 * Supplies an RxJava Scheduler as a FastPathAndroidScheduler built on Looper.getMainLooper(),
 * taking nothing from the scope or the injection parameters.
 */
package ca.lorsazo.customer.di

import android.os.Looper
import ca.lorsazo.customer.extras.utilities.FastPathAndroidScheduler
import io.reactivex.Scheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val FastPathSchedulerDefinition: (Scope, ParametersHolder) -> Scheduler = { _: Scope, _: ParametersHolder ->
    FastPathAndroidScheduler(Looper.getMainLooper())
}
