/*
 * Binds one review tag as a checkable row with an optional comment box, for either a bad or a good
 * review. Clicking the row flips the visible checkbox and the holder's isChecked flag, tells the
 * OnRowClickedListener of the check or uncheck with the row's tags string, and, when a comment
 * prompt is set, shows or hides the comment box and the soft keyboard. Typed comment text is
 * reported through the same listener on each change, tagged with the same tags string.
 */
package com.lorretor.lorsazo_android.views.viewholders.reviews;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretor.lorsazo_android.R;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public class ReviewTagsListHolder implements SkipFlexHolder<ReviewTagsListHolder.ViewHolder> {

    public static final int layout = R.layout.view_review_tags_holder;
    /**
     * 0 selects the bad-review checkbox and 1 the good-review one; any other value leaves both
     * checkboxes' visibility as the layout or a past bind left it, and sets no click listener.
     */
    private int reviewSelection;
    private int id;
    private String tagNameResources;
    /**
     * Passed back to the listener to say which tag a check, uncheck or comment belongs to;
     * tagNameResources is only the displayed label.
     */
    private String tags;
    /**
     * Must not be null, because bindView and the click handlers call isEmpty on it; an empty
     * prompt means the row has no comment box.
     */
    private String commentPrompt;
    private OnRowClickedListener onRowClickedListener;
    // The row's tick lives here, not in the recycled view, so a rebound row shows it again.
    private boolean isChecked;

    public ReviewTagsListHolder(int id,
                                String tags,
                                String tagNameResources,
                                int reviewSelection,
                                OnRowClickedListener onRowClickedListener,
                                String commentPrompt) {
        this.id = id;
        this.tags = tags;
        this.tagNameResources = tagNameResources;
        this.reviewSelection = reviewSelection;
        this.onRowClickedListener = onRowClickedListener;
        this.commentPrompt = commentPrompt;
    }

    public interface OnRowClickedListener {
        void onRowChecked(String reviewTag);
        void onRowUnchecked(String reviewTag);
        void onTextChanged(String commentText, String reviewTag);
    }

    /**
     * Showing the keyboard targets the comment EditText, which the click handler focuses first;
     * hiding goes through that field's window token.
     */
    private void showHideKeyBoard(ViewHolder holder, boolean showKeyBoard) {
        InputMethodManager imm = (InputMethodManager) holder.itemView.getContext()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (showKeyBoard){
            imm.showSoftInput(holder.reviewTagEditText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(holder.reviewTagEditText.getWindowToken(), 0);
        }
    }

    @Override
    public void bindView(ViewHolder holder) {
        holder.reviewTagName.setText(tagNameResources);
        holder.reviewTagEditText.setHint(commentPrompt);

        // The watcher from an earlier bind of this recycled view is removed first, so clearing the
        // text next does not report an empty comment for that earlier row, and watchers do not
        // pile up.
        if (holder.textWatcher != null) {
            holder.reviewTagEditText.removeTextChangedListener(holder.textWatcher);
        }
        // The comment box starts empty, and shows only on a ticked row that has a prompt.
        holder.reviewTagEditText.setText("");
        holder.editTextWrapper.setVisibility(isChecked && !commentPrompt.isEmpty()
                ? View.VISIBLE : View.GONE);
        // A new watcher is made on each bind and captures this holder's listener and tags; it is
        // stored on the view holder so the next bind can remove it.
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // unused
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reports the whole current text on every change, not just the edited part; for
                // example, typing "ok" sends "o" and then "ok".
                onRowClickedListener.onTextChanged(charSequence.toString(), tags);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        holder.reviewTagEditText.addTextChangedListener(holder.textWatcher);

        switch (reviewSelection) {
            case 0: // bad review
                // Every bind restores the row's tick, so a checked state survives a rebind.
                holder.badReviewCheckbox.setChecked(isChecked);
                holder.badReviewCheckbox.setVisibility(View.VISIBLE);
                holder.goodReviewCheckbox.setVisibility(View.GONE);
                // The click handler reads the checkbox rather than isChecked; the two agree
                // because the bind above set the checkbox from isChecked.
                holder.itemView.setOnClickListener(view -> {
                    if (holder.badReviewCheckbox.isChecked()) {
                        holder.badReviewCheckbox.setChecked(false);
                        isChecked = false;
                        onRowClickedListener.onRowUnchecked(tags);
                        if (!commentPrompt.isEmpty()) {
                            holder.editTextWrapper.setVisibility(View.GONE);
                            showHideKeyBoard(holder, false);
                        }
                    } else {
                        holder.badReviewCheckbox.setChecked(true);
                        isChecked = true;
                        onRowClickedListener.onRowChecked(tags);
                        if (!commentPrompt.isEmpty()) {
                            holder.editTextWrapper.setVisibility(View.VISIBLE);
                            // Focus moves to the comment box before the keyboard is shown for it.
                            holder.reviewTagEditText.requestFocus();
                            showHideKeyBoard(holder, true);
                        }
                    }
                });
                break;
            case 1: // good review
                // Same flow as the bad-review case, using the good-review checkbox instead.
                holder.goodReviewCheckbox.setChecked(isChecked);
                holder.badReviewCheckbox.setVisibility(View.GONE);
                holder.goodReviewCheckbox.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(view -> {
                    if (holder.goodReviewCheckbox.isChecked()) {
                        holder.goodReviewCheckbox.setChecked(false);
                        isChecked = false;
                        onRowClickedListener.onRowUnchecked(tags);
                        if (!commentPrompt.isEmpty()) {
                            holder.editTextWrapper.setVisibility(View.GONE);
                            showHideKeyBoard(holder, false);
                        }
                    } else {
                        holder.goodReviewCheckbox.setChecked(true);
                        isChecked = true;
                        onRowClickedListener.onRowChecked(tags);
                        if (!commentPrompt.isEmpty()) {
                            holder.editTextWrapper.setVisibility(View.VISIBLE);
                            holder.reviewTagEditText.requestFocus();
                            showHideKeyBoard(holder, true);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public boolean areContentsTheSame(Object others) {
        if (others instanceof ReviewTagsListHolder) {
            // Rows match when the review type and the label text match; tags, prompt and check
            // state are not compared. tagNameResources must not be null.
            return reviewSelection == ((ReviewTagsListHolder) others).reviewSelection
                    && tagNameResources.equals(((ReviewTagsListHolder) others).tagNameResources);
        }
        return false;
    }

    @Override
    public long getItemId() {
        // The int id from the constructor, widened to long.
        return id;
    }

    @Override
    public int getLayout() {
        return layout;
    }

    public static abstract class ViewHolder extends SkipFlexViewHolder<ViewHolder> {

        public TextView reviewTagName;
        public CheckBox badReviewCheckbox;
        public CheckBox goodReviewCheckbox;
        public LinearLayout editTextWrapper;
        public EditText reviewTagEditText;
        /**
         * Set by bindView; null until the first bind.
         */
        public TextWatcher textWatcher;

        public ViewHolder(View view) {
            super(view);
            reviewTagName = view.findViewById(R.id.vrth_review_tag_name);
            goodReviewCheckbox = view.findViewById(R.id.vrth_tag_checkbox_good);
            badReviewCheckbox = view.findViewById(R.id.vrth_tag_checkbox_bad);
            editTextWrapper = view.findViewById(R.id.vrth_edit_text_wrapper);
            reviewTagEditText = view.findViewById(R.id.vrth_tag_edit_text);
        }

    }

}
