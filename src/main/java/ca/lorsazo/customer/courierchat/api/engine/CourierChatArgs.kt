/*
 * Groups the values for ICourierChatEngine.initSDK; the delegate is optional and defaults to null.
 */
package ca.lorsazo.customer.courierchat.api.engine

import android.content.Context

class CourierChatArgs constructor(
    val appId: String,
    val userId: String,
    val nickname: String,
    val context: Context,
    val delegate: ICourierChatDelegate? = null
)
