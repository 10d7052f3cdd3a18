/*
 * Holds optional device-check results (six nullable Booleans and an optional installation source
 * string) so they can be serialized with kotlinx.serialization, where installationSource uses the
 * key "source", and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must match field by field in order and encoding, so adding, removing or
 * reordering a property means changing both together.
 */
package com.garsatia.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DeviceProperties(
    val isEmulator: Boolean?,
    val isRooted: Boolean?,
    val isDebuggerAttached: Boolean?,
    @SerialName("source")
    val installationSource: String?,
    val isSupportedOsVersion: Boolean?,
    val isHookedUp: Boolean?,
    val isCodeIntegrityBreached: Boolean?
) : Parcelable {

    /**
     * Each Boolean takes one or two ints: null writes just 0, false writes 1 then 0, and true
     * writes 1 then 1, so the parcel's length changes with how many values are null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        isEmulator.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            }
        }
        isRooted.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            }
        }
        isDebuggerAttached.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            }
        }
        // The string sits in the fourth slot, between isDebuggerAttached and isSupportedOsVersion,
        // and the reader must read it at that same position.
        out.writeString(installationSource)
        isSupportedOsVersion.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            }
        }
        isHookedUp.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            }
        }
        isCodeIntegrityBreached.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            }
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceProperties> = Creator()
    }

    class Creator : Parcelable.Creator<DeviceProperties> {
        // Each nullable Boolean is a presence flag followed by the value.
        override fun createFromParcel(parcel: Parcel): DeviceProperties {
            // Kotlin evaluates constructor arguments left to right, so these reads consume the
            // parcel in exactly the order writeToParcel wrote it.
            return DeviceProperties(
                parcel.readInt().let {
                    // A zero flag stops here without reading a second int. For example, the ints 1
                    // then 0 give false.
                    if (it == 0) return@let null
                    else parcel.readInt() != 0
                },
                parcel.readInt().let {
                    if (it == 0) return@let null
                    else parcel.readInt() != 0
                },
                parcel.readInt().let {
                    if (it == 0) return@let null
                    else parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) return@let null
                    else parcel.readInt() != 0
                },
                parcel.readInt().let {
                    if (it == 0) return@let null
                    else parcel.readInt() != 0
                },
                parcel.readInt().let {
                    if (it == 0) return@let null
                    else parcel.readInt() != 0
                }
            )
        }

        /**
         * The framework fills the returned all-null array itself.
         */
        override fun newArray(size: Int): Array<DeviceProperties?> {
            return arrayOfNulls(size)
        }
    }
}
