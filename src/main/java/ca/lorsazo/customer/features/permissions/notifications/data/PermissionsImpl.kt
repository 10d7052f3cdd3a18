/*
 * Checks and requests Android runtime permissions against the activity supplied by
 * ActivityProvider. Each request takes a fresh request code from a counter, stores a
 * PublishSubject under that code and returns the subject. The host must forward
 * onRequestPermissionsResult with the same code, which removes the subject and emits the grant
 * result. A PublishSubject does not replay, so callers must subscribe before the result arrives.
 */
package ca.lorsazo.customer.features.permissions.notifications.data

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import ca.lorsazo.customer.core_android.service.ActivityProvider
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicInteger

class PermissionsImpl(
    private val activityProvider: ActivityProvider
) : Permissions {

    companion object {
        /**
         * Request codes start at 5000 and rise by one per request.
         */
        const val basePermissionKey: Int = 5000
    }

    private var nextPermissionKey: AtomicInteger =
        AtomicInteger(basePermissionKey)

    /**
     * An entry lives from its request until its result arrives.
     */
    private val pendingRequests: MutableMap<Int, PublishSubject<Boolean>> =
        mutableMapOf()

    override fun isAllowed(permission: Permission): Boolean {
        return ContextCompat.checkSelfPermission(activityProvider.get(), translate(permission)) ==
            PackageManager.PERMISSION_GRANTED
    }

    override fun shouldShowRationale(permission: Permission): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(
            activityProvider.get(),
            translate(permission)
        )
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // remove lets each code be answered once, so a repeated or unknown code does nothing.
        val request = pendingRequests.remove(requestCode)

        request?.let {
            // True if any entry is granted. An empty array gives false.
            request.onNext(grantResults.contains(PackageManager.PERMISSION_GRANTED))
        }
    }

    override fun request(permission: Permission): Observable<Boolean> {
        val permissionAlias = translate(permission)
        val key = nextPermissionKey.getAndIncrement()
        val result = PublishSubject.create<Boolean>()
        // Stored before the system call so that a result delivered at once still finds its
        // subject.
        pendingRequests[key] = result
        ActivityCompat.requestPermissions(
            activityProvider.get(),
            arrayOf(permissionAlias),
            key
        )
        return result
    }

    internal fun translate(permission: Permission): String {
        // The when is exhaustive over the sealed class, so a new Permission subtype won't compile
        // until it is mapped here.
        return when (permission) {
            is Permission.Notification -> "android.permission.POST_NOTIFICATIONS"
            is Permission.AccessLocation -> "android.permission.ACCESS_FINE_LOCATION"
            is Permission.UseNetwork -> "android.permission.INTERNET"
        }
    }
}
