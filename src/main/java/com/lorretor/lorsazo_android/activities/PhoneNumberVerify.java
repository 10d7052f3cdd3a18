/*
 * Runs the phone number verification screen and reports the outcome to the caller through the
 * activity result. The user picks a text message or a call, which posts a verification request for
 * the restaurant country from the intent. The method buttons then give way to a code field, and
 * after 15 seconds a send-again option appears. Typing a four-character code posts it, and the
 * reply ends with RESULT_OK, shows the attempts-exceeded panel, or shows an expired or incorrect
 * message. Back, close and change payment end with RESULT_CANCELED, and a data conflict ends with
 * RESULT_CONFLICT.
 */
package com.lorretor.lorsazo_android.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ca.lorsazo.customer.components.ProgressLayout;
import ca.lorsazo.customer.features.pnv.model.AttemptedPhoneNumberVerification;
import ca.lorsazo.customer.services.analytics.Analytics;
import ca.lorsazo.customer.services.analytics.Screen;

import com.annimon.stream.Optional;
import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.api.SkipApi;
import com.lorretor.lorsazo_android.api.VolleySkipError;
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment;
import com.lorretor.lorsazo_android.subbuilder.SubBuilder;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.koin.java.KoinJavaComponent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class PhoneNumberVerify extends StateActivity {

  /**
   * Intent extra keys read in onCreate; both extras are optional and the fields stay null when the
   * caller leaves them out.
   */
  public static final String RESTAURANT_COUNTRY = "restaurantCountry";
  public static final String MESSAGE = "message";

  /**
   * Result code passed to setResult from the callback of the conflict dialog.
   */
  public static final int RESULT_CONFLICT = 409;

  /**
   * Sent with every verification request; it is null if the intent had no extras or no such key.
   */
  @Nullable private String restaurantCountry;

  /**
   * Assigned only in setupSubscriptions and used without null checks by the button and text
   * listeners, so that method must run before the user can act.
   */
  @Nullable private SubBuilder<Void> phoneVerificationTypeSubBuilder;
  @Nullable private SubBuilder<AttemptedPhoneNumberVerification> enteredCodeCheckSubBuilder;

  private LinearLayout rootLayout;
  private LinearLayout entryLayout;
  private LinearLayout entryCodeLayout;
  private EditText codeEntryEditText;
  private TextView codeEntryDescription;
  private LinearLayout verifyingLayout;
  private LinearLayout needHelpLayout;
  private TextView middleDescription;
  private LinearLayout entryButtonsLayout;
  private LinearLayout afterSelectionLayout;
  private LinearLayout requestAgainLayout;
  private TextView afterSelectionTitle;
  private TextView afterSelectionTextButton;
  private LinearLayout attemptExceededLayout;
  private ProgressLayout sendTextMessageButtonProgress;
  /**
   * Optional text from the caller that replaces the middle description until a method is chosen.
   */
  private String message;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_phone_number_verifiy);

    Toolbar toolbar = findViewById(R.id.apnv_toolbar);
    setSupportActionBar(toolbar);

    // The action bar may be absent, so the close icon is set only when one exists; a tap on it is
    // handled in onOptionsItemSelected.
    Optional.ofNullable(getSupportActionBar())
        .ifPresent(
            actionBar -> {
              actionBar.setDisplayHomeAsUpEnabled(true);
              actionBar.setHomeAsUpIndicator(R.drawable.ic_close_black);
            });

    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      restaurantCountry = extras.getString(RESTAURANT_COUNTRY);
      message = extras.getString(MESSAGE);
    }

    entryLayout = findViewById(R.id.apnv_entry_layout);
    entryCodeLayout = findViewById(R.id.apnv_entryCode_layout);
    codeEntryEditText = findViewById(R.id.apnv_code_entry);
    codeEntryDescription = findViewById(R.id.apnv_code_description);
    verifyingLayout = findViewById(R.id.apnv_verifying_layout);
    needHelpLayout = findViewById(R.id.apnv_need_help_layout);
    TextView chatWithSupportText = findViewById(R.id.apnv_chat_with_support_text);
    middleDescription = findViewById(R.id.apnv_middle_description);
    entryButtonsLayout = findViewById(R.id.apnv_method_buttons_layout);
    sendTextMessageButtonProgress = findViewById(R.id.apnv_send_text_message_progress);
    MaterialButton sendTextMessageButton = findViewById(R.id.apnv_send_text_message);
    MaterialButton callPhoneNumberButton = findViewById(R.id.apnv_call_phone_number);
    afterSelectionLayout = findViewById(R.id.apnv_after_selection_layout);
    requestAgainLayout = findViewById(R.id.apnv_request_again);
    afterSelectionTitle = findViewById(R.id.apnv_after_selection_title);
    afterSelectionTextButton = findViewById(R.id.apnv_after_selection_button);
    attemptExceededLayout = findViewById(R.id.apnv_attempts_exceeded_layout);
    MaterialButton changePaymentMethodButton = findViewById(R.id.apnv_change_payment_method);
    MaterialButton chatButton = findViewById(R.id.apnv_chat_button);

    // Changing payment method behaves like back, so the screen closes with RESULT_CANCELED.
    changePaymentMethodButton.setOnClickListener(v -> onBackPressed());
    chatButton.setOnClickListener(v -> chatWithSupport());
    chatWithSupportText.setOnClickListener(v -> chatWithSupport());

    if (message != null) {
      middleDescription.setText(message);
    }

    // Starts in the method-choice state with every later panel hidden.
    entryScreenLoad();

    // The cursor shows when the field is tapped and is hidden again by the editor action listener
    // below.
    codeEntryEditText.setOnClickListener(
        v -> {
          if (v.getId() == codeEntryEditText.getId()) {
            codeEntryEditText.setCursorVisible(true);
          }
        });

    codeEntryEditText.setOnEditorActionListener(
        (v, actionId, event) -> {
          codeEntryEditText.setCursorVisible(false);
          // Only a Done action that carries a key event hides the keyboard; returning false leaves
          // the default editor handling in place.
          if (event != null && actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
              inputManager.hideSoftInputFromWindow(
                  codeEntryEditText.getApplicationWindowToken(),
                  InputMethodManager.HIDE_NOT_ALWAYS);
            }
          }
          return false;
        });

    codeEntryEditText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

          @Override
          public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

          @Override
          public void afterTextChanged(Editable editable) {
            // The code is submitted once the text holds exactly four characters, and the field is
            // disabled until a reply or error enables it again. For example, typing 1, 2, 3, 4
            // posts "1234", while a length of 3 or 5 posts nothing.
            if (editable.length() == 4) {
              codeEntryEditText.setEnabled(false);
              enteredCodeCheckSubBuilder.setCachedObservableAndSubscribe(
                  SkipApi.getAPI().postEnteredCode(editable.toString()));
            }
          }
        });

    // Choosing SMS retitles the after-selection panel, sends the first request and rebinds the
    // send-again button to repeat an SMS request. The call button below does the same for a voice
    // call, so send-again repeats whichever method was chosen last.
    sendTextMessageButton.setOnClickListener(
        v -> {
          afterSelectionTitle.setText(getString(R.string.apnv_a_text_message_has_been_sent));
          afterSelectionTextButton.setText(getString(R.string.apnv_send_again));
          makeRequest(PhoneVerificationType.SMS.name());
          afterSelectionTextButton.setOnClickListener(null);
          afterSelectionTextButton.setOnClickListener(
              view -> {
                // Sending again hides the send-again row; makeRequest then schedules a new
                // 15-second timer that shows it again.
                Toast.makeText(this, "Request Sent", Toast.LENGTH_SHORT).show();
                requestAgainLayout.setVisibility(View.GONE);
                makeRequest(PhoneVerificationType.SMS.name());
              });
        });

    callPhoneNumberButton.setOnClickListener(
        v -> {
          afterSelectionTitle.setText(getString(R.string.apnv_we_ll_give_you_a_call));
          afterSelectionTextButton.setText(getString(R.string.apnv_call_again));
          makeRequest(PhoneVerificationType.VOICE.name());
          afterSelectionTextButton.setOnClickListener(null);
          afterSelectionTextButton.setOnClickListener(
              view -> {
                Toast.makeText(this, "Request Sent", Toast.LENGTH_SHORT).show();
                requestAgainLayout.setVisibility(View.GONE);
                makeRequest(PhoneVerificationType.VOICE.name());
              });
        });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Analytics is looked up through Koin on each resume, and it records this screen.
    KoinJavaComponent.<Analytics>inject(Analytics.class)
        .getValue()
        .setScreen(this, Screen.PHONE_VERIFICATION);
  }

  private void chatWithSupport() {
    startActivity(new Intent(this, ZopimChatActivityStub.class));
  }

  /**
   * Switches to the code-entry state and starts the reveal timer. It then posts the verification
   * request using the enum constant's name as the method, and focuses the code field with the
   * keyboard shown.
   */
  private void makeRequest(String phoneVerificationType) {
    entryCodeLayout.setVisibility(View.VISIBLE);
    entryButtonsLayout.setVisibility(View.GONE);
    afterSelectionLayout.setVisibility(View.VISIBLE);
    showAfterSelection();
    middleDescription.setText(getString(R.string.apnv_enter_your_code));

    // The start and next callbacks of this SubBuilder drive the progress indicator on the
    // text-message button, whichever method was chosen.
    phoneVerificationTypeSubBuilder.setCachedObservableAndSubscribe(
        SkipApi.getAPI().postPhoneVerification(restaurantCountry, phoneVerificationType));
    codeEntryEditText.requestFocus();
    codeEntryEditText.setCursorVisible(true);
    showKeyboard();
  }

  private void showAfterSelection() {
    // Each call starts its own timer, so repeated requests schedule separate reveals. The result
    // is observed on the main thread because it changes a view's visibility.
    Observable.timer(15, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(tick -> requestAgainLayout.setVisibility(View.VISIBLE));
  }

  /**
   * The code entry, verifying, help, after-selection and attempts-exceeded panels all start
   * hidden, leaving only the method choice visible.
   */
  private void entryScreenLoad() {
    entryLayout.setVisibility(View.VISIBLE);
    entryCodeLayout.setVisibility(View.GONE);
    verifyingLayout.setVisibility(View.GONE);
    needHelpLayout.setVisibility(View.GONE);
    afterSelectionLayout.setVisibility(View.GONE);
    attemptExceededLayout.setVisibility(View.GONE);
  }

  private void showKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.showSoftInput(codeEntryEditText, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    // Every exit through back, the toolbar close icon or change payment reports RESULT_CANCELED
    // with an empty intent.
    setResult(RESULT_CANCELED, new Intent());
    finish();
  }

  @Override
  public Set<SubBuilder<?>> setupSubscriptions() {
    phoneVerificationTypeSubBuilder =
        new SubBuilder<Void>(this, Void.class)
            .setOnStart(() -> sendTextMessageButtonProgress.setProgress(true))
            .setOnNext(aVoid -> sendTextMessageButtonProgress.setProgress(false))
            .setOnError(
                e -> {
                  // Only a VolleySkipError whose reason is DataConflict shows the conflict dialog.
                  // Any other error, including other VolleySkipError reasons, shows the connection
                  // error dialog.
                  if (e instanceof VolleySkipError
                      && ((VolleySkipError) e).reason
                          == VolleySkipError.SkipApiErrorReason.DataConflict) {
                    AlertDialogFragment.create(
                        getSupportFragmentManager(),
                        getString(R.string.ca_pnv_conflict_title),
                        getString(R.string.ca_pnv_conflict_message),
                        () -> {
                          // On the conflict path the caller receives RESULT_CONFLICT instead of
                          // RESULT_CANCELED.
                          setResult(RESULT_CONFLICT, new Intent());
                          finish();
                        });
                  } else {
                    ConnectionErrorDialog.create(getSupportFragmentManager());
                  }
                });
    enteredCodeCheckSubBuilder =
        new SubBuilder<AttemptedPhoneNumberVerification>(this, AttemptedPhoneNumberVerification.class)
            .setOnStart(
                () -> {
                  // While the code is being checked, the verifying panel replaces the description.
                  // Every reply and error path reverses this through
                  // hideVerifyingShowCodeEntryDescription.
                  codeEntryDescription.setVisibility(View.GONE);
                  verifyingLayout.setVisibility(View.VISIBLE);
                })
            .setOnNext(
                verification -> {
                  hideVerifyingShowCodeEntryDescription();
                  // Branch order matters. A valid, unexpired code wins even with zero attempts
                  // left, and zero attempts is checked next whatever the expiry. Then comes
                  // expired-and-invalid, and everything else falls to the incorrect-code branch.
                  // For example, valid true, expired true and remaining 2 reach the incorrect-code
                  // branch.
                  if (verification.getValidCode() && !verification.getExpired()) {
                    codeEntryDescription.setText(getString(R.string.apnv_confirmed));
                    codeEntryDescription.setTextColor(
                        ContextCompat.getColor(this, R.color.skipGreen));
                    codeEntryDescription.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_check_circle, 0, 0, 0);
                    needHelpLayout.setVisibility(View.GONE);
                    setResult(RESULT_OK, new Intent());
                    // Finishing right after the confirmation text means the caller gets RESULT_OK.
                    finish();
                  } else if (verification.getRemainingAttempts() == 0) {
                    // The entry panel is hidden and the field stays disabled, so no further code
                    // can be sent from this screen.
                    entryLayout.setVisibility(View.GONE);
                    attemptExceededLayout.setVisibility(View.VISIBLE);
                  } else if (verification.getExpired() && !verification.getValidCode()) {
                    codeEntryDescription.setText(getString(R.string.apnv_expired_code));
                    codeEntryDescription.setTextColor(
                        ContextCompat.getColor(this, R.color.secondaryError));
                    codeEntryDescription.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_alert_circle, 0, 0, 0);
                    needHelpLayout.setVisibility(View.VISIBLE);
                    // Enabling the field again lets the user edit; another submission needs the
                    // text to reach four characters again.
                    codeEntryEditText.setEnabled(true);
                    showKeyboard();
                  } else {
                    codeEntryDescription.setText(getString(R.string.apnv_incorrect_code));
                    codeEntryDescription.setTextColor(
                        ContextCompat.getColor(this, R.color.secondaryError));
                    codeEntryDescription.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_alert_circle, 0, 0, 0);
                    codeEntryEditText.setEnabled(true);
                    needHelpLayout.setVisibility(View.VISIBLE);
                    showKeyboard();
                  }
                })
            .setOnError(
                e -> {
                  // On failure the field is enabled again so the code can be edited and resent, a
                  // connection dialog is shown, and the error is logged.
                  hideVerifyingShowCodeEntryDescription();
                  codeEntryEditText.setEnabled(true);
                  ConnectionErrorDialog.create(getSupportFragmentManager());
                  Timber.e(e);
                });

    // Returns both builders as the set of subscriptions this screen registers.
    return SubBuilder.addAll(phoneVerificationTypeSubBuilder, enteredCodeCheckSubBuilder);
  }

  private void hideVerifyingShowCodeEntryDescription() {
    codeEntryDescription.setVisibility(View.VISIBLE);
    verifyingLayout.setVisibility(View.GONE);
  }

  /**
   * The name() of these constants is the method value sent in the verification request, so
   * renaming a constant changes what is sent.
   */
  public enum PhoneVerificationType {
    VOICE,
    SMS
  }

  /**
   * Plain OK dialog shown for request failures other than the data conflict; the fixed TAG is
   * passed to show.
   */
  public static class ConnectionErrorDialog extends DialogFragment {

    private static final String TAG = "PhoneVerificationNoInternet";

    public static void create(FragmentManager fragmentManager) {
      ConnectionErrorDialog dialog = new ConnectionErrorDialog();
      dialog.show(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      // The OK button only dismisses the dialog; it neither retries nor changes the activity
      // result.
      return new AlertDialog.Builder(getActivity())
          .setTitle(R.string.default_alert_no_internet_error_title)
          .setMessage(R.string.default_alert_no_internet_error_message)
          .setPositiveButton(android.R.string.ok, (dialog, which) -> dismiss())
          .create();
    }
  }
}
