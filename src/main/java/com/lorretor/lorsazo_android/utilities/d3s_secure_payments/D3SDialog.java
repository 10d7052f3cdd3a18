/*
 * Hosts a D3SView in a dialog fragment and starts the authorization from the four strings given to
 * newInstance. It relays the view's callbacks to a D3SDialogListener together with the stored
 * order. The view's callbacks are posted through a Handler created in onCreateView, so they run on
 * the main thread. Completion and page-load errors dismiss the dialog before the listener hears of
 * them. The four strings are restored from the saved-state bundle, but the listener and order are
 * set only by newInstance, so after the system recreates the fragment they are null and every
 * callback only logs. onViewCreated starts loading, or marks the dialog to close itself in
 * onResume.
 */
package com.lorretor.lorsazo_android.utilities.d3s_secure_payments;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ca.lorsazo.customer.features.order.model.OrderDetailed;
import ca.lorsazo.customer.logging.Timber;

import com.lorretor.lorsazo_android.R;

import java.util.List;

public class D3SDialog extends DialogFragment implements D3SSViewAuthorizationListener {
    /**
     * Implemented by the host; every call carries the order given to newInstance, unchanged.
     */
    public interface D3SDialogListener {
        void onAuthorizationCompleted(OrderDetailed order);

        void onAuthorizationCancelled();

        void onAuthorizationFailed(int statusCode, String description, String failingUrl, List<String> processedUrls,
                OrderDetailed order);
    }

    /**
     * Passed straight to D3SView.authorize; an empty or null postback leaves the view on its
     * default return URL.
     */
    private String acs, md, pareq, postback;
    private D3SDialogListener authorizationListener;
    private View rootView;
    private D3SView authenticator;
    private ProgressBar progressBar;
    private OrderDetailed order;
    private Handler handler;

    private boolean shouldDismiss = false; // Dismiss on resume when parameters are missing

    /**
     * The fields are set directly instead of through a fragment arguments bundle, so only the four
     * strings come back after recreation.
     */
    public static D3SDialog newInstance(
            String acs,
            String md,
            String pareq,
            String postback,
            OrderDetailed order,
            D3SDialogListener authorizationListener
    ) {
        D3SDialog dialog = new D3SDialog();
        dialog.acs = acs;
        dialog.md = md;
        dialog.pareq = pareq;
        dialog.postback = postback;
        dialog.authorizationListener = authorizationListener;
        dialog.order = order;
        return dialog;
    }

    @Override
    public void onAuthorizationCompleted() {
        // Needs handler, which is created in onCreateView; authenticator is null after
        // onDestroyView, so a completion that runs later is only logged.
        handler.post(() -> {
            if (isVisible()) {
                dismissAllowingStateLoss();
            }

            if (authenticator != null && authorizationListener != null) {
                authorizationListener.onAuthorizationCompleted(order);
            } else {
                Timber.e("D3SDialog with authorizationListener == null");
            }
        });
    }

    @Override
    public void onAuthorizationStarted(D3SView sender) {
        handler.post(() -> {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (authenticator != null) {
                authenticator.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onAuthorizationWebPageLoadingError(
            int statusCode,
            String description,
            String failingUrl,
            List<String> processedUrls
    ) {
        // Same path as completion: dismiss if visible, then pass the view's status, reason and URL
        // trail to the host with the order.
        handler.post(() -> {
            if (isVisible()) {
                dismissAllowingStateLoss();
            }

            if (authenticator != null && authorizationListener != null) {
                authorizationListener.onAuthorizationFailed(statusCode, description, failingUrl, processedUrls, order);
            } else {
                Timber.e("D3SDialog with authorizationListener == null");
            }
        });
    }

    @Override
    public void onAuthorizationWebPageLoadingProgressChanged(int newProgress) {
        handler.post(() -> {
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                // Progress strictly between 0 and 100 shows the bar and hides the page. For
                // example, 40 shows the bar, while 0 or 100 hides the bar and shows the web view;
                // INVISIBLE keeps the page's layout space.
                progressBar.setVisibility((newProgress > 0) && (newProgress < 100) ? View.VISIBLE : View.GONE);
            }
            if (authenticator != null) {
                authenticator.setVisibility((newProgress > 0) && (newProgress < 100) ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Reached when the user backs out, since the dialog is cancelable but touching outside
        // does not cancel; the host is told before the base class dismisses.
        if (authenticator != null && authorizationListener != null) {
            authorizationListener.onAuthorizationCancelled();
        } else {
            Timber.e("D3SDialog with authorizationListener == null");
        }

        super.onCancel(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved values win, and the value from newInstance is the fallback when a key is missing.
        if (savedInstanceState != null) {
            acs = savedInstanceState.getString("acs", acs);
            md = savedInstanceState.getString("md", md);
            pareq = savedInstanceState.getString("pareq", pareq);
            postback = savedInstanceState.getString("postback", postback);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this has to come before the
        // view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(null);

        // If a layout resource is missing, the error is logged and rootView, progressBar or
        // authenticator may stay null.
        try {
            rootView = inflater.inflate(R.layout.dialog_3ds, container, false);
            progressBar = rootView.findViewById(R.id.dialog_3ds_progressBar);
            authenticator = rootView.findViewById(R.id.dialog_3ds_webview_authenticator);
            authenticator.setAuthorizationListener(this);
        } catch (Resources.NotFoundException e) {
            Timber.e("D3SDialog missing resource" + rootView + progressBar + authenticator + e.getMessage());
        }

        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(true);

        // Created on the main thread during view creation; every listener callback from the view
        // is posted through it.
        handler = new Handler();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping both references makes posted callbacks that run after the view is gone fail
        // their null checks and only log.
        if (authenticator != null) {
            authenticator = null;
            authorizationListener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (shouldDismiss) {
            dismissAllowingStateLoss();
        } else if ((getActivity() != null) && (getDialog().getWindow() != null)) {
            DisplayMetrics samsungDisplayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(samsungDisplayMetrics);

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(getDialog().getWindow().getAttributes());
            // Sizes the window to 95% of the display width and 80% of its height. For example, a
            // 1080x2400 display gives 1026x1920.
            params.width = (int) (samsungDisplayMetrics.widthPixels * 0.95f);
            params.height = (int) (samsungDisplayMetrics.heightPixels * 0.80f);
            getDialog().getWindow().setAttributes(params);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Keys match those read in onCreate; the listener and order are not saved.
        outState.putString("acs", acs);
        outState.putString("md", md);
        outState.putString("pareq", pareq);
        outState.putString("postback", postback);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only null is rejected here. Empty but non-null md and pareq pass this check and make the
        // view load acs with a GET.
        if ((acs != null) && (md != null) && (pareq != null)) {
            if (TextUtils.isEmpty(postback)) {
                authenticator.authorize(acs, md, pareq);
            } else {
                authenticator.authorize(acs, md, pareq, postback);
            }
        } else {
            shouldDismiss = true;
        }
    }
}
