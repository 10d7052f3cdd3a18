/*
 * Declares what each list item supplies: its layout, stable id, content comparison and binding
 * code.
 */
package dashboard.lorsazo.ca.skipflexadapter;

public interface SkipFlexHolder<VH extends SkipFlexViewHolder> {
    boolean areContentsTheSame(Object obj);

    void bindView(VH skipFlexViewHolder);

    long getItemId();

    int getLayout();
}
