/*
 * Exercises the message centre's inboxes and the search screens while signed in as the first
 * seeded account, which the @Before method does for every test. Most tests first create data on
 * the server as other accounts through the shared helpers token and call. Each then builds an
 * inbox activity from its Bundler intent and waits with awaitRows or awaitFirstRow until the
 * loaded list shows the new items. A row click is checked through the next started intent, and
 * where the target screen matters, that intent is replayed into a built activity. The helpers poll
 * with run and WAIT from ServerTest and lay the RecyclerView out so
 * findViewHolderForAdapterPosition returns bound rows.
 */
package com.lorbedor.presentation.ui.message;

import static com.lorbedor.presentation.ui.addressbook.AddressBookTest.awaitText;
import static com.lorbedor.presentation.ui.addressbook.AddressBookTest.call;
import static com.lorbedor.presentation.ui.addressbook.AddressBookTest.click;
import static com.lorbedor.presentation.ui.addressbook.AddressBookTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import com.google.gson.JsonParser;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivity;
import com.lorbedor.presentation.ui.chat.ChatActivity;
import com.lorbedor.presentation.ui.chat.FileTransferDetailActivity;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.ui.cooperation.ToastRnActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivityBundler;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivity;
import com.lorbedor.presentation.ui.search.SearchActivity;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;
import com.lorbedor.presentation.ui.task.TaskActivity;
import com.lorbedor.start.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import in.workarounds.bundler.Bundler;

/** The message centre's inboxes and the search, as their user reaches them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest extends ServerTest {
    @Before
    public void logIn() throws Exception {
        signIn("13800000001", "secret1");
    }

    @Test
    public void eachMessageCentreRowOpensItsScreenAndTheFileTransferItsSession() throws Exception {
        AddressBookApplicationActivity centre = Robolectric.buildActivity(AddressBookApplicationActivity.class).setup().get();
        // rows and screens are parallel arrays: the row at index i must start screens[i].
        // Reordering one array without the other breaks the check.
        int[] rows = {R.id.il_system, R.id.il_post, R.id.il_task, R.id.il_schedule, R.id.il_knowledge, R.id.il_file_transfer, R.id.il_file_examine};
        Class<?>[] screens = {MessageSystemActivity.class, MessagePostActivity.class, MessageTaskActivity.class,
                MessageScheduleActivity.class, MessageKCActivity.class, FileTransferDetailActivity.class, MessageExamineActivity.class};
        Intent opened = null;
        for (int i = 0; i < rows.length; i++) {
            centre.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked only
            // against its own start.
            Intent next = shadowOf(centre).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Index 5 is the file-transfer row. Its intent is kept so that screen can be built
            // below.
            opened = i == 5 ? next : opened;
        }
        FileTransferDetailActivity transfer = Robolectric.buildActivity(FileTransferDetailActivity.class, opened).setup().get();
        // Sending from the file-transfer screen must open a chat.
        transfer.findViewById(R.id.btn_send_message).performClick();
        Intent chat = shadowOf(transfer).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void aReplyToMyPostAndATaskGivenToMeReachTheirInboxesAndOpen() throws Exception {
        String ada = token("13800000001", "secret1");
        String ben = token("13800000002", "secret2");
        // The post goes to group c1, and its id is read from the JSON response for the reply that
        // follows.
        String post = new JsonParser().parse(call(ada, "POST", "v1/post/send_post", "content", "Scaffold check at nine",
                "group_ids", "c1")).getAsJsonObject().get("post_id").getAsString();
        // A reply from a second account and a task with u1 in charge each give the signed-in
        // account an inbox message.
        call(ben, "POST", "v1/post/add_post_reply", "post_id", post, "reply_content", "I will be there");
        call(ben, "POST", "v1/task/add_task", "task_name", "Sign the permit", "charge_user", "u1");

        AddressBookApplicationActivity centre = Robolectric.buildActivity(AddressBookApplicationActivity.class).setup().get();
        centre.findViewById(R.id.il_post).performClick();
        MessagePostActivity posts = Robolectric.buildActivity(MessagePostActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        // Waits for at least one row. Row 0 must open the post's detail.
        RecyclerView postList = awaitRows(posts, 1);
        postList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(posts).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), detail.getComponent().getClassName());

        centre.findViewById(R.id.il_task).performClick();
        MessageTaskActivity tasks = Robolectric.buildActivity(MessageTaskActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        awaitRows(tasks, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(NewTaskDetailCheckListActivity.class.getName(),
                shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMentionInAPostAndAReplyToMyReplyReachMyPostInboxUnderTheirFilters() throws Exception {
        String ada = token("13800000001", "secret1");
        // The post marks u1 with the [aid] tags, so it is expected under the mention filter.
        String post = new JsonParser().parse(call(token("13800000002", "secret2"), "POST", "v1/post/send_post",
                "content", "Hoarding line moves east [aid]u1[/aid]", "group_ids", "c1")).getAsJsonObject().get("post_id").getAsString();
        call(ada, "POST", "v1/post/add_post_reply", "post_id", post, "reply_content", "Gate stays put");
        // The first reply on the post is the signed-in account's. The third account then answers
        // that reply by its id, making a reply to a reply.
        String mine = new JsonParser().parse(call(ada, "GET", "v1/post/get_post_reply", "post_id", post))
                .getAsJsonArray().get(0).getAsJsonObject().get("reply_id").getAsString();
        String cleo = token("13800000003", "secret3");
        call(cleo, "POST", "v1/post/add_post_reply", "post_id", post, "reply_id", mine, "reply_content", "Then the gate sign too");
        // Index 1 of the replies is the third account's answer, which the comment button must
        // target.
        String hers = new JsonParser().parse(call(cleo, "GET", "v1/post/get_post_reply", "post_id", post))
                .getAsJsonArray().get(1).getAsJsonObject().get("reply_id").getAsString();

        MessagePostActivity posts = Robolectric.buildActivity(MessagePostActivity.class,
                Bundler.messagePostActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        awaitRows(posts, 2);
        ((android.widget.RadioButton) posts.findViewById(R.id.rb_mention_me)).setChecked(true);
        awaitFirstRow(posts, "Ben Ford");
        ((android.widget.RadioButton) posts.findViewById(R.id.rb_reply_me)).setChecked(true);
        // The comment icon opens the post composer. Its Bundler intent must carry the third
        // account's reply id.
        awaitFirstRow(posts, "Cleo Park").findViewById(R.id.iv_message_comment).performClick();
        Intent send = shadowOf(posts).getNextStartedActivity();
        assertEquals(com.lorbedor.presentation.ui.post.NewSendPostActivity.class.getName(), send.getComponent().getClassName());
        assertEquals(hers, com.lorbedor.presentation.ui.post.NewSendPostActivityBundler.parse(send).mReplyId());
    }

    @Test
    public void aJoinRequestACompanyInvitationAScheduleInvitationAndASharedFolderReachTheirInboxes() throws Exception {
        String ben = token("13800000002", "secret2");
        // Seeds four inbox items: an invitation to company c1 by account, a schedule shared with
        // u1, a knowledge folder with u1 as a member, and a join request to c1 from a sixth
        // account.
        call(ben, "POST", "v1/invitation/invite_user_by_account", "source_id", "c1", "invite_type", "4", "account", "13800000001");
        call(ben, "POST", "v1/calendar/create_schedule", "name", "Site walk", "start_time", "2026-12-20 09:00",
                "end_time", "2026-12-20 10:00", "share_id", "u1");
        call(ben, "POST", "v1/kc/add_root", "root_name", "Permits", "project_id", "c1", "members", "[{\"member_id\":\"u1\"}]");
        call(token("13800000006", "secret6"), "POST", "v1/project/join_project_by_project_id", "company_id", "c1", "name", "Finn Hale");

        MessageSystemActivity system = Robolectric.buildActivity(MessageSystemActivity.class,
                Bundler.messageSystemActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        // In the system inbox, row 0 must open the pending list for project c1, and row 1 the
        // company invitation.
        RecyclerView systemList = awaitRows(system, 2);
        systemList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent pending = shadowOf(system).getNextStartedActivity();
        assertEquals(CompanyCheckPendingListActivity.class.getName(), pending.getComponent().getClassName());
        assertEquals("c1", CompanyCheckPendingListActivityBundler.parse(pending).mProjectId());
        systemList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(CompanyInvitationActivity.class.getName(),
                shadowOf(system).getNextStartedActivity().getComponent().getClassName());

        MessageScheduleActivity schedule = Robolectric.buildActivity(MessageScheduleActivity.class,
                Bundler.messageScheduleActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        awaitRows(schedule, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ScheduleUnconfirmedActivity.class.getName(),
                shadowOf(schedule).getNextStartedActivity().getComponent().getClassName());

        MessageKCActivity knowledge = Robolectric.buildActivity(MessageKCActivity.class,
                Bundler.messageKCActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        // For the shared folder, only the arrival of a row is checked.
        awaitRows(knowledge, 1);
    }

    @Test
    public void myPermissionChangedInAFolderAndAFileAddedToItOpenTheMembersAndTheFilesDetail() throws Exception {
        String ben = token("13800000002", "secret2");
        // Creates a folder shared with u1 and reads its id from root_id. Changing u1's permission
        // and adding a file to the folder each add a knowledge message.
        String folder = new JsonParser().parse(call(ben, "POST", "v1/kc/add_root", "root_name", "Handrails",
                "members", "[{\"member_id\":\"u1\"}]")).getAsJsonObject().get("root_id").getAsString();
        call(ben, "POST", "v1/kc/update_root_member_auth", "root_id", folder, "member_id", "u1", "permission", "4");
        call(ben, "POST", "v1/kc/add_node", "node_name", "rail-spec.pdf", "node_type", "2", "root_id", folder,
                "parent_id", folder, "size", "2048", "file_path", "kc/survey.pdf");

        MessageKCActivity knowledge = Robolectric.buildActivity(MessageKCActivity.class,
                Bundler.messageKCActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        // Three rows are awaited. Row 0 must open the added file's node detail, and row 1 the
        // folder's member list, which must name both accounts.
        RecyclerView list = awaitRows(knowledge, 3);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        com.lorbedor.presentation.ui.knowledge.NodeDetailActivity detail = Robolectric.buildActivity(
                com.lorbedor.presentation.ui.knowledge.NodeDetailActivity.class, shadowOf(knowledge).getNextStartedActivity()).setup().get();
        assertTrue(awaitText(detail, "rail-spec.pdf"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        com.lorbedor.presentation.ui.knowledge.FolderMemberActivity members = Robolectric.buildActivity(
                com.lorbedor.presentation.ui.knowledge.FolderMemberActivity.class, shadowOf(knowledge).getNextStartedActivity()).setup().get();
        assertTrue(awaitText(members, "Ben Ford"));
        assertTrue(awaitText(members, "Ada Lane"));
    }

    @Test
    public void theExamineInboxOpensACheckInAndAFilteredApprovalInTheirReactNativePages() throws Exception {
        // home keeps the user's companies, which an examine row must belong to
        Robolectric.buildActivity(NewHomeActivity.class).setup();
        // Polls the user preference company_without_my_friends until it mentions c1. Its default
        // of an empty string keeps contains false until home has stored the companies.
        for (long end = System.nanoTime() + WAIT; !LorbedorApp.getInstance().getApplicationComponent().preferenceManager()
                .uGet("company_without_my_friends", "").contains("c1") && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("home kept the user's companies", LorbedorApp.getInstance().getApplicationComponent().preferenceManager()
                .uGet("company_without_my_friends", "").contains("c1"));
        MessageExamineActivity examine = Robolectric.buildActivity(MessageExamineActivity.class,
                Bundler.messageExamineActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        // Two rows are awaited. Row 0 is the check-in, which opens the Check/Home page.
        RecyclerView list = awaitRows(examine, 2);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Check/Home", route(shadowOf(examine).getNextStartedActivity()));

        ((android.widget.RadioButton) examine.findViewById(R.id.rb_all_approval_message)).setChecked(true);
        // The approval filter reloads the list. The poll waits for the count to drop to exactly
        // one, then awaitRows lays the list out again so row 0 is bound.
        for (long end = System.nanoTime() + WAIT; list.getAdapter().getItemCount() != 1 && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for list.getAdapter().getItemCount() == 1", list.getAdapter().getItemCount() == 1);
        list = awaitRows(examine, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Approval/FormDetail", route(shadowOf(examine).getNextStartedActivity()));
    }

    @Test
    public void theExamineInboxTitlesACheckInAndAnApprovalByTheirKind() throws Exception {
        MessageExamineActivity examine = Robolectric.buildActivity(MessageExamineActivity.class,
                Bundler.messageExamineActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        // Row 0 must carry the check-in title and row 1 the approval title, both taken from string
        // resources.
        RecyclerView list = awaitRows(examine, 2);
        assertEquals(examine.getString(R.string.attendance_message), ((android.widget.TextView) list
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_message_title)).getText().toString());
        assertEquals(examine.getString(R.string.approval_message), ((android.widget.TextView) list
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_message_title)).getText().toString());
    }

    /** The React Native page that the approval screen was started on. */
    private static String route(Intent started) {
        // The started activity must be the React Native host. The page is the path field of the
        // JSON in its initialRoute extra.
        assertEquals(ToastRnActivity.class.getName(), started.getComponent().getClassName());
        return com.alibaba.fastjson.JSONObject.parseObject(started.getStringExtra("initialRoute")).getString("path");
    }

    @Test
    public void aStarredMessageIsKeptByTheStarFilter() throws Exception {
        String ada = token("13800000001", "secret1");
        String ben = token("13800000002", "secret2");
        String post = new JsonParser().parse(call(ada, "POST", "v1/post/send_post", "content", "Crane permit",
                "group_ids", "c1")).getAsJsonObject().get("post_id").getAsString();
        call(ben, "POST", "v1/post/add_post_reply", "post_id", post, "reply_content", "Filed");
        call(ben, "POST", "v1/post/add_post_reply", "post_id", post, "reply_content", "Approved");

        // Counts the post inbox's favourites on the server before starring. The final check
        // therefore holds whatever the seed data already contains.
        int starredBefore = new JsonParser().parse(call(ada, "GET", "v1/message/get_inbox_post_message", "inbox_load_type", "2",
                "is_favorite", "true", "pageindex", "1", "pagesize", "20")).getAsJsonArray().size();
        MessagePostActivity posts = Robolectric.buildActivity(MessagePostActivity.class,
                Bundler.messagePostActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = awaitRows(posts, 2);
        int all = list.getAdapter().getItemCount();
        // Stars row 0. The run(500) gives the request time before the switch to the star filter.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_message_star).performClick();
        run(500);
        ((android.widget.RadioButton) posts.findViewById(R.id.rb_star_message)).setChecked(true);
        // The star filter reloads the list. The poll waits until the count differs from the
        // unfiltered one, and then exactly one more than starredBefore must remain.
        for (long end = System.nanoTime() + WAIT; list.getAdapter().getItemCount() == all && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals(1 + starredBefore, list.getAdapter().getItemCount());
    }

    @Test
    public void theSearchFindsAPostATaskAndAfterSyncAContactAndRefusesOneLetter() throws Exception {
        // The search opens with type ALL and its keywords already set, so results load without
        // typing.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                Bundler.searchActivity(SearchActivity.Type.ALL).mKeywords("site visit").intent(RuntimeEnvironment.getApplication()))
                .setup().get();
        assertTrue(awaitText(search, "Site visit moved to Friday"));
        SearchView field = search.findViewById(R.id.search_view);
        // setQuery with submit true runs each new search. awaitText then waits for a result's text
        // to appear.
        field.setQuery("rebar", true);
        assertTrue(awaitText(search, "Order rebar"));
        field.setQuery("ben", true);
        // A name query offers to sync the address book. Clicking that offer starts a second
        // search, whose results must include the contact.
        assertTrue(awaitText(search, search.getString(R.string.search_sync_address_book)));
        click(search, search.getString(R.string.search_sync_address_book));
        SearchActivity contacts = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        assertTrue(awaitText(contacts, "Ben Ford"));
        // A one-letter query is refused with the too-short toast, checked at once without waiting.
        field.setQuery("b", true);
        assertEquals(search.getString(R.string.keywords_must_be_more_than_two_character), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFileFoundBySearchPreviewsWithItsSizeAndDownloads() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                Bundler.searchActivity(SearchActivity.Type.ALL).mKeywords("survey").intent(RuntimeEnvironment.getApplication()))
                .setup().get();
        assertTrue(awaitText(search, "survey.pdf"));
        click(search, "survey.pdf");
        com.lorbedor.presentation.ui.preview.FilePreviewActivity preview = Robolectric.buildActivity(
                com.lorbedor.presentation.ui.preview.FilePreviewActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        // The preview shows the file size as 2KB. The download's toast, whose text ends with the
        // file name, is then polled for.
        assertTrue(awaitText(preview, "2KB"));
        for (long end = System.nanoTime() + WAIT; !String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("survey.pdf") && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("survey.pdf"));
    }

    @Test
    public void theTaskModulesSearchPagesItsTasksAndOpensOne() throws Exception {
        String ada = token("13800000001", "secret1");
        // Adds 21 tasks, one more than the first page of 20, so that loading a further page can be
        // seen.
        for (int i = 1; i <= 21; i++) {
            call(ada, "POST", "v1/task/add_task", "task_name", "Pour slab " + i, "charge_user", "u1");
        }
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class).setup().get();
        shadowOf(tasks).clickMenuItem(R.id.menu_search);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(tasks).getNextStartedActivity()).setup().get();
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("slab", true);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // The first page stops at 20 rows.
        for (long end = System.nanoTime() + WAIT; list.getAdapter().getItemCount() < 20 && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals(20, list.getAdapter().getItemCount());
        // scrolled to its end, the list asks for the next page
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Scrolling to position 19 reaches the end of the list, which must load the 21st task.
        list.smoothScrollToPosition(19);
        for (long end = System.nanoTime() + WAIT; list.getAdapter().getItemCount() < 21 && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals(21, list.getAdapter().getItemCount());
        // Scrolls back to the top and lays the list out again, so row 0 has a bound view holder to
        // click.
        list.scrollToPosition(0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(NewTaskDetailCheckListActivity.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    /** The inbox's first row once it is titled so (the list reloaded after a filter). */
    private static android.view.View awaitFirstRow(MessageBaseActivity<?> inbox, String title) throws InterruptedException {
        RecyclerView list = inbox.findViewById(R.id.recycler_view);
        // Each pass lays the list out at 480 by 1600 and returns row 0's view once its title
        // matches, then calls run(50) as the loop step. An empty list gives a null holder and
        // keeps the poll going; once WAIT passes, the test fails.
        for (long end = System.nanoTime() + WAIT; System.nanoTime() < end; run(50)) {
            list.measure(0, 0);
            list.layout(0, 0, 480, 1600);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            if (row != null && title.equals(((android.widget.TextView) row.itemView.findViewById(R.id.tv_message_title)).getText().toString())) {
                return row.itemView;
            }
        }
        throw new AssertionError("no first row titled " + title);
    }

    /** The list of an inbox once it holds that many rows. */
    private static RecyclerView awaitRows(MessageBaseActivity<?> inbox, int rows) throws InterruptedException {
        RecyclerView list = inbox.findViewById(R.id.recycler_view);
        // Polls until the adapter holds at least, not exactly, that many rows, asserts this, and
        // lays the list out so the first rows have view holders. The adapter is expected to be set
        // already, because no null check is made.
        for (long end = System.nanoTime() + WAIT; list.getAdapter().getItemCount() < rows && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue(list.getAdapter().getItemCount() >= rows);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }
}
