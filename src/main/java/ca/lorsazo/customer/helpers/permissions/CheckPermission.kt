package ca.lorsazo.customer.helpers.permissions

import android.content.Context
import androidx.core.content.ContextCompat

/** PackageManager.PERMISSION_GRANTED (0) when the app holds [permission], else PERMISSION_DENIED. */
fun Context.checkPermission(permission: String): Int = ContextCompat.checkSelfPermission(this, permission)
