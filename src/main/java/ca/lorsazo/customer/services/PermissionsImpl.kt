/*
 * Implements permission checks and requests against a FragmentActivity, mapping each Permission to
 * an Android manifest permission. request sends a system request under a new request code and
 * returns a PublishSubject stored under that code. The hosting activity must pass its permission
 * result to onRequestPermissionsResult, which removes the subject and emits the outcome.
 */
package ca.lorsazo.customer.services

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicInteger

class PermissionsImpl(val activity: FragmentActivity): Permissions {

    private val pendingRequests = mutableMapOf<Int,PublishSubject<Boolean>>()
    /**
     * Request codes start at 5000 and rise by one per request, so each pending subject has its own
     * key.
     */
    private var nextPermissionKey = AtomicInteger(basePermissionKey)

    override fun isAllowed(permission: Permission): Boolean {
        val permissionCheckResult = ContextCompat.checkSelfPermission(
            activity,
            translate(permission)
        )

        return permissionCheckResult == PackageManager.PERMISSION_GRANTED
    }

    override fun shouldShowRationale(permission: Permission): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, translate(permission))
    }

    override fun request(permission: Permission): Observable<Boolean> {
        val permissionCode = translate(permission)
        val permissionKey = nextPermissionKey.getAndIncrement()
        val permissionResult = PublishSubject.create<Boolean>()
         pendingRequests[permissionKey] = permissionResult
        ActivityCompat.requestPermissions(activity, arrayOf(permissionCode), permissionKey)

        // PublishSubject only emits to current subscribers, so the caller must subscribe before
        // the result is delivered.
        return permissionResult
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {

        // A code with no pending entry is ignored. Removal means a repeated result for the same
        // code emits nothing. Empty grantResults, as for a cancelled request, emits false.
        pendingRequests.remove(requestCode)?.onNext(
            grantResults.any { it == PackageManager.PERMISSION_GRANTED }
        )
    }

    internal fun translate(permission: Permission): String {
        return when (permission) {
            Permission.UseNetwork -> Manifest.permission.INTERNET
            Permission.AccessLocation -> Manifest.permission.ACCESS_FINE_LOCATION
        }
    }

    companion object {
        const val basePermissionKey = 5000
    }

}
