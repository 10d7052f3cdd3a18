/*
 * Shows an order's rewards details as one row of a SkipFlex adapter by reusing the receipt rewards
 * view model and binding. The constructor pushes the details into a view model injected through
 * Koin. Any failure there is only logged, and the holder is still built. bindView sets that view
 * model on the row's data binding and hands both, with the caller's CompositeDisposable, to the
 * receipt fragment's bindViewAndVM helper. The item id is fixed and content comparison always
 * reports a change.
 */
package com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails;

import android.view.View;

import ca.lorsazo.customer.components.receipt.ReceiptRewardsDetailsFragment;
import ca.lorsazo.customer.components.receipt.ReceiptRewardsDetailsViewModel;
import ca.lorsazo.customer.features.order.model.OrderRewardsDetails;
import ca.lorsazo.customer.logging.logs.Timber;

import org.koin.java.KoinJavaComponent;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.databinding.FragmentReceiptRewardsBinding;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Lazy;

@SuppressWarnings("deprecation")
@Deprecated
public class RewardsDetailsHolder implements SkipFlexHolder {

    static private final int layout = R.layout.view_order_details_rewards_row;
    private static final long ID = 400;
    private final CompositeDisposable disposable;
    /**
     * Resolved from Koin on the first getValue, which the constructor triggers; bindView then
     * reads the same Lazy.
     */
    private Lazy vm = KoinJavaComponent.inject(ReceiptRewardsDetailsViewModel.class);

    public RewardsDetailsHolder(OrderRewardsDetails orderRewardsDetails, CompositeDisposable disposable) {
        this.disposable = disposable;

        // Any exception, including one raised while resolving the view model, is caught and logged
        // at debug level, so the row binds whatever state the view model already holds.
        try {
            ((ReceiptRewardsDetailsViewModel) vm.getValue()).getOrderRewardsDetails().accept(orderRewardsDetails);
        } catch (Exception e) {
            Timber.d("Error getting RewardsDetails");
        }
    }
    @Override
    public long getItemId() {
        // Every instance shares the id 400, so the adapter treats all rewards rows as one item.
        return ID;
    }

    @Override
    public int getLayout() {
        return layout;
    }

    @Override
    public boolean areContentsTheSame(Object otherItem) {
        // Reports changed content for any other item.
        return false;
    }

    @Override
    public void bindView(SkipFlexViewHolder holder) {
        bindView((ViewHolder) holder);
    }

    public void bindView(ViewHolder holder) {
        holder.binding.setVm((ReceiptRewardsDetailsViewModel) vm.getValue());
        // The holder neither creates nor clears the disposable; it only passes on the one given at
        // construction.
        ReceiptRewardsDetailsFragment.Companion.bindViewAndVM(this.disposable, holder.binding, (ReceiptRewardsDetailsViewModel) vm.getValue());
    }

    public static abstract class ViewHolder extends SkipFlexViewHolder {
        final FragmentReceiptRewardsBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            // The binding is made from the rewards_details child view, not from the row's root
            // view.
            binding = FragmentReceiptRewardsBinding.bind(itemView.findViewById(R.id.rewards_details));
        }
    }
}
