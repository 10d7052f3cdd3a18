// Stand-in for Zendesk messaging's MessagingActivity (the Zendesk messaging SDK is served by no registry here): the
// chat screen. It starts its engines, shows the chat log and sends what the visitor types.
package zendesk.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zendesk.chat.Chat;
import zendesk.chat.ChatLog;
import zendesk.chat.ChatState;
import zendesk.chat.ObservationScope;
import zendesk.chat.Providers;

public class MessagingActivity extends AppCompatActivity {
    /** The engines of the screen shown next (set by Builder.show). */
    private static List<Engine> pendingEngines = new ArrayList<>();

    private final ObservationScope scope = new ObservationScope();
    private List<Engine> engines;
    private ArrayAdapter<String> logAdapter;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final List<Engine> engines = new ArrayList<>();

        public Builder withEngines(Engine... engines) {
            this.engines.addAll(Arrays.asList(engines));
            return this;
        }

        /** Opens the screen; configurations (such as ChatConfiguration) are taken as given. */
        public void show(Context context, Object... configurations) {
            // The configurations are not used here, unlike the messaging SDK, whose screen applies
            // them; the engines reach onCreate through this static field.
            pendingEngines = new ArrayList<>(engines);
            Intent intent = new Intent(context, MessagingActivity.class);
            if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engines = pendingEngines;
        // The screen is a plain list of "name: message" lines above a text box and send button,
        // far simpler than the SDK's conversation view.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView log = new ListView(this);
        logAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        log.setAdapter(logAdapter);
        root.addView(log, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout input = new LinearLayout(this);
        EditText text = new EditText(this);
        Button send = new Button(this);
        send.setText("\u27A4");
        send.setOnClickListener(v -> {
            String message = text.getText().toString();
            if (message.trim().isEmpty()) return;
            for (Engine engine : engines) engine.send(message);
            text.setText("");
        });
        input.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        input.addView(send);
        root.addView(input);
        setContentView(root);
        Providers providers = Chat.providers();
        if (providers != null) {
            providers.chatProvider().observeChatState(scope, state -> runOnUiThread(() -> show(state)));
            ChatState state = providers.chatProvider().getChatState();
            if (state != null) show(state);
        }
        for (Engine engine : engines) engine.start();
    }

    private void show(ChatState state) {
        logAdapter.clear();
        for (ChatLog line : state.getChatLogs()) logAdapter.add(line.getDisplayName() + ": " + line.getMessage());
    }

    @Override
    protected void onDestroy() {
        scope.cancel();
        super.onDestroy();
    }
}
