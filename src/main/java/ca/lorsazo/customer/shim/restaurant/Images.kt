package ca.lorsazo.customer.shim.restaurant

import android.os.Parcel
import android.os.Parcelable

data class Images(
    val menuSmallUrl: String?, // Used for HDPI pixel densities
    val menuMediumUrl: String?, // Used for XHDPI pixel densities
    val menuLargeUrl: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel; each URL may be null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(menuSmallUrl)
        out.writeString(menuMediumUrl)
        out.writeString(menuLargeUrl)
    }

    class Creator : Parcelable.Creator<Images> {

        override fun createFromParcel(parcel: Parcel): Images = Images(
            menuSmallUrl = parcel.readString(),
            menuMediumUrl = parcel.readString(),
            menuLargeUrl = parcel.readString()
        )

        override fun newArray(size: Int): Array<Images?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()

        /**
         * getImageFromDensity picks the small URL at or below HDPI_DENSITY, the medium URL up to
         * XHDPI_DENSITY and the large URL above it.
         */
        const val HDPI_DENSITY = 1.5
        const val XHDPI_DENSITY = 2.0
    }
}
