/*
 * Presents the user id and nickname from the chat arguments as the UI kit's current user identity.
 */
package ca.lorsazo.customer.courierchat.engine

import ca.lorsazo.customer.courierchat.api.engine.CourierChatArgs

import com.sendbird.uikit.interfaces.UserInfo

class SendbirdUserInfo(private val args: CourierChatArgs) : UserInfo {
    override fun getNickname(): String = args.nickname
    override fun getProfileUrl(): String = ""
    override fun getUserId(): String = args.userId
}
