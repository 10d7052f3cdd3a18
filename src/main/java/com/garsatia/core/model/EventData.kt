/*
 * Holds a tracked event's name and its optional, insertion-ordered property map, serializable with
 * kotlinx.serialization and Parcelable. Parcel order is fixed: writeToParcel writes the name, then
 * the properties, and Creator reads them back in that order.
 */
package com.garsatia.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.garsatia.core.util.PropertiesParceler
import com.garsatia.core.util.serializaers.PropertiesSerializer
import java.util.LinkedHashMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A model for tracked Event's name and it's extra properties
 */

@Serializable
@Keep
data class EventData(
    @SerialName("eventName") val eventName: String,
    @SerialName("properties") @Serializable(with = PropertiesSerializer::class) val properties: LinkedHashMap<String, Any?>?
) : Parcelable {

    /**
     * A Parcel holds no field names, so this write order must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventName)
        with(PropertiesParceler) { properties.write(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventData> = Creator()
    }

    class Creator : Parcelable.Creator<EventData> {
        override fun createFromParcel(parcel: Parcel): EventData {
            // The !! holds because eventName is non-null when written; PropertiesParceler.create
            // reads back what its write stored.
            return EventData(
                parcel.readString()!!,
                PropertiesParceler.create(parcel)
            )
        }

        override fun newArray(size: Int): Array<EventData?> {
            return arrayOfNulls(size)
        }
    }
}
