/*
 * Drives the project screens end to end under Robolectric, signed in before each test, by
 * creating, opening, searching and changing projects, stages, members, details and discussions
 * through the views and dialogs a user touches. Each activity is built through open, which runs
 * its lifecycle to a visible screen and records it as the one whose texts a failed wait reports.
 * Screens that a click starts are read by started from the starting activity's queue of started
 * intents and then opened in turn. Texts are matched only in the visible view tree: find and shown
 * skip hidden subtrees, and pickIn turns a found text into a click on its list row or its nearest
 * clickable ancestor. Waits poll a condition with run(50) until it holds or WAIT nanoseconds pass.
 */
package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.start.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import in.workarounds.bundler.Bundler;

/** Projects as their user reaches them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProjectFlowTest extends ServerTest {
    @Before
    public void logIn() throws Exception {
        // Every test in this class begins signed in with this account.
        signIn("13800000001", "secret1");
    }

    @Test
    public void theProjectHomeShowsTopProjectsAndACompanysProjectsAndOpensOne() throws Exception {
        // open builds the home and runs it through setup, so its views exist when the next line
        // clicks.
        TaskActivity home = open(TaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskActivity.class));
        home.findViewById(R.id.tv_talk_later).performClick();
        // The company row shows once the home has loaded its lists, and a top project's name is
        // checked next to it.
        waitFor(() -> shown(home).contains("Example Works"));
        assertTrue(shown(home).contains("North Tower"));
        // Clicking the company row lists its projects on the same home screen, so the next wait is
        // again on home.
        click(home, "Example Works");
        waitFor(() -> shown(home).contains("Harbour Depot"));
        click(home, "Harbour Depot");
        // The project's click starts the task list: started takes that intent off the home's
        // queue, open builds it, and its title must become the project's name.
        ProjectTaskListActivity list = open(ProjectTaskListActivity.class, started(home, ProjectTaskListActivity.class));
        waitFor(() -> "Harbour Depot".contentEquals(list.getTitle()));
    }

    @Test
    public void aCompanysProjectsAreSearchedByName() throws Exception {
        // The company's project screen is built straight from its Bundler intent, so no tap on the
        // home is needed.
        ProjectOfCompanyActivity company = open(ProjectOfCompanyActivity.class,
                Bundler.projectOfCompanyActivity("Example Works", "c1", true).intent(RuntimeEnvironment.getApplication()));
        // Both projects must show before searching, or the absence check below could pass on a
        // list that had not loaded yet.
        waitFor(() -> shown(company).contains("North Tower") && shown(company).contains("Harbour Depot"));
        // Clicking the menu item expands the SearchView; its action view is then read from the
        // options menu so the query can be typed into it.
        shadowOf(company).clickMenuItem(R.id.menu_common_search);
        SearchView search = (SearchView) shadowOf(company).getOptionsMenu().findItem(R.id.menu_common_search).getActionView();
        // Passing true submits the query; after run(100) the list must have dropped North Tower
        // and kept Harbour Depot.
        search.setQuery("Harbour", true);
        run(100);
        assertFalse(shown(company).contains("North Tower"));
        assertTrue(shown(company).contains("Harbour Depot"));
    }

    @Test
    public void theProjectDriveListsTheCompaniesProjects() throws Exception {
        // The drive lists the companies first, and tapping one lists its projects on the same
        // screen.
        ProjectDriveActivity drive = open(ProjectDriveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectDriveActivity.class));
        waitFor(() -> shown(drive).contains("Example Works"));
        click(drive, "Example Works");
        waitFor(() -> shown(drive).contains("Harbour Depot"));
    }

    @Test
    public void aBlankProjectNeedsANameAndOpensOnceCreated() throws Exception {
        CreateEmptyTemplateProjectActivity create = open(CreateEmptyTemplateProjectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateEmptyTemplateProjectActivity.class));
        // The company is chosen first, so the create tap that follows can be refused only for the
        // blank name.
        chooseTheCompany(create);
        // With the name field still empty, the create menu shows the project_name_not_null toast.
        shadowOf(create).clickMenuItem(R.id.menu_create_project);
        assertEquals(create.getString(R.string.project_name_not_null), ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_project_name)).setText("South Annex");
        // The second create, with a name, starts the task list, whose new project shows
        // common_no_data and carries the typed name as its title.
        shadowOf(create).clickMenuItem(R.id.menu_create_project);
        ProjectTaskListActivity list = open(ProjectTaskListActivity.class, started(create, ProjectTaskListActivity.class));
        waitFor(() -> shown(list).contains(list.getString(R.string.common_no_data)));
        assertEquals("South Annex", list.getTitle().toString());
    }

    @Test
    public void aPersonalProjectIsListedUnderPersonalAndFriends() throws Exception {
        CreateEmptyTemplateProjectActivity create = open(CreateEmptyTemplateProjectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateEmptyTemplateProjectActivity.class));
        // No company is chosen here, so the form keeps its suggested personal belonging and the
        // project is created as a personal one.
        waitFor(() -> shown(create).contains(create.getString(R.string.personal_project_with_friend)));
        ((EditText) create.findViewById(R.id.et_project_name)).setText("Pier Shed");
        shadowOf(create).clickMenuItem(R.id.menu_create_project);
        // The started list is only taken off the queue, not opened; the check that matters is that
        // the home then lists the project under the personal heading.
        started(create, ProjectTaskListActivity.class);
        TaskActivity home = open(TaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskActivity.class));
        home.findViewById(R.id.tv_talk_later).performClick();
        waitFor(() -> shown(home).contains(home.getString(R.string.personal_project_with_friend)));
        // Clicking the personal heading lists its projects, among them the one just created.
        click(home, home.getString(R.string.personal_project_with_friend));
        waitFor(() -> shown(home).contains("Pier Shed"));
    }

    @Test
    public void aTemplateProjectOpenToAllGetsTheTemplatesStages() throws Exception {
        NewAddProjectActivity add = open(NewAddProjectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewAddProjectActivity.class));
        waitFor(() -> shown(add).contains("Building site"));
        // The template row starts the template form, which is opened from the intent it started.
        click(add, "Building site");
        CreateTemplateProjectActivity form = open(CreateTemplateProjectActivity.class, started(add, CreateTemplateProjectActivity.class));
        // The template form also needs a company before its openness is set.
        chooseTheCompany(form);
        form.findViewById(R.id.rl_project_public).performClick();
        ProjectOpennessActivity openness = open(ProjectOpennessActivity.class, started(form, ProjectOpennessActivity.class));
        // Choosing public opens a MaterialDialog of ranges; confirming it with no range ticked
        // shows the at_least_select_one toast.
        openness.findViewById(R.id.rl_frag_task_project_visibility_public).performClick();
        MaterialDialog range = (MaterialDialog) ShadowDialog.getLatestDialog();
        range.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(openness.getString(R.string.at_least_select_one), ShadowToast.getTextOfLatestToast());
        // Ticking the range that covers all and confirming again lets the openness screen finish
        // through its menu.
        range.findViewById(R.id.rl_dialog_schedule_share_to_trend_range_all).performClick();
        range.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(openness).clickMenuItem(R.id.menu_task_project_visibility_finish);
        run(100);
        // Back on the form the openness reads open_to_all, so the create request carries that
        // setting.
        assertTrue(shown(form).contains(form.getString(R.string.open_to_all)));
        shadowOf(form).clickMenuItem(R.id.menu_create_project);
        // The new project's id is read from the project_id extra of the list the create started,
        // and the stage board is opened for that id directly.
        String projectId = started(form, ProjectTaskListActivity.class).getStringExtra("project_id");
        ProjectTaskStageViewActivity board = open(ProjectTaskStageViewActivity.class,
                Bundler.projectTaskStageViewActivity(projectId, "c1").intent(RuntimeEnvironment.getApplication()));
        // Handover is awaited first so the template's stage names are on screen before their order
        // is compared.
        waitFor(() -> shown(board).contains("Handover"));
        // shown ends every text with a newline, so searching for a name between newlines matches
        // only a text that is exactly Survey, not one that merely contains it; Survey must come
        // before Build in view order.
        assertTrue(shown(board).indexOf("\nSurvey\n") < shown(board).indexOf("\nBuild\n"));
    }

    @Test
    public void theIndustryTemplatesAreListed() throws Exception {
        IndustryTemplateActivity industry = open(IndustryTemplateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IndustryTemplateActivity.class));
        // The industry screen must list both the fit-out and the building site templates.
        waitFor(() -> shown(industry).contains("Fit-out"));
        assertTrue(shown(industry).contains("Building site"));
    }

    @Test
    public void stagesAreAddedRenamedAndDeletedAndTasksMoveBetweenThem() throws Exception {
        ProjectTaskStageViewActivity board = open(ProjectTaskStageViewActivity.class,
                Bundler.projectTaskStageViewActivity("p1", "c1").intent(RuntimeEnvironment.getApplication()));
        // The title turning to the project's name marks that the board has loaded before its menu
        // is used.
        waitFor(() -> "North Tower".contentEquals(board.getTitle()));
        // Each stage is added through the add-stage menu and its input dialog and awaited before
        // the next, so To do is created before Done.
        for (String stage : new String[] {"To do", "Done"}) {
            shadowOf(board).clickMenuItem(R.id.menu_add_stage);
            answer(stage);
            waitFor(() -> shown(board).contains(stage));
        }
        // The stages are laid out in the order they were added.
        assertTrue(shown(board).indexOf("To do") < shown(board).indexOf("Done"));
        // The add-task button puts the new task under the first stage, so its name shows before
        // Done.
        board.findViewById(R.id.iv_add_task).performClick();
        answer("Pour footings");
        waitFor(() -> shown(board).contains("Pour footings"));
        assertTrue(shown(board).indexOf("Pour footings") < shown(board).indexOf("Done"));
        // Long-pressing the task opens a dialog of stages; picking Done moves it, which shows as
        // the task's name coming after Done in view order.
        longClick(board, "Pour footings");
        pick(ShadowDialog.getLatestDialog(), "Done");
        waitFor(() -> shown(board).indexOf("Pour footings") > shown(board).indexOf("Done"));

        longClick(board, "To do");
        // The first entry of stage_actions, answered with a name in the input dialog, gives the
        // long-pressed stage that name.
        pick(ShadowDialog.getLatestDialog(), board.getResources().getStringArray(R.array.stage_actions)[0]);
        answer("Doing");
        waitFor(() -> shown(board).contains("Doing"));

        // The project's task list still shows the moved task, while the board stays open for the
        // deletes that follow.
        ProjectTaskListActivity list = open(ProjectTaskListActivity.class,
                Bundler.projectTaskListActivity("p1").intent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shown(list).contains("Pour footings"));

        longClick(board, "Doing");
        // The second entry of stage_actions deletes the stage, so Doing leaves the board.
        pick(ShadowDialog.getLatestDialog(), board.getResources().getStringArray(R.array.stage_actions)[1]);
        waitFor(() -> !shown(board).contains("Doing"));
        longClick(board, "Done");
        // Done is now the only stage; deleting it is refused with a toast that mentions the last
        // stage, and Done stays on the board.
        pick(ShadowDialog.getLatestDialog(), board.getResources().getStringArray(R.array.stage_actions)[1]);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("last stage"));
        assertTrue(shown(board).contains("Done"));
    }

    @Test
    public void theFilterDrawerCountsTheProjectsTasksAndOffersTheirOptions() throws Exception {
        // Harbour Depot keeps Cleo's finished task, whose "Door type" field has two options; two tasks are added
        ProjectTaskStageViewActivity board = open(ProjectTaskStageViewActivity.class,
                Bundler.projectTaskStageViewActivity("p2", "c1").intent(RuntimeEnvironment.getApplication()));
        // The board for p2 must show its title before a stage is added.
        waitFor(() -> "Harbour Depot".contentEquals(board.getTitle()));
        shadowOf(board).clickMenuItem(R.id.menu_add_stage);
        answer("Fit-out");
        waitFor(() -> shown(board).contains("Fit-out"));
        for (String task : new String[] {"Seal the floor", "Hang the doors"}) {
            board.findViewById(R.id.iv_add_task).performClick();
            answer(task);
            waitFor(() -> shown(board).contains(task));
        }
        // The detail's task count is compared with the same format resource filled with 2 and 1,
        // so only the numbers, not the wording, are under test.
        ProjectDetailActivity detail = open(ProjectDetailActivity.class,
                Bundler.projectDetailActivity("p2").companyId("c1").intent(RuntimeEnvironment.getApplication()));
        TextView count = detail.findViewById(R.id.tv_task_count);
        waitFor(() -> count.getText().length() > 0);
        assertEquals(detail.getString(R.string.project_task_count_format, 2, 1), count.getText().toString());
        ((android.support.v4.widget.DrawerLayout) detail.findViewById(R.id.drawer)).openDrawer(android.view.Gravity.RIGHT, false);
        // The drawer was opened without animation, so its views are placed at once and the options
        // row can be awaited as shown.
        waitFor(() -> detail.findViewById(R.id.rl_options).isShown());
        // Tapping the options row lists the values of the kept task's field, and both must show.
        detail.findViewById(R.id.rl_options).performClick();
        waitFor(() -> shown(detail).contains("Sliding") && shown(detail).contains("Roller"));
    }

    @Test
    public void membersAreMadeAdminRemovedAddedAndARequestIsAgreed() throws Exception {
        ProjectMemberActivity members = open(ProjectMemberActivity.class,
                Bundler.projectMemberActivity("p1").intent(RuntimeEnvironment.getApplication()));
        // Contact u2 must be listed before any member menu is used.
        waitFor(() -> shown(members).contains("Ben Ford"));
        // click takes the first visible more text in tree order; the dialog item it opens makes
        // that member an admin, which shows as the admin label.
        click(members, members.getString(R.string.more));
        pick(ShadowDialog.getLatestDialog(), members.getString(R.string.project_member_set_as_admin));
        waitFor(() -> shown(members).contains(members.getString(R.string.admin)));
        click(members, members.getString(R.string.more));
        // Removing asks for a confirmation, and its positive button sends the removal; the contact
        // then leaves the list.
        pick(ShadowDialog.getLatestDialog(), members.getString(R.string.remove));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> !shown(members).contains("Ben Ford"));

        // The contact is re-added by posting a contact pick result for this activity class and
        // project p1.
        Contact ben = new Contact();
        ben.contactId = "u2";
        ben.fullName = "Ben Ford";
        ArrayList<Contact> picked = new ArrayList<>();
        picked.add(ben);
        MDEventBus.getBus().post(new ContactSelectResultEvent(ProjectMemberActivity.class, "p1", picked));
        waitFor(() -> shown(members).contains("Ben Ford"));
        // A freshly opened member screen shows no admin label at all, so the re-added member came
        // back without the admin role.
        assertFalse(shown(open(ProjectMemberActivity.class, Bundler.projectMemberActivity("p1")
                .intent(RuntimeEnvironment.getApplication()))).contains(members.getString(R.string.admin)));

        ProjectMemberActivity depot = open(ProjectMemberActivity.class,
                Bundler.projectMemberActivity("p2").intent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shown(depot).contains("Ben Ford"));
        // On p2 the agree button answers the member's request; it disappears, and a reopened
        // screen still lists the member without one.
        depot.findViewById(R.id.tv_agree).performClick();
        waitFor(() -> depot.findViewById(R.id.tv_agree) == null);
        ProjectMemberActivity again = open(ProjectMemberActivity.class,
                Bundler.projectMemberActivity("p2").intent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shown(again).contains("Ben Ford"));
        assertTrue(again.findViewById(R.id.tv_agree) == null);
    }

    @Test
    public void theInfoRenamesTheProjectAndKeepsItsDescription() throws Exception {
        ProjectDetailInfoActivity info = open(ProjectDetailInfoActivity.class,
                Bundler.projectDetailInfoActivity("p2").intent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shown(info).contains("Harbour Depot"));
        // The name row opens an input dialog, which answer fills and confirms.
        info.findViewById(R.id.rl_project_name).performClick();
        answer("Harbour Depot East");
        waitFor(() -> shown(info).contains("Harbour Depot East"));
        // The description arrives as a rich editor result posted for this class and project, and
        // run(500) gives it time to be saved before the screen is reopened.
        MDEventBus.getBus().post(new com.lorbedor.presentation.ui.task.event.EventRichEditorResult(
                ProjectDetailInfoActivity.class, "p2", "Cold store and loading bays"));
        run(500);
        ProjectDetailInfoActivity reopened = open(ProjectDetailInfoActivity.class,
                Bundler.projectDetailInfoActivity("p2").intent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shown(reopened).contains("Cold store and loading bays"));
        assertTrue(shown(reopened).contains("Harbour Depot East"));
        // The name is set back at the end, and the check that East is gone confirms this second
        // rename showed.
        reopened.findViewById(R.id.rl_project_name).performClick();
        answer("Harbour Depot");
        waitFor(() -> shown(reopened).contains("Harbour Depot") && !shown(reopened).contains("East"));
    }

    @Test
    public void theDiscussionIsRepliedToAndOnlyTheAuthorDeletes() throws Exception {
        // The comments fragment is hosted alone in a plain activity, with folder p1 and company c1
        // passed through its Bundler.
        AppCompatActivity host = host(Bundler.projectCommentsFragment().folderId("p1").companyId("c1").create());
        waitFor(() -> shown(host).contains("Crane arrives Monday"));
        // While only the existing post is listed, no more-action button is visible, so that post
        // offers no delete to this account.
        assertEquals(null, shownById(host.getWindow().getDecorView(), R.id.iv_more_action));
        // Replying starts the send-post screen from the host; the reply is typed there and sent
        // through its finish menu.
        host.findViewById(R.id.iv_reply).performClick();
        com.lorbedor.presentation.ui.post.NewSendPostActivity reply = open(com.lorbedor.presentation.ui.post.NewSendPostActivity.class,
                started(host, com.lorbedor.presentation.ui.post.NewSendPostActivity.class));
        ((EditText) reply.findViewById(R.id.et_content)).setText("Gate 2 is free");
        shadowOf(reply).clickMenuItem(R.id.menu_finish);
        android.support.v7.widget.RecyclerView list = host.findViewById(R.id.id_stickynavlayout_innerscrollview);
        // The reply makes two adapter items; scrolling to position 0 lays out the first row, where
        // the reply is then awaited.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.scrollToPosition(0);
        waitFor(() -> shown(host).contains("Gate 2 is free"));
        // The first visible more-action button now belongs to the reply, and its delete removes
        // the reply while the earlier post stays.
        shownById(host.getWindow().getDecorView(), R.id.iv_more_action).performClick();
        pick(ShadowDialog.getLatestDialog(), host.getString(R.string.delete));
        waitFor(() -> !shown(host).contains("Gate 2 is free"));
        assertTrue(shown(host).contains("Crane arrives Monday"));
    }

    @Test
    public void theFilesListTheDiscussionsAttachments() throws Exception {
        // The files fragment is created for project p1 and added to a plain host.
        Fragment files = Bundler.projectFileFragment("p1").create();
        AppCompatActivity host = host(files);
        // setUserVisibleHint(true) marks the fragment as the page being seen, as a ViewPager does
        // for its selected page, before the attachment's name is awaited.
        files.setUserVisibleHint(true);
        waitFor(() -> shown(host).contains("crane-plan.pdf"));
    }

    // ---- helpers

    /** The screen opened last, whose texts a failed wait reports. */
    private static Activity last;

    /**
     * setup takes the activity through create, start, resume and visible, so its views are
     * attached; storing it in last lets a failed wait print this screen's texts.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        last = activity;
        return activity;
    }

    private static AppCompatActivity host(Fragment fragment) {
        // The fragment goes into android.R.id.content of a bare AppCompatActivity, and commitNow
        // runs the transaction before returning, so its views exist at once.
        AppCompatActivity host = open(AppCompatActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The screen of that class that the activity has started, once it has. */
    private static Intent started(Activity activity, Class<?> type) throws InterruptedException {
        // A one-element array holds the match because the lambda can only capture effectively
        // final locals.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each poll drains started intents until one names the wanted class; intents for other
            // classes are taken off the queue and dropped, so a later started call cannot find
            // them. Example: a queue of CompanyListActivity then ProjectTaskListActivity, asked
            // for the list, discards the first and returns the second.
            for (Intent next; found[0] == null && (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                found[0] = type.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls the condition with run(50) between checks until it holds or WAIT nanoseconds have
        // passed since entry.
        for (long end = System.nanoTime() + WAIT; !done.getAsBoolean() && System.nanoTime() < end; ) {
            run(50);
        }
        // The condition is evaluated once more for the assertion, whose message carries the latest
        // toast and the texts of the last opened screen, to show what was on screen when the wait
        // ran out.
        assertTrue(ShadowToast.getTextOfLatestToast() + " / " + (last == null ? "" : shown(last)), done.getAsBoolean());
    }

    /** Picks Example Works (on trial) as a new project's company: a first project's form suggests the personal one. */
    private static void chooseTheCompany(Activity form) throws InterruptedException {
        // Waits until the form has filled its belonging text before tapping the row.
        waitFor(() -> ((TextView) form.findViewById(R.id.tv_net_belong)).length() > 0);
        // Tapping the belonging row starts the company list; its company row is clicked and the
        // form must then show that company's name.
        form.findViewById(R.id.rl_net_belong).performClick();
        Activity companies = open(com.lorbedor.presentation.ui.other.CompanyListActivity.class,
                started(form, com.lorbedor.presentation.ui.other.CompanyListActivity.class));
        waitFor(() -> shown(companies).contains("Example Works"));
        click(companies, "Example Works");
        waitFor(() -> shown(form).contains("Example Works"));
    }

    /** Types into the shown input dialog and confirms it. */
    private static void answer(String text) throws InterruptedException {
        // The latest dialog is taken to be a MaterialDialog with an input field; after confirming,
        // run(100) lets its callback's work go on before the caller checks.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(text);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        run(100);
    }

    private static void pick(android.app.Dialog dialog, String text) throws InterruptedException {
        // Searches the dialog's own window, which is separate from the activity's decor view.
        pickIn(dialog.getWindow().getDecorView(), text, false);
    }

    private static void click(Activity activity, String text) throws InterruptedException {
        pickIn(activity.getWindow().getDecorView(), text, false);
    }

    private static void longClick(Activity activity, String text) throws InterruptedException {
        pickIn(activity.getWindow().getDecorView(), text, true);
    }

    /** Touches the first shown view with that text (or description) as a finger would: a list's row, else the nearest view that takes it. */
    private static void pickIn(View root, String text, boolean longClick) throws InterruptedException {
        // find returns the first visible match in depth-first order, so when two views show the
        // same text the earlier one in the tree is used.
        View view = find(root, text);
        // When the found view or any of its ancestors is a direct child of an AdapterView, that
        // child is clicked as the list's item at its position with its item id, and the method
        // returns without any other click.
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            if (child.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) child.getParent();
                int position = list.getPositionForView(child);
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
                run(100);
                return;
            }
        }
        // Otherwise the climb stops at the first view, from the found one upward, that accepts the
        // wanted kind of click, or at the root if none does.
        while (!(longClick ? view.isLongClickable() : view.isClickable()) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (longClick) {
            view.performLongClick();
        } else {
            view.performClick();
        }
        run(100);
    }

    private static View shownById(View view, int id) {
        // Views that are GONE or INVISIBLE end the search in their whole subtree, so a button
        // inside a hidden container counts as absent.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        // Children are searched in order, and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownById(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        // a word laid over a button the code hid is laid out with no size: a user sees no word there
        if (view.getVisibility() != View.VISIBLE || view.isLaidOut() && view.getWidth() == 0 && view.getHeight() == 0) {
            return null;
        }
        // Either a TextView's full text or any view's content description must equal the text
        // exactly; a partial match is not enough.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String shown(Activity activity) {
        // Reads only the activity's window, so dialogs in their own windows are not part of the
        // result.
        return shown(activity.getWindow().getDecorView());
    }

    /** The texts of the shown views, in order, one a line. */
    private static String shown(View view) {
        // Hidden subtrees add nothing; each visible TextView adds its text and a newline, then its
        // children's texts follow, so a visible layout holding TextViews A then B gives A\nB\n.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
