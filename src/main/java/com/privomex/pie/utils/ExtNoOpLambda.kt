/*
 * Maps an integer id to one of several no-argument bodies, so a single class can serve as many
 * lambdas typed as () -> Any?. Each companion instance fixes one id, and every invoke re-runs that
 * id's branch. Factory branches therefore hand back a new Handler, executor, Json or pool on each
 * call rather than a shared one. Some branches throw IllegalStateException instead of returning a
 * value, and one installs Conscrypt as the first security provider through initConscrypt. Callers
 * receive Any? and must cast the result to the type their branch produces.
 */
package com.privomex.pie.utils

import android.os.Handler
import android.os.Looper
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import com.badoo.reaktive.observable.observableOfEmpty
import com.badoo.reaktive.single.singleOfNever
import com.badoo.reaktive.utils.ExpirationPool
import com.privomex.pie.theme.noTokensProvidedErrorMessage
import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.log.Logger
import com.sendbird.uikit.utils.ClearableScheduledExecutorService
import kotlinx.serialization.json.Json
import org.conscrypt.Conscrypt
import java.security.Provider
import java.security.Security
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

// Several no-argument lambdas share this class; classId selects which body runs.
class ExtNoOpLambda(
    private val classId: Int,
) : () -> Any? {
    /**
     * The when is an expression, so the result type widens to Any?. An id with no branch falls to
     * else; for example, classId 29 returns the current epoch milliseconds as a Long on each call.
     */
    override fun invoke() = when (classId) {
        0 -> Unit
        1 -> observableOfEmpty<Nothing>()
        2 -> ExpirationPool<ExecutorService>()
        3 -> Executors.defaultThreadFactory()
        4 -> singleOfNever<Nothing>()
        5 -> createMainHandler()
        6 -> "RobinVale.ListEncoder"
        7 -> infiniteRepeatable<Float>(
            animation = tween(durationMillis = 1700, delayMillis = 200),
            repeatMode = RepeatMode.Reverse
        )
        // error throws IllegalStateException with this message, so this id never returns a value.
        // Ids 10 through 14 behave the same way, with messages built by
        // noTokensProvidedErrorMessage.
        8 -> error(message = "No SkeletonColors provided. Did you forget to wrap your screen with `JetTheme{ }` ?")
        9 -> false
        10 -> error(message = noTokensProvidedErrorMessage("Color"))
        11 -> error(message = noTokensProvidedErrorMessage("Elevation"))
        12 -> error(message = noTokensProvidedErrorMessage("Shape"))
        13 -> error(message = noTokensProvidedErrorMessage("Spacing"))
        14 -> error(message = noTokensProvidedErrorMessage("Typography"))
        15 -> null
        // The applicationStateHandler property is only read, and its value is discarded. The
        // branch then installs Conscrypt and yields Unit; any exception thrown during that install
        // is caught inside initConscrypt.
        16 -> {
            SendbirdChat.applicationStateHandler
            initConscrypt()
            Unit
        }
        17 -> Unit
        18 -> createMainHandler()
        19,
        21,
        23 -> createMainHandler()
        20 -> createClearableExecutor()
        22 -> createClearableExecutor()
        24 -> Json {
            ignoreUnknownKeys = true
        }
        25 -> Json {
            ignoreUnknownKeys = true
        }
        26,
        27 -> Executors.newSingleThreadExecutor()
        28 -> createClearableExecutor()
        else -> System.currentTimeMillis()
    }

    /**
     * Holds one shared instance for each id from 0 to 29. Declaration order does not matter,
     * because no instance depends on another.
     */
    companion object {
        val instance1 = ExtNoOpLambda(classId = 1)
        val instance2 = ExtNoOpLambda(classId = 2)
        val instance3 = ExtNoOpLambda(classId = 3)
        val instance4 = ExtNoOpLambda(classId = 4)
        val instance5 = ExtNoOpLambda(classId = 5)
        val instance6 = ExtNoOpLambda(classId = 6)
        val instance7 = ExtNoOpLambda(classId = 7)
        val instance8 = ExtNoOpLambda(classId = 8)
        val instance9 = ExtNoOpLambda(classId = 9)
        val instance10 = ExtNoOpLambda(classId = 10)
        val instance11 = ExtNoOpLambda(classId = 11)
        val instance12 = ExtNoOpLambda(classId = 12)
        val instance13 = ExtNoOpLambda(classId = 13)
        val instance14 = ExtNoOpLambda(classId = 14)
        val instance15 = ExtNoOpLambda(classId = 15)
        val instance0 = ExtNoOpLambda(classId = 0)
        val instance16 = ExtNoOpLambda(classId = 16)
        val instance17 = ExtNoOpLambda(classId = 17)
        val instance18 = ExtNoOpLambda(classId = 18)
        val instance19 = ExtNoOpLambda(classId = 19)
        val instance20 = ExtNoOpLambda(classId = 20)
        val instance21 = ExtNoOpLambda(classId = 21)
        val instance22 = ExtNoOpLambda(classId = 22)
        val instance23 = ExtNoOpLambda(classId = 23)
        val instance24 = ExtNoOpLambda(classId = 24)
        val instance25 = ExtNoOpLambda(classId = 25)
        val instance26 = ExtNoOpLambda(classId = 26)
        val instance27 = ExtNoOpLambda(classId = 27)
        val instance28 = ExtNoOpLambda(classId = 28)
        val instance29 = ExtNoOpLambda(classId = 29)
    }
}

/**
 * The Handler is bound to the main looper, so anything posted through it runs on the main thread.
 */
private fun createMainHandler() = Handler(Looper.getMainLooper())

private fun createClearableExecutor(): ClearableScheduledExecutorService {
    return ClearableScheduledExecutorService()
}

private fun initConscrypt() {
    Logger.d("initConscrypt")
    try {
        val provider: Provider = Conscrypt.newProvider()
        // Position 1 makes Conscrypt the most preferred provider. insertProviderAt returns the
        // position actually used, or -1 when a provider with that name is already installed, so
        // repeated calls leave only one copy.
        val position = Security.insertProviderAt(provider, 1)
        Logger.d("$position" + "conscrypt inserted at ")
    } catch (e: NoClassDefFoundError) {
        println("[SendbirdChat] To enable TLS 1.3, do not exclude conscrypt from your build.gradle")
        Logger.e(e)
    } catch (e: Throwable) {
        println("[SendbirdChat] TLS 1.3 might be disabled for some unknown reason.")
        Logger.e(e)
    }
}
