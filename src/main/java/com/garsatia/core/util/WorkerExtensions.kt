package com.garsatia.core.util

import android.os.Build
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkRequest
import com.garsatia.core.util.logging.LogWrapper

/**
 * Extension helper to set the Request as expedited or not, if it can be.
 * The request is only marked as expedited on Android API level 31 and above.
 *
 * @return  WorkRequest.Builder<B, W> instance.
 */
fun <B : WorkRequest.Builder<B, W>, W : WorkRequest> WorkRequest.Builder<B, W>.shouldExpeditedBeSet(): WorkRequest.Builder<B, W> {
    val sdkInt = Build.VERSION.SDK_INT
    // API level 31 and above are expedited. Lower levels take the else branch.
    if (sdkInt >= Build.VERSION_CODES.S) {
        val message = "Expedited Request: $sdkInt"

        LogWrapper.d(
            "WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest>.shouldExpeditedBeSet()",
            message
        )

        // When the expedited quota runs out, the work still runs as ordinary work and is not
        // dropped.
        setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
    } else {
        // Other API levels are left unexpedited.
        val message = "UnExpedited Request. $sdkInt"
        LogWrapper.d(
            "WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest>.shouldExpeditedBeSet()",
            message
        )
    }

    // The same builder is returned, so calls can be chained.
    return this
}
