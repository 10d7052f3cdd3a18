/*
 * Abstract message DAO for an SQLCipher database. Its static helper starts a query on
 * sendbird_message_table, filtered by sending status and, when a URL is given, by channel.
 * Subclasses supply deleteAll and loadMessages, and loadMessages takes such a builder.
 */
package com.sendbird.android.internal.message;

import coil.size.SizeResolvers;

import com.sendbird.android.internal.caching.db.MessageDao;
import com.sendbird.android.message.SendingStatus;

import java.util.ArrayList;

import kotlin.Pair;

import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

public abstract class SqlcipherMessageDaoImpl extends SizeResolvers implements MessageDao {
    public static SQLiteQueryBuilder createQueryBuilder(String str, SendingStatus sendingStatus) {
        final SQLiteQueryBuilder builder = new SQLiteQueryBuilder();

        final String channelUrl = str;
        final SendingStatus sendingStatus2 = sendingStatus;
        builder.setTables("sendbird_message_table");
        builder.appendWhere("sending_status = ");
        // appendWhereEscapeString quotes the value and escapes it, so it is matched as a literal
        // string rather than as SQL.
        builder.appendWhereEscapeString(sendingStatus2.getValue());
        // a null channel URL matches messages of every channel
        if (channelUrl != null) {
            // The AND is added only here, because the status clause always comes first and the
            // channel clause is optional.
            builder.appendWhere(" AND ");
            builder.appendWhere("channel_url = ");
            builder.appendWhereEscapeString(channelUrl);
        }
        return builder;
    }

    public abstract Pair deleteAll(String str, SendingStatus sendingStatus);

    public abstract ArrayList loadMessages(SQLiteQueryBuilder builder, String str, int i);
}
