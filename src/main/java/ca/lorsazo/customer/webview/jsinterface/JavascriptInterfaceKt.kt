/*
 * Holds the JSON key names read when parsing page results.
 */
@file:JvmName("JavascriptInterfaceKt")

package ca.lorsazo.customer.webview.jsinterface

internal const val RESULT_ATTRIBUTE = "result"
internal const val ERROR_ATTRIBUTE = "error"
internal const val MESSAGE = "message"
