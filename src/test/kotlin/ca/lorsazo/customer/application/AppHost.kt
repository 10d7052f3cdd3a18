package ca.lorsazo.customer.application

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ca.lorsazo.customer.services.playservice.PlayServices
import ca.lorsazo.customer.services.playservice.PlayServicesStatus
import java.io.File
import java.time.Duration
import ca.lorsazo.customer.di.appModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInServer
import stubs.server.apiStandInModule

/** What every test of a job through the running app sets up. */
object AppHost {

    /**
     * Before SkipApplication starts (AppHostTestRunner): the stand-in's module joins the app's modules, last, so that
     * the app's start already reaches the API stand-in's loopback port, and Play services answer as available
     * (Robolectric's device lacks them). Once a process: the app's modules stay for its next starts.
     */
    @JvmStatic
    fun placeStandIn() = standIn

    private val standIn: Unit by lazy {
        appModules.last().includes(
            apiStandInModule(),
            module { single<PlayServices> { object : PlayServices { override fun getStatus() = PlayServicesStatus.Available } } },
        )
    }

    /** Has [server] answer the app's requests (the last server started does already). */
    fun useStandIn(server: ApiStandInServer) {
        server.start()
    }

    /** A copy of the stand-in's data file (stubs/server/restaurants.json) with [edit]'s changes, for a server of its own. */
    fun standInData(edit: (String) -> String): File = File.createTempFile("restaurants", ".json").apply {
        deleteOnExit()
        writeText(edit(File("stubs/server/restaurants.json").readText()))
    }

    /**
     * Writes what [activity] (or a dialog's window or a panel over the screen, [view]) shows to [file] (a test under Robolectric's native graphics
     * draws the real screen), and fails when two texts shown on it overlap, as a customer could read neither.
     */
    fun screenshot(activity: Activity, file: File, view: View = activity.window.decorView) {
        shadowOf(Looper.getMainLooper()).idle()
        val texts = shownTexts(view).map { it to Rect().also { r -> it.getGlobalVisibleRect(r) } }
        val overlaps = texts.flatMapIndexed { i, (a, ra) ->
            texts.drop(i + 1).filter { (_, rb) -> Rect.intersects(ra, rb) }.map { (b, rb) -> "'${a.text}' $ra over '${b.text}' $rb" }
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${file.absolutePath}")
        if (overlaps.isNotEmpty()) throw AssertionError("${file.name}: texts overlap: ${overlaps.joinToString("; ")}")
    }

    /** A finger's tap in the middle of the text [words] shown in [view]'s window, where it is drawn (with a size, inside). */
    fun tap(view: View, words: String) {
        val window = view.rootView
        val text = shownTexts(window).single { it.text.toString() == words }
        val at = IntArray(2).also { text.getLocationInWindow(it) }
        if (at[0] < 0 || at[1] < 0 || at[0] + text.width > window.width || at[1] + text.height > window.height) {
            throw AssertionError("'$words' at ${at.toList()} ${text.width}x${text.height} outside ${window.width}x${window.height}")
        }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at[0] + text.width / 2f, at[1] + text.height / 2f, 0)
            window.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shownTexts(view: View): List<TextView> = when {
        !view.isShown || view.width == 0 || view.height == 0 -> emptyList()
        view is TextView -> if (view.text.isNullOrBlank() || !view.getGlobalVisibleRect(Rect())) emptyList() else listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Runs the main looper until [probe] answers: the app's network calls run on their own threads. It gives up after
     * 100 rounds and 10 s, so that a loaded machine's threads get real time too.
     */
    fun <T : Any> waitFor(server: ApiStandInServer? = null, probe: () -> T?): T {
        val start = System.nanoTime()
        var round = 0
        while (round++ < 100 || System.nanoTime() - start < 10_000_000_000L) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            probe()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out; served: ${server?.served}")
    }
}
