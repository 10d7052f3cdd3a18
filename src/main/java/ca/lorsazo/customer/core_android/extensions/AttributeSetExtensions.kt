/*
 * Reads an android-namespace attribute as a string resource, returning null when it is not a
 * resource reference or context is null.
 */
package ca.lorsazo.customer.core_android.extensions

import android.content.Context
import android.util.AttributeSet

fun AttributeSet.getAndroidAttributeValue(
    context: Context?,
    key: String
) : String? {
    val attributeKey = getAttributeResourceValue("http://schemas.android.com/apk/res/android", key, -1)
    return if (attributeKey != -1) context?.getString(attributeKey) else null
}
