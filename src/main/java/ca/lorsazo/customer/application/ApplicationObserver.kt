/*
 * Bridges the process lifecycle to ApplicationBehaviourService and acts on its restart signal.
 * install registers one observer with ProcessLifecycleOwner on the main thread, resolving the
 * service from Koin. The observer forwards ON_CREATE, ON_START and ON_STOP into the service's
 * state consumer, and ignores the other callbacks. When restartApp emits, it launches
 * SplashActivity as the root of a fresh task with a fade animation. That subscription is held by
 * the application's global disposable.
 */
package ca.lorsazo.customer.application

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import ca.lorsazo.customer.features.splash.ui.SplashActivity
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.uikit.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class ApplicationObserver(
    private val behaviourService: ApplicationBehaviourService,
    appDisposable: CompositeDisposable,
    context: Context
) : DefaultLifecycleObserver {

    init {
        // restart the app from the splash screen when signalled
        appDisposable += behaviourService.restartApp
            .subscribe {
                val intent = Intent(context, SplashActivity::class.java)
                // An Application context needs NEW_TASK to start an activity, and CLEAR_TASK
                // empties the existing task so the splash screen becomes its only entry.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                val options = ActivityOptions.makeCustomAnimation(
                    context, R.anim.fade_in, R.anim.fade_out
                )
                // The options bundle swaps the default transition for the fade animations.
                context.startActivity(intent, options.toBundle())
            }
    }

    /**
     * ProcessLifecycleOwner sends ON_CREATE only once per process, so the stored background time
     * is cleared once per cold start.
     */
    override fun onCreate(owner: LifecycleOwner) = behaviourService.state.accept(Lifecycle.Event.ON_CREATE)

    override fun onStart(owner: LifecycleOwner) {
        behaviourService.state.accept(Lifecycle.Event.ON_START)
        Timber.breadcrumb("App onStart")
    }

    override fun onResume(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) {
        behaviourService.state.accept(Lifecycle.Event.ON_STOP)
        Timber.breadcrumb("App onStop")
    }

    override fun onDestroy(owner: LifecycleOwner) = Unit

    companion object {

        fun install(skipApplication: SkipApplication) {
            // LifecycleRegistry requires addObserver on the main thread. A late-added observer is
            // still caught up through ON_CREATE and later states.
            AndroidSchedulers.mainThread().scheduleDirect {
                ProcessLifecycleOwner
                    .get()
                    .lifecycle
                    .addObserver(
                        ApplicationObserver(
                            skipApplication.getKoin().get(), skipApplication.globalDisposable(), skipApplication
                        )
                    )
            }
        }
    }
}
