/*
 * Runs phone number verification: the user picks a text message or a call, the app posts that
 * choice with the restaurant country, and typing a four-character code posts it for checking.
 * Every screen state is a set of layouts in one view hierarchy, switched by visibility. The two
 * SubBuilders made in setupSubscriptions carry the request and code-check results back into the
 * view callbacks, so they must exist before a button or the code field uses them; until then the
 * ?. calls do nothing. The caller gets RESULT_OK, RESULT_CANCELED or RESULT_CONFLICT through
 * setResult before finish.
 */
package ca.lorsazo.customer.activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import org.koin.java.KoinJavaComponent
import arrow.core.Option
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.api.SkipApi
import ca.lorsazo.customer.features.pnv.model.AttemptedPhoneNumberVerification
import ca.lorsazo.customer.features.profile.model.UserProfile
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.reactive.toOption
import ca.lorsazo.customer.services.zendesk.ZendeskChatInformation
import ca.lorsazo.customer.services.zendesk.ZopimChatHelper
import ca.lorsazo.customer.uikit.components.MaterialProgressLayout
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.annimon.stream.Optional
import com.google.android.material.button.MaterialButton
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.api.VolleySkipError
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import com.lorretor.lorsazo_android.subbuilder.SubBuilder
import com.lorretor.lorsazo_android.utilities.HelpChatIssueType
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import zendesk.chat.VisitorInfo

class PhoneNumberVerify : StateActivity() {

    /**
     * The constant names match the request type strings that the button handlers pass to
     * makeRequest.
     */
    enum class PhoneVerificationType {
        VOICE,
        SMS
    }

    /**
     * Read from the launching intent and passed with every verification request; makeRequest
     * unwraps it with !!, so a missing extra throws once a method is chosen.
     */
    private var restaurantCountry: String? = null
    /**
     * When present, it replaces the layout's middle description text on create; makeRequest later
     * overwrites it with the enter-your-code prompt.
     */
    private var message: String? = null
    private var userProfileSubBuilder: SubBuilder<UserProfile>? = null
    /**
     * Stays null until userProfileSubBuilder delivers a profile; until then support chat starts
     * with no visitor details.
     */
    private var userProfile: UserProfile? = null

    /**
     * Shows progress while a verification request is in flight. The SMS and voice buttons both
     * share it through phoneVerificationTypeSubBuilder.
     */
    private var sendTextMessageButtonProgress: MaterialProgressLayout? = null

    //Views
    private var entryLayout: LinearLayout? = null
    private var entryCodeLayout: LinearLayout? = null
    private var verifyingLayout: LinearLayout? = null
    private var needHelpLayout: LinearLayout? = null
    private var middleDescription: TextView? = null
    private var entryButtonsLayout: LinearLayout? = null

    /**
     * Made visible by makeRequest once a method has been chosen. It holds the title and resend
     * button that the SMS and call handlers fill in.
     */
    private var afterSelectionLayout: LinearLayout? = null
    /**
     * Hidden when resend is tapped and shown again by showAfterSelection six seconds after each
     * request.
     */
    private var requestAgainLayout: LinearLayout? = null
    private var afterSelectionTitle: TextView? = null
    private var afterSelectionTextButton: TextView? = null
    /**
     * Shown only when a code check reports zero remaining attempts.
     */
    private var attemptExceededLayout: LinearLayout? = null

    private var codeEntryEditText: EditText? = null
    private var codeEntryDescription: TextView? = null

    //Subbuilders
    private var phoneVerificationTypeSubBuilder: SubBuilder<Void>? = null
    /**
     * Posts the typed code. Its callbacks decide between success, attempts exceeded, expired and
     * incorrect.
     */
    private var enteredCodeCheckSubBuilder: SubBuilder<AttemptedPhoneNumberVerification>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_number_verify)

        val toolbar = findViewById<View>(R.id.apnv_toolbar) as Toolbar
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(ca.lorsazo.customer.uikit.R.drawable.ic_close_default)
        }

        // With no extras, both fields stay null.
        intent.extras?.let {
            restaurantCountry = it.getString(RESTAURANT_COUNTRY)
            message = it.getString(MESSAGE)
        }

        //Views
        entryLayout = findViewById<View>(R.id.apnv_entry_layout) as LinearLayout
        entryCodeLayout = findViewById<View>(R.id.apnv_entryCode_layout) as LinearLayout
        codeEntryEditText = findViewById<View>(R.id.apnv_code_entry) as EditText
        codeEntryDescription = findViewById<View>(R.id.apnv_code_description) as TextView
        verifyingLayout = findViewById<View>(R.id.apnv_verifying_layout) as LinearLayout
        needHelpLayout = findViewById<View>(R.id.apnv_need_help_layout) as LinearLayout

        val chatWithSupport = findViewById<View>(R.id.apnv_chat_with_support_text) as TextView
        middleDescription = findViewById<View>(R.id.apnv_middle_description) as TextView
        entryButtonsLayout = findViewById<View>(R.id.apnv_method_buttons_layout) as LinearLayout

        sendTextMessageButtonProgress = findViewById(R.id.apnv_send_text_message_progress)
        val sendTextMessageButton: MaterialButton = findViewById<MaterialButton>(R.id.apnv_send_text_message)!!
        val callPhoneNumberButton: MaterialButton = findViewById<MaterialButton>(R.id.apnv_call_phone_number)!!

        afterSelectionLayout = findViewById<View>(R.id.apnv_after_selection_layout) as LinearLayout
        requestAgainLayout = findViewById<View>(R.id.apnv_request_again) as LinearLayout
        afterSelectionTitle = findViewById<View>(R.id.apnv_after_selection_title) as TextView
        afterSelectionTextButton = findViewById<View>(R.id.apnv_after_selection_button) as TextView
        attemptExceededLayout = findViewById<View>(R.id.apnv_attempts_exceeded_layout) as LinearLayout

        val changePaymentMethodButton: MaterialButton = findViewById<MaterialButton>(R.id.apnv_change_payment_method)!!
        val chatButton: MaterialButton = findViewById<MaterialButton>(R.id.apnv_chat_button)!!

        changePaymentMethodButton.setOnClickListener { onBackPressed() }

        chatButton.setOnClickListener { chatWithSupport() }
        chatWithSupport.setOnClickListener { chatWithSupport() }

        message?.let {
            middleDescription!!.text = it
        }

        // Sets the initial state: only the method selection layout is visible.
        entryScreenLoad()

        // The id comparison always holds because the listener is attached only to this field.
        // Tapping it shows the cursor again after an editor action hid it.
        codeEntryEditText?.setOnClickListener { v ->
            if (codeEntryEditText?.id == v.id) {
                codeEntryEditText?.apply { isCursorVisible = true }

            }
        }

        // Hides the cursor on any editor action. The keyboard closes only for Done with a non-null
        // key event. Returning false leaves the default handling in place.
        codeEntryEditText?.setOnEditorActionListener { v, actionId, event ->
            codeEntryEditText?.apply { isCursorVisible = false }
            if (event != null && actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(codeEntryEditText?.applicationWindowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
            false
        }

        codeEntryEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Fires only when the length is exactly four, e.g. typing 1, 12, 123 does nothing
                // and 1234 posts "1234". Disabling the field stops edits during the check. The
                // expired, incorrect and error paths re-enable it.
                if (s.length == 4) {
                    codeEntryEditText?.isEnabled = false
                    enteredCodeCheckSubBuilder?.setCachedObservableAndSubscribe(SkipApi.getApi().postEnteredCode(s.toString()))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // Fills the after-selection texts for SMS before makeRequest shows them.
        sendTextMessageButton.setOnClickListener {
            afterSelectionTitle?.text = getString(R.string.apnv_a_text_message_has_been_sent)
            afterSelectionTextButton?.text = getString(R.string.apnv_send_again)
            makeRequest("SMS")

            // Replaces the resend listener, so resend always repeats the method chosen last.
            // Tapping Call after SMS makes the button call again.
            afterSelectionTextButton?.run {
                setOnClickListener(null)
                setOnClickListener {
                    Toast.makeText(this@PhoneNumberVerify, "Request Sent", Toast.LENGTH_SHORT).show()
                    requestAgainLayout?.visibility = View.GONE
                    makeRequest("SMS")
                }
            }
        }

        callPhoneNumberButton.setOnClickListener {
            afterSelectionTitle?.text = getString(R.string.apnv_we_ll_give_you_a_call)
            afterSelectionTextButton?.text = getString(R.string.apnv_call_again)
            makeRequest("VOICE")

            afterSelectionTextButton?.run {
                setOnClickListener(null)
                setOnClickListener {
                    Toast.makeText(this@PhoneNumberVerify, "Request Sent", Toast.LENGTH_SHORT).show()
                    requestAgainLayout?.visibility = View.GONE
                    makeRequest("VOICE")
                }
            }
        }
    }

    /*****
     * Shows the method selection entry layout and hides all the other layouts*
     */
    private fun entryScreenLoad() {
        // The code entry, verifying, help, after-selection and exceeded layouts all start hidden.
        entryLayout?.visibility = View.VISIBLE
        entryCodeLayout?.visibility = View.GONE
        verifyingLayout?.visibility = View.GONE
        needHelpLayout?.visibility = View.GONE
        afterSelectionLayout?.visibility = View.GONE
        attemptExceededLayout?.visibility = View.GONE
    }

    /********
     * Hide progress and show the main textView description on code entry layout*
     */
    private fun hideVerifyingShowCodeEntryDescription() {
        // Undoes the verifying state set in enteredCodeCheckSubBuilder's onStart. Every code-check
        // outcome and error calls it first.
        codeEntryDescription?.visibility = View.VISIBLE
        verifyingLayout?.visibility = View.GONE
    }

    /*******
     * Sending a text message or a call to confirm the user indicated phone number
     *@param requestType either SMS or VOICE
     */
    private fun makeRequest(requestType: String) {
        // Switches to the code entry state and hides the method buttons, so another method can
        // only be requested through the resend button.
        entryCodeLayout?.visibility = View.VISIBLE
        entryButtonsLayout?.visibility = View.GONE
        afterSelectionLayout?.visibility = View.VISIBLE
        showAfterSelection()
        middleDescription?.text = getString(R.string.apnv_enter_your_code)
        // The server call runs through the cached SubBuilder. Its progress, success and errors
        // come back through the callbacks in setupSubscriptions.
        phoneVerificationTypeSubBuilder?.setCachedObservableAndSubscribe(SkipApi.getApi().postPhoneVerification(restaurantCountry!!, requestType))
        codeEntryEditText?.requestFocus()
        codeEntryEditText?.apply { isCursorVisible = true }
        // Focus and cursor are set first so the soft keyboard opens on the code field.
        showKeyboard()
    }

    /***********
     * Shows the option to request the code again after a delay
     */
    private fun showAfterSelection() {
        // Each request starts a new six-second timer off the main thread. Its result is observed
        // on the main thread, where the resend layout is made visible.
        Observable.timer(6, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { requestAgainLayout?.visibility = View.VISIBLE }
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard on the code field. It is called after each request and
     * after every failed check that re-enables the field.
     */
    private fun showKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(codeEntryEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The back key, the toolbar close icon and the change payment method button all end here with
     * RESULT_CANCELED and an empty intent.
     */
    override fun onBackPressed() {
        val result = Intent()
        setResult(Activity.RESULT_CANCELED, result)
        finish()
    }

    override fun onResume() {
        super.onResume()

        // Records the screen on every resume, so returning to the activity logs it again.
        KoinJavaComponent.inject<Analytics>(Analytics::class.java).value.setScreen(Screen.PHONE_VERIFICATION)
    }

    override fun setupSubscriptions(): Set<SubBuilder<*>> {

        // On start, the progress shows; a successful response clears it.
        phoneVerificationTypeSubBuilder = SubBuilder<Void>(this, Void::class.java)
                .setOnStart { sendTextMessageButtonProgress?.setProgress(true) }
                .setOnNext { sendTextMessageButtonProgress?.setProgress(false) }
                .setOnError { e ->
                    if ((e as? VolleySkipError)?.reason == VolleySkipError.SkipApiErrorReason.DataConflict) {
                        AlertDialogFragment.create(
                                supportFragmentManager,
                                getString(R.string.ca_pnv_conflict_title),
                                getString(R.string.ca_pnv_conflict_message)
                        ) {
                            setResult(RESULT_CONFLICT, Intent())
                            finish()
                        }
                    } else {
                        ConnectionErrorDialog.create(supportFragmentManager)
                    }
                }


        // onStart swaps the code description for the verifying indicator until a result or error
        // arrives.
        enteredCodeCheckSubBuilder = SubBuilder<AttemptedPhoneNumberVerification>(this, AttemptedPhoneNumberVerification::class.java)
                .setOnStart {
                    codeEntryDescription?.visibility = View.GONE
                    verifyingLayout?.visibility = View.VISIBLE
                }
                .setOnNext { next ->
                    val result = next as AttemptedPhoneNumberVerification
                    hideVerifyingShowCodeEntryDescription()
                    // Branch order matters. A valid, unexpired code wins first. An exhausted
                    // attempt count is checked before expiry, so zero remaining attempts shows the
                    // exceeded layout even when the code also expired. An expired code, valid or
                    // not, is reported as expired.
                    if (result.validCode && !result.expired) {
                        codeEntryDescription?.text = getString(R.string.apnv_confirmed)
                        codeEntryDescription?.setTextColor(getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.support_positive))
                        codeEntryDescription?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_green_circle_with_check, 0, 0, 0)
                        needHelpLayout?.visibility = View.GONE
                        setResult(Activity.RESULT_OK, Intent())
                        // Finishing with RESULT_OK ends verification, so the confirmed text is
                        // visible only briefly.
                        finish()
                    } else if (result.remainingAttempts == 0) {
                        // The code field stays disabled here, so no further codes can be sent.
                        // Only chat, change payment or back remain.
                        entryLayout?.visibility = View.GONE
                        attemptExceededLayout?.visibility = View.VISIBLE
                    } else if (result.expired) {
                        codeEntryDescription?.text = getString(R.string.apnv_expired_code)
                        codeEntryDescription?.setTextColor(getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.support_error))
                        codeEntryDescription?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alert_circle, 0, 0, 0)
                        needHelpLayout?.visibility = View.VISIBLE
                        // Re-enabling keeps the typed text. The check fires again only when the
                        // length returns to exactly four, e.g. deleting one digit and typing
                        // another resubmits.
                        codeEntryEditText?.isEnabled = true
                        showKeyboard()

                    } else {
                        codeEntryDescription?.text = getString(R.string.apnv_incorrect_code)
                        codeEntryDescription?.setTextColor(getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.support_error))
                        codeEntryDescription?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alert_circle, 0, 0, 0)
                        codeEntryEditText?.isEnabled = true
                        needHelpLayout?.visibility = View.VISIBLE
                        showKeyboard()
                    }
                }
                .setOnError { e ->
                    hideVerifyingShowCodeEntryDescription()
                    // The code stays in the field, and re-enabling lets the user edit it to
                    // trigger a new check.
                    codeEntryEditText?.isEnabled = true
                    ConnectionErrorDialog.create(supportFragmentManager)
                    // Logged after the dialog is shown, with a fixed message.
                    Timber.e(e as Throwable, "Entered code check failed")
                }

        userProfileSubBuilder = SubBuilder<UserProfile>(this, UserProfile::class.java)
                .setOnNext { userProfile -> this.userProfile = userProfile as UserProfile }

        // The profile is requested here while the subscriptions are built. Only the two
        // verification builders go into the returned set.
        userProfileSubBuilder?.setCachedObservableAndSubscribe(SkipApi.getApi().getUserProfile())

        // This set covers the request and code-check builders only.
        return SubBuilder.addAll<Any>(phoneVerificationTypeSubBuilder, enteredCodeCheckSubBuilder)
    }


    private fun chatWithSupport() {
        // GENERIC is the issue type. When the profile has not loaded, orNull passes null visitor
        // info.
        ZopimChatHelper.startChat(this, ZendeskChatInformation(
                getVisitorInfo().orNull(),
                null,
                null,
                null,
                null,
                HelpChatIssueType.GENERIC
        ))
    }

    private fun getVisitorInfo(): Option<VisitorInfo> {
        // Maps a loaded profile to email, name and phone number. A null profile gives an empty
        // Option, so no builder runs.
        return Optional
                .ofNullable<UserProfile>(userProfile)
                .map { profile ->
                    VisitorInfo.builder()
                            .withEmail(profile?.email)
                            .withName(profile?.name)
                            .withPhoneNumber(profile?.phoneNumber)
                            .build()
                }
                .toOption()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home button shows the close icon set in onCreate and behaves like back,
            // returning RESULT_CANCELED.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Shows a generic no-internet alert whose OK button only dismisses it. The caller stays on the
     * current screen.
     */
    class ConnectionErrorDialog : DialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return AlertDialog.Builder(requireActivity()).run {
                setTitle(ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_title)
                setMessage(ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_message)
                setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }
                create()
            }
        }

        companion object {
            private const val TAG = "PhoneVerificationNoInternet"

            /**
             * A null manager shows nothing. Every instance uses the same tag.
             */
            fun create(manager: FragmentManager?) {
                manager?.let { ConnectionErrorDialog().show(it, TAG) }
            }
        }
    }

    companion object {
        const val RESTAURANT_COUNTRY = "restaurantCountry"
        const val MESSAGE = "message"

        /**
         * Returned to the caller when the server reports a data conflict. It differs from
         * RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell the cases apart.
         */
        const val RESULT_CONFLICT = 409
    }
}
