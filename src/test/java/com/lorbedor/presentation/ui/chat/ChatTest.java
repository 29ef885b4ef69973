/*
 * Exercises chat end to end: the app, signed in as u1, talks through its socket to the test
 * server, while a second client connected over OkHttp as u2 sends socket.io event frames and
 * collects the events the server pushes to it. Tests open screens with Robolectric, drive them by
 * clicks, menus and event-bus posts, and check both the UI and what u2 receives or can download.
 * The @Before leaves home open, whose chat list several tests read; connectBen, when a test calls
 * it, fills the socket, token and inbound queue that next() reads and closeBen shuts. Waits poll
 * with run() until WAIT or a 60-second wall clock ends, and row() lays the message list out by
 * hand where frames may lag.
 */
package com.lorbedor.presentation.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.addressbook.AddressBookTest;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.other.AddressDetailinfoActivity;
import com.lorbedor.presentation.util.socket.SocketManagerImpl;
import com.lorbedor.start.ServerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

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
    /**
     * One client serves u2's login, u2's socket and every file download checked against the
     * server.
     */
    private final OkHttpClient http = new OkHttpClient();
    /**
     * Events the server sends to u2, each as its socket.io array of name and payload; an empty
     * array marks the connect frame.
     */
    private final BlockingQueue<JsonArray> toBen = new LinkedBlockingQueue<>();
    /**
     * Null until connectBen runs, which is why closeBen checks it.
     */
    private WebSocket ben;
    /**
     * u2's access token, used for REST calls made as u2 through AddressBookTest.call.
     */
    private String benToken;
    /**
     * Home built from the intent signIn returns; several tests read its chat list.
     */
    private NewHomeActivity home;

    @Before
    public void logIn() throws Exception {
        home = Robolectric.buildActivity(NewHomeActivity.class, signIn("13800000001", "secret1")).setup().get();
        // Lets home begin its loading before the test body runs.
        run(300);
    }

    @After
    public void closeBen() {
        if (ben != null) {
            // 1000 is the normal closure code of the WebSocket protocol.
            ben.close(1000, null);
        }
    }

    @Test
    public void aMessageToBenReachesHisSessionAndHisAnswerComesBackIntoTheOpenChat() throws Exception {
        connectBen("13800000002", "secret2");
        ChatActivity chat = openChatWithBen();
        // Sending is asynchronous, and next() waits for the server to deliver the message to u2.
        typeAndSend(chat, "Is the crane booked?");
        JsonObject received = next("new message");
        assertEquals("Is the crane booked?", received.getAsJsonObject("msg").get("con").getAsString());
        // gid carries u1, the sender, on u2's side of the private chat.
        assertEquals("u1", received.get("gid").getAsString());

        // A socket.io event frame: 4 marks a message and 2 an event, followed by the JSON array of
        // event name and payload; the tests use type 1 with msg.con for plain notes.
        ben.send("42[\"send message\",{\"type\":1,\"to\":{\"id\":\"u1\"},\"msg\":{\"con\":\"Yes, for Monday\"}}]");
        waitFor(chat.getWindow().getDecorView(), "Yes, for Monday");
        // The answer must be the last entry of the chat's list and must come from u2.
        List<SessionMsgEntity> shown = adapter(chat).getDataList();
        SessionMsgEntity answer = shown.get(shown.size() - 1);
        assertEquals("Yes, for Monday", answer.msg.con);
        assertEquals("u2", answer.from.id);
    }

    @Test
    public void bensMessageIsListedUnreadAndItsRowOpensTheChatWithTheHistoryAndIsDeletedOnConfirm() throws Exception {
        connectBen("13800000002", "secret2");
        // Sent before any chat is open, so it must surface in home's list as an unread session.
        ben.send("42[\"send message\",{\"type\":1,\"to\":{\"id\":\"u1\"},\"msg\":{\"con\":\"Crane at 7\"}}]");
        View list = home.findViewById(R.id.rv_chat_list);
        View item = waitFor(list, "Crane at 7");
        // Climbs from the matched text view to the row that holds the unread counter.
        while (item.findViewById(R.id.tv_session_count) == null) {
            item = (View) item.getParent();
        }
        assertEquals("1", ((TextView) item.findViewById(R.id.tv_session_count)).getText().toString());
        assertEquals("Ben Ford", ((TextView) item.findViewById(R.id.tv_session_name)).getText().toString());

        item.performClick();
        // The row's click starts ChatActivity from home, and building it from that intent opens
        // the session.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(chat.getWindow().getDecorView(), "Crane at 7");
        // Finishing the chat is what must mark the session read; the counter is polled until it is
        // hidden.
        chat.finish();
        for (long end = System.nanoTime() + WAIT; item.findViewById(R.id.tv_session_count).getVisibility() == View.VISIBLE && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals(View.GONE, item.findViewById(R.id.tv_session_count).getVisibility());

        // A long click asks to delete the session, and the dialog's positive button confirms it.
        item.performLongClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        for (long end = System.nanoTime() + WAIT; find(list, "Ben Ford") != null && System.nanoTime() < end; ) {
            run(50);
        }
        assertNull(find(list, "Ben Ford"));
    }

    @Test
    public void aNewChatIsListedWithItsDraftAndItsMessageCountsAsSentOnceTheBusyServerHasIt() throws Exception {
        // Kept as a controller so the chat can be paused, leaving it with the draft still in the
        // input.
        ActivityController<ChatActivity> controller = openChat("u3", "Cleo Park");
        ChatActivity chat = controller.get();
        SessionMsgEntity message;
        // the server is busy (the test holds it) while Ada sends, types a draft and leaves the chat
        synchronized (server) {
            typeAndSend(chat, "Crane arrives at ten");
            ((EditText) chat.findViewById(R.id.et_chat_input)).setText("Bring the permit");
            controller.pause();
            List<SessionMsgEntity> shown = adapter(chat).getDataList();
            message = shown.get(shown.size() - 1);
            // Waits up to two seconds while the server is held; reaching SENT in that time would
            // mean the status did not wait for the server.
            for (long end = System.nanoTime() + 2_000_000_000L; message.sendStatus != SocketManagerImpl.SEND_STATUS_SENT
                    && System.nanoTime() < end; ) {
                run(50);
            }
            assertEquals("sent before the server had it", SocketManagerImpl.SEND_STATUS_SENDING, message.sendStatus);
        }
        // Once the lock is released the server takes the message, and the status must move on to
        // SENT.
        for (long end = System.nanoTime() + WAIT; message.sendStatus != SocketManagerImpl.SEND_STATUS_SENT && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals("not sent", SocketManagerImpl.SEND_STATUS_SENT, message.sendStatus);
        // the row of the server's session (its time), with the draft
        View item = null;
        // Each pass finds the row anew, since the list may rebind it, and stops once its time is
        // filled in.
        for (long end = System.nanoTime() + WAIT; System.nanoTime() < end; run(50)) {
            item = waitFor(home.findViewById(R.id.rv_chat_list), "Cleo Park");
            while (item.findViewById(R.id.tv_session_time) == null) {
                item = (View) item.getParent();
            }
            if (((TextView) item.findViewById(R.id.tv_session_time)).getText().length() > 0) {
                break;
            }
        }
        assertTrue("the server's session not listed", ((TextView) item.findViewById(R.id.tv_session_time)).getText().length() > 0);
        // The draft, not the sent message, must be the row's content.
        assertEquals("Bring the permit", ((TextView) item.findViewById(R.id.tv_session_content)).getText().toString());
    }

    @Test
    public void bensCardListsHisCompanyCardAndHisChatIsTitledWithHisName() throws Exception {
        ContactDetailActivity card = Robolectric.buildActivity(ContactDetailActivity.class,
                Bundler.contactDetailActivity("u2").intent(RuntimeEnvironment.getApplication())).setup().get();
        // Waits until u2's company card line is shown on the contact screen.
        waitFor(card.getWindow().getDecorView(), "Example Works · Site · Engineer");
        ChatActivity chat = openChatWithBen();
        android.support.v7.widget.Toolbar toolbar = chat.findViewById(R.id.toolbar);
        // The title is set once the session's contact loads, so it is polled until it is non-null.
        for (long end = System.nanoTime() + WAIT; toolbar.getTitle() == null && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals("Ben Ford", String.valueOf(toolbar.getTitle()));
    }

    @Test
    public void aSessionsTimeShowsTodaysMessageAsTheDevicesHourAndMinute() throws Exception {
        connectBen("13800000002", "secret2");
        // sent and made bracket the moment the row was created, both in device time.
        long sent = System.currentTimeMillis();
        ben.send("42[\"send message\",{\"type\":1,\"to\":{\"id\":\"u1\"},\"msg\":{\"con\":\"Gate opens at 6\"}}]");
        View item = waitFor(home.findViewById(R.id.rv_chat_list), "Gate opens at 6");
        long made = System.currentTimeMillis();
        while (item.findViewById(R.id.tv_session_time) == null) {
            item = (View) item.getParent();
        }
        // Uses the default time zone, as the device formats today's messages.
        java.text.SimpleDateFormat today = new java.text.SimpleDateFormat("HH:mm");
        String time = ((TextView) item.findViewById(R.id.tv_session_time)).getText().toString();
        // a minute between the message's sending and its row's making
        boolean between = false;
        // Tries each minute from the one holding sent up to made; for sent at 10:05:59.9 and made
        // at 10:06:00.2, both 10:05 and 10:06 are accepted.
        for (long minute = sent - sent % 60000; minute <= made; minute += 60000) {
            between |= time.equals(today.format(new java.util.Date(minute)));
        }
        assertTrue(time, between);
    }

    @Test
    public void aMessageTextIsCopiedAsEditedFromItsMenu() throws Exception {
        ChatActivity chat = openChatWithBen();
        typeAndSend(chat, "Pour on Friday");
        // A long click on the message shows its popup menu, and the copy item's listener is then
        // called directly.
        waitFor(chat.getWindow().getDecorView(), "Pour on Friday").performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.pop_menu_copy));
        ChatTextCopyEditActivity copy = Robolectric.buildActivity(ChatTextCopyEditActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        assertEquals("Pour on Friday", ((TextView) copy.findViewById(R.id.tv_value)).getText().toString());

        // menu_rich_editor_finish is the item that reveals the editable field here, and
        // menu_rich_editor_edit then copies the field's text and closes the screen.
        shadowOf(copy).clickMenuItem(R.id.menu_rich_editor_finish);
        EditText edit = copy.findViewById(R.id.edit);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.setText("Pour on Saturday");
        shadowOf(copy).clickMenuItem(R.id.menu_rich_editor_edit);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Pour on Saturday", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(copy.isFinishing());
    }

    @Test
    public void aLocationBenSendsOpensOnTheMap() throws Exception {
        connectBen("13800000002", "secret2");
        ChatActivity chat = openChatWithBen();
        // Type 6 carries a location object, and the chat row shows its title.
        ben.send("42[\"send message\",{\"type\":6,\"to\":{\"id\":\"u1\"},\"msg\":{\"con\":\"Gate B\"},"
                + "\"location\":{\"lat\":\"31.25\",\"lng\":\"121.5\",\"title\":\"Gate B\",\"address\":\"North Tower site\"}}]");
        waitFor(chat.getWindow().getDecorView(), "Gate B").performClick();
        Intent map = shadowOf(chat).getNextStartedActivity();
        assertEquals(AddressDetailinfoActivity.class.getName(), map.getComponent().getClassName());
        AddressDetailinfoActivity shown = Robolectric.buildActivity(AddressDetailinfoActivity.class, map).setup().get();
        assertNotNull(find(shown.getWindow().getDecorView(), "North Tower site"));
        // below the map, the place and its open-in-map button are on the screen
        View open = shown.findViewById(R.id.iv_open_out_map);
        View button = (View) open.getParent();
        // The button must have a height and its holder's bottom must lie inside the parent, so the
        // layout keeps it on screen.
        assertTrue(open.getHeight() > 0 && button.getBottom() <= ((View) button.getParent()).getHeight());
    }

    @Test
    public void aKnowledgeFileDispatchedToChatsPickedInMultiChoiceReachesBenAsAFileCard() throws Exception {
        connectBen("13800000002", "secret2");
        // A message from u2 makes sure the session is in home's list before the picker reads the
        // sessions.
        ben.send("42[\"send message\",{\"type\":1,\"to\":{\"id\":\"u1\"},\"msg\":{\"con\":\"Plans?\"}}]");
        waitFor(home.findViewById(R.id.rv_chat_list), "Plans?");
        // what the file's "Share to chat" leaves for the picker, then opens it with
        com.lorbedor.data.model.net.knowledge.Node survey = new com.lorbedor.data.model.net.knowledge.Node();
        survey.node_id = "n2";
        survey.node_name = "survey.pdf";
        survey.type = com.lorbedor.data.model.net.knowledge.Node.TYPE_FILE;
        // Sticky, because ChatSelectActivity is built afterwards and reads the dispatch from the
        // bus when it starts.
        MDEventBus.getBus().postSticky(new com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch(
                new com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity(null, survey), 1, NewHomeActivity.class));
        ChatSelectActivity select = Robolectric.buildActivity(ChatSelectActivity.class,
                Bundler.chatSelectActivity(1, null, NewHomeActivity.class).intent(RuntimeEnvironment.getApplication())).setup().get();
        View row = sessionRow(select, "Ben Ford");
        // In multi-choice mode confirm stays disabled until a row is picked.
        shadowOf(select).clickMenuItem(R.id.menu_multi_choice);
        assertFalse(select.findViewById(R.id.btn_confirm).isEnabled());
        row.performClick();
        select.findViewById(R.id.btn_confirm).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("Latest survey");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The file arrives first as its own card message, then the dialog's text as a second
        // message.
        JsonObject card = next("new message").getAsJsonObject("card");
        assertEquals("kcfile", card.get("md").getAsString());
        assertEquals("n2", card.get("entityid").getAsString());
        assertEquals("Latest survey", next("new message").getAsJsonObject("msg").get("con").getAsString());
        // Sticky events outlive the test otherwise, and a later picker would read this dispatch.
        MDEventBus.getBus().removeAllStickyEvents();
    }

    @Test
    public void aKnowledgeFileCardOpensOutsideItsFolderForItsLinkAndIsRefusedOnceTheLinkIsClosed() throws Exception {
        connectBen("13800000002", "secret2");
        // Ben's folder of the company, which Ada is not a member of, and a file in it
        String folder = new JsonParser().parse(AddressBookTest.call(benToken, "POST", "v1/kc/add_root",
                "root_name", "Quay Drawings", "project_id", "c1")).getAsJsonObject().get("root_id").getAsString();
        String file = new JsonParser().parse(AddressBookTest.call(benToken, "POST", "v1/kc/add_node", "node_name", "quay-wall.pdf",
                "node_type", "2", "root_id", folder, "parent_id", folder, "file_path", "kc/survey.pdf")).getAsJsonObject().get("node_id").getAsString();
        ChatActivity chat = openChatWithBen();
        // Type 5 with md kcfile is the card format the app renders as a knowledge file.
        ben.send("42[\"send message\",{\"type\":5,\"to\":{\"id\":\"u1\"},\"msg\":{\"con\":\"quay-wall.pdf\"},\"card\":{\"md\":\"kcfile\",\"entityid\":\"" + file
                + "\",\"title\":\"quay-wall.pdf\"}}]");
        SessionMsgEntity card = null;
        // Scans the adapter until a message's card carries the new file's id; when several match,
        // the last one wins.
        for (long end = System.nanoTime() + WAIT; card == null && System.nanoTime() < end; run(50)) {
            for (SessionMsgEntity message : adapter(chat).getDataList()) {
                card = message.msgCard != null && file.equals(message.msgCard.entityid) ? message : card;
            }
        }
        assertNotNull("waited for the file's card", card);
        // the link lets the company's members preview it
        AddressBookTest.call(benToken, "POST", "v1/kc/update_node_share", "node_id", file, "visible_type", "2",
                "is_downloadable", "true", "is_editable", "false");
        // card() finds the row again by message id, so the click works even if the list has
        // rebound.
        card(chat, card).performClick();
        // With the link open to the company the preview must start.
        assertEquals(FilePreviewActivity.class.getName(), awaitStarted(chat).getComponent().getClassName());
        // closed: those who manage it alone
        AddressBookTest.call(benToken, "POST", "v1/kc/update_node_share", "node_id", file, "visible_type", "1",
                "is_downloadable", "true", "is_editable", "false");
        card(chat, card).performClick();
        String refused = chat.getString(R.string.no_preview_authority);
        // Polls for the refusal toast; then no activity may have been started.
        for (long end = System.nanoTime() + WAIT; !refused.equals(ShadowToast.getTextOfLatestToast()) && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void aPictureSharedInToBenShowsInTheChatThatOpens() throws Exception {
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "footing-crack.png");
        // Copies a bundled PNG into the cache as the shared picture; REPLACE_EXISTING lets a rerun
        // overwrite it.
        java.nio.file.Files.copy(java.nio.file.Paths.get("src/main/res/drawable/btn_location_blue.png"), picture.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // as another app's share starts the picker, once home has the chats
        waitFor(home.findViewById(R.id.rv_chat_list), "Ben Ford");
        // Type 3 carries the shared files, and the picker sends them to the session picked.
        ChatSelectActivity select = Robolectric.buildActivity(ChatSelectActivity.class, Bundler.chatSelectActivity(3, null, null)
                .mShareFiles(new java.util.ArrayList<>(java.util.Collections.singletonList(picture)))
                .intent(RuntimeEnvironment.getApplication())).setup().get();
        View row = sessionRow(select, "Ben Ford");
        row.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("Footing crack at grid C4");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The send starts the chat from home, which awaitStarted waits for.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, awaitStarted(home)).setup().get();
        boolean shown = false;
        for (long end = System.nanoTime() + WAIT; !shown && System.nanoTime() < end; run(50)) {
            for (SessionMsgEntity message : adapter(chat).getDataList()) {
                // A picture message with the shared file's name is enough; its position in the
                // list is not checked.
                shown |= message.type == SocketManagerImpl.TYPE_PIC && "footing-crack.png".equals(message.msg.fileEntity.name);
            }
        }
        assertTrue("waited for the shared picture in the chat", shown);
    }

    @Test
    public void aPickedFileIsUploadedToTheFileStoreThenReachesBen() throws Exception {
        connectBen("13800000002", "secret2");
        ChatActivity chat = openChatWithBen();
        // Listens on the same bus the chat uses, and is unregistered right after the message
        // reaches u2.
        Progress listener = new Progress();
        MDEventBus.getBus().register(listener);
        pickFile("levels.txt", "ground floor +0.00");
        JsonObject received = next("new message");
        MDEventBus.getBus().unregister(listener);
        // Type 4 is the type the file arrives with, and its msg.file carries name, url and key.
        assertEquals(4, received.get("type").getAsInt());
        JsonObject sent = received.getAsJsonObject("msg").getAsJsonObject("file");
        assertEquals("levels.txt", sent.get("name").getAsString());
        // At least one progress event must report 1.0, the completed upload.
        assertTrue(listener.percents.contains(1.0));
        // Downloads the uploaded file from its url to compare the content with what was written.
        try (okhttp3.Response r = http.newCall(new Request.Builder().url(sent.get("url").getAsString()).build()).execute()) {
            assertEquals("ground floor +0.00", r.body().string());
        }
    }

    @Test
    public void aFileSentFromThisDeviceAndSavedToAKnowledgeFolderDownloadsForAnotherMember() throws Exception {
        connectBen("13800000002", "secret2");
        ChatActivity chat = openChatWithBen();
        pickFile("gauge-log.txt", "gauge 3: 1.42 m");
        // Waits until u2 has the file, so the upload is over before the preview opens.
        next("new message");
        FilePreviewActivity preview = openFile(chat, "gauge-log.txt");
        AddressBookTest.click(preview, preview.getString(R.string.save_to_kc));
        // the folder picker's answer: Site Plans
        KcSelectUploadFolderEvent picked = new KcSelectUploadFolderEvent();
        // Only the node and root ids are set, and the save uses them as the target folder.
        picked.mSelectFolder = new Node();
        picked.mSelectFolder.node_id = "r1";
        picked.mSelectFolder.root_id = "share_folder_id_flag";
        MDEventBus.getBus().post(picked);
        String saved = null;
        // Lists folder r1 as u2, another member, until the saved file appears; its file_path is
        // then downloaded without the app's help.
        for (long end = System.nanoTime() + WAIT; saved == null && System.nanoTime() < end; ) {
            run(50);
            for (com.google.gson.JsonElement node : new JsonParser().parse(AddressBookTest.call(
                    benToken, "GET", "v2/kc/get_nodes", "parent_id", "r1")).getAsJsonArray()) {
                saved = "gauge-log.txt".equals(node.getAsJsonObject().get("node_name").getAsString())
                        ? node.getAsJsonObject().get("file_path").getAsString() : saved;
            }
        }
        assertNotNull("waited for the file in Site Plans", saved);
        try (okhttp3.Response r = http.newCall(new Request.Builder().url(saved).build()).execute()) {
            assertEquals("gauge 3: 1.42 m", r.body().string());
        }
    }

    @Test
    public void aChatFileSharedToAChatArrivesThereAsTheFileThenTheNote() throws Exception {
        connectBen("13800000002", "secret2");
        ChatActivity chat = openChatWithBen();
        pickFile("pump-hours.txt", "pump 2: 14 h");
        // The key of the uploaded file, checked below to show the forward keeps the same stored
        // file.
        String key = next("new message").getAsJsonObject("msg").getAsJsonObject("file").get("key").getAsString();
        FilePreviewActivity preview = openFile(chat, "pump-hours.txt");
        // Share in the preview starts FileDispatchShareActivity, whose send-as-message button
        // starts the chat picker.
        AddressBookTest.click(preview, preview.getString(R.string.share));
        FileDispatchShareActivity share = Robolectric.buildActivity(FileDispatchShareActivity.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();
        share.findViewById(R.id.dbt_file_share_send_msg).performClick();
        ChatSelectActivity select = Robolectric.buildActivity(ChatSelectActivity.class,
                shadowOf(share).getNextStartedActivity()).setup().get();
        View row = sessionRow(select, "Ben Ford");
        row.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("Pump hours for the log");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The file arrives first with the same key, then the note as a separate message.
        assertEquals(key, next("new message").getAsJsonObject("msg").getAsJsonObject("file").get("key").getAsString());
        assertEquals("Pump hours for the log", next("new message").getAsJsonObject("msg").get("con").getAsString());
        // the chats, fetched again, end with the note
        waitFor(home.findViewById(R.id.rv_chat_list), "Pump hours for the log");
    }

    @Test
    public void theHistoryPagerOpensOnTheNewestPageAndPagesBack() throws Exception {
        connectBen("13800000002", "secret2");
        // 25 notes through u2's socket; run(1000) then gives the server time to store them before
        // the pager asks.
        for (int i = 1; i <= 25; i++) {
            ben.send("42[\"send message\",{\"type\":1,\"to\":{\"id\":\"u1\"},\"msg\":{\"con\":\"Note " + i + "\"}}]");
        }
        run(1000);
        // Names the private session with u2 that the pager loads.
        Session withBen = new Session();
        withBen.id = "u2";
        withBen.type = Session.Type.PRIVATE;
        ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class,
                Bundler.chatHistoryActivity(withBen).intent(RuntimeEnvironment.getApplication())).setup().get();
        TextView page = history.findViewById(R.id.tv_chat_history_page);
        for (long end = System.nanoTime() + WAIT; page.getText().length() == 0 && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for page.getText().length() != 0", page.getText().length() != 0);
        // The label reads current / total, so equal halves mean the pager opened on the last page.
        String[] at = page.getText().toString().split(" / ");
        assertEquals(at[1], at[0]);
        int count = Integer.parseInt(at[1]);
        List<SessionMsgEntity> shown = ((ChatActivityAdapter) ((android.support.v7.widget.RecyclerView)
                history.findViewById(R.id.rv_chat_history)).getAdapter()).getDataList();
        // The newest note must end the shown page, and next must be disabled there.
        assertEquals("Note 25", shown.get(shown.size() - 1).msg.con);
        assertFalse(history.findViewById(R.id.btn_chat_history_next).isEnabled());
        // the page count and the last button fit on the bar
        View last = history.findViewById(R.id.btn_chat_history_last);
        // The label has width and the last button ends within its bar, so nothing is clipped.
        assertTrue(page.getWidth() > 0 && last.getRight() <= ((View) last.getParent()).getWidth());

        history.findViewById(R.id.btn_chat_history_previous).performClick();
        assertEquals((count - 1) + " / " + count, page.getText().toString());
        // The page before the newest must be full at 20 entries; the list object is the adapter's
        // own, so it reflects the new page.
        assertEquals(20, shown.size());
        history.findViewById(R.id.btn_chat_history_first).performClick();
        assertEquals("1 / " + count, page.getText().toString());
        assertFalse(history.findViewById(R.id.btn_chat_history_previous).isEnabled());
    }

    @Test
    public void aVoiceBenSendsPlaysOnATapAndIsMarkedHeardOnTheServer() throws Exception {
        connectBen("13800000002", "secret2");
        // enough notes that the chat's first page leaves earlier messages for a second one
        for (int i = 1; i <= 20; i++) {
            ben.send("42[\"send message\",{\"type\":1,\"to\":{\"id\":\"u1\"},\"msg\":{\"con\":\"Level " + i + "\"}}]");
        }
        ChatActivity chat = openChatWithBen();
        // The adapter's live list, read again by later checks as messages arrive.
        List<SessionMsgEntity> shown = adapter(chat).getDataList();
        // Type 3 with a file of len 2 and read false is the voice message, and its url points into
        // the server's file store.
        ben.send("42[\"send message\",{\"type\":3,\"to\":{\"id\":\"u1\"},\"msg\":{\"con\":\"\",\"file\":{\"name\":\"site-report.wav\","
                + "\"url\":\"" + server.fileStoreUrl() + "files/chat/site-report.wav\",\"len\":2,\"read\":false}}}]");
        // his new voice, not the one kept in the seed (mv1); a busy machine may take a while
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && (shown.isEmpty()
                || shown.get(shown.size() - 1).type != 3 || "mv1".equals(shown.get(shown.size() - 1).id)); ) {
            run(50);
        }
        assertTrue("waited for Ben's new voice", !shown.isEmpty() && shown.get(shown.size() - 1).type == 3
                && !"mv1".equals(shown.get(shown.size() - 1).id));
        SessionMsgEntity voice = shown.get(shown.size() - 1);
        assertEquals("Voice 2\" (new)", row(chat, voice).getText().toString());

        // the earlier page that scrolling to the top asks for comes in before the list's next frame, and the voice is tapped
        int before = shown.size();
        // With frames paused, the loop idles only the main looper, so the page's messages arrive
        // without a new layout.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // Asks the presenter directly for the earlier page, as scrolling to the top would.
        chat.mPresenter.getMoreData("u2");
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && shown.size() == before; ) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue("the earlier page came", shown.size() > before);
        // row() finds the voice by id and lays the list out itself, so the tap works while frames
        // are paused.
        row(chat, voice).performClick();
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        shows(chat, voice, "Playing 2\"");
        // The earlier page may replace the entries, so the voice is found again by id before its
        // status is read.
        for (SessionMsgEntity m : adapter(chat).getDataList()) {
            voice = voice.id.equals(m.id) ? m : voice;
        }
        assertEquals(1, voice.playStatus);
        String kept = "";
        // Polls u2's newest message over REST, one per page, until it reports read true.
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && !kept.contains("\"read\":true"); ) {
            run(50);
            try (okhttp3.Response r = http.newCall(new Request.Builder().url(server.url()
                    + "v1/chat/get_message_list?access_token=" + benToken + "&id=u1&page_index=1&page_size=1").build()).execute()) {
                kept = r.body().string();
            }
        }
        assertTrue(kept.contains("\"id\":\"" + voice.id + "\""));
        assertTrue(kept.contains("\"read\":true"));
        // the two seconds of the file
        shows(chat, voice, "Voice 2\"");
        // playStatus goes back to 0 once playback of the two seconds ends.
        assertEquals(0, voice.playStatus);
    }

    @Test
    public void debugInfoShowsTheServersValuesBesideTheLocalOnes() throws Exception {
        DebugInfoActivity debug = Robolectric.buildActivity(DebugInfoActivity.class,
                Bundler.debugInfoActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        // Filled once the debug call to the server returns; u1 is the signed-in account.
        TextView netAccount = debug.findViewById(R.id.tv_net_account_id);
        for (long end = System.nanoTime() + WAIT; netAccount.getText().length() == 0 && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals("u1", netAccount.getText().toString());
        // The token stored on the device and the one the server reports must match.
        assertEquals(((TextView) debug.findViewById(R.id.tv_local_token)).getText().toString(),
                ((TextView) debug.findViewById(R.id.tv_net_token)).getText().toString());
    }

    @Test
    public void aBlankMessageIsNotSentAndARevokedOneIsRevokedForBen() throws Exception {
        connectBen("13800000002", "secret2");
        ChatActivity chat = openChatWithBen();
        // A blank text is not sent, so the first message u2 receives must be the next one.
        typeAndSend(chat, "   ");
        typeAndSend(chat, "Wrong site");
        JsonObject received = next("new message");
        assertEquals("Wrong site", received.getAsJsonObject("msg").get("con").getAsString());

        waitFor(chat.getWindow().getDecorView(), "Wrong site").performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Revoke must send a withdraw event carrying the message's id and remove the row from the
        // chat.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.pop_menu_revoke));
        assertEquals(received.get("id").getAsString(), next("new withdraw usermessage").get("msgid").getAsString());
        assertNull(find(chat.getWindow().getDecorView(), "Wrong site"));
    }

    /** Hears the upload progress that the chat screens hear. */
    public static class Progress {
        /**
         * Each upload progress event's fraction, in arrival order; read after the test unregisters
         * the listener.
         */
        final List<Double> percents = new java.util.ArrayList<>();

        /**
         * EventBus calls this for every progress event posted while the listener is registered.
         */
        @org.greenrobot.eventbus.Subscribe
        public void onProgress(com.lorbedor.presentation.ui.chat.event.EventChatMessageUploadProgressUpdated event) {
            percents.add(event.mEntity.msg.fileEntity.percent);
        }
    }

    private void connectBen(String account, String password) throws Exception {
        String token;
        // A password grant on the server's OAuth endpoint yields u2's access token.
        try (okhttp3.Response r = http.newCall(new Request.Builder().url(server.url() + "oauth2/access_token")
                .post(new FormBody.Builder().add("grant_type", "password").add("username", account)
                        .add("password", password).build()).build()).execute()) {
            token = new JsonParser().parse(r.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
        benToken = token;
        // Engine.IO version 3 over a plain websocket, authenticated by the token in the query
        // string.
        ben = http.newWebSocket(new Request.Builder()
                .url(server.url() + "socket.io/?EIO=3&transport=websocket&access_token=" + token).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        // 42 frames are socket.io events; the JSON array after the prefix is
                        // queued for next().
                        if (text.startsWith("42")) {
                            toBen.add(new JsonParser().parse(text.substring(2)).getAsJsonArray());
                        } else if (text.equals("40")) {
                            toBen.add(new JsonArray());
                        }
                    }

                    @Override
                    public void onFailure(WebSocket webSocket, Throwable t, okhttp3.Response response) {
                        // Failures are only printed, and a test then fails on its next() or
                        // connect timeout.
                        t.printStackTrace();
                    }
                });
        // Waits up to five seconds for the first frame, which is normally the connect frame.
        assertNotNull("u2 did not connect", toBen.poll(5, TimeUnit.SECONDS));
    }

    private JsonObject next(String event) throws InterruptedException {
        // Events of other names are dropped while searching, so one call consumes everything
        // queued before the match.
        for (long end = System.nanoTime() + WAIT; System.nanoTime() < end; ) {
            run(50);
            JsonArray packet = toBen.poll();
            // The payload is index 1 of the socket.io array.
            if (packet != null && packet.get(0).getAsString().equals(event)) {
                return packet.get(1).getAsJsonObject();
            }
        }
        throw new AssertionError("u2 got no " + event);
    }

    /** Writes the file and posts what the file picker answers for it in the chat with Ben. */
    private static void pickFile(String name, String text) throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        java.nio.file.Files.write(file.toPath(), text.getBytes("UTF-8"));
        // The event names ChatActivity and session u2, as the file picker answers for the chat
        // with u2.
        MDEventBus.getBus().post(new FileSelectResultEvent(file.getPath(), ChatActivity.class, "u2"));
    }

    /** Opens the file's row in the chat, as a tap on it does. */
    private static FilePreviewActivity openFile(ChatActivity chat, String name) throws InterruptedException {
        // Waits for the file's row before clicking it, since the message may not be listed yet.
        for (long end = System.nanoTime() + WAIT; AddressBookTest.find(chat.getWindow().getDecorView(), name) == null
                && System.nanoTime() < end; ) {
            run(50);
        }
        AddressBookTest.click(chat, name);
        return Robolectric.buildActivity(FilePreviewActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
    }

    /** The picker's row of the chat with that name, once it is listed. */
    private static View sessionRow(ChatSelectActivity select, String name) throws InterruptedException {
        return item(waitFor(select.getWindow().getDecorView(), name));
    }

    /** The list item that holds the view. */
    private static View item(View view) {
        // Climbs until the direct child of a RecyclerView; the view must lie inside one.
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static ChatActivity openChatWithBen() throws Exception {
        return openChat("u2", "Ben Ford").get();
    }

    /** Opens the chat with a contact from the contact's card, as "Send message" there does. */
    private static ActivityController<ChatActivity> openChat(String id, String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContactDetailActivity card = Robolectric.buildActivity(ContactDetailActivity.class,
                Bundler.contactDetailActivity(id).intent(app)).setup().get();
        // the card sends its contact, once it has come from the server
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && find(card.getWindow().getDecorView(), name) == null; ) {
            run(50);
        }
        assertTrue("waited for " + name + "'s card", find(card.getWindow().getDecorView(), name) != null);
        card.findViewById(R.id.btn_send_message).performClick();
        Intent intent = shadowOf(card).getNextStartedActivity();
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        // Messages are only sent once the socket is connected, so this is awaited before
        // returning.
        for (long end = System.nanoTime() + WAIT; !LorbedorApp.getInstance().getApplicationComponent().socketManager().isConnected() && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for the chat socket to connect", LorbedorApp.getInstance().getApplicationComponent().socketManager().isConnected());
        // the history's first page is shown before anything is typed, as a user would wait for it
        run(500);
        return chat;
    }

    /** The view showing that text, once it is shown. */
    private static View waitFor(View root, String text) throws InterruptedException {
        // Polls until WAIT ends and returns the first match find gives.
        for (long end = System.nanoTime() + WAIT; System.nanoTime() < end; ) {
            View found = find(root, text);
            if (found != null) {
                return found;
            }
            run(50);
        }
        throw new AssertionError("not shown: " + text);
    }

    private static View find(View view, String text) {
        // An exact text match on a TextView that is not an EditText, so typed input never counts
        // as shown.
        if (view instanceof TextView && !(view instanceof EditText) && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Depth-first in child order, and the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void typeAndSend(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_chat_input)).setText(text);
        chat.findViewById(R.id.btn_chat_send).performClick();
    }

    /**
     * The text of the message's row once the list shows it (a history page may still move it, and
     * a busy machine may keep it from the list for a while).
     */
    private static TextView row(ChatActivity chat, SessionMsgEntity message) throws InterruptedException {
        android.support.v7.widget.RecyclerView list = chat.findViewById(R.id.rv_chat_messages);
        // Up to 60 seconds of wall clock, since frames may lag on a busy machine.
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; ) {
            // by id: a history page may replace the list's entries with new ones for the same messages
            int position = -1;
            List<SessionMsgEntity> shown = adapter(chat).getDataList();
            // Keeps the last index with that id, or -1 while the message is not in the list.
            for (int i = 0; i < shown.size(); i++) {
                if (message.id.equals(shown.get(i).id)) {
                    position = i;
                }
            }
            // Position -1 gives no holder, so the loop goes on to layout and waiting.
            android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                return holder.itemView.findViewById(R.id.tv_chat_message_content);
            }
            if (position >= 0) {
                // Scrolls the row into view so a holder is bound for it on the next layout.
                list.scrollToPosition(position);
            }
            if (list.isLayoutRequested()) {
                // lays the list out as the device's next frame would (a loaded sandbox may skip frames)
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            }
            run(50);
        }
        // what the list holds and shows, should a busy machine still miss the row
        throw new AssertionError("no row for " + message.id + " (" + adapter(chat).getDataList().size() + " messages, "
                + adapter(chat).getItemCount() + " in the adapter, " + list.getChildCount() + " rows shown, height "
                + list.getHeight() + ", layout pending " + list.isLayoutRequested() + ")");
    }

    /** The card of the message's row, once the list shows it. */
    private static View card(ChatActivity chat, SessionMsgEntity message) throws InterruptedException {
        // The card view of the row that holds the message's content text.
        return item(row(chat, message)).findViewById(R.id.ll_chat_message_card);
    }

    /** Waits until the message's row shows that text (the list laid out as row() does). */
    private static void shows(ChatActivity chat, SessionMsgEntity message, String text) throws InterruptedException {
        // Each pass calls row() anew, so a rebound row is read fresh; the final assert reports the
        // last text seen.
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; run(50)) {
            if (text.equals(row(chat, message).getText().toString())) {
                return;
            }
        }
        assertEquals(text, row(chat, message).getText().toString());
    }

    private static ChatActivityAdapter adapter(ChatActivity chat) {
        return (ChatActivityAdapter) ((android.support.v7.widget.RecyclerView) chat.findViewById(R.id.rv_chat_messages)).getAdapter();
    }
}
