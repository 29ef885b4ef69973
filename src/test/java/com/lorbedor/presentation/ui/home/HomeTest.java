/*
 * Drives the home screen and the screens it launches through Robolectric, with the first test
 * account signed in before each test. Most tests open home with openHome, act on a view or post an
 * event to MDEventBus, then call next to poll the shadow's started-activity queue for one class,
 * skipping any others. Bottom-sheet rows, toasts and dialogs are also found by polling until WAIT
 * runs out. Some tests act as a second account by sending form requests straight to the server
 * with post, then check that home's cards pick up the change.
 */
package com.lorbedor.presentation.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.lorbedor.presentation.reactnative.module.ActionSheetModule;
import com.lorbedor.presentation.reactnative.module.AddressBookModule;
import com.lorbedor.presentation.ui.cooperation.RNCacheViewManager;
import com.lorbedor.presentation.ui.cooperation.ToastRnActivity;
import com.lorbedor.presentation.ui.hr.HRSuiteGuideActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity;
import com.lorbedor.presentation.ui.knowledge.event.ShowDownDialogEvent;
import com.lorbedor.presentation.ui.knowledge.TransmissionCenterActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivity;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.ui.other.DialogActivity;
import com.lorbedor.presentation.ui.post.PostActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.task.TaskActivity;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivity;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.chat.ChatActivity;
import com.lorbedor.presentation.ui.chat.ChatActivityBundler;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.message.MessageTaskActivity;
import com.lorbedor.start.ServerTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The home screen's floating menu, invitations, cards, dialogs and React Native screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ServerTest {
    @Before
    public void logIn() throws Exception {
        // Later tests assert that the current account id is u1, so this sign-in must be that
        // account.
        signIn("13800000001", "secret1");
    }

    @Test
    public void twoColleaguesPickedFromTheFloatingMenuOpenTheirNewGroupChat() throws Exception {
        NewHomeActivity home = openHome();
        home.findViewById(R.id.fab_chat).performClick();
        // The chat button first requests the colleague picker; the test only checks that it was
        // started and never builds that screen.
        Intent select = shadowOf(home).getNextStartedActivity();
        assertEquals(AddressBookSelectActivity.class.getName(), select.getComponent().getClassName());

        // what the select screen posts on confirm
        MDEventBus.getBus().post(new ContactSelectResultEvent(NewHomeActivity.class, "create_chat",
                contacts("u2", "u3")));
        // Home creates the chat from the picked ids; the joined name lists three people for two
        // picked ids, so the signed-in user is included, and the expected type for this chat is 2.
        Intent chat = next(home, ChatActivity.class);
        Session session = ChatActivityBundler.parse(chat).mSession();
        assertEquals("Ada Lane, Ben Ford, Cleo Park", session.name);
        assertEquals(2, session.type);
    }

    @Test
    public void theOpenedFloatingMenuHidesItsPlusAndShowsItsSixItemsWithTheirWords() throws Exception {
        NewHomeActivity home = openHome();
        home.findViewById(R.id.fab_expand_menu_button).performClick();
        // The menu animates open, so this loop polls in steps of 50 for up to 60 seconds of wall
        // time (currentTimeMillis + 60000), until the plus button is invisible and the last item
        // is shown; the asserts below report any state that never arrived.
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end
                && (home.findViewById(R.id.fab_expand_menu_button).getVisibility() != View.INVISIBLE || !home.findViewById(R.id.fab_post).isShown()); ) {
            run(50);
        }
        assertEquals(View.INVISIBLE, home.findViewById(R.id.fab_expand_menu_button).getVisibility());
        // items and words are parallel arrays: index i of one pairs with index i of the other, so
        // reordering only one breaks the label check.
        int[] items = {R.id.fab_scan, R.id.fab_invite, R.id.fab_chat, R.id.fab_schedule, R.id.fab_task, R.id.fab_post};
        int[] words = {R.string.scan, R.string.invite, R.string.chat, R.string.schedule, R.string.task, R.string.post};
        for (int i = 0; i < items.length; i++) {
            View item = home.findViewById(items[i]);
            assertTrue(item.isShown());
            // Each item's label is reached through the view tag keyed by R.id.fab_label, not by
            // looking up an id.
            assertEquals(home.getString(words[i]), ((TextView) item.getTag(R.id.fab_label)).getText().toString());
        }
    }

    @Test
    public void aFriendIsInvitedByAccountAndAColleagueIntoTheCompany() throws Exception {
        NewHomeActivity home = openHome();
        home.findViewById(R.id.fab_invite).performClick();
        // The personal-friend row of the invite sheet leads to the contact-add screen, which is
        // built here from the started intent.
        pick("Personal friend");
        Intent add = next(home, ContactAddActivity.class);
        ContactAddActivity contactAdd = Robolectric.buildActivity(ContactAddActivity.class, add).setup().get();
        run(300);
        // The button is pressed with an empty field first, so the required-field error is checked
        // before a valid account is typed and the invite succeeds.
        contactAdd.findViewById(R.id.btn_invite_account).performClick();
        assertEquals(contactAdd.getString(R.string.error_field_required),
                String.valueOf(((EditText) contactAdd.findViewById(R.id.et_invite_account)).getError()));
        ((EditText) contactAdd.findViewById(R.id.et_invite_account)).setText("13800000003");
        contactAdd.findViewById(R.id.btn_invite_account).performClick();
        assertEquals(contactAdd.getString(R.string.invite_ok), awaitToast());

        // The second invite path picks the company row, which goes to the colleague picker
        // instead.
        home.findViewById(R.id.fab_invite).performClick();
        pick("Example Works");
        next(home, AddressBookSelectActivity.class);
        // Without this reset, awaitToast would return at once with the earlier invite toast still
        // recorded.
        ShadowToast.reset();
        // This event carries the company id c1 where the chat test used create_chat, and home
        // answers with the colleague-invite toast.
        MDEventBus.getBus().post(new ContactSelectResultEvent(NewHomeActivity.class, "c1", contacts("u3")));
        assertEquals(home.getString(R.string.invite_colleague_success), awaitToast());
    }

    @Test
    public void aNewerVersionIsOfferedAndItsApkDownloadedAndOpened() throws Exception {
        // app_is_dev is set in preferences before home opens; the offer checked below then carries
        // the find_new_version_dev title.
        LorbedorApp.getInstance().getApplicationComponent().preferenceManager().put("app_is_dev", true);
        NewHomeActivity home = openHome();
        MaterialDialog offer = null;
        // WAIT is added to System.nanoTime, so it counts nanoseconds; only a MaterialDialog that
        // is still showing is kept, which ignores older dialogs that have closed.
        for (long end = System.nanoTime() + WAIT; offer == null && System.nanoTime() < end; ) {
            run(50);
            Dialog shown = ShadowDialog.getLatestDialog();
            offer = shown instanceof MaterialDialog && shown.isShowing() ? (MaterialDialog) shown : null;
        }
        assertNotNull(offer);
        assertEquals(home.getString(R.string.find_new_version_dev), offer.getTitleView().getText().toString());
        assertEquals("Faster task lists", offer.getContentView().getText().toString());
        offer.getActionButton(DialogAction.POSITIVE).performClick();

        // The download ends with an activity started from the application context, not from home,
        // so the application shadow's queue is polled.
        Intent open = null;
        for (long end = System.nanoTime() + WAIT; open == null && System.nanoTime() < end; ) {
            run(50);
            open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(open);
        // The started intent holds the real view intent under EXTRA_INTENT, and that inner intent
        // must use ACTION_VIEW.
        Intent view = open.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file must be in the app's external Downloads directory under this exact name, and
        // its bytes, decoded as UTF-8, must match the expected text exactly, including the
        // trailing CRLF.
        File apk = new File(home.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "bimfish_dev_1.1_build_2.apk");
        assertEquals("stand-in apk 1.1\r\n", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void eachCooperationCardOpensItsModule() throws Exception {
        NewHomeActivity home = openHome();
        ViewGroup cards = home.findViewById(R.id.ll_cooperation_cards);
        // titles and modules are parallel: card i must read titles[i] and open modules[i], and the
        // child-count check first rules out extra or missing cards.
        String[] titles = {"Posts", "Project", "Schedule", "Knowledge", "Approval"};
        Class<?>[] modules = {PostActivity.class, TaskActivity.class, ScheduleActivity.class, KnowledgeActivity.class, ToastRnActivity.class};
        assertEquals(titles.length, cards.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) cards.getChildAt(i).findViewById(R.id.card_title)).getText().toString());
            cards.getChildAt(i).performClick();
            // Each click is checked before the next, so every card's launch is read off the queue
            // in order.
            assertEquals(modules[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aTaskFromAColleagueShowsOnTheProjectCardUntilTheTaskInboxIsRead() throws Exception {
        // Ben, on his own phone, gives Ada a task
        JsonObject ben = post("oauth2/access_token", "grant_type=password&username=13800000002&password=secret2");
        // The second account's token from the first response authorises a task whose member is u1,
        // the signed-in user, before home is opened.
        post("v1/task/add_task", "access_token=" + ben.get("access_token").getAsString() + "&task_name=Sign+the+permit&members=u1");
        NewHomeActivity home = openHome();
        // After the count service runs, the project card (child 1) describes the newest task
        // message.
        runUnReadCount(home);
        ViewGroup cards = home.findViewById(R.id.ll_cooperation_cards);
        run(500);
        assertEquals("Ben Ford gave you the task Sign the permit", ((TextView) cards.getChildAt(1).findViewById(R.id.card_desc)).getText().toString());
        // the approval card counts Ada's two kept approval and check-in messages
        assertEquals("2", ((TextView) cards.getChildAt(4).findViewById(R.id.card_desc)).getText().toString());

        // Building the task message screen reads that inbox; the count service is then run again,
        // and the card falls back to the no_new_comments text.
        Robolectric.buildActivity(MessageTaskActivity.class).setup();
        run(1500);
        runUnReadCount(home);
        assertEquals(home.getString(R.string.no_new_comments),
                ((TextView) cards.getChildAt(1).findViewById(R.id.card_desc)).getText().toString());
    }

    @Test
    public void theTrendAndScheduleCardsShowTheNewestPostAndTodaysFirstScheduleOnceHomeIsBack() throws Exception {
        // The controller is kept so home can be paused and resumed later; openHome would hand back
        // only the activity.
        ActivityController<NewHomeActivity> controller = Robolectric.buildActivity(NewHomeActivity.class).setup();
        run(1000);
        ViewGroup cards = controller.get().findViewById(R.id.ll_cooperation_cards);
        // Card 0 is polled until it shows the newest post already on the server, and card 2 must
        // then read the no-schedule text for today.
        for (long end = System.nanoTime() + WAIT; !card(cards, 0, R.id.card_desc).equals("Site visit moved to Friday") && System.nanoTime() < end; ) {
            run(100);
        }
        assertEquals("Site visit moved to Friday", card(cards, 0, R.id.card_desc));
        assertEquals(controller.get().getString(R.string.today_no_schedule), card(cards, 2, R.id.card_desc));

        // Ben, on his own phone, posts to the company and invites Ada to two schedules today
        String ben = "access_token=" + post("oauth2/access_token", "grant_type=password&username=13800000002&password=secret2")
                .get("access_token").getAsString();
        post("v1/post/send_post", ben + "&content=Pour+at+seven&group_ids=c1");
        // Both schedules use today's date in the default time zone; the 20:00 one is created
        // before the 09:00 one.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        post("v1/calendar/create_schedule", ben + "&name=Crane+lift&share_id=u1&start_time=" + today + "+20:00&end_time=" + today + "+21:00");
        post("v1/calendar/create_schedule", ben + "&name=Concrete+pour&share_id=u1&start_time=" + today + "+09:00&end_time=" + today + "+10:00");
        // Pausing and resuming is what refreshes the cards; the loop compares the two descriptions
        // joined, so it ends only when both have changed.
        controller.pause().resume();
        for (long end = System.nanoTime() + WAIT; !(card(cards, 0, R.id.card_desc) + card(cards, 2, R.id.card_desc)).equals("Pour at sevenConcrete pour") && System.nanoTime() < end; ) {
            run(100);
        }
        assertEquals("Pour at seven", card(cards, 0, R.id.card_desc));
        assertEquals("Ben Ford", card(cards, 0, R.id.card_sub_desc));
        // The card reads Concrete pour although Crane lift was created first, so it shows the
        // day's earliest start time, not the newest entry.
        assertEquals("Concrete pour", card(cards, 2, R.id.card_desc));
    }

    @Test
    public void theApprovalBarShowsWithTheQuickMenuOnly() throws Exception {
        NewHomeActivity home = openHome();
        View bar = home.findViewById(R.id.linaerbottom);
        // The bar starts GONE and must be VISIBLE straight after expand() is called, with no
        // waiting in between.
        assertEquals("the approval bar before the quick menu opens", View.GONE, bar.getVisibility());
        ((com.getbase.floatingactionbutton.FloatingActionsMenu) home.findViewById(R.id.fam)).expand();
        assertEquals("the approval bar with the quick menu open", View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void theApprovalAndCheckInLaunchersGiveTheReactScreenTheAppsProps() throws Exception {
        NewHomeActivity home = openHome();
        // The token is read from the app's global entity, so the launcher intents are compared
        // with the session home actually holds.
        String token = LorbedorApp.getInstance().getApplicationComponent().globalEntity().getToken();
        // launchers and views are parallel: clicking views[i] must set initialRoute to a JSON
        // object whose path is launchers[i].
        String[] launchers = {"Approval/ChooseApplication", "Check/Home"};
        int[] views = {R.id.rl_approval, R.id.rl_attendance};
        for (int i = 0; i < views.length; i++) {
            home.findViewById(views[i]).performClick();
            Intent rn = next(home, ToastRnActivity.class);
            assertEquals(token, rn.getStringExtra("token"));
            // host must equal the server's URL, and the organisation list must contain the
            // signed-in user's company name.
            assertEquals(server.url(), rn.getStringExtra("host"));
            assertEquals("u1", rn.getStringExtra("currentAccountID"));
            assertEquals("c1", rn.getStringExtra("projectId"));
            assertTrue(rn.getStringExtra("orgnizations").contains("Example Works"));
            assertEquals("{\"path\":\"" + launchers[i] + "\"}", rn.getStringExtra("initialRoute"));
            // Building the screen from that intent checks that its first content child is a
            // ReactRootView.
            ToastRnActivity screen = Robolectric.buildActivity(ToastRnActivity.class, rn).setup().get();
            assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0) instanceof ReactRootView);
        }
    }

    @Test
    public void theActionSheetModuleCallsBackTheIndexChosenInEachSheet() throws Exception {
        NewHomeActivity home = openHome();
        home.findViewById(R.id.rl_approval).performClick();
        // Opening the React screen fills RNCacheViewManager's native modules, and the action-sheet
        // module is taken from them; if several match, the last one wins.
        Robolectric.buildActivity(ToastRnActivity.class, next(home, ToastRnActivity.class)).setup();
        ActionSheetModule sheets = null;
        for (NativeModule module : RNCacheViewManager.getManager().getNativeModules()) {
            if (module instanceof ActionSheetModule) {
                sheets = (ActionSheetModule) module;
            }
        }
        final List<Object> chosen = new ArrayList<>();
        // The callback records only its first argument, the chosen index, so chosen gets one entry
        // per answered sheet, in call order.
        Callback callback = new Callback() {
            @Override
            public void invoke(Object... args) {
                chosen.add(args[0]);
            }
        };
        sheets.show(JavaOnlyMap.of("title", "Leave type", "options", JavaOnlyArray.of(
                JavaOnlyMap.of("title", "Annual"), JavaOnlyMap.of("title", "Sick"))), callback);
        // Sick is the second option, so this sheet answers 1.
        pick("Sick");
        // These rows are placed in the dialog's ll_container rather than an AdapterView, so pick
        // is not used, and the first row's tv_count must show the un_read_count of 2.
        sheets.selectHrCompany(JavaOnlyMap.of("title", "Company", "options", JavaOnlyArray.of(
                JavaOnlyMap.of("title", "Example Works", "un_read_count", 2), JavaOnlyMap.of("title", "North Yard"))), callback);
        run(300);
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.ll_container);
        assertEquals("2", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_count)).getText().toString());
        rows.getChildAt(0).performClick();
        // A sheet with no options is shown last; the expected list has only two entries, so this
        // call must add no answer.
        sheets.show(JavaOnlyMap.of("title", "Nothing to choose"), callback);
        run(300);
        assertEquals(java.util.Arrays.<Object>asList(1, 0), chosen);
    }

    @Test
    public void theAddressBookModulesPickerListsTheCurrentCompanysColleagues() throws Exception {
        NewHomeActivity home = openHome();
        home.findViewById(R.id.rl_approval).performClick();
        ToastRnActivity screen = Robolectric.buildActivity(ToastRnActivity.class, next(home, ToastRnActivity.class)).setup().get();
        // The module is called with 18 and a form tag, and the picker it starts is read from the
        // React screen's queue, not from home's.
        for (NativeModule module : RNCacheViewManager.getManager().getNativeModules()) {
            if (module instanceof AddressBookModule) {
                ((AddressBookModule) module).selectContacts(18, "leave-form-7", args -> { });
            }
        }
        AddressBookSelectActivity picker = Robolectric.buildActivity(AddressBookSelectActivity.class,
                next(screen, AddressBookSelectActivity.class)).setup().get();
        // The loop waits until one colleague's name appears anywhere in the fragment's joined
        // text, and then both expected names must be present.
        for (long end = System.nanoTime() + WAIT; !texts(picker.findViewById(R.id.fl_fragment)).contains("Cleo Park") && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue(texts(picker.findViewById(R.id.fl_fragment)).contains("Ben Ford"));
        assertTrue(texts(picker.findViewById(R.id.fl_fragment)).contains("Cleo Park"));
    }

    @Test
    public void theHrGuideOffersACompanyAndOpensReactOnceOneIsCreated() throws Exception {
        // The guide is built on its own, outside home, and its content guide must be visible
        // first.
        HRSuiteGuideActivity guide = Robolectric.buildActivity(HRSuiteGuideActivity.class).setup().get();
        run(300);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ll_content_guide).getVisibility());
        guide.findViewById(R.id.btn_content_guide_create).performClick();
        next(guide, CreateCompanyActivity.class);
        // Posting CompanyCreateEvent acts as a finished creation; the guide then opens the React
        // screen and finishes itself.
        MDEventBus.getBus().post(new CompanyCreateEvent());
        next(guide, ToastRnActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void theTransferReminderOpensTheTransferCentre() throws Exception {
        NewHomeActivity home = openHome();
        // ShowDownDialogEvent(2, 0) makes home start DialogActivity, whose message is
        // uploda_download_tips formatted with 2.
        MDEventBus.getBus().post(new ShowDownDialogEvent(2, 0));
        DialogActivity reminder = Robolectric.buildActivity(DialogActivity.class, next(home, DialogActivity.class)).setup().get();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(reminder.getString(R.string.uploda_download_tips, 2), dialog.getContentView().getText().toString());
        // Confirming opens the transfer centre from the dialog activity, which then finishes.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        next(reminder, TransmissionCenterActivity.class);
        assertTrue(reminder.isFinishing());
    }

    private static NewHomeActivity openHome() throws InterruptedException {
        // openHome returns the started activity after one run(500), so tests that need the
        // controller build home themselves.
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        run(500);
        return home;
    }

    /** Runs the unread-count service that the app last started, as Android would. */
    private static void runUnReadCount(Activity from) throws InterruptedException {
        Intent started;
        // Started services are taken off the queue until the count service appears; earlier ones
        // are dropped, and if the queue empties first, started ends as null.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (started != null && !started.getComponent().getClassName().equals(UnReadCountIntentService.class.getName()));
        // create and handleIntent run the service body directly on the test thread.
        Robolectric.buildIntentService(UnReadCountIntentService.class, started).create().handleIntent();
        run(300);
    }

    /** A form call to the stand-in server from another account's device. */
    private static JsonObject post(String path, String form) throws Exception {
        // This helper attaches no token; callers put any access_token in the form body.
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // With doOutput set, writing the body makes this a POST; a 4xx or 5xx answer makes
        // getInputStream throw, which fails the test.
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            // The whole body is parsed as one JSON object, and a response that is not an object
            // fails in getAsJsonObject.
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Only contactId is set on each contact; for example, contacts("u2", "u3") gives two contacts
     * with those ids, in that order.
     */
    private static ArrayList<Contact> contacts(String... ids) {
        ArrayList<Contact> contacts = new ArrayList<>();
        for (String id : ids) {
            Contact contact = new Contact();
            contact.contactId = id;
            contacts.add(contact);
        }
        return contacts;
    }

    /** The next screen the activity starts, of that class (others started on the way are skipped). */
    private static Intent next(Activity from, Class<?> type) throws InterruptedException {
        // Each started activity is taken off the queue once: one of another class is skipped
        // without waiting, and run(50) is called only when the queue is empty; after WAIT the
        // method throws, naming the class.
        for (long end = System.nanoTime() + WAIT; System.nanoTime() < end; ) {
            Intent started = shadowOf(from).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(type.getName())) {
                return started;
            }
            if (started == null) {
                run(50);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " was started");
    }

    /** Touches the row of the shown bottom sheet that reads the text. */
    private static void pick(String text) throws InterruptedException {
        AdapterView<?> rows = null;
        // The rows may not exist yet, so the latest showing dialog's decor view is searched for
        // its first AdapterView until that view has children or WAIT runs out.
        for (long end = System.nanoTime() + WAIT; (rows == null || rows.getChildCount() == 0) && System.nanoTime() < end; ) {
            run(50);
            Dialog sheet = ShadowDialog.getLatestDialog();
            rows = sheet != null && sheet.isShowing() ? find(sheet.getWindow().getDecorView()) : null;
        }
        assertTrue("waited for the bottom sheet's rows", rows != null && rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // A row matches only when its joined TextView text equals the wanted text exactly, so
            // Sick would not match a row reading Sick leave; its adapter position and id are
            // passed so the list's item listener receives the click.
            if (text.contentEquals(texts(row))) {
                int position = rows.getPositionForView(row);
                rows.performItemClick(row, position, rows.getItemIdAtPosition(position));
                run(300);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Searches depth-first, taking children in order, and returns the first AdapterView found, or
     * null if there is none.
     */
    private static AdapterView<?> find(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A TextView gives its own text; groups join their children's texts depth-first with no
     * separator, and other views give an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static String card(ViewGroup cards, int index, int id) {
        return ((TextView) cards.getChildAt(index).findViewById(id)).getText().toString();
    }

    /**
     * Any recorded toast ends the poll, so callers reset ShadowToast first when an earlier toast
     * would otherwise satisfy it.
     */
    private static String awaitToast() throws InterruptedException {
        for (long end = System.nanoTime() + WAIT; ShadowToast.getTextOfLatestToast() == null && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for ShadowToast.getTextOfLatestToast() != null", ShadowToast.getTextOfLatestToast() != null);
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }
}
