/*
 * Builds a cookie string as name=token: cookieName "jwt" with token "t1" gives "jwt=t1".
 */
package ca.lorsazo.customer.features.other.ui.webcontent.ui

const val JWT_COOKIE_NAME = "jwt"

fun getCookieValue(cookieInfo: CookieInfo): String = "${cookieInfo.cookieName}=${cookieInfo.accessToken}"
