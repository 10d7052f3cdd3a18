/*
 * Reads an android-namespace attribute as a string resource id and resolves it; a missing
 * attribute (-1) or a null context yields null.
 */
package ca.lorsazo.customer.extras.extensions

import android.content.Context
import android.util.AttributeSet

private const val ANDROID_SCHEMA: String = "http://schemas.android.com/apk/res/android"

fun AttributeSet.getAndroidAttributeValue(context: Context?, key: String): String? =
    getAttributeResourceValue(ANDROID_SCHEMA, key, -1)
        .let { if (it != -1 && context != null) context.getString(it) else null }
