/*
 * Drives the task screens under Robolectric as a signed-in account and checks what they show once
 * their data has loaded. Each test builds its activities directly and then acts through views,
 * menu items, a dialog or the event bus. It then polls in a loop, calling run(50) between checks,
 * until a condition holds or a time budget runs out, and only then asserts. Several tests act in
 * one activity and read the result in another, so each assertion depends on the earlier step
 * having finished. The helpers open the task home past its prompt, fetch a group's first task once
 * the list has loaded, and search a view tree for a text.
 */
package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.task.adapter.TaskClassifyAdapter;
import com.lorbedor.start.ServerTest;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.workarounds.bundler.Bundler;

/** The task module as its user reaches it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TaskModuleTest extends ServerTest {
    /**
     * Runs before every test, so each test starts as the first account; a test may sign in again
     * as another account before opening any screen.
     */
    @Before
    public void logIn() throws Exception {
        signIn("13800000001", "secret1");
    }

    @Test
    public void theTaskHomeShowsMyTasksAndTheProjectsOfMyCompanies() throws Exception {
        TaskActivity task = openTaskHome();
        ViewPager pager = null;
        // WAIT is compared with System.nanoTime, so it is a budget in nanoseconds; the loop stops
        // as soon as the pager exists and has an adapter.
        for (long end = System.nanoTime() + WAIT; System.nanoTime() < end; ) {
            pager = task.findViewById(R.id.vp);
            if (pager != null && pager.getAdapter() != null) {
                break;
            }
            run(50);
        }
        // The home must have exactly two pages, and position 1 must yield the project home
        // fragment; on a FragmentPagerAdapter, getItem builds the fragment for that position.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1)
                instanceof ProjectHomeFragment);
    }

    @Test
    public void aCreatedTaskIsListedInMyTasks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so its title field and menu
        // exist before they are used.
        TaskCreateActivity create = Robolectric.buildActivity(TaskCreateActivity.class,
                Bundler.taskCreateActivity(0, TaskActivity.class, null).intent(app)).setup().get();
        ((EditText) create.findViewById(R.id.et_task_title)).setText("Pour the slab");
        shadowOf(create).clickMenuItem(R.id.action_confirm);
        for (long end = System.nanoTime() + WAIT; !create.isFinishing() && System.nanoTime() < end; ) {
            run(50);
        }
        // If the screen has not finished, the latest toast text becomes the failure message, so a
        // refused save shows its reason.
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), create.isFinishing());

        TaskActivity task = openTaskHome();
        // A fresh home is opened, and the new title must head group 0 of its task list.
        assertEquals("Pour the slab", firstTaskShown(task, 0).task_name);
    }

    @Test
    public void createTaskNamesTheCompanyItIsOpenedWithAlsoOnceMembersArePicked() throws Exception {
        // The create screen is opened with company id c1, so it has to look up and display that
        // company's name.
        TaskCreateActivity create = Robolectric.buildActivity(TaskCreateActivity.class,
                Bundler.taskCreateActivity(0, ProjectTaskListActivity.class, "p2").mCompanyId("c1")
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        TextView company = create.findViewById(R.id.tv_company);
        // contentEquals compares the label's CharSequence directly; the loop waits until the name
        // loaded for c1 is shown.
        for (long end = System.nanoTime() + WAIT; !"Example Works".contentEquals(company.getText()) && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals("Example Works", company.getText().toString());
        Contact ben = new Contact();
        ben.fullName = "Ben Ford";
        // This posts a contact selection result addressed to TaskCreateActivity with key p2 and a
        // one-contact list. The assertions follow with no polling, so the label is expected to
        // update as soon as the post returns.
        MDEventBus.getBus().post(new ContactSelectResultEvent(TaskCreateActivity.class, "p2",
                new ArrayList<>(java.util.Collections.singletonList(ben))));
        assertEquals("Ben Ford", ((TextView) create.findViewById(R.id.tv_members)).getText().toString());
        // The company label is checked again to show that picking members leaves it unchanged.
        assertEquals("Example Works", company.getText().toString());
    }

    @Test
    public void aTaskCreatedOverAnEmptyListShowsTheList() throws Exception {
        // Cleo's one task is finished, so her open tasks are empty
        signIn("13800000003", "secret3");
        TaskActivity home = openTaskHome();
        android.view.View empty = null;
        // The empty view is looked up again after each run(50), because it may not be found or
        // visible until the load finishes.
        for (long end = System.nanoTime() + WAIT; (empty == null || empty.getVisibility() != android.view.View.VISIBLE) && System.nanoTime() < end; ) {
            run(50);
            empty = home.findViewById(R.id.cep_no_task);
        }
        assertEquals(android.view.View.VISIBLE, empty.getVisibility());

        TaskCreateActivity create = Robolectric.buildActivity(TaskCreateActivity.class,
                Bundler.taskCreateActivity(0, TaskActivity.class, null).intent(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) create.findViewById(R.id.et_task_title)).setText("Fix the site gate");
        // The home built above stays alive, so after confirming, the test watches that same home's
        // list turn visible without reopening it.
        shadowOf(create).clickMenuItem(R.id.action_confirm);
        RecyclerView list = home.findViewById(R.id.rv_task);
        for (long end = System.nanoTime() + WAIT; list.getVisibility() != android.view.View.VISIBLE && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals(android.view.View.VISIBLE, list.getVisibility());
        // The list and the empty view must swap: the list becomes visible and the empty view
        // becomes gone.
        assertEquals(android.view.View.GONE, empty.getVisibility());
        assertEquals("Fix the site gate", ((TaskClassifyAdapter) list.getAdapter()).getItem(0, 0).task_name);
    }

    @Test
    public void finishingATaskTakesItOffMyOpenTasks() throws Exception {
        TaskActivity home = openTaskHome();
        // Group 1's first task is read here, and its adapter is fetched only afterwards, once the
        // list has loaded.
        Task rebar = firstTaskShown(home, 1);
        TaskClassifyAdapter list = (TaskClassifyAdapter) ((RecyclerView) home.findViewById(R.id.rv_task)).getAdapter();
        assertEquals("Order rebar", rebar.task_name);
        TaskListFragment fragment = null;
        // When more than one TaskListFragment is attached, the last one found is kept and its menu
        // is driven.
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskListFragment) {
                fragment = (TaskListFragment) f;
            }
        }
        // The position passed is one past the position returned for group 1, which points at the
        // first task read above. For example, a returned 3 opens the menu for the task at 4.
        fragment.showItemBottomMenu(list.getParentPositionByIndex(1) + 1);
        android.widget.AdapterView<?> sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.bottom_sheet_gridview);
        // This builds the view for entry 0 of the latest dialog's grid and clicks it; the test
        // depends on entry 0 being the action that finishes the task.
        sheet.performItemClick(sheet.getAdapter().getView(0, null, sheet), 0, sheet.getAdapter().getItemId(0));
        // findItem returns an array whose first element is -1 once the task is no longer in the
        // adapter.
        for (long end = System.nanoTime() + WAIT; list.findItem(rebar)[0] != -1 && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals(-1, list.findItem(rebar)[0]);
    }

    /** Opens the task module home as its card does, passing its first-visit guide ("later"). */
    @Test
    public void theSubordinatesMenuListsTheSubordinatesIFollow() throws Exception {
        TaskActivity home = openTaskHome();
        shadowOf(home).clickMenuItem(R.id.menu_subordinate);
        // The started intent must target SubordinateTaskActivity; it is then used to build that
        // activity.
        Intent next = awaitStarted(home);
        assertEquals(SubordinateTaskActivity.class.getName(), next.getComponent().getClassName());
        SubordinateTaskActivity subordinates = Robolectric.buildActivity(SubordinateTaskActivity.class, next).setup().get();
        RecyclerView list = subordinates.findViewById(R.id.recycler_view);
        // This wait uses 60000 ms of wall-clock time instead of WAIT, and stops once at least two
        // rows are laid out.
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && list.getChildCount() < 2; ) {
            run(50);
        }
        // Rows are read by child index, so the expected names must appear in this order.
        assertEquals("Ben Ford", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Cleo Park", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aFollowedColleaguesOpenTaskInTheCompanyIsListedAsHis() throws Exception {
        // The second account creates a task through a direct POST with project_id c1, before the
        // first account opens any screen.
        com.lorbedor.presentation.ui.addressbook.AddressBookTest.as("13800000002", "secret2", "POST", "v1/task/add_task",
                "task_name", "Hang site signs", "project_id", "c1");
        TaskActivity home = openTaskHome();
        shadowOf(home).clickMenuItem(R.id.menu_subordinate);
        SubordinateTaskActivity subordinates = Robolectric.buildActivity(SubordinateTaskActivity.class, awaitStarted(home)).setup().get();
        RecyclerView list = subordinates.findViewById(R.id.recycler_view);
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && list.getChildCount() == 0; ) {
            run(50);
        }
        assertTrue("waited for list.getChildCount() != 0", list.getChildCount() != 0);
        // Clicking the first row starts the colleague's list, and the intent it started is used to
        // build ColleagueTaskListActivity.
        list.getChildAt(0).performClick();
        ColleagueTaskListActivity ben = Robolectric.buildActivity(ColleagueTaskListActivity.class, awaitStarted(subordinates)).setup().get();
        // The title may sit in any row, so the search walks the recycler's whole subtree.
        for (long end = System.nanoTime() + WAIT; !shows(ben.findViewById(R.id.rv_common_recycler), "Hang site signs") && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue(shows(ben.findViewById(R.id.rv_common_recycler), "Hang site signs"));
    }

    /**
     * Works depth-first: a TextView whose text equals the given text matches, otherwise each child
     * of a ViewGroup is searched in turn and the first match returns true. A view that is neither
     * a TextView nor a ViewGroup gives false.
     */
    private static boolean shows(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static TaskActivity openTaskHome() {
        // Every call builds a new TaskActivity from an explicit intent, so two calls return two
        // separate instances.
        TaskActivity home = Robolectric.buildActivity(TaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskActivity.class)).setup().get();
        // The prompt is clicked only while it is visible, so the helper works whether or not the
        // guide appears.
        if (home.findViewById(R.id.tv_talk_later).getVisibility() == android.view.View.VISIBLE) {
            home.findViewById(R.id.tv_talk_later).performClick();
        }
        return home;
    }

    /** The first task of a classify group of the home's task list, once the list has loaded. */
    private static Task firstTaskShown(TaskActivity home, int group) throws InterruptedException {
        // This retries until the adapter is a TaskClassifyAdapter and getItem returns. If WAIT
        // runs out first, it throws an AssertionError.
        for (long end = System.nanoTime() + WAIT; System.nanoTime() < end; ) {
            RecyclerView rv = home.findViewById(R.id.rv_task);
            if (rv != null && rv.getAdapter() instanceof TaskClassifyAdapter) {
                try {
                    return ((TaskClassifyAdapter) rv.getAdapter()).getItem(group, 0);
                } catch (IndexOutOfBoundsException | NullPointerException notYet) {
                    // the list, or its group's tasks, have not arrived yet
                }
            }
            run(50);
        }
        throw new AssertionError("no task was listed");
    }

}
