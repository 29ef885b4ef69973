package com.lorbedor.presentation.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.start.ServerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import in.workarounds.bundler.Bundler;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** Chat as its user reaches it, logged in as u1, with a second client of the stand-in server acting as u2. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends ServerTest {
    private final OkHttpClient http = new OkHttpClient();
    private final BlockingQueue<JsonArray> toBen = new LinkedBlockingQueue<>();
    private WebSocket ben;
    private NewHomeActivity home;

    @Before
    public void logIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        login.findViewById(R.id.btn_login_sign_in).performClick();
        Intent started = null;
        for (int i = 0; i < 200 && (started = shadowOf(login).getNextStartedActivity()) == null; i++) {
            run(50);
        }
        home = Robolectric.buildActivity(NewHomeActivity.class, started).setup().get();
        run(300);
    }

    @After
    public void closeBen() {
        if (ben != null) {
            ben.close(1000, null);
        }
    }

    @Test
    public void aMessageToBenReachesHisSessionAndHisAnswerComesBackIntoTheOpenChat() throws Exception {
        connectBen("13800000002", "secret2");
        ChatActivity chat = openChatWithBen();
        typeAndSend(chat, "Is the crane booked?");
        JsonObject received = next("new message");
        assertEquals("Is the crane booked?", received.getAsJsonObject("msg").get("con").getAsString());
        assertEquals("u1", received.get("gid").getAsString());

        ben.send("42[\"send message\",{\"type\":1,\"to\":{\"id\":\"u1\"},\"msg\":{\"con\":\"Yes, for Monday\"}}]");
        SessionMsgEntity answer = null;
        for (int i = 0; i < 200 && answer == null; i++) {
            run(50);
            List<SessionMsgEntity> shown = adapter(chat).getDataList();
            if (shown.size() == 2) {
                answer = shown.get(1);
            }
        }
        assertNotNull("the answer is not shown", answer);
        assertEquals("Yes, for Monday", answer.msg.con);
        assertEquals("u2", answer.from.id);
    }

    private void connectBen(String account, String password) throws Exception {
        String token;
        try (okhttp3.Response r = http.newCall(new Request.Builder().url(server.url() + "oauth2/access_token")
                .post(new FormBody.Builder().add("grant_type", "password").add("username", account)
                        .add("password", password).build()).build()).execute()) {
            token = new JsonParser().parse(r.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
        ben = http.newWebSocket(new Request.Builder()
                .url(server.url() + "socket.io/?EIO=3&transport=websocket&access_token=" + token).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        if (text.startsWith("42")) {
                            toBen.add(new JsonParser().parse(text.substring(2)).getAsJsonArray());
                        } else if (text.equals("40")) {
                            toBen.add(new JsonArray());
                        }
                    }

                    @Override
                    public void onFailure(WebSocket webSocket, Throwable t, okhttp3.Response response) {
                        t.printStackTrace();
                    }
                });
        assertNotNull("u2 did not connect", toBen.poll(5, TimeUnit.SECONDS));
    }

    private JsonObject next(String event) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            run(50);
            JsonArray packet = toBen.poll();
            if (packet != null && packet.get(0).getAsString().equals(event)) {
                return packet.get(1).getAsJsonObject();
            }
        }
        throw new AssertionError("u2 got no " + event);
    }

    /** Opens the chat with u2 from his contact card, as "Send message" there does. */
    private static ChatActivity openChatWithBen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContactDetailActivity card = Robolectric.buildActivity(ContactDetailActivity.class,
                Bundler.contactDetailActivity("u2").intent(app)).setup().get();
        run(500);
        card.findViewById(R.id.btn_send_message).performClick();
        Intent intent = shadowOf(card).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && !LorbedorApp.getInstance().getApplicationComponent().socketManager().isConnected(); i++) {
            run(50);
        }
        return chat;
    }

    private static void typeAndSend(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_chat_input)).setText(text);
        chat.findViewById(R.id.btn_chat_send).performClick();
    }

    private static ChatActivityAdapter adapter(ChatActivity chat) {
        return (ChatActivityAdapter) ((android.support.v7.widget.RecyclerView) chat.findViewById(R.id.rv_chat_messages)).getAdapter();
    }
}
