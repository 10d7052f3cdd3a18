/*
 * Extension helpers that let a fragment create and find child fragments, show custom snackbars,
 * alert dialogs and a Compose toast, open links or share text, and adjust the status bar and the
 * soft input mode. Each helper works on the fragment's context, activity, child fragment manager
 * or view as they are at call time. Helpers guarded by `context?.let` or `activity?.let` do
 * nothing when the fragment is detached, while those calling requireContext or requireView throw
 * instead. Both snackbar helpers make a platform Snackbar, clear its background, inflate a custom
 * binding, colour a flag strip from SnackBarFlagState and add that binding into the snackbar
 * layout before show(). Every dialog button runs its optional callback first and then dismisses
 * the dialog.
 */
package ca.lorsazo.customer.core_android.extensions

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import arrow.core.toOption
import ca.lorsazo.customer.core_android.databinding.ViewSnackbarBinding
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.databinding.ViewSnackbarWithDismissBinding
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.privomex.pie.components.PieToast
import com.privomex.pie.components.ToastVariant
import com.privomex.pie.theme.JetTheme

/**
 * Instantiates a fragment of type [T] through the child fragment manager's factory.
 * */
inline fun <reified T : Fragment> Fragment.createFragment(): T {
    // requireContext throws IllegalStateException when the fragment is not attached. Going through
    // the fragment factory lets a custom FragmentFactory supply constructor arguments, and the
    // reified cast throws ClassCastException if the factory returns another type.
    val classLoader = requireContext().classLoader
    val className = T::class.java.name
    return childFragmentManager.fragmentFactory.instantiate(classLoader, className) as T
}

/**
 * Instantiates a fragment of type [T] through the factory of [fragmentManager].
 * */
inline fun <reified T : Fragment> createFragment(context: Context, fragmentManager: FragmentManager): T {
    // Same as the member version, but the caller supplies the context and manager, so it works
    // without a host fragment.
    val classLoader = context.classLoader
    val className = T::class.java.name
    return fragmentManager.fragmentFactory.instantiate(classLoader, className) as T
}

fun getBottomNavigationBarHeight(context: Context): Int {
    val resources = context.resources
    // getIdentifier returns 0 when the system has no such dimen, and the function then reports 0
    // pixels rather than failing.
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

/**
 * The tag is the class's canonical name, so this only finds fragments added under exactly that
 * tag; a fragment of another type under that tag yields null through the safe cast.
 */
inline fun <reified T : Fragment> Fragment.getFragment(): T? =
    childFragmentManager.findFragmentByTag(T::class.java.canonicalName) as? T

/**
 * The tag is returned with the lookup result, so a caller that gets null can add a new fragment
 * under the same tag that later lookups will find.
 */
inline fun <reified T : Fragment> Fragment.getFragmentWithTag(): Pair<String?, T?> {
    val tag = T::class.java.canonicalName
    return tag to (childFragmentManager.findFragmentByTag(tag) as? T)
}

/**
 * Returns a fragment found by the given tag if any, or uses [default]
 * */
inline fun <reified T : Fragment> Fragment.getOrCreateFragment(tag: String, default: T): T =
    childFragmentManager.findFragmentByTag(tag).toOption().fold({ default }, { it as T })

fun Fragment.showSnackbar(
    message: String,
    duration: Int = Snackbar.LENGTH_SHORT,
    snackBarFlagState: SnackBarFlagState = SnackBarFlagState.GONE
) {

    val binding: ViewSnackbarBinding =
        ViewSnackbarBinding.inflate(layoutInflater)
    // requireView throws if the fragment has no view yet or it was destroyed.
    val snackbar = Snackbar.make(requireView(), message, duration)
    val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout

    // A transparent background lets the inflated custom layout set the snackbar's look.
    snackbarLayout.setBackgroundColor(Color.TRANSPARENT)

    // SUCCESS and ERROR show the flag in a theme colour, GONE hides it, and any other state leaves
    // the flag as the layout inflated it.
    when (snackBarFlagState) {
        SnackBarFlagState.SUCCESS -> {
            binding.snackbarFlag.visibility = View.VISIBLE
            binding.snackbarFlag.setBackgroundColor(getColorFromAttr(R.attr.support_positive_inverse))
        }
        SnackBarFlagState.ERROR -> {
            binding.snackbarFlag.visibility = View.VISIBLE
            binding.snackbarFlag.setBackgroundColor(getColorFromAttr(R.attr.support_error))
        }
        SnackBarFlagState.GONE -> {
            binding.snackbarFlag.visibility = View.GONE
        }
        else -> {}
    }

    binding.snackbarMessage.text = message
    // The custom view is appended inside the snackbar layout, so it must be added before show() to
    // appear.
    snackbarLayout.addView(binding.root)

    snackbar.show()
}

/**
 * The default dismiss label is read from resources each time the function is called without it.
 */
fun Fragment.showSnackbarWithDismiss(
    spannableMessage: SpannableString,
    dismissMessage: String = this.resources.getString(R.string.dismiss_button),
    duration: Int = Snackbar.LENGTH_SHORT,
    snackBarFlagState: SnackBarFlagState = SnackBarFlagState.GONE
) {

    val binding: ViewSnackbarWithDismissBinding =
        ViewSnackbarWithDismissBinding.inflate(layoutInflater)
    val snackbar = Snackbar.make(requireView(), spannableMessage, duration)
    val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout

    snackbarLayout.setBackgroundColor(Color.TRANSPARENT)

    // Same flag handling as in showSnackbar.
    when (snackBarFlagState) {
        SnackBarFlagState.SUCCESS -> {
            binding.snackbarFlag.visibility = View.VISIBLE
            binding.snackbarFlag.setBackgroundColor(getColorFromAttr(R.attr.support_positive_inverse))
        }
        SnackBarFlagState.ERROR -> {
            binding.snackbarFlag.visibility = View.VISIBLE
            binding.snackbarFlag.setBackgroundColor(getColorFromAttr(R.attr.support_error))
        }
        SnackBarFlagState.GONE -> {
            binding.snackbarFlag.visibility = View.GONE
        }
        else -> {}
    }

    binding.snackbarMessageTextview.text = spannableMessage
    binding.snackbarDismissTextview.text = dismissMessage

    // The listener keeps a reference to this snackbar, so the dismiss label closes only the
    // snackbar it belongs to.
    binding.snackbarDismissTextview.setOnClickListener {
        snackbar.dismiss()
    }

    snackbarLayout.addView(binding.root)

    snackbar.show()
}

fun Fragment.openBrowser(url: String) {
    // With no activity attached, nothing is opened and no error is shown.
    activity?.let {
        val builder = CustomTabsIntent.Builder()
            .setToolbarColor(it.getColorFromAttr(R.attr.interactive_brand))
            .setSecondaryToolbarColor(
                it.getColorFromAttr(R.attr.interactive_brand)
            )
            .setShowTitle(false)
            .build()

        val uri = Uri.parse(url)

        // If launching the custom tab throws, the fallback opens the link with a plain ACTION_VIEW
        // intent.
        runCatching {
            builder.launchUrl(it, uri)
        }.getOrElse { _ ->
            // Use backup flow to open browser
            var intent =
                Intent(Intent.ACTION_VIEW, uri)
            // resolveActivity returns null when no app can handle the link, and the user then gets
            // a long toast instead of a crash.
            if (intent.resolveActivity(it.packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(it, R.string.no_browser_available_error, Toast.LENGTH_LONG).show()
            }
        }
    }
}

fun Fragment.shareText(text: String) {
    val sendIntent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    sendIntent.putExtra(Intent.EXTRA_TEXT, text)
    sendIntent.type = "text/plain"
    // A null chooser title leaves the system's default title in place.
    val shareIntent = Intent.createChooser(sendIntent, null)
    startActivity(shareIntent)
}

/**
 * Reports false when the fragment has no activity.
 */
fun Fragment.isSystemInDarkMode(): Boolean = activity?.isSystemInDarkMode() ?: false

/**
 * Evaluates to null when the fragment is detached.
 */
fun Fragment.setStatusBarLight(isStatusBarLight: Boolean) = activity?.setStatusBarColorRes(
    isStatusBarLight = isStatusBarLight
)

/**
 * Acts on the fragment's dialog rather than its activity, and evaluates to null when no dialog
 * exists.
 */
fun DialogFragment.setStatusBarLight(isStatusBarLight: Boolean) = dialog?.setStatusBarColorRes(
    isStatusBarLight = isStatusBarLight
)

fun Fragment.showAlertDialog(
    message: String,
    onClickListener: (() -> Unit)? = null
) {
    // No dialog is built when the fragment has no context.
    context?.let { context ->
        val builder = MaterialAlertDialogBuilder(context)
        // The callback runs before dismiss, so it still sees the dialog open.
        builder.setMessage(message).setPositiveButton(android.R.string.ok) { dialog, _ ->
            onClickListener?.run {
                invoke()
            }
            dialog.dismiss()
        }

        builder.show()
    }
}

/**
 * Show a dialog with 2 options with specific text for buttons.
 * @param onPositiveClickListener Callback called when positive button will be pressed.
 * @param onNegativeClickListener Callback called when negative button will be pressed.
 * */
fun Fragment.showDialogWithPositiveAndNegativeButtons(
    title: String,
    message: String,
    cancelable: Boolean = true,
    onPositiveClickListener: (() -> Unit)? = null,
    onNegativeClickListener: (() -> Unit)? = null,
) {
    context?.let { context ->
        val builder = MaterialAlertDialogBuilder(context).apply {
            setTitle(title)
            setMessage(message)
        }
        // The positive button uses the try-again label and the negative button the all-caps OK
        // label; each runs its own callback and then dismisses.
        builder.setPositiveButton(R.string.default_dialog_try_again) { dialog, _ ->
            onPositiveClickListener?.run {
                invoke()
            }
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.ok_all_caps) { dialog, _ ->
            onNegativeClickListener?.run {
                invoke()
            }
            dialog.dismiss()
        }
        // With cancelable false, the dialog can only be closed through one of its two buttons.
        builder.setCancelable(cancelable)
        builder.show()
    }
}

/**
 * Show a dialog with accept and cancel buttons.
 * @param onAcceptListener Callback called when accept button is pressed.
 * @param onCancelListener Callback called when cancel button is pressed.
 * */
fun Fragment.showMessageDialog(
    title: String,
    message: String,
    cancelable: Boolean = true,
    onAcceptListener: (() -> Unit)? = null,
    onCancelListener: (() -> Unit)? = null,
) {
    context?.let { context ->
        val builder = MaterialAlertDialogBuilder(context).apply {
            setTitle(title)
            setMessage(message)
        }
        // Positive and negative buttons use the platform OK and Cancel labels.
        builder.setPositiveButton(android.R.string.ok) { dialog, _ ->
            onAcceptListener?.run {
                invoke()
            }
            dialog.dismiss()
        }
        builder.setNegativeButton(android.R.string.cancel) { dialog, _ ->
            onCancelListener?.run {
                invoke()
            }
            dialog.dismiss()
        }
        builder.setCancelable(cancelable)
        builder.show()
    }
}

/**
 * Restores the unspecified soft input mode, undoing setScrollableWindow.
 */
fun Fragment.resetScrollableWindow() =
    activity?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_UNSPECIFIED)

/**
 * For example, scrollable true with no flag gives ADJUST_RESIZE, true with a flag uses that flag,
 * and false gives ADJUST_NOTHING and ignores the flag.
 */
fun Fragment.setScrollableWindow(scrollable: Boolean, customScrollFlag: Int? = null) =
    activity?.window?.setSoftInputMode(if (scrollable) customScrollFlag ?: SOFT_INPUT_ADJUST_RESIZE else SOFT_INPUT_ADJUST_NOTHING)

/**
 * Show a PIE Snackbar with specific a specific content and color
 * @param snackbarData Data that is used to render Snackbar content and handle events properly.
 * @param type     Variant to be used to choose the proper theme
 */
fun Fragment.showPIESnackbar(
    message: String,
    type: ToastVariant,
    anchor: ComposeView,
    snackbarData: SnackbarData = message.let { text ->
        object : SnackbarData {
            // The default data is built on each call, labels its action from the OK string and
            // stays up until it is dismissed or its action runs.
            override val actionLabel: String = getString(R.string.ok_all_caps)
            override val duration: SnackbarDuration = SnackbarDuration.Indefinite
            override val message: String = text
            // Dismissing the toast and tapping its action both only hide the anchor view; no other
            // action runs.
            override fun dismiss() { anchor.visibility = View.GONE }
            override fun performAction() { anchor.visibility = View.GONE }
        }
    }
) {
    // setContent replaces whatever the anchor showed before with the themed toast.
    anchor.setContent {
        JetTheme {
            PieToast(
                snackbarData = snackbarData,
                type = type
            )
        }
    }
}
