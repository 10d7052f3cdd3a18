/*
 * Sends an optional list of string pairs through an Android Parcel: writeToParcel writes a
 * presence flag, a count, then each pair as a Serializable, and Creator reads them back in that
 * same order.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MenuCategories(val tabs: List<Pair<String, String>>?): Parcelable {
    class Creator : Parcelable.Creator<MenuCategories> {
        override fun createFromParcel(parcel: Parcel) = MenuCategories(
            with(parcel) {
                // A leading 0 means tabs was null; for example, two pairs are written as 1, then
                // 2, then the two pairs.
                if (readInt() == 0) {
                    null
                } else {
                    List<Pair<String, String>>(readInt()) {
                        @Suppress("UNCHECKED_CAST")
                        readSerializable() as Pair<String, String>
                    }
                }
            }
        )
        override fun newArray(size: Int): Array<MenuCategories?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuCategories> = Creator()
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (tabs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tabs.size)
            // Kotlin's Pair implements Serializable, so each element passes this cast.
            tabs.forEach { dest.writeSerializable(it as Serializable) }
        }
    }
}
