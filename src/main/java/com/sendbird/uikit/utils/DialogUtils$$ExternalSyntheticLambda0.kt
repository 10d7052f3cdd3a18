/*
 * Implements two unrelated callbacks over five untyped captured slots, which each entry point
 * casts to its own types. As a Continuation, then() checks both installation tasks, fetches remote
 * config with the resulting ID and token, and either returns the response directly or chains
 * further steps after it. As a click listener, onItemClick dismisses the dialog and then either
 * forwards the click or creates a group channel while a waiting indicator shows.
 */
package com.sendbird.uikit.utils

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.facebook.login.`LoginFragment$$ExternalSyntheticLambda0`
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.zzw
import com.google.firebase.installations.AutoValue_InstallationTokenResult
import com.google.firebase.messaging.`FcmBroadcastProcessor$$ExternalSyntheticLambda0`
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.sendbird.android.SendbirdChat
import com.sendbird.android.`SendbirdChat$$ExternalSyntheticLambda2`
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.user.User
import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.uikit.fragments.PhotoViewFragment
import com.sendbird.uikit.interfaces.LoadingDialogHandler
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.internal.ui.widgets.WaitingDialog
import com.sendbird.uikit.vm.`UserViewModel$$ExternalSyntheticLambda2`
import java.util.Collections
import java.util.Date
import kttp.StatusCode

// Shared by two call sites: a user list click handler and a remote config fetch continuation.
// The captured values are read differently by each entry point.
class `DialogUtils$$ExternalSyntheticLambda0`(
    @JvmField val `f$0`: Any?,
    task: zzw?,
    @JvmField val `f$2`: Any?,
    @JvmField val `f$3`: Any?,
    @JvmField val `f$4`: Any?
) : Continuation<Any?, Any?>, OnItemClickListener<User> {

    /**
     * Exposed as a field so both entry points can read the second slot; then() treats it as the
     * installation ID task, onItemClick as the delegate listener.
     */
    @JvmField
    val `f$1`: Any? = task

    override fun then(task: Task<Any?>): Any? {
        var result: Any? = null
        val configFetchHandler = `f$0` as ConfigFetchHandler
        val installationIdTask = `f$1` as Task<*>
        val installationTokenTask = `f$2` as Task<*>
        val date = `f$3` as Date
        @Suppress("UNCHECKED_CAST")
        val fetchParams = `f$4` as Map<String, String>
        val backoffDurations = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES
        // Both installation tasks must succeed before any fetch; the ID task is checked first, so
        // when both fail only the ID failure and its cause are reported.
        if (!installationIdTask.isSuccessful) {
            return StatusCode.forException(FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.exception))
        }
        if (!installationTokenTask.isSuccessful) {
            return StatusCode.forException(FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", installationTokenTask.exception))
        }
        // Results are read only after both success checks above; the ID task must yield a String
        // and the token task an AutoValue_InstallationTokenResult.
        val installationId = installationIdTask.result as String
        val installationToken = (installationTokenTask.result as AutoValue_InstallationTokenResult).token
        try {
            val fetchResponse = configFetchHandler.fetchFromBackend(installationId, installationToken, date, fetchParams)
            // A nonzero status skips the cache steps, and the response goes straight to
            // StatusCode.forResult.
            if (fetchResponse.status != 0) {
                result = StatusCode.forResult(fetchResponse)
            } else {
                val fetchedConfigsCache = configFetchHandler.fetchedConfigsCache
                val configContainer = fetchResponse.fetchedConfigs
                // The callable runs on the cache's executor, then a step over the same cache and
                // container, then a final step over fetchResponse on the handler's executor; each
                // starts only if the previous one succeeded.
                val cacheCallable = `SendbirdChat$$ExternalSyntheticLambda2`(25, fetchedConfigsCache, configContainer)
                val executor = fetchedConfigsCache.executor
                result = StatusCode.call(cacheCallable, executor).onSuccessTask(executor, `FcmBroadcastProcessor$$ExternalSyntheticLambda0`(fetchedConfigsCache, configContainer)).onSuccessTask(configFetchHandler.executor, `LoginFragment$$ExternalSyntheticLambda0`(20, fetchResponse))
            }
        } catch (e: FirebaseRemoteConfigException) {
            // Only FirebaseRemoteConfigException from the fetch is caught; other exceptions
            // propagate out of then().
            result = StatusCode.forException(e)
        }
        return result
    }

    override fun onItemClick(view: View, i: Int, obj: User) {
        val appCompatDialog = `f$0` as AlertDialog
        @Suppress("UNCHECKED_CAST")
        val onItemClickListener = `f$1` as OnItemClickListener<User>?
        val context = `f$2` as Context
        val user = `f$3` as User
        val loadingDialogHandler = `f$4` as LoadingDialogHandler?
        val clickedUser = obj
        // Dismissed before either path, so the dialog closes even when a custom listener takes
        // over.
        appCompatDialog.dismiss()
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, i, clickedUser)
            return
        }
        // The channel is created for the captured user's ID, not the clicked one, with the current
        // user as operator; the clicked user only reaches a custom listener.
        val params = GroupChannelCreateParams()
        params.setUserIds(Collections.singletonList(user.userId))
        params.name = ""
        params.coverUrlOrImage = Either.Left("")
        params.setOperators(Collections.singletonList(SendbirdChat.currentUser))
        val sendbirdUIKitConcreteAdapter = SendbirdUIKit.adapter
        // With no handler, the standalone WaitingDialog is shown on the captured context;
        // otherwise the handler is cast to PhotoViewFragment, which shows its own.
        if (loadingDialogHandler == null) {
            WaitingDialog.show(context)
        } else {
            (loadingDialogHandler as PhotoViewFragment).showWaitingDialog()
        }
        GroupChannel.createChannel(params, `UserViewModel$$ExternalSyntheticLambda2`(1, loadingDialogHandler, context))
    }
}
