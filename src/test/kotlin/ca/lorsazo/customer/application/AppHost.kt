package ca.lorsazo.customer.application

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import ca.lorsazo.customer.services.playservice.PlayServices
import ca.lorsazo.customer.services.playservice.PlayServicesStatus
import java.io.File
import java.time.Duration
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInServer
import stubs.server.apiStandInModule

/** What every test of a job through the running app sets up after SkipApplication has started. */
object AppHost {

    /** Points the app's base URLs at [server] and answers Play services as available (Robolectric's device lacks them). */
    fun useStandIn(server: ApiStandInServer) {
        loadKoinModules(apiStandInModule(server))
        loadKoinModules(module { single<PlayServices> { object : PlayServices { override fun getStatus() = PlayServicesStatus.Available } } })
    }

    /** A copy of the stand-in's data file (stubs/server/restaurants.json) with [edit]'s changes, for a server of its own. */
    fun standInData(edit: (String) -> String): File = File.createTempFile("restaurants", ".json").apply {
        deleteOnExit()
        writeText(edit(File("stubs/server/restaurants.json").readText()))
    }

    /** Writes what [activity] shows to [file] (a test under Robolectric's native graphics draws the real screen). */
    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${file.absolutePath}")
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
