/*
 * Job holds one order job and can travel between Android components in a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the six fields in the same order. Enums travel as their
 * names and come back through valueOf, which throws on a name it does not know.
 */
package ca.lorsazo.customer.features.order.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.shim.restaurant.Location

data class Job(
  val orderNumber: Int,
  val jobType: JobType,
  val status: Status,
  val updatedTime: Long,
  val address: Location,
  val isWaiting: Boolean,
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeInt(orderNumber)
    // Enums are written by constant name, so renaming a constant breaks reading of parcels written
    // with the old name.
    writeString(jobType.name)
    writeString(status.name)
    writeLong(updatedTime)
    writeParcelable(address, flags)
    // Parcel writes the Boolean as an int, 1 or 0. On read, any nonzero value counts as true.
    writeInt(if (isWaiting) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<Job> {
    override fun createFromParcel(parcel: Parcel): Job = with(parcel) {
      Job(
        orderNumber = readInt(),
        jobType = JobType.valueOf(readString()!!),
        status = Status.valueOf(readString()!!),
        updatedTime = readLong(),
        address = readParcelable(Job::class.java.classLoader)!!,
        isWaiting = readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<Job?> {
      return arrayOfNulls(size)
    }
  }
}
