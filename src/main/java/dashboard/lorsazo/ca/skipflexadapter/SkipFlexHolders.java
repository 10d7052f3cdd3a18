/*
 * Each method returns a generated holder's constructor reference typed as
 * SkipFlexAdapter.CreateViewHolder, and nothing is built until that factory is invoked.
 */
package dashboard.lorsazo.ca.skipflexadapter;

/**
 * One factory per holder, for screens that register their layouts themselves.
 */
public final class SkipFlexHolders {
  /**
   * A private constructor, since the class holds only static methods and is never instantiated.
   */
  private SkipFlexHolders() {
  }

  public static SkipFlexAdapter.CreateViewHolder<SkipFlexViewHolder_NotificationExplanationHolder_ViewHolder> NotificationExplanationHolder() {
    // ::new only defers construction; the holder is created when whoever receives this factory
    // invokes it.
    return SkipFlexViewHolder_NotificationExplanationHolder_ViewHolder::new;
  }

  public static SkipFlexAdapter.CreateViewHolder<SkipFlexViewHolder_NotificationHeaderHolder_ViewHolder> NotificationHeaderHolder() {
    return SkipFlexViewHolder_NotificationHeaderHolder_ViewHolder::new;
  }

  public static SkipFlexAdapter.CreateViewHolder<SkipFlexViewHolder_NotificationRadioHolder_ViewHolder> NotificationRadioHolder() {
    return SkipFlexViewHolder_NotificationRadioHolder_ViewHolder::new;
  }

  public static SkipFlexAdapter.CreateViewHolder<SkipFlexViewHolder_NotificationSwitchHolder_ViewHolder> NotificationSwitchHolder() {
    return SkipFlexViewHolder_NotificationSwitchHolder_ViewHolder::new;
  }
}
