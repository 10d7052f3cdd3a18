package ca.lorsazo.customer.base.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import arrow.core.toOption

import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.application.didFinishLoading
import ca.lorsazo.customer.base.viewmodel.IOperationsViewModel
import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.core_android.service.ActivityProviderImpl
import ca.lorsazo.customer.di.KoinFragmentFactory
import ca.lorsazo.customer.extras.extensions.moveToMaintenanceScreen
import ca.lorsazo.customer.extras.utilities.FeedBackInstallState
import ca.lorsazo.customer.extras.utilities.UpdateService
import ca.lorsazo.customer.features.authentication.data.SocialProvidersImpl
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.permissions.notifications.data.PermissionsImpl
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.network.interceptors.error.ErrorState
import ca.lorsazo.customer.network.interceptors.legacy.MaintenanceInterceptor
import ca.lorsazo.customer.reactive.orFalse
import ca.lorsazo.customer.services.googlepay.GooglePayImpl
import ca.lorsazo.customer.theme.IThemeResolver

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.api.GsonRxHandler

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import kotlinx.coroutines.launch

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import java.util.concurrent.TimeUnit

@Suppress("TooManyFunctions")
abstract class OldBaseActivity : AppCompatActivity() {
    // Note, this activity will call on its child classes to set the theme for them so the theme needs to be set
    // before the child activity's on create cycle is called, so always call super.onCreate(savedInstanceState)
    // in the child activity's on create

    val disposables = CompositeDisposable()
    private val stateDisposables = CompositeDisposable()
    private val activityProviderImpl: ActivityProviderImpl by inject()
    private val socialProvidersImpl: SocialProvidersImpl by inject()
    private val permissionsImpl: PermissionsImpl by inject()
    private val googlePayImpl: GooglePayImpl by inject()
    private val orderManager: OrderManager by inject()
    private val forceUpdateService: UpdateService by inject()
    private val maintenanceInterceptor: MaintenanceInterceptor by inject()
    private val themeResolver: IThemeResolver by inject()

    private val operationsViewModel: IOperationsViewModel by viewModel { parametersOf(true, true) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        themeResolver.configureAppTheme(this)

        activityProviderImpl.onCreated(this)
        // Fragments instantiated by this manager from here on are built through Koin.
        supportFragmentManager.fragmentFactory = KoinFragmentFactory()

        listenToAppUpdateChanges()

        // onReady runs each time loading reports true, with the bundle from this onCreate. False
        // values are ignored.
        disposables += application.didFinishLoading()
            .filter { isLoading -> isLoading }
            .subscribe { onReady(savedInstanceState) }

        // Collection stops when lifecycleScope is cancelled on destroy. Only UNAUTHORIZED and
        // MAINTENANCE cause navigation.
        lifecycleScope.launch {
            operationsViewModel.errorFlow.collect { errorState ->
                when (errorState) {
                    ErrorState.UNAUTHORIZED -> moveToMainActivity()
                    ErrorState.MAINTENANCE -> moveToMaintenanceScreen()
                    else -> {}
                }
            }
        }

        createContextScope()
    }

    override fun attachBaseContext(base: Context?) {
        if (base == null) return
        // Resources are wrapped for the supported locale before the activity reads any of them.
        super.attachBaseContext(SupportedLocale.updateResources(base))
    }

    open fun onReady(savedInstanceState: Bundle?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result goes to both handlers, whatever the request code.
        googlePayImpl.onActivityResult(requestCode, resultCode, data)
        socialProvidersImpl.onActivityResult(requestCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions added by subclasses to the shared disposables end with the activity.
        disposables.clear()
        stateDisposables.clear()
    }

    /**
     * Results go only to permissionsImpl, and super is not called.
     */
    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissionsImpl.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        activityProviderImpl.onResumed(this)
    }

    override fun onStart() {
        super.onStart()
        // This subscription lives only between onStart and onStop, so only a visible activity
        // redirects to maintenance. Interceptor signals and 503 responses are merged, and other
        // errors are dropped.
        stateDisposables += Observable.merge(
            maintenanceInterceptor.shouldGoToMaintenance().map { true },
            GsonRxHandler.networkErrorObservable()
                .toV2Observable()
                // 503 Service Unavailable means the backend is in maintenance
                .map { error -> error.toOption().map { it.networkResponse?.statusCode == 503 }.orFalse() },
        )
            .filter { it }
            .debounce(
                DEBOUNCE_MAINTENANCE,
                TimeUnit.MILLISECONDS,
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { startMaintenanceActivityIfNeeded() }
    }

    override fun onStop() {
        super.onStop()
        // Clearing here lets the next onStart subscribe again without stacking a second
        // maintenance subscription.
        stateDisposables.clear()
    }

    private fun askForUpdate() {
        MaterialAlertDialogBuilder(this).apply {
            setMessage(R.string.update_ready_message)
            setNegativeButton(R.string.update_dialog_negative) { _, _ -> }
            setPositiveButton(R.string.update_ready_dialog_positive) { _, _ -> forceUpdateService.runUpdate() }
            // The user has to pick a button. The negative one only dismisses.
            setCancelable(false)
        }.create().show()
    }

    /**
     * Gets or creates the ActivityContext koin scope and declares this activity in it as the Context.
     * Be aware that we won't clear this ActivityContext koin scope so make sure that any data outside of
     * ActivityContext koin scope doesn't have a reference to this activity.
     */
    private fun createContextScope() {
        getKoin().getOrCreateScope(Names.activityContext.value, Names.activityContext).declare<Context>(this)
    }

    private fun listenToAppUpdateChanges() {
        disposables += forceUpdateService.installState
            .distinctUntilChanged()
            .subscribe {
                when (it) {
                    is FeedBackInstallState.Error ->
                        Toast.makeText(this, getString(R.string.update_error), Toast.LENGTH_LONG).show()
                    FeedBackInstallState.Ready -> askForUpdate()
                    FeedBackInstallState.NotHandled -> Unit
                }.exhaustive
            }
    }

    /**
     * A MainActivity already on the maintenance or help destination stays put. Any other activity,
     * including a MainActivity on another destination, clears the cart, opens the maintenance
     * screen and finishes.
     */
    private fun startMaintenanceActivityIfNeeded() {
        // Stay where we are if the main activity already shows the maintenance or help screen
        val activity = if ((this as? MainActivity)?.navigationController?.currentDestination?.id?.let {
                it == R.id.maintenanceFragment || it == R.id.helpFragment
            } != true
        ) this else null
        if (activity != null) {
            activity.orderManager.clearCart()
            activity.moveToMaintenanceScreen()
            activity.overridePendingTransition(
                ca.lorsazo.customer.uikit.R.anim.fade_in,
                ca.lorsazo.customer.uikit.R.anim.fade_out
            )
            activity.finish()
        }
    }

    internal fun moveToMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK lets this start from the activity even when the caller is outside a task
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ContextCompat.startActivity(this, intent, null)
    }

    companion object {
        private const val DEBOUNCE_MAINTENANCE = 300L
    }
}
