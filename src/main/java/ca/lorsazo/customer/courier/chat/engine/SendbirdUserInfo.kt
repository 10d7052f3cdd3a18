/*
 * Presents user args to the UI kit as user info. Only the user id comes from the args; nickname
 * and profile URL are always empty strings.
 */
package ca.lorsazo.customer.courier.chat.engine

import ca.lorsazo.customer.courier.chat.api.engine.CourierChatUserArgs

import com.sendbird.uikit.interfaces.UserInfo

internal class SendbirdUserInfo(private val args: CourierChatUserArgs) : UserInfo {
    override fun getUserId(): String {
        return args.userId
    }

    override fun getNickname(): String {
        return ""
    }

    override fun getProfileUrl(): String {
        return ""
    }
}
