package dashboard.lorsazo.ca.skipflexadapter;

/**
 * Item contract for SkipFlexAdapter. bindView receives whatever getMe returns via handleItem.
 */
public interface SkipFlexHolder {
    boolean areContentsTheSame(Object obj);

    void bindView(SkipFlexViewHolder skipFlexViewHolder);

    long getItemId();

    int getLayout();
}
