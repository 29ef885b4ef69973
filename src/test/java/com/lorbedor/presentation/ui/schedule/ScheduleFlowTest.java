/*
 * Drives the schedule screens through Robolectric the way a signed-in user would. Each test signs
 * in and builds its first activity from a Bundler or plain intent, then clicks views and menu
 * items. Each next activity is built from the intent its predecessor started, as returned by
 * awaitStarted. Since results arrive later, most steps poll with run(50) until a condition holds
 * or a deadline WAIT nanoseconds ahead passes, then assert the same condition, so a timeout fails.
 * openModule, openForm and createOn chain: module, then its create form, then a filled and
 * submitted form. Two tests change the JVM-wide default time zone and restore it in finally.
 */
package com.lorbedor.presentation.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.AddressBookTest;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.start.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.workarounds.bundler.Bundler;

/** The schedule module as its user reaches it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFlowTest extends ServerTest {
    /**
     * setup() takes the schedule activity through creation and resume before any view is looked
     * up. The activity is returned only after the optional tv_talk_later dismissal below.
     */
    private static ScheduleActivity openModule() throws Exception {
        ScheduleActivity schedules = Robolectric.buildActivity(ScheduleActivity.class,
                Bundler.scheduleActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        // The lookup for tv_talk_later comes after this run, so a view that appears only then is
        // still found. It is clicked only when it exists and is shown, so layouts without it, or
        // with it hidden, pass straight through.
        run(300);
        View later = schedules.findViewById(R.id.tv_talk_later);
        if (later != null && later.isShown()) {
            later.performClick();
        }
        return schedules;
    }

    /** Creates a schedule named so on that day, at the suggested hour, from the module's form. */
    private static void createOn(ScheduleActivity schedules, java.util.Calendar day, String name) throws Exception {
        // Waiting on tv_start_time means the start field already holds its preset text before the
        // date is changed. The time dialog is accepted as it opens, so the preset hour is kept.
        ScheduleCreateOrEditActivity form = openForm(schedules, R.id.tv_start_time);
        form.findViewById(R.id.tv_start_time).performClick();
        // The latest dialog must be the date picker opened by the click just before. The cast
        // throws if any other dialog is newest.
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as DatePicker.updateDate expects, so it passes straight
        // through; a day in March gives 2 here and 2 there.
        date.getDatePicker().updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH),
                day.get(java.util.Calendar.DAY_OF_MONTH));
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // This run comes between accepting the date and reading the latest dialog, so the time
        // picker, which opens after the date is set, is the one that gets cast.
        run(300);
        ((android.app.TimePickerDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) form.findViewById(R.id.et_schedule_name)).setText(name);
        // Submitting is judged only by the form finishing. A validation toast would leave it open
        // and fail the assertion after the loop.
        shadowOf(form).clickMenuItem(R.id.menu_finish);
        // The deadline is computed once, before the first round. The loop stops on success or on
        // timeout, and the assertion below tells the two apart.
        for (long end = System.nanoTime() + WAIT; !form.isFinishing() && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for the schedule form to close", form.isFinishing());
    }

    /** The create form, opened from the module's floating button, once its field of that id is filled in. */
    private static ScheduleCreateOrEditActivity openForm(ScheduleActivity schedules, int filled) throws Exception {
        // The floating button starts the form. Building the form from awaitStarted's intent passes
        // on whatever extras the module put into it.
        schedules.findViewById(R.id.fab_expand_menu_button).performClick();
        ScheduleCreateOrEditActivity form = Robolectric.buildActivity(ScheduleCreateOrEditActivity.class,
                awaitStarted(schedules)).setup().get();
        // filled is a view id whose view must be a TextView, or the assignment throws. Empty text
        // means the form has not yet filled that field, so the loop waits until it has.
        TextView field = form.findViewById(filled);
        for (long end = System.nanoTime() + WAIT; field.getText().length() == 0 && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for field.getText().length() != 0", field.getText().length() != 0);
        return form;
    }

    @Test
    public void aScheduleCreatedFromTheModuleIsListedWithoutReopeningIt() throws Exception {
        signIn("13800000001", "secret1");
        ScheduleActivity schedules = openModule();
        ScheduleCreateOrEditActivity form = openForm(schedules, R.id.tv_start_time);
        // With the name still empty, finishing must show the empty-name toast and leave the form
        // open. This proves the check runs before anything is saved.
        shadowOf(form).clickMenuItem(R.id.menu_finish);
        assertEquals(form.getString(R.string.schedule_name_cant_be_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.et_schedule_name)).setText("Site walk");
        shadowOf(form).clickMenuItem(R.id.menu_finish);
        // The wait is on the module's own window showing the name, not on the form closing. So the
        // pass shows the list refreshed while the module stayed open; the form finishing is
        // checked separately after.
        for (long end = System.nanoTime() + WAIT; !shows(schedules.getWindow().getDecorView(), "Site walk") && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue(form.isFinishing());
        assertTrue(shows(schedules.getWindow().getDecorView(), "Site walk"));
    }

    @Test
    public void aMemberPickedOnTheMemberPageIsCountedOnTheForm() throws Exception {
        signIn("13800000001", "secret1");
        ScheduleActivity schedules = openModule();
        // Waiting for tv_members to be filled makes count read the form's initial text before the
        // member page is opened.
        ScheduleCreateOrEditActivity form = openForm(schedules, R.id.tv_members);
        TextView count = form.findViewById(R.id.tv_members);
        count.performClick();
        // The chain runs form, then member page, then address book picker. Each is built from the
        // intent its predecessor started, so results travel back through the same activities.
        ScheduleMemberActivity members = Robolectric.buildActivity(ScheduleMemberActivity.class, awaitStarted(form)).setup().get();
        members.findViewById(R.id.tv_add_member).performClick();
        com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity pick = Robolectric.buildActivity(
                com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity.class, awaitStarted(members)).setup().get();
        // The organisation row is opened first so that its people, including the one picked next,
        // are listed.
        assertTrue(AddressBookTest.awaitText(pick, "Example Works"));
        AddressBookTest.click(pick, "Example Works");
        assertTrue(AddressBookTest.awaitText(pick, "Ben Ford"));
        AddressBookTest.click(pick, "Ben Ford");
        pick.findViewById(R.id.btn_confirm).performClick();
        // The pause after confirm comes before the member page is finished, so its picked member
        // is in place when finish passes it back to the form.
        run(300);
        // Here menu_finish is found and clicked as a view inside the member page, not through
        // clickMenuItem as elsewhere.
        members.findViewById(R.id.menu_finish).performClick();
        run(300);
        // The expected text is schedule_participants formatted with 1, the single person picked
        // above.
        assertEquals(form.getString(R.string.schedule_participants, 1), count.getText().toString());
    }

    @Test
    public void theCalendarTabListsTheChosenDaysSchedules() throws Exception {
        // The old default zone is kept so the finally block can put it back even when an assertion
        // fails.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // the app sends its own zone's times and reads the server's as China time, where its users are
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            signIn("13800000001", "secret1");
            ScheduleActivity schedules = openModule();
            // today, keeping the suggested hour: in the day's last half hour the suggested start is tomorrow
            createOn(schedules, java.util.Calendar.getInstance(), "Pour slab");

            // The view change swaps in the calendar fragment, which is looked up by its class's
            // simple name as tag. getView() throws if no fragment has that tag.
            shadowOf(schedules).clickMenuItem(R.id.menu_schedule_view_change);
            View calendar = schedules.getSupportFragmentManager()
                    .findFragmentByTag(ScheduleCalendarFragment.class.getSimpleName()).getView();
            // No day is tapped on the calendar, so the schedule created for today must appear in
            // the day the calendar shows on opening.
            for (long end = System.nanoTime() + WAIT; !shows(calendar, "Pour slab") && System.nanoTime() < end; ) {
                run(50);
            }
            assertTrue(shows(calendar, "Pour slab"));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void scrollingPastTheListsEndLoadsTheNextWeek() throws Exception {
        signIn("13800000001", "secret1");
        ScheduleActivity schedules = openModule();
        // The list fragment is tagged with its class's simple name. The loop waits until it has
        // been added before its view is used.
        String tag = ScheduleListFragment.class.getSimpleName();
        for (long end = System.nanoTime() + WAIT; schedules.getSupportFragmentManager().findFragmentByTag(tag) == null && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for schedules.getSupportFragmentManager().findFragmentByTag(tag) != null", schedules.getSupportFragmentManager().findFragmentByTag(tag) != null);
        View dates = schedules.getSupportFragmentManager().findFragmentByTag(tag).getView();
        android.support.v7.widget.RecyclerView list = dates.findViewById(R.id.recycler_view);
        // The first non-empty count only shows loading has begun. The run(500) after it lets
        // further rows settle before before and next are recorded.
        for (long end = System.nanoTime() + WAIT; list.getAdapter().getItemCount() == 0 && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for list.getAdapter().getItemCount() != 0", list.getAdapter().getItemCount() != 0);
        run(500);
        int before = list.getAdapter().getItemCount();
        // next is the title of the last row before scrolling; the loop below waits for it to
        // change.
        String next = lastRow(list);
        // The list is laid out only 10 pixels high so that it can scroll. scrollBy(0, 100000) is
        // far more than its content, so it lands at the very end, where the next week is loaded.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 10);
        list.scrollBy(0, 100000);
        // This wait is bounded by 200 rounds of run(50), not WAIT. Each lastRow call lays the list
        // out whole again.
        for (int i = 0; i < 200 && lastRow(list).equals(next); i++) {
            run(50);
        }
        // A different last title shows new rows came after the old end. Count only has to be no
        // smaller, so an equal count passes as long as the last title changed.
        assertFalse(lastRow(list).equals(next));
        assertTrue(list.getAdapter().getItemCount() >= before);
    }

    @Test
    public void aShortListsLastRowLoadsTheNextWeek() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // the app sends its own zone's times and reads the server's as China time, where its users are
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            signIn("13800000005", "secret5");
            ScheduleActivity schedules = openModule();
            // two weeks on: past the list's first load (the rest of this week and the next), in the week after
            java.util.Calendar day = java.util.Calendar.getInstance();
            // Adding 14 days keeps the weekday, so a schedule made on a Tuesday lands on the
            // Tuesday two weeks later.
            day.add(java.util.Calendar.DAY_OF_MONTH, 14);
            createOn(schedules, day, "Roof sheet delivery");
            // The module is finished so that the one opened next starts its list from a fresh
            // first load.
            schedules.finish();

            // reopened: one schedule-less week and the next, ended by the row that loads the week after
            schedules = openModule();
            // Formatting the string with an empty argument leaves only its fixed text.
            // startingWith then matches the load row whatever value that row fills in.
            String prefix = schedules.getString(R.string.schedule_load_more, "");
            View more = null;
            // The run(50) sits in the loop's update clause, so the search runs once before the
            // first pause.
            for (long end = System.nanoTime() + WAIT; more == null && System.nanoTime() < end; run(50)) {
                more = startingWith(schedules.getWindow().getDecorView(), prefix);
            }
            assertTrue("no row loads the next week", more != null);
            // The schedule must be missing before the click, or the later check would prove
            // nothing.
            assertFalse(listed(schedules, "Roof sheet delivery"));
            // Climbs from the matched text to the item view that is a direct child of the
            // RecyclerView, which is the one clicked. If there is no such ancestor, the cast at
            // the window root throws.
            while (!(more.getParent() instanceof android.support.v7.widget.RecyclerView)) {
                more = (View) more.getParent();
            }
            more.performClick();
            for (long end = System.nanoTime() + WAIT; !listed(schedules, "Roof sheet delivery") && System.nanoTime() < end; ) {
                run(50);
            }
            assertTrue(listed(schedules, "Roof sheet delivery"));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** The text of the list's last row, the list laid out whole. */
    private static String lastRow(android.support.v7.widget.RecyclerView list) {
        // The list is measured and laid out 10000 pixels high so every row up to the last is
        // bound. Otherwise findViewByPosition would find no view for an off-screen position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 10000);
        // With no row at the last position, including an empty adapter where the position is -1,
        // the result is the empty string. A last row without tv_title throws.
        View last = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        return last == null ? "" : ((TextView) last.findViewById(R.id.tv_title)).getText().toString();
    }

    /** A shown text view whose text starts with that prefix. */
    private static View startingWith(View view, String prefix) {
        // isShown is false for every view under a hidden parent, so a hidden branch is skipped
        // whole. The search is depth-first in child order and returns the first match.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = startingWith(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anAllDayScheduleMovedPastItsEndEndsOnItsNewDay() throws Exception {
        signIn("13800000001", "secret1");
        ScheduleCreateOrEditActivity form = openForm(openModule(), R.id.tv_start_time);
        // All-day is checked before the start date moves, so the start shows a date only. Moving
        // it three days ahead puts it past the old end, and the end must follow it.
        form.findViewById(R.id.cb_all_day).performClick();
        form.findViewById(R.id.tv_start_time).performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar later = java.util.Calendar.getInstance();
        later.add(java.util.Calendar.DAY_OF_MONTH, 3);
        date.getDatePicker().updateDate(later.get(java.util.Calendar.YEAR), later.get(java.util.Calendar.MONTH),
                later.get(java.util.Calendar.DAY_OF_MONTH));
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        run(300);
        String start = ((TextView) form.findViewById(R.id.tv_start_time)).getText().toString();
        // %tF formats the calendar as year-month-day with a four-digit year, the form an all-day
        // start is expected to show.
        assertEquals(String.format("%tF", later), start);
        assertEquals(start, ((TextView) form.findViewById(R.id.tv_end_time)).getText().toString());
    }

    @Test
    public void theListNarrowsToTheChosenCategories() throws Exception {
        signIn("13800000001", "secret1");
        ScheduleActivity schedules = openModule();
        // The category tests rely on this schedule being listed under the default choice before
        // any category is changed.
        for (long end = System.nanoTime() + WAIT; !listed(schedules, "Design review") && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for listed(schedules, \"Design review\")", listed(schedules, "Design review"));
        // There are two passes, each opening the picker, clicking one header and finishing. work
        // is true only on the second, so the first pass expects the schedule gone and the second
        // expects it back.
        for (int header : new int[]{R.id.rl_schedule_task_layout, R.id.rl_schedule_work_layout}) {
            shadowOf(schedules).clickMenuItem(R.id.menu_schedule_category);
            ScheduleCategorySelectActivity categories = Robolectric.buildActivity(ScheduleCategorySelectActivity.class,
                    awaitStarted(schedules)).setup().get();
            // This pause comes before the header click, so the picker is fully shown when it is
            // tapped.
            run(500);
            categories.findViewById(header).performClick();
            shadowOf(categories).clickMenuItem(R.id.menu_finish);
            boolean work = header == R.id.rl_schedule_work_layout;
            for (long end = System.nanoTime() + WAIT; listed(schedules, "Design review") != work && System.nanoTime() < end; ) {
                run(50);
            }
            assertEquals(work, listed(schedules, "Design review"));
        }
    }

    @Test
    public void aScheduleOpenedForEditingIsRenamedMadePrivateAndGivenACategory() throws Exception {
        signIn("13800000001", "secret1");
        // No screen of the app opens the form in edit mode: another app starts it so.
        android.content.Intent edit = new android.content.Intent(RuntimeEnvironment.getApplication(),
                ScheduleCreateOrEditActivity.class).putExtra("type", 1).putExtra("id", "s3");
        // The same edit intent is reused below to reopen the form after saving.
        ScheduleCreateOrEditActivity form = Robolectric.buildActivity(ScheduleCreateOrEditActivity.class, edit).setup().get();
        EditText name = form.findViewById(R.id.et_schedule_name);
        // contentEquals compares the Editable's characters directly. The wait ends once the form
        // has loaded the existing name.
        for (long end = System.nanoTime() + WAIT; !"Crane inspection".contentEquals(name.getText()) && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for \"Crane inspection\".contentEquals(name.getText())", "Crane inspection".contentEquals(name.getText()));
        // Clearing the loaded name must trip the same empty-name toast as on creation.
        name.setText("");
        shadowOf(form).clickMenuItem(R.id.menu_finish);
        assertEquals(form.getString(R.string.schedule_name_cant_be_empty), ShadowToast.getTextOfLatestToast());

        name.setText("Crane inspection Friday");
        form.findViewById(R.id.sw_private).performClick();
        form.findViewById(R.id.tv_remind).performClick();
        // Item 2 of the reminder list is picked; the reopened form expects it to read "1 hour
        // before".
        shadowOf(((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getListView()).performItemClick(2);
        run(500);
        form.findViewById(R.id.sw_share).performClick();
        run(500);
        form.findViewById(R.id.tv_category).performClick();
        ScheduleCategorySelectActivity categories = Robolectric.buildActivity(ScheduleCategorySelectActivity.class,
                awaitStarted(form)).setup().get();
        android.widget.ListView list = categories.findViewById(R.id.list_view);
        // Waits until the category picker's adapter has rows, so that performItemClick(0) has a
        // row to pick.
        for (long end = System.nanoTime() + WAIT; list.getAdapter().getCount() == 0 && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for list.getAdapter().getCount() != 0", list.getAdapter().getCount() != 0);
        shadowOf(list).performItemClick(0);
        shadowOf(categories).clickMenuItem(R.id.menu_finish);
        run(500);
        // Finishing is tried only after every change is made and the pause after the category
        // picker has passed, so the saved schedule carries them all.
        shadowOf(form).clickMenuItem(R.id.menu_finish);
        for (long end = System.nanoTime() + WAIT; !form.isFinishing() && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue(form.isFinishing());

        // A new form is built from the same edit intent, so the values it shows are the ones saved
        // above, not the first form's fields.
        ScheduleCreateOrEditActivity again = Robolectric.buildActivity(ScheduleCreateOrEditActivity.class, edit).setup().get();
        for (long end = System.nanoTime() + WAIT; !"Crane inspection Friday".contentEquals(again.mEtScheduleName.getText()) && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals("Crane inspection Friday", again.mEtScheduleName.getText().toString());
        assertTrue(again.mSwPrivate.isChecked());
        assertEquals("1 hour before", again.mTvRemind.getText().toString());
        assertTrue(again.mSwShare.isChecked());
        // The saved category is checked through the presenter's color, compared with a fixed int.
        assertEquals(-16744448, again.mPresenter.getCategoryColor());
    }

    @Test
    public void theInvitedAccountAcceptsOneInvitationAndRefusesAnother() throws Exception {
        signIn("13800000002", "secret2");
        // The first build passes ScheduleActivity through Bundler's clazz; the rebuild further
        // down leaves it out.
        ScheduleUnconfirmedActivity invitations = Robolectric.buildActivity(ScheduleUnconfirmedActivity.class,
                Bundler.scheduleUnconfirmedActivity().clazz(ScheduleActivity.class)
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        View root = invitations.getWindow().getDecorView();
        for (long end = System.nanoTime() + WAIT; !shows(root, "Safety briefing") && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for shows(root, \"Safety briefing\")", shows(root, "Safety briefing"));
        // find returns the first shown match in depth-first order, so this clicks the first Accept
        // in the list.
        find(root, invitations.getString(R.string.accept)).performClick();
        // The status text schedule_accept appearing is taken as the acceptance being recorded.
        for (long end = System.nanoTime() + WAIT; !shows(root, invitations.getString(R.string.schedule_accept)) && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for shows(root, invitations.getString(R.string.schedule_accept))", shows(root, invitations.getString(R.string.schedule_accept)));
        find(root, invitations.getString(R.string.refuse)).performClick();
        // Refusing opens a dialog whose input takes the reason; its positive button sends it.
        com.afollestad.materialdialogs.MaterialDialog reason =
                (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        reason.getInputEditText().setText("Away that day");
        reason.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        for (long end = System.nanoTime() + WAIT; !shows(root, invitations.getString(R.string.schedule_refuse)) && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue(shows(root, invitations.getString(R.string.schedule_refuse)));

        // Neither is waiting any more: the list asked again is empty.
        ScheduleUnconfirmedActivity again = Robolectric.buildActivity(ScheduleUnconfirmedActivity.class,
                Bundler.scheduleUnconfirmedActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        // A fixed pause is used instead of polling, because the check is for absence; polling for
        // absence would pass at once, before anything loaded.
        run(1500);
        assertFalse(shows(again.getWindow().getDecorView(), "Design review"));
        assertFalse(shows(again.getWindow().getDecorView(), "Safety briefing"));
    }

    @Test
    public void aCommentWrittenOnAScheduleIsListedAndItsAuthorDeletesIt() throws Exception {
        signIn("13800000001", "secret1");
        // The detail screen is opened straight from its Bundler intent with schedule id s1,
        // skipping the module.
        ScheduleDetailActivity detail = Robolectric.buildActivity(ScheduleDetailActivity.class,
                Bundler.scheduleDetailActivity().scheduleId("s1").intent(RuntimeEnvironment.getApplication())).setup().get();
        View root = detail.getWindow().getDecorView();
        for (long end = System.nanoTime() + WAIT; !shows(root, "Design review") && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for shows(root, \"Design review\")", shows(root, "Design review"));
        detail.findViewById(R.id.ll_comment).performClick();
        NewSendPostActivity reply = Robolectric.buildActivity(NewSendPostActivity.class, awaitStarted(detail)).setup().get();
        ((EditText) reply.findViewById(R.id.et_content)).setText("Bring the drawings");
        shadowOf(reply).clickMenuItem(R.id.menu_finish);
        // The wait is on the detail screen listing the comment; the reply finishing is checked
        // after.
        for (long end = System.nanoTime() + WAIT; !shows(root, "Bring the drawings") && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue(reply.isFinishing());

        // Its author taps the row's More, then Delete.
        View row = startingWith(root, "Bring the drawings");
        while (row.getId() != R.id.item_view_comment) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_more_action).performClick();
        // The delete choice is a view inside the latest dialog, the one opened by More.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_comment).performClick();
        for (long end = System.nanoTime() + WAIT; shows(root, "Bring the drawings") && System.nanoTime() < end; ) {
            run(50);
        }
        assertFalse(shows(root, "Bring the drawings"));
    }

    @Test
    public void theFilesTabListsTheFilesOfTheSchedulesComments() throws Exception {
        signIn("13800000001", "secret1");
        ScheduleDetailActivity detail = Robolectric.buildActivity(ScheduleDetailActivity.class,
                Bundler.scheduleDetailActivity().scheduleId("s1").intent(RuntimeEnvironment.getApplication())).setup().get();
        View root = detail.getWindow().getDecorView();
        for (long end = System.nanoTime() + WAIT; !shows(root, "Design review") && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for shows(root, \"Design review\")", shows(root, "Design review"));
        detail.findViewById(R.id.tv_tab_files).performClick();
        run(300);
        // After the tab click, the fl_comments container must hold the files fragment instead of
        // the comment list.
        android.support.v4.app.Fragment files = detail.getSupportFragmentManager().findFragmentById(R.id.fl_comments);
        assertTrue(files instanceof ScheduleCommentFilesFragment);
        for (long end = System.nanoTime() + WAIT; !shows(files.getView(), "room-plan.pdf") && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue(shows(files.getView(), "room-plan.pdf"));
    }

    @Test
    public void aKnowledgeFileSentWithACommentIsListedInTheFilesTab() throws Exception {
        signIn("13800000001", "secret1");
        ScheduleDetailActivity detail = Robolectric.buildActivity(ScheduleDetailActivity.class,
                Bundler.scheduleDetailActivity().scheduleId("s2").intent(RuntimeEnvironment.getApplication())).setup().get();
        for (long end = System.nanoTime() + WAIT; !shows(detail.getWindow().getDecorView(), "Safety briefing") && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for shows(detail.getWindow().getDecorView(), \"Safety briefing\")", shows(detail.getWindow().getDecorView(), "Safety briefing"));
        detail.findViewById(R.id.ll_comment).performClick();
        NewSendPostActivity reply = Robolectric.buildActivity(NewSendPostActivity.class, awaitStarted(detail)).setup().get();
        ((EditText) reply.findViewById(R.id.et_content)).setText("Survey for the briefing");
        // the knowledge picker's answer
        Node survey = new Node();
        // Only id and name are set on the node; the name is what the files tab must later show.
        survey.node_id = "n2";
        survey.node_name = "survey.pdf";
        NodeSelectResultEvent picked = new NodeSelectResultEvent();
        // singletonList is immutable, so it is copied into an ArrayList for the event's list
        // field.
        picked.mSelectedNodeList = new java.util.ArrayList<>(java.util.Collections.singletonList(survey));
        // mClass and mId are set to the reply activity's class and this schedule's id, the same s2
        // as the detail.
        picked.mClass = NewSendPostActivity.class;
        picked.mId = "s2";
        // The event is posted on the app's bus before finishing, so the reply has its file when it
        // sends.
        MDEventBus.getBus().post(picked);
        shadowOf(reply).clickMenuItem(R.id.menu_finish);
        for (long end = System.nanoTime() + WAIT; !reply.isFinishing() && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for reply.isFinishing()", reply.isFinishing());
        detail.findViewById(R.id.tv_tab_files).performClick();
        run(300);
        // Reads the fragment's view only after the tab switch and pause, so it is the files
        // fragment's view.
        View files = detail.getSupportFragmentManager().findFragmentById(R.id.fl_comments).getView();
        for (long end = System.nanoTime() + WAIT; !shows(files, "survey.pdf") && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue(shows(files, "survey.pdf"));
    }

    @Test
    public void aCustomCategoryIsDeletedAndAtLeastOneMustBeChosen() throws Exception {
        signIn("13800000001", "secret1");
        ScheduleCategorySelectActivity categories = Robolectric.buildActivity(ScheduleCategorySelectActivity.class,
                Bundler.scheduleCategorySelectActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        android.widget.ListView list = categories.findViewById(R.id.list_view);
        for (long end = System.nanoTime() + WAIT; list.getAdapter().getCount() == 0 && System.nanoTime() < end; ) {
            run(50);
        }
        // The first row must be the custom category; it is the one deleted below.
        assertEquals("Site visits", list.getAdapter().getItem(0));
        // Finishing with nothing chosen must show the select-one toast.
        shadowOf(categories).clickMenuItem(R.id.menu_finish);
        assertEquals(categories.getString(R.string.schedule_category_select_one), ShadowToast.getTextOfLatestToast());

        // The long-click listener is called directly with a null view at position 0 and id 0, then
        // the confirm dialog's positive button is clicked.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        // The loop waits until the adapter is empty, so the deleted category must have been the
        // list's only row.
        for (long end = System.nanoTime() + WAIT; list.getAdapter().getCount() > 0 && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void aMissingScheduleIsRefusedAndShowsNothing() throws Exception {
        signIn("13800000001", "secret1");
        ScheduleDetailActivity detail = Robolectric.buildActivity(ScheduleDetailActivity.class,
                Bundler.scheduleDetailActivity().scheduleId("none").intent(RuntimeEnvironment.getApplication())).setup().get();
        // A fixed pause, then the name field must still be empty. With nothing to poll for, the
        // pause is the only wait.
        run(1500);
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_schedule_name)).getText().toString());
    }

    /** Whether the module's date list holds a schedule of that name. */
    private static boolean listed(ScheduleActivity schedules, String name) {
        // Returns false while the fragment is absent or its view not yet created, so callers
        // polling on it keep waiting.
        android.support.v4.app.Fragment dates = schedules.getSupportFragmentManager().findFragmentByTag(ScheduleListFragment.class.getSimpleName());
        if (dates == null || dates.getView() == null) {
            return false;
        }
        android.support.v7.widget.RecyclerView list = dates.getView().findViewById(R.id.recycler_view);
        // Only ScheduleDetailVM items are compared by name; any other item kind in the adapter is
        // skipped.
        for (Object item : ((com.lorbedor.presentation.ui.schedule.adapter.ScheduleDateListAdapter) list.getAdapter()).getItems()) {
            if (item instanceof com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM
                    && name.equals(((com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM) item).getData().name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A 360 by 640 dp screen and native graphics make the toolbar title laid out at a real width
     * with real text measurement, which the ellipsis check depends on.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theColleaguePickersTitleShowsWhole() throws Exception {
        signIn("13800000003", "secret3");
        ScheduleActivity schedules = openModule();
        shadowOf(schedules).clickMenuItem(R.id.menu_schedule_colleague);
        com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity pick = Robolectric.buildActivity(
                com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity.class, awaitStarted(schedules)).setup().visible().get();
        run(300);
        // The title is found by its exact text inside the toolbar; the cast throws if nothing
        // matches.
        TextView title = (TextView) find(pick.findViewById(R.id.toolbar), pick.getString(R.string.view_colleague_schedule));
        // An ellipsis count of 0 on the first line means the title was not cut short.
        assertEquals(0, title.getLayout().getEllipsisCount(0));
    }

    /**
     * Matches the whole text exactly, searching only shown views.
     */
    private static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /**
     * Depth-first search that skips hidden branches and returns the first TextView whose whole
     * text equals the given text, or null.
     */
    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
}
