package ca.lorsazo.customer.application

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ca.lorsazo.customer.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start as Android runs it: SkipApplication from the manifest, then the manifest's launcher, then the
 * activity it opens. Prints what shows and writes the screen to target/start.png (the README's start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun `the application starts and the launcher brings up the main screen`() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is SkipApplication)
        assertNotNull("Koin holds the app's modules", GlobalContext.getOrNull())

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = start(launch)
        val next = shadowOf(launcher).nextStartedActivity
        assertNotNull("the launcher opens the next screen", next)
        val main = start(next)

        assertEquals(MainActivity::class.java, main.javaClass)
        println("launcher: ${launcher.javaClass.name}")
        println("activity: ${main.javaClass.name}")
        println("fragments: ${fragments(main as FragmentActivity).joinToString()}")
        screenshot(main, File("target/start.png"))
    }

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun fragments(activity: FragmentActivity): List<String> {
        fun walk(fragment: Fragment): List<String> =
            listOf(fragment.javaClass.simpleName) + fragment.childFragmentManager.fragments.flatMap(::walk)
        return activity.supportFragmentManager.fragments.flatMap(::walk)
    }

    private fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.absolutePath}")
    }
}
