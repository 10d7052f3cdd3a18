/*
 * Parceler that stores a nullable Zendesk VisitorInfo as its name, email and phone number strings
 * and rebuilds it with VisitorInfo's builder.
 */
package ca.lorsazo.customer.services.zendesk

import android.os.Parcel

import ca.lorsazo.customer.reactive.readNullable
import ca.lorsazo.customer.reactive.writeNullable

import kotlinx.parcelize.Parceler

import zendesk.chat.VisitorInfo

object ZendeskVisitorInfoParceler : Parceler<VisitorInfo?> {
    /**
     * writeNullable covers the null case. For a non-null value, the three strings go out in a
     * fixed order that create must read back in the same order.
     */
    override fun VisitorInfo?.write(parcel: Parcel, flags: Int) = parcel.writeNullable(this) { p, it ->
        p.writeString(it.name)
        p.writeString(it.email)
        p.writeString(it.phoneNumber)
    }

    /**
     * Reads name, email and phone in the order write used. Only these three fields survive the
     * parcel.
     */
    override fun create(parcel: Parcel): VisitorInfo? = parcel.readNullable {
        VisitorInfo.builder()
            .withName(parcel.readString())
            .withEmail(parcel.readString())
            .withPhoneNumber(parcel.readString())
            .build()
    }
}
