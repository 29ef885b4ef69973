/*
 * Drives the address book screens under Robolectric while the app talks to the test server: each
 * test builds activities from Bundler intents or from the intent the previous screen started,
 * polls the view tree until server data shows, clicks views found by their text and checks the
 * outcome on screen or by calling the server directly as a seeded account. The helpers at the end
 * do that polling, view search and raw HTTP work, the last through server.url(). All tests share
 * the server's seeded data, so the friend-deleting test restores the friendship it removes.
 */
package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.chat.ChatActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity;
import com.lorbedor.presentation.ui.other.CompanyListActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberActivity;
import com.lorbedor.start.ServerTest;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import in.workarounds.bundler.Bundler;

/** The address book as its user reaches it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest extends ServerTest {
    /**
     * Runs before each test, so every screen below opens with account 13800000001 signed in; the
     * friend-request test signs in again as another account.
     */
    @Before
    public void logIn() throws Exception {
        signIn("13800000001", "secret1");
    }

    @Test
    public void theAddressBookTabOpensMyContactsWhichListsMyFriends() throws Exception {
        // setup() drives create, start and resume, so the home screen begins loading; waiting for
        // the company name means its data arrived before the tab is clicked.
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        assertTrue(awaitText(home, "Example Works"));
        click(home, "Contact");
        // The Contact tab must start MyContactActivity; that recorded intent then builds the
        // activity, so it gets the same extras the tab passed.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MyContactActivity.class.getName(), next.getComponent().getClassName());
        MyContactActivity contacts = Robolectric.buildActivity(MyContactActivity.class, next).setup().get();
        assertTrue(awaitText(contacts, "Ben Ford"));
    }

    @Test
    public void aDeletedFriendIsGoneFromMyContacts() throws Exception {
        // The controller is kept, not only the activity, so the list can later be paused, stopped,
        // restarted and resumed as if the user left for the card and came back.
        org.robolectric.android.controller.ActivityController<MyContactActivity> list = Robolectric.buildActivity(MyContactActivity.class,
                Bundler.myContactActivity().intent(RuntimeEnvironment.getApplication())).setup();
        assertTrue(awaitText(list.get(), "Ben Ford"));
        list.pause().stop();
        ContactDetailActivity card = Robolectric.buildActivity(ContactDetailActivity.class,
                Bundler.contactDetailActivity("u2").intent(RuntimeEnvironment.getApplication())).setup().get();
        // The delete label showing means the card loaded as a friend's card before its button is
        // pressed.
        assertTrue(awaitText(card, card.getString(R.string.delete_friend)));
        card.findViewById(R.id.btn_delete_friend).performClick();
        // Deleting goes through the server, so the loop calls run(50) between checks until the
        // card finishes or WAIT elapses; the assert after it reports a timeout.
        for (long end = System.nanoTime() + WAIT; !card.isFinishing() && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for card.isFinishing()", card.isFinishing());
        // back on the list
        list.restart().resume();
        // After restart and resume the list must drop u2; the loop rechecks the visible texts
        // until the name is gone or WAIT elapses.
        for (long end = System.nanoTime() + WAIT; texts(list.get().getWindow().getDecorView()).contains("Ben Ford") && System.nanoTime() < end; ) {
            run(50);
        }
        assertFalse(texts(list.get().getWindow().getDecorView()).contains("Ben Ford"));
        // Ben and Ada are friends again, as the other tests expect
        as("13800000001", "secret1", "POST", "v1/user/add_friend", "user_id", "u2", "message", "Ada again");
        as("13800000002", "secret2", "POST", "v1/user/add_friend", "user_id", "u1", "message", "Ben again");
    }

    @Test
    public void colleaguesPickedForANewSharedFolderReachItsForm() throws Exception {
        CreateShareFolderActivity folder = Robolectric.buildActivity(CreateShareFolderActivity.class,
                Bundler.createShareFolderActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        // run(300) gives the form time to load its default company before the company row is
        // clicked.
        run(300);
        // the form suggests the personal pseudo-company first: choose Example Works
        folder.findViewById(R.id.rl_select_company).performClick();
        // The company list is built from the intent the form started, so it receives the extras
        // the form passed and can return its choice.
        Activity companies = Robolectric.buildActivity(CompanyListActivity.class, shadowOf(folder).getNextStartedActivity()).setup().get();
        assertTrue(awaitText(companies, "Example Works"));
        click(companies, "Example Works");
        assertTrue(awaitText(folder, "Example Works"));
        // the member row's add tile, found by its word
        ArrayList<View> add = new ArrayList<>();
        // The add tile is matched on its content description, hence
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION; add.get(0) throws IndexOutOfBoundsException if no
        // view carries that text.
        folder.getWindow().getDecorView().findViewsWithText(add, folder.getString(R.string.add_member), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        add.get(0).performClick();
        AddressBookSelectActivity pick = Robolectric.buildActivity(AddressBookSelectActivity.class,
                shadowOf(folder).getNextStartedActivity()).setup().get();
        // The picker first lists companies; clicking company c1 must bring up its colleagues
        // before any of them can be ticked.
        assertTrue(awaitText(pick, "Example Works"));
        click(pick, "Example Works");
        assertTrue(awaitText(pick, "Cleo Park"));
        click(pick, "Ben Ford");
        click(pick, "Cleo Park");
        pick.findViewById(R.id.btn_confirm).performClick();
        // Confirming must finish the picker at once, as this check follows the click with no
        // waiting.
        assertTrue(pick.isFinishing());
        // run(300) lets the form take in the picked members before the name is typed and the
        // create item is used.
        run(300);
        ((EditText) folder.findViewById(R.id.et_folder_create_name)).setText("Facade drawings");
        shadowOf(folder).clickMenuItem(R.id.menu_create_project);
        // Creating calls the server, so the loop waits until the form finishes or WAIT elapses.
        for (long end = System.nanoTime() + WAIT; !folder.isFinishing() && System.nanoTime() < end; ) {
            run(50);
        }
        // Both picked colleagues, each with their own token, must see the new folder among the
        // roots of project c1; the response is matched as raw text.
        assertTrue(as("13800000003", "secret3", "GET", "v2/kc/get_roots", "project_id", "c1").contains("Facade drawings"));
        assertTrue(as("13800000002", "secret2", "GET", "v2/kc/get_roots", "project_id", "c1").contains("Facade drawings"));
    }

    @Test
    public void colleaguesPickedOnTheScheduleMemberPageJoinTheSchedule() throws Exception {
        ScheduleMemberActivity members = newScheduleMemberPage();
        AddressBookSelectActivity pick = openCompanyInPicker(members);
        assertTrue(awaitText(pick, "Cleo Park"));
        click(pick, "Ben Ford");
        click(pick, "Cleo Park");
        pick.findViewById(R.id.btn_confirm).performClick();
        assertTrue(pick.isFinishing());
        run(300);
        // The exact string checks both names and their separator; an extra or missing member
        // changes it.
        assertEquals("Ben Ford, Cleo Park", ((TextView) members.findViewById(R.id.tv_schedule_members)).getText().toString());
    }

    /** A new schedule's member page. */
    private static ScheduleMemberActivity newScheduleMemberPage() {
        // A freshly initialised ScheduleDetailVM is bundled as the page's schedule, so both
        // schedule tests start from the same member page state.
        ScheduleDetailVM schedule = new ScheduleDetailVM();
        schedule.init();
        return Robolectric.buildActivity(ScheduleMemberActivity.class,
                Bundler.scheduleMemberActivity(schedule).intent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /** The colleague picker that the member page's add opens, on its company Example Works. */
    private static AddressBookSelectActivity openCompanyInPicker(ScheduleMemberActivity members) throws InterruptedException {
        // The add text starts the picker, and the recorded intent builds it so the page's extras
        // reach the picker.
        members.findViewById(R.id.tv_add_member).performClick();
        AddressBookSelectActivity pick = Robolectric.buildActivity(AddressBookSelectActivity.class,
                shadowOf(members).getNextStartedActivity()).setup().get();
        // The picker shows companies first; waiting for c1's name means the list arrived before it
        // is clicked.
        assertTrue(awaitText(pick, "Example Works"));
        click(pick, "Example Works");
        return pick;
    }

    @Test
    public void colleaguesPickedFromTwoGroupsJoinTheSchedule() throws Exception {
        ScheduleMemberActivity members = newScheduleMemberPage();
        AddressBookSelectActivity pick = openCompanyInPicker(members);
        // Switching to Groups lists the company's groups; one member is taken from each of two
        // groups.
        click(pick, "Groups");
        assertTrue(awaitText(pick, "Site Crew"));
        click(pick, "Site Crew");
        pickGroupMember(pick, "Ben Ford");
        // Back leaves the first group's member page and returns to the group list, keeping the
        // member already picked, so the second group can be opened.
        pick.onBackPressed();
        click(pick, "Design Team");
        pickGroupMember(pick, "Cleo Park");
        pick.findViewById(R.id.btn_confirm).performClick();
        assertTrue(pick.isFinishing());
        run(300);
        // Both members come from different groups yet must end up in the schedule together, in
        // this exact text.
        assertEquals("Ben Ford, Cleo Park", ((TextView) members.findViewById(R.id.tv_schedule_members)).getText().toString());
    }

    /** Touches the member on the open group's member page once the page lists it. */
    private static void pickGroupMember(Activity pick, String name) throws InterruptedException {
        View row = null;
        // The group member page fills in later, so each pass looks up the list by id and searches
        // it for the name; the page itself may not exist yet, hence the null check.
        for (long end = System.nanoTime() + WAIT; row == null && System.nanoTime() < end; ) {
            run(50);
            View page = pick.findViewById(R.id.rv_group_member_select);
            row = page == null ? null : find(page, name);
        }
        assertTrue("waited for " + name + " on the group's member page", row != null);
        // The matched TextView may not take clicks itself, so the loop climbs parents until it
        // reaches the clickable row.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // run(300) lets the tick take effect before the caller goes back or confirms.
        run(300);
    }

    @Test
    public void aCompanyListsItsColleaguesAndMySubordinatesAndADepartmentItsMembers() throws Exception {
        Company company = new Company("c1", "Example Works");
        // The company is handed to the screen through Bundler's mCompany; the list shows its
        // colleagues and an entry for the signed-in user's subordinates.
        AddressBookActivity colleagues = Robolectric.buildActivity(AddressBookActivity.class,
                Bundler.addressBookActivity(3).mCompany(company).intent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(awaitText(colleagues, "Cleo Park"));
        // part is true because the subordinates label only forms part of a longer shown text.
        assertTrue(awaitText(colleagues, "Subordinates", true));
        DepartmentContactListActivity design = Robolectric.buildActivity(DepartmentContactListActivity.class,
                Bundler.departmentContactListActivity("Design", "c1").intent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(awaitText(design, "Cleo Park"));
        // The other colleague's absence is checked only after the department has shown its member,
        // so an unloaded list cannot pass this check.
        assertFalse(texts(design.getWindow().getDecorView()).contains("Ben Ford"));
    }

    @Test
    public void newFriendsAcceptOneRequestAndIgnoreOneRecommendation() throws Exception {
        NewContactActivity news = Robolectric.buildActivity(NewContactActivity.class,
                Bundler.newContactActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(awaitText(news, "Eve Stone"));
        // Agree acts on the pending request; the row's label changes to Agreed once the server has
        // answered.
        click(news, "Agree");
        assertTrue(awaitText(news, "Agreed"));
        click(news, "Ignore");
        // Ignore removes the recommendation row, so the loop waits until no Ignore label remains;
        // the server check then confirms the agreed request made a friend.
        for (long end = System.nanoTime() + WAIT; texts(news.getWindow().getDecorView()).contains("Ignore") && System.nanoTime() < end; ) {
            run(50);
        }
        assertFalse(texts(news.getWindow().getDecorView()).contains("Ignore"));
        assertTrue(as("13800000001", "secret1", "GET", "v1/user/get_my_friends").contains("Dan Reyes"));
    }

    @Test
    public void aFriendRequestNeedsWorkInfoAndIsAcceptedBeforeTheFriendIsChattedWith() throws Exception {
        // Finn's profile has no company or job yet
        signIn("13800000006", "secret6");
        // Account 13800000006 has no company or job, so sending the request is first expected to
        // be refused.
        SendApplyVerifyActivity apply = Robolectric.buildActivity(SendApplyVerifyActivity.class,
                Bundler.sendApplyVerifyActivity("u3").intent(RuntimeEnvironment.getApplication())).setup().get();
        // The first send, with the work fields empty, must stop at the fill-work-info toast.
        shadowOf(apply).clickMenuItem(R.id.action_send);
        assertEquals(apply.getString(R.string.you_need_fill_work_info), ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_company)).setText("Hale Plumbing");
        ((EditText) apply.findViewById(R.id.et_job)).setText("Plumber");
        // With company and job filled in the send goes ahead, and the screen finishes once it has
        // been sent.
        shadowOf(apply).clickMenuItem(R.id.action_send);
        for (long end = System.nanoTime() + WAIT; !apply.isFinishing() && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for apply.isFinishing()", apply.isFinishing());

        // Cleo sees Finn's request on Finn's card and accepts it
        String cleo = token("13800000003", "secret3");
        // The raw card JSON for u6 must carry friend_status 0 before the update; relation 1 is the
        // value this test posts to accept the request.
        assertTrue(call(cleo, "GET", "v1/user/get_user_card", "user_id", "u6").contains("\"friend_status\":0"));
        call(cleo, "POST", "v1/user/update_friend_status", "user_id", "u6", "relation", "1");
        ContactDetailActivity card = Robolectric.buildActivity(ContactDetailActivity.class,
                Bundler.contactDetailActivity("u3").intent(RuntimeEnvironment.getApplication())).setup().get();
        // The delete label means the card now loads as a friend's card, and its send-message
        // button must start ChatActivity.
        assertTrue(awaitText(card, card.getString(R.string.delete_friend)));
        card.findViewById(R.id.btn_send_message).performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPendingRequestIsRefusedFromTheCard() throws Exception {
        // Account 13800000005 sends a request to u1, so the card of u5 opens with a refuse button.
        as("13800000005", "secret5", "POST", "v1/user/add_friend", "user_id", "u1", "message", "Eve here");
        ContactDetailActivity card = Robolectric.buildActivity(ContactDetailActivity.class,
                Bundler.contactDetailActivity("u5").intent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(awaitText(card, card.getString(R.string.refuse)));
        card.findViewById(R.id.btn_refuse_apply).performClick();
        for (long end = System.nanoTime() + WAIT; !card.isFinishing() && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue(card.isFinishing());
        // Refusing must leave the sender out of the signed-in account's friend list on the server.
        assertFalse(as("13800000001", "secret1", "GET", "v1/user/get_my_friends").contains("Eve Stone"));
    }

    @Test
    public void aScannedInviteCodeOpensItsContactAndOtherTextOffersCopy() throws Exception {
        String ben = token("13800000002", "secret2");
        // The invite link comes back as a bare JSON string, so getAsString is taken on the parsed
        // root rather than on an object field.
        String link = new JsonParser().parse(call(ben, "GET", "v1/invitation/get_invite_link",
                "invite_type", "0", "link_type", "4")).getAsString();

        QRCodeScannerActivity scanner = openScanner();
        scan(scanner, link);
        Intent next = null;
        // The started intent may appear a little after decoding, so it is polled;
        // getNextStartedActivity removes what it returns, which is why the result is kept in next
        // inside the condition.
        for (long end = System.nanoTime() + WAIT; (next = shadowOf(scanner).getNextStartedActivity()) == null && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals(ContactDetailActivity.class.getName(), next.getComponent().getClassName());
        // The contact id is read back with the generated ContactDetailActivityBundler, so it is
        // checked the way the card itself parses its extras.
        assertEquals("u2", ContactDetailActivityBundler.parse(next.getExtras()).mContactId());

        QRCodeScannerActivity other = openScanner();
        // Plain text is neither an invite nor a link the app acts on, so the scanner ends in a
        // dialog offering Copy.
        scan(other, "site gate code 4711");
        run(300);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(other.getString(R.string.copy)));
    }

    @Test
    public void theInviteScreenShowsTheLinkAndInvitesByAccount() throws Exception {
        ContactAddActivity add = Robolectric.buildActivity(ContactAddActivity.class,
                Bundler.contactAddActivity(0).intent(RuntimeEnvironment.getApplication())).setup().get();
        run(300);
        add.findViewById(R.id.btn_invite_link).performClick();
        // part is true: only the /invite/ segment of the shown link is checked.
        assertTrue(awaitText(add, "/invite/", true));
        add.findViewById(R.id.btn_invite_account).performClick();
        // Inviting with the account field empty sets that field's error instead of sending.
        assertEquals(add.getString(R.string.error_field_required), ((EditText) add.findViewById(R.id.et_invite_account)).getError());
    }

    private static QRCodeScannerActivity openScanner() throws InterruptedException {
        QRCodeScannerActivity scanner = Robolectric.buildActivity(QRCodeScannerActivity.class,
                Bundler.qRCodeScannerActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        // run(300) gives the scanner time to add its capture fragment before a frame is fed.
        run(300);
        return scanner;
    }

    /** Hands the scanner's capture a camera frame that shows the text as a QR code. */
    private static void scan(QRCodeScannerActivity scanner, String text) throws Exception {
        // The QR matrix is laid out as a YUV 4:2:0 preview frame: 240 * 240 = 57600 luminance
        // bytes followed by half as many chroma bytes, 86400 bytes in all.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        byte[] frame = new byte[240 * 240 * 3 / 2];
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                // Only the luminance plane is written, a dark module as 0 and a light one as 255;
                // matrix.get takes x before y, while the frame is stored row by row. The chroma
                // bytes stay 0.
                frame[y * 240 + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        // The camera handed along with the frame gets a 240 by 240 preview size, so its parameters
        // match the frame's dimensions.
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(240, 240);
        camera.setParameters(parameters);
        // the camera sends the frame until the scanner acts on it (a busy machine may drop the first)
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        // The loop stops once the scanner reacts in any of three ways: an activity is started
        // (peek leaves the intent for the caller), a new dialog replaces the one recorded before,
        // or the scanner finishes.
        for (long end = System.nanoTime() + WAIT; shadowOf(scanner).peekNextStartedActivity() == null && ShadowDialog.getLatestDialog() == shown
                && !scanner.isFinishing() && System.nanoTime() < end; ) {
            // Each CaptureFragment receives the frame through onPreviewFrame, as it would from the
            // camera, then twenty run(50) calls pass before the next try.
            for (Fragment f : scanner.getSupportFragmentManager().getFragments()) {
                if (f instanceof CaptureFragment) {
                    ((CaptureFragment) f).onPreviewFrame(frame, camera);
                }
            }
            for (int i = 0; i < 20; i++) {
                run(50);
            }
        }
        // The camera is released after the loop, whichever way it ended.
        camera.release();
    }

    @Test
    public void aPlaceNearTheDeviceAndOneFoundBySearchAreSentToBenInTheChat() throws Exception {
        // home, where login leads, connects the chat socket
        Robolectric.buildActivity(NewHomeActivity.class).setup();
        ContactDetailActivity card = Robolectric.buildActivity(ContactDetailActivity.class,
                Bundler.contactDetailActivity("u2").intent(RuntimeEnvironment.getApplication())).setup().get();
        // run(500) gives the card time to load before its send-message button is used.
        run(500);
        card.findViewById(R.id.btn_send_message).performClick();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        // Locations are sent in the chat, so the loop waits until the app's socket manager reports
        // a connection.
        for (long end = System.nanoTime() + WAIT; !LorbedorApp.getInstance().getApplicationComponent().socketManager().isConnected() && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for the socket to connect", LorbedorApp.getInstance().getApplicationComponent().socketManager().isConnected());
        shadowOf(chat).clickMenuItem(R.id.menu_chat_location);
        SendAddressActivity near = Robolectric.buildActivity(SendAddressActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        run(300);
        shadowOf(near).clickMenuItem(R.id.action_send);
        // Sending with no place picked must give the no-address toast.
        assertEquals(near.getString(R.string.no_selected_address), ShadowToast.getTextOfLatestToast());
        // The GPS fix makes the picker search nearby, and the place seeded near it must appear.
        locate(31.2304, 121.4737);
        assertTrue(awaitText(near, "North Tower gate B"));
        // the fix and the camera's move each search nearby; a late answer would replace the pick
        run(1500);
        // The depot, which the search below finds, must not have replaced the nearby list during
        // the wait.
        assertFalse(texts(near.getWindow().getDecorView()).contains("Riverside depot"));
        click(near, "North Tower gate B");
        shadowOf(near).clickMenuItem(R.id.action_send);
        // Sending a picked place must finish the picker at once.
        assertTrue(near.isFinishing());

        shadowOf(chat).clickMenuItem(R.id.menu_chat_location);
        SendAddressActivity picker = Robolectric.buildActivity(SendAddressActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        picker.findViewById(R.id.linearlayout_search_address).performClick();
        SearAddressActivity search = Robolectric.buildActivity(SearAddressActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        // search_src_text is the text field inside the search view, so setting its text runs the
        // query.
        TextView field = search.findViewById(R.id.search_src_text);
        field.setText("crane");
        // A query with no match shows the no-data text; a second query then lists the depot.
        assertTrue(awaitText(search, search.getString(R.string.search_address_no_data)));
        field.setText("depot");
        assertTrue(awaitText(search, "Riverside depot"));
        click(search, "Riverside depot");
        assertTrue(awaitText(picker, "Riverside depot"));
        shadowOf(picker).clickMenuItem(R.id.action_send);
        String history = "";
        // both places reach Ben, whichever the app hands on first
        for (long end = System.nanoTime() + WAIT; !(history.contains("90 Harbour Road") && history.contains("5 Depot Street"))
                && System.nanoTime() < end; ) {
            run(50);
            history = as("13800000002", "secret2", "GET", "v1/chat/get_message_list", "id", "u1");
        }
        assertTrue(history.contains("90 Harbour Road"));
        assertTrue(history.contains("5 Depot Street"));
    }

    @Test
    public void aScannedAttendanceCodeUploadsThePickedPlace() throws Exception {
        QRCodeScannerActivity scanner = openScanner();
        // The scanned attendance URL must lead to SendAddressActivity, whose upload action is
        // tested below.
        scan(scanner, "https://attendance.example/config?action=configAttendance&type=address&uniqueId=att-7");
        SendAddressActivity upload = Robolectric.buildActivity(SendAddressActivity.class, shadowOf(scanner).getNextStartedActivity()).setup().get();
        run(300);
        shadowOf(upload).clickMenuItem(R.id.action_upload_wifi);
        // Uploading with no place picked must give the address-required toast.
        assertEquals(upload.getString(R.string.select_address_notnull), ShadowToast.getTextOfLatestToast());
        locate(31.2304, 121.4737);
        assertTrue(awaitText(upload, "North Tower site office"));
        // Once located, the screen also labels the current location.
        assertTrue(texts(upload.getWindow().getDecorView()).contains(upload.getString(R.string.current_location)));
        click(upload, "North Tower site office");
        shadowOf(upload).clickMenuItem(R.id.action_upload_wifi);
        // Up to 200 passes of run(50) wait for a dialog showing the upload-success text; the null
        // check covers the case where no dialog has been shown yet.
        for (int i = 0; i < 200 && !(ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(upload.getString(R.string.attance_config_upload_success))); i++) {
            run(50);
        }
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(upload.getString(R.string.attance_config_upload_success)));
    }

    /** The device's GPS fix. */
    private static void locate(double latitude, double longitude) throws InterruptedException {
        // The fix carries the current time, and simulateLocation hands it to the LocationManager's
        // listeners; run(300) then lets the screen react.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        run(300);
    }

    /** Signs in as a seeded account, as its own device would, and makes one call. */
    public static String as(String account, String password, String method, String path, String... fields) throws Exception {
        // A new token is fetched on every call, so nothing from the app's own session is reused.
        return call(token(account, password), method, path, fields);
    }

    public static String token(String account, String password) throws Exception {
        // Password grant with no token; the access_token field of the JSON answer is returned.
        String answer = call(null, "POST", "oauth2/access_token", "grant_type", "password", "username", account, "password", password);
        return new JsonParser().parse(answer).getAsJsonObject().get("access_token").getAsString();
    }

    public static String call(String token, String method, String path, String... fields) throws Exception {
        // Fields are name, value pairs: only values are URL-encoded and pairs join with &, after
        // access_token when a token is given. For example, no token and fields grant_type,
        // password give grant_type=password; an odd number of fields throws
        // ArrayIndexOutOfBoundsException.
        StringBuilder form = new StringBuilder(token == null ? "" : "access_token=" + token);
        for (int i = 0; i < fields.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(java.net.URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        boolean get = method.equals("GET");
        // GET sends the form as the query string after path; any other method sends it as a
        // urlencoded body.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path + (get ? "?" + form : "")).openConnection();
        c.setRequestMethod(method);
        if (!get) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // Responses of 400 and above are read from the error stream, so a refused call still
        // returns its body instead of throwing; a null stream gives the empty string.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Touches the shown view with that text (or its nearest clickable parent). */
    public static void click(Activity activity, String text) throws InterruptedException {
        // find returns the first shown TextView, in depth-first order, whose whole text equals the
        // given one; if there is none, view stays null and performClick throws
        // NullPointerException.
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // run(300) after each click lets the handler's follow-up work run before the caller
        // checks.
        run(300);
    }

    public static View find(View view, String text) {
        // isShown also requires every ancestor to be visible, so labels inside hidden parts of the
        // tree are skipped.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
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

    public static boolean awaitText(Activity activity, String text) throws InterruptedException {
        return awaitText(activity, text, false);
    }

    /** Whether the screen shows the text (or, part, a text holding it) within 10 s. */
    public static boolean awaitText(Activity activity, String text, boolean part) throws InterruptedException {
        // The whole view tree is rescanned on each pass; on timeout the shown texts are printed to
        // help read the failure.
        for (long end = System.nanoTime() + WAIT; System.nanoTime() < end; ) {
            for (String shown : texts(activity.getWindow().getDecorView())) {
                if (part ? shown.contains(text) : shown.equals(text)) {
                    return true;
                }
            }
            run(50);
        }
        System.out.println("shown: " + texts(activity.getWindow().getDecorView()));
        return false;
    }

    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        // Texts are collected depth-first, empty ones included; EditText and Button extend
        // TextView, so their texts count too.
        if (view instanceof TextView && view.isShown()) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
