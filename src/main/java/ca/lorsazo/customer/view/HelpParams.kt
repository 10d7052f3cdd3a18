/*
 * Passes help-screen options (an optional order number, an optional issue type and two display
 * flags) through an Android Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in the same order: order number, issue type, showReview, then showSupportMessage. CREATOR
 * rebuilds instances through that constructor.
 */
package ca.lorsazo.customer.view

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeEnum
import ca.lorsazo.customer.extras.extensions.writeOption
import com.lorretor.lorsazo_android.utilities.HelpChatIssueType

data class HelpParams(
    val orderNumber: Option<Int> = Option.empty(),
    val issueType: Option<HelpChatIssueType> = Option.empty(),
    val showReview: Boolean = false,
    val showSupportMessage: Boolean = false
) : KParcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them, so reordering either side would
     * misread every field after the change.
     */
    constructor(parcel: Parcel) : this(
        parcel.readOption { readInt() },
        // Issue type is stored as its ordinal
        parcel.readOption { HelpChatIssueType.values()[readInt()] },
        parcel.readBooleanCompat(),
        parcel.readBooleanCompat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeOption(orderNumber) { writeInt(it) }
        parcel.writeOption(issueType) { writeEnum(it) }
        parcel.writeBooleanCompat(showReview)
        parcel.writeBooleanCompat(showSupportMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HelpParams> = object : Parcelable.Creator<HelpParams> {
            override fun createFromParcel(source: Parcel): HelpParams = HelpParams(source)

            override fun newArray(size: Int): Array<HelpParams?> = arrayOfNulls(size)
        }
    }
}
