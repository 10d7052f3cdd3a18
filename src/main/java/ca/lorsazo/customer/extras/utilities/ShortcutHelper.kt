/*
 * Publishes the app's dynamic launcher shortcuts, each opening SplashActivity with a shortcut name
 * as intent data and showing a generated round icon. The titles, icons and actions arrays are read
 * by the same index, so their order and length must match. getIcon scales a vector drawable, then
 * clipToCircle paints it orange over a grey disc.
 */
package ca.lorsazo.customer.extras.utilities

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Icon
import android.net.Uri

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import ca.lorsazo.customer.core_android.utils.BitmapUtils
import ca.lorsazo.customer.features.splash.ui.SplashActivity
import ca.lorsazo.customer.uikit.R

import kotlin.math.min

private const val ICON_SIZE_DP = 192
private const val ICON_PADDING_DP = 32
private const val GREY_SHADE = 245

class ShortcutHelper(private val context: Context) {
    private val manager =
        context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
    /**
     * Sizes are converted from dp to pixels; at density 2.0 the icon is 384 px with 64 px padding.
     */
    private val iconSize = Math.round(ICON_SIZE_DP * context.resources.displayMetrics.density)
    private val iconPadding = Math.round(ICON_PADDING_DP * context.resources.displayMetrics.density)
    private val iconColor = ContextCompat.getColor(context, R.color.orange)
    private val titles = intArrayOf(
        com.lorretor.lorsazo_android.R.string.foh_toolbar_title,
        com.lorretor.lorsazo_android.R.string.profile_title
    )
    private val icons = intArrayOf(
        com.lorretor.lorsazo_android.R.drawable.ic_order_history_black,
        com.lorretor.lorsazo_android.R.drawable.ic_group_black
    )
    /**
     * Enum declaration order gives ORDER_HISTORY then YOUR_ACCOUNT, matching the order of titles
     * and icons.
     */
    private val actions = ShortCut.valueNames()

    /**
     * Only the size of bitmap is read, and the result is a new ARGB bitmap, so pixels outside the
     * drawn disc stay transparent. Returns null only when bitmap is null.
     */
    private fun clipToCircle(bitmap: Bitmap?, iconBitmap: Bitmap?): Bitmap? {
        bitmap ?: return null
        val width = bitmap.width
        val height = bitmap.height
        val clipped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val path = Path()
        path.addCircle(
            (width / 2).toFloat(), (height / 2).toFloat(),
            min(width, height / 2).toFloat(), Path.Direction.CCW
        )
        val overlay = Paint(Paint.ANTI_ALIAS_FLAG)
        // SRC_IN keeps the icon's alpha but replaces its colour with iconColor, tinting the glyph
        // orange.
        overlay.colorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.isFilterBitmap = true
        paint.color = Color.rgb(GREY_SHADE, GREY_SHADE, GREY_SHADE)
        val canvas = Canvas(clipped)
        canvas.drawCircle(
            (width / 2).toFloat(),
            (width / 2).toFloat(),
            (width / 2).toFloat(),
            paint
        )
        // Drawing at the padding offset centres the glyph: with a 384 px icon and 64 px padding,
        // the 256 px glyph spans 64 to 320 on each axis.
        if (iconBitmap != null) {
            canvas.drawBitmap(
                iconBitmap,
                iconPadding.toFloat(),
                iconPadding.toFloat(),
                overlay
            )
        }
        return clipped
    }

    private fun getIcon(@DrawableRes icon: Int): Icon {
        val dstBitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.RGB_565).also {
            it.eraseColor(Color.rgb(GREY_SHADE, GREY_SHADE, GREY_SHADE))
        }
        val srcBitmap = BitmapUtils.getBitmapFromVectorDrawable(context, icon)
        val scaledBitmap = Bitmap.createScaledBitmap(
            srcBitmap,
            iconSize - iconPadding * 2,
            iconSize - iconPadding * 2,
            false
        )
        // dstBitmap is never null, so clipToCircle cannot return null here.
        return Icon.createWithBitmap(clipToCircle(dstBitmap, scaledBitmap)!!)
    }

    fun buildDynamicShortcuts() {
        // The shortcut id is the title string and the rank is the index, so shortcuts appear in
        // array order.
        manager.dynamicShortcuts = List(titles.size) {
            ShortcutInfo.Builder(context, context.getString(titles[it]))
                .setIntent(Intent(context, SplashActivity::class.java).also { intent ->
                    intent.data = Uri.parse(actions[it])
                    intent.action = Intent.ACTION_VIEW
                })
                .setRank(it)
                .setShortLabel(context.getString(titles[it]))
                .setIcon(getIcon(icons[it]))
                .build()
        }
    }
}
