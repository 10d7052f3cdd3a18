package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.R;

/**
 * This class holds all {@link android.view.View}s and bindings which are defined in layout file.
 * <br/><br/>
 * A set of bindings (View variables) is dynamically created by Data Binding Library:<br/>
 * <ul>
 * <li>{@link FragmentRewardsHistoryBinding#constraintLayout}</li>
 * <li>{@link FragmentRewardsHistoryBinding#emptyView}</li>
 * <li>{@link FragmentRewardsHistoryBinding#errorView}</li>
 * <li>{@link FragmentRewardsHistoryBinding#recyclerView}</li>
 * <li>{@link FragmentRewardsHistoryBinding#swipeRefreshLayout}</li>
 * <li>{@link FragmentRewardsHistoryBinding#toolbar}</li>
 * </ul>
 *
 */
public abstract class FragmentRewardsHistoryBinding extends ViewDataBinding {
    public FragmentRewardsHistoryBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
            ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsEmptyStateBinding emptyView,
            ca.lorsazo.customer.uikit.databinding.ViewErrorListBinding errorView,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
            androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsEmptyStateBinding emptyView;
    @NonNull
    public final ca.lorsazo.customer.uikit.databinding.ViewErrorListBinding errorView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public static FragmentRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component to the deprecated overload, which performs the inflation.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and attachToRoot false, so layout params on the layout's root are not
        // applied.
        return inflate(inflater, null);
    }
    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * attached {@link DataBindingComponent} implementation's getter for each BindingAdapters
     * instance.
     *
     * @deprecated Use
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @param root The root ViewGroup for the layout that bindings connect to.
     * @param attachToRoot Whether the root ViewGroup should be attached to the layout file.
     * @param component An instance of a class implementing the
     * {@link DataBindingComponent} interface.
     *
     * @return A completely bound view for the given layout.
     */
    @NonNull
    @Deprecated
    public static FragmentRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while R.layout.fragment_rewards_history maps to this binding type.
        return androidx.databinding.ViewDataBinding.<FragmentRewardsHistoryBinding>inflateInternal(inflater, R.layout.fragment_rewards_history, root, attachToRoot, component);
    }
    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * attached {@link DataBindingComponent} implementation's getter for each BindingAdapters
     * instance.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)}.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @return A completely bound view for the given layout.
     */
    @NonNull
    @Deprecated
    public static FragmentRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller attaches the returned root.
        return androidx.databinding.ViewDataBinding.<FragmentRewardsHistoryBinding>inflateInternal(inflater, R.layout.fragment_rewards_history, null, false, component);
    }
    @NonNull
    public static FragmentRewardsHistoryBinding bind(@NonNull View view) {
        // Binds an already inflated view with a null component.
        return bind(view, null);
    }
    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * attached {@link DataBindingComponent} implementation's getter for each BindingAdapters
     * instance.
     *
     * @deprecated Use {@link #bind(View)}.
     *
     * @return A completely bound view for the layout passed in as a param.
     */
    @NonNull
    @Deprecated
    public static FragmentRewardsHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.fragment_rewards_history for the result to be this
        // type.
        return (FragmentRewardsHistoryBinding)bind(component, view, R.layout.fragment_rewards_history);
    }
}
