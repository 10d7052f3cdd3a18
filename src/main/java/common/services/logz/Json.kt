/*
 * Maps a log record to its serializable JSON shape, lifting context and optional extras into
 * top-level fields.
 */
package common.services.logz

import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.ISO8601
import com.soywiz.klock.TimezoneOffset
import com.soywiz.klock.minutes

/**
 * When extras is null, the cart, order and merchant fields are null and extras is an empty map.
 * The timestamp is paired with a zero offset and written in ISO 8601 extended complete form, so it
 * is rendered as UTC.
 */
fun LogzData.toJson(): LogzDataJson =
    LogzDataJson(
        severity = severity.name,
        message = message,
        customerId = customerId,
        cartId = extras?.cartId,
        orderId = extras?.orderId,
        orderNumber = extras?.orderNumber,
        merchant = extras?.merchant,
        extras = extras?.additional ?: mapOf(),
        deviceId = context.deviceId,
        deviceManufacturer = context.deviceManufacturer,
        deviceModel = context.deviceModel,
        platformName = context.platformName,
        platformVersion = context.platformVersion,
        applicationBuild = context.applicationBuild,
        applicationVersion = context.applicationVersion,
        timestamp = ISO8601.DATETIME_COMPLETE.extended
            .format(
                DateTimeTz.local(
                    timestamp,
                    TimezoneOffset(0.minutes)
                )
            )
    )
