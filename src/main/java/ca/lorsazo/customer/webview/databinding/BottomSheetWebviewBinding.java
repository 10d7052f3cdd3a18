/*
 * Wraps an inflated bottom-sheet layout and holds typed references to its root ConstraintLayout,
 * its SkipWebViewWidget and its ProgressBar. Callers either inflate the layout through one of the
 * two inflate methods or wrap an existing view with bind. Both inflate paths end in bind, which
 * fails fast if either child view is absent.
 */
package ca.lorsazo.customer.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.webview.R;
import ca.lorsazo.customer.webview.ui.SkipWebViewWidget;

public final class BottomSheetWebviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SkipWebViewWidget webview;
    public final ProgressBar webviewProgressBar;

    private BottomSheetWebviewBinding(ConstraintLayout rootView, SkipWebViewWidget webview, ProgressBar webviewProgressBar) {
        this.rootView = rootView;
        this.webview = webview;
        this.webviewProgressBar = webviewProgressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached
     * anywhere.
     */
    public static BottomSheetWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and the view is added by hand instead;
     * attachToParent true therefore needs a non-null parent.
     */
    public static BottomSheetWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The id variable is reused so that the error names whichever lookup failed first; the webview
     * is checked before the progress bar, so if both are missing the message names the webview.
     */
    public static BottomSheetWebviewBinding bind(View rootView) {
        int id = R.id.webview;
        SkipWebViewWidget webview = (SkipWebViewWidget) ViewBindings.findChildViewById(rootView, id);
        if (webview != null) {
            id = R.id.webview_progress_bar;
            ProgressBar webviewProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (webviewProgressBar != null) {
                return new BottomSheetWebviewBinding((ConstraintLayout) rootView, webview, webviewProgressBar);
            }
        }
        // getResourceName turns the integer id into its resource name, making the failure
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
