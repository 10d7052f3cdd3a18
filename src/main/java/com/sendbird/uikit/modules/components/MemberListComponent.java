/*
 * Holds a list adapter chosen once at construction from classId and pushes user lists into it.
 * classId values 1, 2 and 6 and any unlisted value build a MemberListAdapter. Values 3, 4, 5 and 7
 * build a ParticipantListAdapter, each with its own constructor argument. Which
 * notifyDataSetChanged overload may be called depends on that choice, since each overload casts
 * the adapter to one type.
 */
package com.sendbird.uikit.modules.components;

import com.sendbird.android.channel.OpenChannel;
import com.sendbird.android.channel.Role;
import com.sendbird.uikit.activities.adapter.MemberListAdapter;
import com.sendbird.uikit.activities.adapter.ParticipantListAdapter;
import com.sendbird.uikit.activities.adapter.UserTypeListAdapter;

import java.util.List;

public final class MemberListComponent extends UserTypeListComponent {
    public final int classId;
    /**
     * This field is public and mutable, so replacing it with another adapter type can break the
     * casts in notifyDataSetChanged.
     */
    public UserTypeListAdapter adapter;

    // The id selects which adapter variant this component uses.
    public MemberListComponent(int classId) {
        super();
        this.classId = classId;
        switch (classId) {
            case 1:
                adapter = new MemberListAdapter(1);
                return;
            case 2:
                adapter = new MemberListAdapter(2);
                return;
            case 3:
                adapter = new ParticipantListAdapter(1);
                return;
            case 4:
                adapter = new ParticipantListAdapter(2);
                return;
            case 5:
                adapter = new ParticipantListAdapter(3);
                return;
            case 6:
                adapter = new MemberListAdapter(3);
                return;
            case 7:
                adapter = new ParticipantListAdapter(0);
                return;
            default:
                // Unknown ids, including 0 and negatives, fall back to a MemberListAdapter.
                adapter = new MemberListAdapter(0);
                return;
        }
    }

    @Override
    public final UserTypeListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Valid only with a member adapter. With a ParticipantListAdapter (ids 3, 4, 5, 7) the cast
     * throws ClassCastException.
     */
    public final void notifyDataSetChanged(List users, Role role) {
        ((MemberListAdapter) adapter).setItems(users, role);
    }

    /**
     * Valid only with a participant adapter. With a member adapter the cast throws
     * ClassCastException.
     */
    public final void notifyDataSetChanged(List users, OpenChannel openChannel) {
        ((ParticipantListAdapter) adapter).setItems(users, openChannel);
    }
}
