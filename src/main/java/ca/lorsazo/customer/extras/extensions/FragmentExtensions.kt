/*
 * Extension functions that let a Fragment dial a number, start an email, inflate or bind
 * data-binding layouts, navigate, copy text to the clipboard and show stock dialogs. Dialing and
 * email both go through openIntent, which starts the intent when an installed activity can handle
 * it and otherwise falls back to copyToClipboard, which also shows a toast. safeNavigate hops onto
 * the main looper when it is called from another thread, and navigateSafely logs navigation
 * failures instead of throwing them. Several helpers silently do nothing when the fragment has no
 * activity or context.
 */
package ca.lorsazo.customer.extras.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras

import ca.lorsazo.customer.activities.NavigationHostActivity
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.normalize
import ca.lorsazo.customer.core_android.extensions.showMessageDialog
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.logging.logs.Timber

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretor.lorsazo_android.R

const val TIME_TO_UPDATE_TOOLBAR = 32L

/**
 * The number is normalized both for the tel: URI and for the clipboard fallback, so a device
 * without a dialer copies the same normalized form.
 */
fun Fragment.callPhoneNumber(phoneNumber: String) {
    val intent = Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:${phoneNumber.normalize()}")
    }

    openIntent(intent, phoneNumber.normalize(), R.string.chat_phone_number_label)
}

/**
 * The address is placed into the mailto: URI as given, with no encoding, and is copied to the
 * clipboard when no mail app resolves.
 */
fun Fragment.sendEmail(emailAddress: String) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:$emailAddress")
    }

    openIntent(intent, emailAddress, R.string.chat_email_label)
}

/**
 * attachToParent is false so the caller returns the root itself; the binding component uses the
 * fragment's lifecycle, not its view lifecycle.
 */
fun <T : ViewDataBinding> Fragment.inflate(@LayoutRes layoutId: Int, container: ViewGroup?): T =
    DataBindingUtil.inflate(
        layoutInflater,
        layoutId,
        container,
        false,
        DataBindingComponentImpl(lifecycle)
    )

/**
 * Binds to the existing view, so it can only be called once the view exists (requireView throws
 * before that); the component follows viewLifecycleOwner.
 */
fun <T : ViewDataBinding> Fragment.bind(): T =
    DataBindingUtil.bind<T>(
        requireView(),
        DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
    )!!

/**
 * A non-null result is handed to the host before navigateUp, so it is stored before the back stack
 * pops; the cast throws if the host is not a NavigationHostActivity. A null result just navigates
 * up.
 */
fun Fragment.navigateUpWithResult(result: Bundle?) {
    activity?.apply {
        result?.let {
            (this as NavigationHostActivity).popBackStackWithResult(it)
        }
        getNavController().navigateUp()
    }
}

/**
 * The toast shows the label text, a space, then the copied message; nothing happens when the
 * fragment is detached.
 */
fun Fragment.copyToClipboard(text: String, @StringRes label: Int) {
    activity?.let {
        val itemTitle = it.getString(label)
        val toastMessageText = it.getString(R.string.copied_to_clipboard_message)

        val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(itemTitle, text)
        clipboard.setPrimaryClip(clip)

        Toast.makeText(it, "$itemTitle $toastMessageText", Toast.LENGTH_LONG).show()
    }
}

/**
 * Opens the system app-details screen for the fixed package name; nothing starts when the fragment
 * has no activity.
 */
fun Fragment.openSettings() {
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse("package:com.lorretor.lorsazo_android")
    )
    activity?.startActivity(intent)
}

@JvmOverloads
fun Fragment.safeNavigate(destination: NavDirections, extras: FragmentNavigator.Extras = FragmentNavigatorExtras()) {
    val command = Runnable {
        navigateSafely(this, destination, extras)
    }
    // Navigation must happen on the main thread
    if (Looper.myLooper() != Looper.getMainLooper()) {
        Handler(Looper.getMainLooper()).post(command)
    } else {
        command.run()
    }
}

/**
 * Null NavOptions leave options to the action in the graph. Any Throwable, such as an action
 * unreachable from the current destination, is logged and swallowed rather than crashing.
 */
private fun navigateSafely(fragment: Fragment, destination: NavDirections, extras: FragmentNavigator.Extras) {
    try {
        fragment.getNavController().navigate(destination.actionId, destination.arguments, null, extras)
    } catch (error: Throwable) {
        Timber.e(error, "Navigation failed for $destination with $extras")
    }
}

/**
 * Title and message come from the uikit module's strings, not the app's R.
 */
fun Fragment.showConnectionErrorDialog() {
    showMessageDialog(
        getString(ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_title),
        getString(ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_message)
    )
}

fun Fragment.showTryAgainErrorDialog() {
    showMessageDialog(
        getString(R.string.unable_to_login),
        getString(R.string.please_try_again)
    )
}

fun Fragment.showAccountDisabledLoginErrorDialog() {
    showMessageDialog(
        getString(R.string.unable_to_login),
        getString(R.string.the_account_you_are_trying_to_access_has_been_deactivated)
    )
}

fun Fragment.showAccountDisabledSignupErrorDialog() {
    showMessageDialog(
        getString(R.string.unable_to_sign_up),
        getString(R.string.the_account_deactivated_message)
    )
}

/**
 * resolveActivity returns null when no installed activity matches, and then the text is copied
 * with a toast instead of launching anything.
 */
fun Fragment.openIntent(intent: Intent, clipboardText: String, @StringRes clipBoardLabel: Int) {
    activity?.let {
        if (intent.resolveActivity(it.packageManager) != null) {
            startActivity(intent)
        } else {
            copyToClipboard(clipboardText, clipBoardLabel)
        }
    }
}

/**
 * Retry is wired to the negative button while OK only dismisses; returns without showing anything
 * when the fragment has no context.
 */
fun Fragment.showRetryDialog(title: String, message: String, onRetryClick: () -> Unit) {
    val context = context ?: return
    MaterialAlertDialogBuilder(context)
        .setTitle(title)
        .setMessage(message)
        .setNegativeButton(R.string.as_retry) { _, _ -> onRetryClick() }
        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        .show()
}
