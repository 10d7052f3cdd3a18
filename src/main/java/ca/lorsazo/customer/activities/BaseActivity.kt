/*
 * Gives each activity its own Koin scope for its lifetime, with itself declared inside it, and
 * sends permission and activity results to the services held in that scope. Work that needs the
 * app to be loaded waits in onReady until loading reports true. While the activity is started, it
 * watches for maintenance signals and sends the user to the maintenance screen. For its whole
 * lifetime it also watches the app update state and shows a toast or a dialog.
 */
package ca.lorsazo.customer.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import ca.lorsazo.customer.extras.extensions.exhaustive
import ca.lorsazo.customer.extras.koin.Names
import ca.lorsazo.customer.extras.koin.activityScopeId
import ca.lorsazo.customer.fragments.HomeFragmentDirections
import ca.lorsazo.customer.services.FeedBackInstallState
import ca.lorsazo.customer.services.GooglePayImpl
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.PermissionsImpl
import ca.lorsazo.customer.services.SocialProvidersImpl
import ca.lorsazo.customer.services.UpdateService
import ca.lorsazo.customer.services.network.MaintenanceInterceptor
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.api.GsonRxHandler
import ca.lorsazo.customer.application.didFinishLoading
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.scope.Scope

abstract class BaseActivity : AppCompatActivity() {
    private lateinit var scope: Scope
    protected val disposables = CompositeDisposable()
    /**
     * Cleared in onStop and filled again in onStart, so the maintenance check runs only while the
     * activity is visible; clear() keeps the container usable for the next subscription.
     */
    private val stateDisposables = CompositeDisposable()
    private val orderManager: OrderManager by inject()
    private val forceUpdateService: UpdateService by inject()
    private val maintenanceInterceptor: MaintenanceInterceptor by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createScope()
        listenToAppUpdateChanges()

        // Loading may report false first, so the filter makes onReady run only once a true value
        // arrives.
        disposables += application.didFinishLoading()
            .filter { loaded -> loaded }
            .subscribe { onReady(savedInstanceState) }
    }

    override fun onResume() {
        super.onResume()
        // Recorded again on each resume, so activityScopeId points to the scope of the activity
        // that was resumed most recently.
        activityScopeId = scope.id
    }

    override fun onStart() {
        super.onStart()
        // The first source turns any emission into true; the second gives true only for a 503
        // response. A burst of several 503s within 300 ms gives one navigation after the burst
        // ends, and the debounced value arrives off the main thread, which is why runOnUiThread
        // wraps the call.
        stateDisposables += Observable
            .merge(
                // show maintenance when the backend asks for it
                maintenanceInterceptor.shouldGoToMaintenance().map { true },
                // show maintenance on any 503 network error
                RxJavaInterop.toV2Observable(GsonRxHandler.networkErrorObservable()).map { it.networkResponse?.statusCode == 503 })
            .filter { it }
            .debounce(DEBOUNCE_MAINTENANCE, TimeUnit.MILLISECONDS)
            .subscribe { runOnUiThread { startMaintenanceActivityIfNeeded() } }
    }

    override fun onStop() {
        super.onStop()
        stateDisposables.clear()
    }

    open fun onReady(savedInstanceState: Bundle?) {
    }

    private fun startMaintenanceActivityIfNeeded() {
        // For any class other than MainActivity the chain yields null, so this is false and the
        // guard below passes.
        val isMaintenanceOrHelpFragment = (this as? MainActivity)
            ?.navigationController
            ?.currentDestination
            ?.id
            .let { it == R.id.maintenanceFragment || it == R.id.helpFragment }
        if (this is MainActivity && isMaintenanceOrHelpFragment) return

        with(this) {
            // The cart is emptied on every redirect to maintenance.
            orderManager.clearCart()

            if (this is NavigationHostActivity) {
                navigationController!!.navigate(HomeFragmentDirections.toMaintenanceFragment())
            } else {
                // Outside a navigation host, MainActivity is opened at the maintenance destination
                // and this activity finishes.
                startActivity(MainActivity.newIntent(this,
                    MainActivity.Source.OTHER,
                    MainActivity.Destination.MAINTENANCE))

                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                finish()
            }
        }
    }

    private fun listenToAppUpdateChanges() {
        // distinctUntilChanged keeps a repeated Ready or Error from showing a second dialog or
        // toast.
        disposables += forceUpdateService
            .installState
            .distinctUntilChanged()
            .subscribe { state ->
                when (state) {
                    is FeedBackInstallState.Error -> showToast(getString(R.string.update_error))
                    FeedBackInstallState.Ready -> askForUpdate()
                    FeedBackInstallState.NotHandled -> Unit
                }.exhaustive
            }
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    private fun askForUpdate() {
        // The dialog cannot be dismissed, so the user must pick a button; the negative button does
        // nothing.
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.update_ready_message)
            .setNegativeButton(R.string.update_dialog_negative) { _, _ -> Unit }
            .setPositiveButton(R.string.update_ready_dialog_positive) { _, _ -> forceUpdateService.runUpdate() }
            .setCancelable(false)
            .create()
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        stateDisposables.clear()
        // This must run before destroyScope, because the scope cannot be used once it is deleted.
        scope.get<SocialProvidersImpl>().onActivityDestroyed()
        destroyScope()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the request code and the grant results go to PermissionsImpl; the permission names
        // are not passed on.
        scope.get<PermissionsImpl>().onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        scope.get<GooglePayImpl>().onActivityResult(requestCode, resultCode, data)
        scope.get<SocialProvidersImpl>()
            .onActivityResult(requestCode, resultCode, data)
    }

    private fun createScope() {
        val koin = getKoin()
        // The random id gives every activity instance its own scope, even when two instances of
        // the same class are alive.
        scope = koin.createScope(UUID.randomUUID().toString(), Names.activity)
        // Declaring FragmentActivity as a secondary type lets services in this scope receive the
        // activity by asking for that type.
        scope.declare(
            instance = this@BaseActivity,
            qualifier = Names.activity,
            secondaryTypes = listOf(FragmentActivity::class)
        )
        activityScopeId = scope.id
    }

    private fun destroyScope() {
        val koin = getKoin()
        koin.deleteScope(scope.id)
    }

    companion object {
        private const val DEBOUNCE_MAINTENANCE = 300L
    }
}
