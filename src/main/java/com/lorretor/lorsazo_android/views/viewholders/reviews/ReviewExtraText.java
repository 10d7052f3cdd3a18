/*
 * Binds a free-text input row whose typed text is kept in the holder and passed to an
 * ExtraTextListener on each change. A text watcher is attached to the input only while it has
 * focus, so text set from bindView does not reach the listener, and the Done key hides the soft
 * keyboard.
 */
package com.lorretor.lorsazo_android.views.viewholders.reviews;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.utilities.TextWatcherAdapter;
import ca.lorsazo.customer.views.ValidatingTextInput;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public class ReviewExtraText implements SkipFlexHolder<ReviewExtraText.ViewHolder>{

    public final static long ID = 104;
    public static final int layout = R.layout.review_extra_text;
    /**
     * Holds the last text seen, so a rebound row shows what was typed.
     */
    private String anythingExtraStr = "";
    private ExtraTextListener extraTextListener;

    private TextWatcherAdapter watcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            // Saving the text before notifying keeps the text that bindView restores in step with
            // what the listener was told.
            anythingExtraStr = s.toString();
            extraTextListener.onTextChange(s.toString());
        }
    };

    public ReviewExtraText(ExtraTextListener extraTextListener, String anythingExtraStr) {
        this.extraTextListener = extraTextListener;
        this.anythingExtraStr = anythingExtraStr;
    }

    @Override
    public void bindView(ViewHolder holder) {
        holder.extraText.getEditText().setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        holder.extraText.getEditText().setText(anythingExtraStr);

        // The watcher is added when the field gains focus and removed when it loses focus, so only
        // edits made while the field is focused are reported.
        holder.extraText.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                holder.extraText.getEditText().addTextChangedListener(watcher);
            } else {
                holder.extraText.getEditText().removeTextChangedListener(watcher);
            }
        });

        holder.extraText.getEditText().setOnEditorActionListener((v, keyCode, event) -> {
            if (keyCode == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) holder.itemView.getContext()
                        .getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(holder.extraText.getEditText().getWindowToken(), 0);
            }
            // Returning true for every action, not only Done, marks each editor action as handled.
            return true;
        });
    }

    @Override
    public boolean areContentsTheSame(Object others) {
        // Never reports equal content to any object.
        return false;
    }

    @Override
    public long getItemId() {
        return ID;
    }

    @Override
    public int getLayout() {
        return layout;
    }

    public static abstract class ViewHolder extends SkipFlexViewHolder<ViewHolder> {

        public final ValidatingTextInput extraText;

        public ViewHolder(View view) {
            super(view);
            extraText = view.findViewById(R.id.ret_anything_else_text);
        }
    }

    public interface ExtraTextListener {
        void onTextChange(String str);
    }

}
