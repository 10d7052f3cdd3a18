package ca.lorsazo.customer.features.order.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

// Class for parceling zoned date time
@Parcelize
data class RequestedTime(val requestedTime: ZonedDateTime, val padding: Int) : Parcelable
