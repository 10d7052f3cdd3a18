/*
 * Gives typed access to the views of the widget_skip_pay layout, including three ComposeView
 * hosts, an InformationBannerWidget and a SwitchCompat. Either inflate overload builds the tree
 * from that layout and passes its root to bind. bind resolves ten child views by id in a fixed
 * order. When all ten are present, it casts the root to ConstraintLayout and stores every
 * reference in a new instance; otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package ca.lorsazo.customer.skippay.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.skippay.concrete.R;
import ca.lorsazo.customer.uikit.widgets.InformationBannerWidget;

public final class WidgetSkipPayBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * bind only locates the three ComposeView containers by id and sets no content on them.
     */
    @NonNull
    public final ComposeView costCodeLabel;

    @NonNull
    public final ComposeView costCodeText;

    @NonNull
    public final ComposeView costCodeView;

    @NonNull
    public final ImageView icSkippay;

    @NonNull
    public final ImageView icSkippayDetail;

    @NonNull
    public final InformationBannerWidget ifbSkippayCondition;

    @NonNull
    public final SwitchCompat swEnable;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvBalanceLabel;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so the only route to an instance is bind. Every argument has already been checked
     * against null before this is called.
     */
    private WidgetSkipPayBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView costCodeLabel, @NonNull ComposeView costCodeText,
            @NonNull ComposeView costCodeView, @NonNull ImageView icSkippay,
            @NonNull ImageView icSkippayDetail,
            @NonNull InformationBannerWidget ifbSkippayCondition,
            @NonNull SwitchCompat swEnable, @NonNull TextView tvBalance,
            @NonNull TextView tvBalanceLabel, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.costCodeLabel = costCodeLabel;
        this.costCodeText = costCodeText;
        this.costCodeView = costCodeView;
        this.icSkippay = icSkippay;
        this.icSkippayDetail = icSkippayDetail;
        this.ifbSkippayCondition = ifbSkippayCondition;
        this.swEnable = swEnable;
        this.tvBalance = tvBalance;
        this.tvBalanceLabel = tvBalanceLabel;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root as ConstraintLayout rather than the plain View required by ViewBinding, so
     * no cast is needed at call sites.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSkipPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from its own XML attributes
        // until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSkipPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater returns the layout root itself, which bind
        // requires. Attaching, when requested, is done separately just below.
        View root = inflater.inflate(R.layout.widget_skip_pay, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetSkipPayBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, which is reported below.
        int id;
        missingId: {
            // The order of lookups sets which id is reported when more than one view is missing.
            // For example, with both sw_enable and tv_title absent, the loop breaks at sw_enable,
            // and tv_title is never looked up.
            id = R.id.cost_code_label;
            ComposeView costCodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (costCodeLabel == null) {
                break missingId;
            }

            id = R.id.cost_code_text;
            ComposeView costCodeText = ViewBindings.findChildViewById(rootView, id);
            if (costCodeText == null) {
                break missingId;
            }

            id = R.id.cost_code_view;
            ComposeView costCodeView = ViewBindings.findChildViewById(rootView, id);
            if (costCodeView == null) {
                break missingId;
            }

            id = R.id.ic_skippay;
            ImageView icSkippay = ViewBindings.findChildViewById(rootView, id);
            if (icSkippay == null) {
                break missingId;
            }

            id = R.id.ic_skippay_detail;
            ImageView icSkippayDetail = ViewBindings.findChildViewById(rootView, id);
            if (icSkippayDetail == null) {
                break missingId;
            }

            id = R.id.ifb_skippay_condition;
            InformationBannerWidget ifbSkippayCondition = ViewBindings.findChildViewById(rootView, id);
            if (ifbSkippayCondition == null) {
                break missingId;
            }

            id = R.id.sw_enable;
            SwitchCompat swEnable = ViewBindings.findChildViewById(rootView, id);
            if (swEnable == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_balance_label;
            TextView tvBalanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceLabel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned a view. The cast requires the inflated or
            // supplied root to be a ConstraintLayout; any other type throws a ClassCastException
            // instead.
            return new WidgetSkipPayBinding((ConstraintLayout) rootView, costCodeLabel, costCodeText,
                    costCodeView, icSkippay, icSkippayDetail, ifbSkippayCondition, swEnable,
                    tvBalance, tvBalanceLabel, tvTitle);
        }
        // Converts the id held at the break into its full resource name, for example
        // "package:id/tv_balance", so the failure points at the exact view missing from the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
