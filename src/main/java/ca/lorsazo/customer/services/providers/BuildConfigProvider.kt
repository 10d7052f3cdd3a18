/*
 * Supplies device and app identity values (device model, OS release, app version code and name,
 * API version) through IConfigProvider; each is read once when the object is built.
 */
package ca.lorsazo.customer.services.providers

import android.os.Build
import ca.lorsazo.customer.network.interceptors.headers.IConfigProvider
import com.lorretor.lorsazo_android.BuildConfig

class BuildConfigProvider : IConfigProvider {

    /**
     * removePrefix matches case-sensitively: manufacturer "Acme" with model "Acme X1" gives " X1",
     * leading space kept; an unmatched model passes through unchanged.
     */
    override val model: String = Build.MODEL.removePrefix(Build.MANUFACTURER)
    override val versionCode: String = "1042061"
    override val release: String = Build.VERSION.RELEASE
    override val apiVersion: Int = BuildConfig.API_VERSION.toInt()
    override val versionName: String = "4.156.1"
}
