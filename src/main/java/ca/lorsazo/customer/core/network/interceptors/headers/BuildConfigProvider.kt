/*
 * Supplies device and build values for request headers from Android's Build class, the module's
 * BuildConfig and fixed version strings.
 */
package ca.lorsazo.customer.core.network.interceptors.headers

import android.os.Build
import ca.lorsazo.customer.core.network.BuildConfig

class BuildConfigProvider : IConfigProvider {

    /**
     * The prefix is cut only on an exact, case-sensitive match, e.g. MODEL "AB X1" with
     * MANUFACTURER "AB" gives " X1", leading space kept.
     */
    override val model: String =
        Build.MODEL.removePrefix(Build.MANUFACTURER)


    override val versionCode: String =
        1028605.toString()

    override val release: String =
        Build.VERSION.RELEASE

    override val apiVersion: Int = BuildConfig.API_VERSION

    override val versionName: String = "4.114.0-759-d1bc711-d1bc71128d258d7f21674bbc4584663e944f7945"
}
