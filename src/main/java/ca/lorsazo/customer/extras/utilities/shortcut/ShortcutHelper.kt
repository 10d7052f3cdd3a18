/*
 * Registers the app's launcher shortcuts. buildDynamicShortcuts turns each fixed ShortcutItem into
 * a ShortcutInfoCompat whose intent opens SplashActivity carrying the ShortCut's name, then pushes
 * it through ShortcutManagerCompat. That name is the string ShortCut.readDataString maps back to a
 * constant.
 */
package ca.lorsazo.customer.extras.utilities.shortcut

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import ca.lorsazo.customer.features.splash.ui.SplashActivity
import ca.lorsazo.customer.logging.logs.Timber
import com.lorretor.lorsazo_android.R

class ShortcutHelper(private val context: Context) {

    private val shortcuts = listOf(
        ShortcutItem(
            title = R.string.foh_toolbar_title,
            icon = R.drawable.ic_order_history_black,
            action = ShortCut.ORDER_HISTORY,
            rank = 1
        ),
        ShortcutItem(
            title = R.string.profile_title,
            icon = R.drawable.ic_group_black,
            action = ShortCut.YOUR_ACCOUNT,
            rank = 2
        )
    )

    fun buildDynamicShortcuts() {
        // An exception from any item ends the loop, so later items are skipped while ones already
        // pushed stay; the error is only logged.
        try {
            shortcuts.map {
                val intent = Intent(context, SplashActivity::class.java)
                // The enum name, such as "ORDER_HISTORY", becomes the intent's data URI.
                intent.data = Uri.parse(it.action.name)
                intent.action = Intent.ACTION_VIEW

                Timber.i("Building dynamic shortcut for ${it.action}")

                // The localized title doubles as the shortcut id; pushing an existing id replaces
                // that shortcut rather than adding another.
                val shortcutInfo = ShortcutInfoCompat.Builder(context, context.getString(it.title))
                    .setIcon(
                        IconCompat.createWithResource(context, it.icon)
                    )
                    .setShortLabel(context.getString(it.title))
                    .setIntent(intent)
                    .setRank(it.rank)
                    .build()

                Timber.i("Pushing dynamic shortcut for ${it.action}")
                ShortcutManagerCompat.pushDynamicShortcut(context, shortcutInfo)
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }
}
