/*
 * Exercises the task detail and the screens it opens, signed in before each test: changes go
 * through views, dialogs, event bus posts or the detail's presenter, and most tests then reopen
 * the detail to see the change after a reload. openDetail builds the detail and waits for its
 * presenter to hold a task, and a screen started from it is built from the next intent in the
 * detail's queue of started activities. shows walks a view tree for a TextView with exactly the
 * given text. waitFor polls a Callable with run(50) until it is true or WAIT nanoseconds pass,
 * then asserts it with the latest toast.
 */
package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;
import com.lorbedor.start.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import in.workarounds.bundler.Bundler;

/** The task detail and the screens it opens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest extends ServerTest {
    @Before
    public void logIn() throws Exception {
        // Each test starts signed in with this account; the choice-field test signs in again with
        // another.
        signIn("13800000001", "secret1");
    }

    @Test
    public void theDetailsEditsReachTheServerAndShowAfterReload() throws Exception {
        NewTaskDetailCheckListActivity detail = openDetail("t1");
        // Tapping the title opens an input dialog, which confirmInput fills and confirms.
        detail.findViewById(R.id.tv_title).performClick();
        confirmInput("Order rebar 12mm");
        // The check list is added through the presenter rather than a view, and the list's adapter
        // must then hold exactly one item.
        detail.mPresenter.addCheckDetail("Delivery", null, -1);
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rv_check_list)).getAdapter().getItemCount() == 1);
        for (String item : new String[] {"Call the supplier", "Book the crane"}) {
            EditText field = detail.findViewById(R.id.et_new_check_item);
            field.setText(item);
            // Sending IME_ACTION_DONE to the new-item field adds the typed item the way the
            // keyboard's done key does; run(500) lets each add finish before the next text is set.
            field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
            run(500);
        }

        NewTaskDetailCheckListActivity again = openDetail("t1");
        // A reopened detail shows the edited title, and the first item-name field holds the first
        // item added, so the order of adding is kept.
        assertEquals("Order rebar 12mm", ((TextView) again.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> ((EditText) again.findViewById(R.id.et_check_item_name)) != null);
        assertEquals("Call the supplier", ((EditText) again.findViewById(R.id.et_check_item_name)).getText().toString());
    }

    @Test
    public void aCheckListsBarFillsToTheShareOfItsItemsTicked() throws Exception {
        NewTaskDetailCheckListActivity detail = openDetail("t1");
        detail.mPresenter.addCheckDetail("Pour checks", null, -1);
        RecyclerView lists = detail.findViewById(R.id.rv_check_list);
        // The row is looked up again on each call by the list's name instead of keeping one view,
        // since the adapter may rebind the list into a different child view.
        Callable<android.view.View> row = () -> {
            for (int i = 0; i < lists.getChildCount(); i++) {
                if (shows(lists.getChildAt(i), "Pour checks")) {
                    return lists.getChildAt(i);
                }
            }
            return null;
        };
        waitFor(() -> row.call() != null);
        for (String item : new String[] {"Forms oiled", "Cover blocks fixed"}) {
            // Items are typed into this row's own new-item field so they go to this list and not
            // to another.
            EditText field = row.call().findViewById(R.id.et_new_check_item);
            field.setText(item);
            field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
            run(500);
        }
        // Two unticked items show 0/2, and the bar starts determinate at 0.
        waitFor(() -> "0/2".contentEquals(((TextView) row.call().findViewById(R.id.tv_check_list_item_num)).getText()));
        ProgressBar bar = row.call().findViewById(R.id.pb_check_list);
        assertFalse(bar.isIndeterminate());
        assertEquals(0, bar.getProgress());

        // Ticking one of the two items makes 1 of 2, so the bar's progress must reach 50.
        row.call().findViewById(R.id.cb_check_item).performClick();
        waitFor(() -> ((ProgressBar) row.call().findViewById(R.id.pb_check_list)).getProgress() == 50);
    }

    @Test
    public void membersAddedOnTheMemberPageAreCountedOnTheReopenedDetail() throws Exception {
        NewTaskDetailCheckListActivity detail = openDetail("t1");
        // The members area starts the member page, built from the detail's next started intent.
        detail.findViewById(R.id.fl_members).performClick();
        TaskMemberActivity page = Robolectric.buildActivity(TaskMemberActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        java.util.ArrayList<com.lorbedor.data.model.local.Contact> picked = new java.util.ArrayList<>();
        for (String[] who : new String[][] {{"u3", "Cleo Park"}, {"u2", "Ben Ford"}}) {
            com.lorbedor.data.model.local.Contact contact = new com.lorbedor.data.model.local.Contact();
            contact.contactId = who[0];
            contact.fullName = who[1];
            picked.add(contact);
        }
        // Two contacts are posted as a contact pick for this class and task t1; the page's task
        // then has three members, the two picked plus the one already there.
        MDEventBus.getBus().post(new com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent(TaskMemberActivity.class, "t1", picked));
        waitFor(() -> page.mTask.members.size() == 3);

        NewTaskDetailCheckListActivity again = openDetail("t1");
        TextView count = again.findViewById(R.id.tv_task_member_count);
        // The reopened detail's member count must read the task_joiner_count format filled with 3.
        waitFor(() -> again.getString(R.string.task_joiner_count, 3).contentEquals(count.getText()));
    }

    @Test
    public void theDetailLaysOutItsNameFieldsTabsAndCommentBar() throws Exception {
        NewTaskDetailCheckListActivity detail = openDetail("t1");
        // run(500) lets the views lay out before their sizes are read; each must be wider and
        // taller than zero.
        run(500);
        for (int id : new int[] {R.id.tv_title, R.id.rv_custom_control, R.id.id_stickynavlayout_indicator, R.id.rl_comment}) {
            android.view.View view = detail.findViewById(id);
            assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        }
    }

    @Test
    public void pickedDatesAndTheEditedDescriptionShowAfterReloadAndAnEarlierDeadlineIsRefused() throws Exception {
        // The default zone is saved so the finally block can restore it for the tests that run
        // later.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // the app sends its own zone's times and reads the server's as China time, where its users are
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            NewTaskDetailCheckListActivity detail = openDetail("t1");
            // DatePicker months start at 0, so 0 picks January and the start becomes 2027-01-11.
            pick(detail, R.id.tv_plan_start_time, 2027, 0, 11);
            waitFor(() -> String.valueOf(detail.mPresenter.getTask().start_time).startsWith("2027-01-11"));
            pick(detail, R.id.tv_plan_end_time, 2027, 0, 20);
            waitFor(() -> String.valueOf(detail.mPresenter.getTask().dead_line).startsWith("2027-01-20"));
            // An end of January 5 comes before the January 11 start and is refused with the
            // not_front_begin_time toast, leaving the deadline on the 20th as checked after
            // reload.
            pick(detail, R.id.tv_plan_end_time, 2027, 0, 5);
            assertEquals(detail.getString(R.string.not_front_begin_time), String.valueOf(ShadowToast.getTextOfLatestToast()));

            // The cover over the description opens the rich editor, whose edit menu is chosen
            // before the HTML is handed to it.
            detail.findViewById(R.id.v_editor_cover).performClick();
            com.lorbedor.presentation.ui.other.RichEditorActivity editor = Robolectric.buildActivity(
                    com.lorbedor.presentation.ui.other.RichEditorActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
            shadowOf(editor).clickMenuItem(R.id.menu_rich_editor_edit);
            // the editor page's script reports the typed HTML by loading re-callback://, which its client takes
            android.webkit.WebView page = editor.findViewById(R.id.re_editor);
            page.getWebViewClient().shouldOverrideUrlLoading(page, "re-callback://" + android.net.Uri.encode("Unload at the <b>north gate</b>"));
            // Finishing the editor saves the description, and run(1500) gives the save time before
            // the detail is reopened.
            shadowOf(editor).clickMenuItem(R.id.menu_rich_editor_finish);
            run(1500);

            NewTaskDetailCheckListActivity again = openDetail("t1");
            assertEquals("Unload at the <b>north gate</b>", again.mPresenter.getTask().des);
            // The shown start is the date plus hours and minutes from characters 11 to 15 of
            // start_time: for 2027-01-11 09:00:00 that is 09:00, so the text sought is 2027-01-11
            // 09:00.
            assertTrue(shows(again.getWindow().getDecorView(), "2027-01-11 " + again.mPresenter.getTask().start_time.substring(11, 16)));
            assertTrue(again.mPresenter.getTask().dead_line.startsWith("2027-01-20"));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** Picks a day in the date dialog that the view opens, then keeps the time dialog's hour. */
    private static void pick(NewTaskDetailCheckListActivity detail, int viewId, int year, int month, int day) throws Exception {
        // run(300) after each step lets the next dialog appear before it is read as the latest
        // dialog.
        detail.findViewById(viewId).performClick();
        run(300);
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        date.getDatePicker().updateDate(year, month, day);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        run(300);
        // The time dialog's OK is pressed without changing its hour, and run(1000) lets the chosen
        // time be sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.mdtp_ok).performClick();
        run(1000);
    }

    @Test
    public void finishingWithSubTasksFinishesThemAndAnEmptyTitleIsRefused() throws Exception {
        NewTaskDetailCheckListActivity detail = openDetail("t1");
        // Sub-tasks are added one at a time and each is awaited, so the second add starts after
        // the first is in the task.
        detail.mPresenter.addSubTask("Cut bars");
        waitFor(() -> detail.mPresenter.getTask().sub_tasks.size() == 1);
        detail.mPresenter.addSubTask("Bend bars");
        waitFor(() -> detail.mPresenter.getTask().sub_tasks.size() == 2);

        // toggleStatus moves the task alone to status 1, and the first sub-task stays at 0.
        detail.mPresenter.toggleStatus();
        waitFor(() -> detail.mPresenter.getTask().task_status == 1);
        assertEquals(0, detail.mPresenter.getTask().sub_tasks.get(0).task_status);
        detail.mPresenter.toggleStatus();
        waitFor(() -> detail.mPresenter.getTask().task_status == 0);
        // After toggling back to 0, toggleStatusWithSub sets the task and every sub-task to status
        // 1.
        detail.mPresenter.toggleStatusWithSub();
        waitFor(() -> detail.mPresenter.getTask().task_status == 1);
        for (Task sub : detail.mPresenter.getTask().sub_tasks) {
            assertEquals(sub.task_name, 1, sub.task_status);
        }

        String title = detail.mPresenter.getTask().task_name;
        // A title of one space is refused with the task_name is required toast, and a reopened
        // detail keeps the old title.
        detail.mPresenter.editTitle(" ");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("task_name is required", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(title, openDetail("t1").mPresenter.getTask().task_name);
    }

    @Test
    public void aTextFieldTypedInItsInputScreenIsKept() throws Exception {
        NewTaskDetailCheckListActivity detail = openDetail("t1");
        // The custom fields list must have rows before its first child is tapped.
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rv_custom_control)).getAdapter().getItemCount() > 0);
        RecyclerView fields = detail.findViewById(R.id.rv_custom_control);
        // The first field starts the input screen; confirming through its action menu finishes it,
        // and the reopened detail must show the typed text in the fields list.
        fields.getChildAt(0).performClick();
        TaskControlInputActivity input = Robolectric.buildActivity(TaskControlInputActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ((EditText) input.findViewById(R.id.et_input_area)).setText("Acme Steel");
        shadowOf(input).clickMenuItem(R.id.action_confirm);
        waitFor(input::isFinishing);

        NewTaskDetailCheckListActivity again = openDetail("t1");
        waitFor(() -> shows(again.findViewById(R.id.rv_custom_control), "Acme Steel"));
    }

    @Test
    public void aChoiceFieldOpensOnItsOptionAndKeepsTheOneChosen() throws Exception {
        // Signs in again with another account before opening task tp1.
        signIn("13800000003", "secret3");
        // Two rounds: the first opening must preselect index 0, and the second must preselect
        // index 1, the option chosen and saved in the first round.
        for (int chosen = 0; chosen < 2; chosen++) {
            NewTaskDetailCheckListActivity detail = openDetail("tp1");
            waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rv_custom_control)).getAdapter().getItemCount() > 0);
            ((RecyclerView) detail.findViewById(R.id.rv_custom_control)).getChildAt(0).performClick();
            MaterialDialog doorType = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertEquals(chosen, doorType.getSelectedIndex());
            android.widget.ListView options = doorType.getListView();
            // Option 1 is clicked through the list view with its row, position and id, then
            // confirmed with the positive button.
            options.performItemClick(options.getAdapter().getView(1, null, options), 1, options.getAdapter().getItemId(1));
            doorType.getActionButton(DialogAction.POSITIVE).performClick();
            // the server kept it: the field shows the option
            waitFor(() -> shows(detail.findViewById(R.id.rv_custom_control), "Roller"));
        }
    }

    @Test
    public void aLongPressedCommentShowsItsTextToEditAndItsSheetDeletesAnother() throws Exception {
        NewTaskDetailCheckListActivity detail = openDetail("t1");
        for (String text : new String[] {"Rebar arrives Monday", "Crane is booked"}) {
            // Each comment is written on the send-post screen the comment bar starts, sent through
            // its finish menu, and awaited until that screen finishes.
            detail.findViewById(R.id.rl_comment).performClick();
            com.lorbedor.presentation.ui.post.NewSendPostActivity send = Robolectric.buildActivity(
                    com.lorbedor.presentation.ui.post.NewSendPostActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
            ((EditText) send.findViewById(R.id.et_content)).setText(text);
            shadowOf(send).clickMenuItem(R.id.menu_finish);
            waitFor(send::isFinishing);
            // the comment button drops a second tap within half a second
            run(600);
        }
        // the newest first
        RecyclerView comments = detail.findViewById(R.id.id_stickynavlayout_innerscrollview);
        waitFor(() -> shows(comments.getLayoutManager().findViewByPosition(0), "Crane is booked"));
        // a comment without a source shows no "Source" in its source row
        assertEquals(null, ((TextView) comments.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_source)).getHint());

        // On the newest row, the first sheet item starts the comment edit page, which must open
        // with that comment's text.
        longPressAndChoose(comments, 0, 0);
        TaskCommentEditActivity edit = Robolectric.buildActivity(TaskCommentEditActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("Crane is booked", ((EditText) edit.findViewById(R.id.et_content)).getText().toString());

        // On the second row, the second sheet item deletes the older comment; a reopened detail
        // must not show it even after scrolling to position 1.
        longPressAndChoose(comments, 1, 1);
        waitFor(() -> !shows(comments, "Rebar arrives Monday"));
        RecyclerView again = openDetail("t1").findViewById(R.id.id_stickynavlayout_innerscrollview);
        waitFor(() -> shows(again, "Crane is booked"));
        again.scrollToPosition(1);
        run(300);
        assertTrue(!shows(again, "Rebar arrives Monday"));
    }

    @Test
    public void aCommentsVideoShowsOnceInItsGridWhenTheRowIsBoundAgain() throws Exception {
        // Before the detail opens, a comment with one video attachment is added to t1 with the
        // second account through AddressBookTest.as.
        com.lorbedor.presentation.ui.addressbook.AddressBookTest.as("13800000002", "secret2", "POST", "v1/task/add_task_topic",
                "task_id", "t1", "reply_msg", "Pour filmed", "attachment_str", "[{\"name\":\"pour.mp4\",\"key\":\"kc/pour.mp4\",\"size\":2048}]");
        RecyclerView comments = openDetail("t1").findViewById(R.id.id_stickynavlayout_innerscrollview);
        waitFor(() -> shows(comments.getLayoutManager().findViewByPosition(0), "Pour filmed"));
        // Notifying the first row twice binds it twice more; its grid must still hold one item,
        // not one per bind.
        for (int bind = 0; bind < 2; bind++) {
            comments.getAdapter().notifyItemChanged(0);
            run(300);
        }
        RecyclerView grid = comments.getLayoutManager().findViewByPosition(0).findViewById(R.id.ngl_comment_images);
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    /** Long-presses a comment's row and picks an item of the sheet that it opens. */
    private static void longPressAndChoose(RecyclerView comments, int row, int item) throws Exception {
        // Scrolling first lays the row out, since findViewByPosition returns null for a position
        // that is not laid out.
        comments.scrollToPosition(row);
        run(300);
        comments.getLayoutManager().findViewByPosition(row).findViewById(R.id.item_view_comment).performLongClick();
        // The sheet's grid is an AdapterView, so performItemClick runs its item listener with the
        // chosen item's view, position and id.
        android.widget.AdapterView<?> sheet = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_gridview);
        sheet.performItemClick(sheet.getAdapter().getView(item, null, sheet), item, sheet.getAdapter().getItemId(item));
    }

    @Test
    public void aProjectPickedFromTheListIsLinked() throws Exception {
        NewTaskDetailCheckListActivity detail = openDetail("t1");
        Application app = RuntimeEnvironment.getApplication();
        // The link list is opened for the detail's class and task t1 through its Bundler.
        LinkProjectListActivity link = Robolectric.buildActivity(LinkProjectListActivity.class,
                Bundler.linkProjectListActivity(NewTaskDetailCheckListActivity.class, "t1", null).intent(app)).setup().get();
        RecyclerView projects = link.findViewById(R.id.rv_common_recycler);
        waitFor(() -> projects.getChildCount() > 0 && shows(projects, "North Tower"));
        // Tapping the first project asks for a confirmation; confirming links it, and the open
        // detail's presenter then holds a folder.
        projects.getChildAt(0).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> detail.mPresenter.getTask().folder != null);
        assertEquals("North Tower", openDetail("t1").mPresenter.getTask().folder.folder_name);
    }

    @Test
    public void aStarredTaskIsListedWithTheStarredTasks() throws Exception {
        NewTaskDetailCheckListActivity detail = openDetail("t1");
        // toggleStar goes through the presenter, and the star list must then include the task's
        // name.
        detail.mPresenter.toggleStar();
        waitFor(() -> detail.mPresenter.getTask().is_favorite);
        StarTaskListActivity stars = Robolectric.buildActivity(StarTaskListActivity.class,
                Bundler.starTaskListActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = stars.findViewById(R.id.rv_common_recycler);
        waitFor(() -> shows(list, detail.mPresenter.getTask().task_name));
    }

    @Test
    public void aPostIsAttachedToTheTaskPickedForIt() throws Exception {
        // The share list is opened with type 5, PostDetailActivity as the source class, and post1.
        ShareTaskListActivity share = Robolectric.buildActivity(ShareTaskListActivity.class,
                Bundler.shareTaskListActivity(5, com.lorbedor.presentation.ui.post.PostDetailActivity.class, "post1")
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView tasks = share.findViewById(R.id.rv_common_recycler);
        waitFor(() -> tasks.getChildCount() > 0);
        // Tapping the first task attaches the post and finishes the share list; the task's detail
        // must then show the post's text.
        tasks.getChildAt(0).performClick();
        waitFor(share::isFinishing);
        NewTaskDetailCheckListActivity detail = openDetail("t1");
        waitFor(() -> shows(detail.getWindow().getDecorView(), "Site visit moved to Friday"));
    }

    @Test
    public void theFilterListsTasksOfTheChosenStatusAndOrderedByProject() throws Exception {
        TaskActivity home = Robolectric.buildActivity(TaskActivity.class).setup().get();
        // The talk-later view is clicked only when visible, so the home reaches its task list
        // either way.
        if (home.findViewById(R.id.tv_talk_later).getVisibility() == android.view.View.VISIBLE) {
            home.findViewById(R.id.tv_talk_later).performClick();
        }
        waitFor(() -> shows(home.findViewById(R.id.rv_task), "Order rebar"));
        TaskListFragment list = null;
        // The loop keeps the last TaskListFragment among the home's fragments.
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            list = f instanceof TaskListFragment ? (TaskListFragment) f : list;
        }
        com.lorbedor.domain.viewdata.task.util.TaskFilter finished = new com.lorbedor.domain.viewdata.task.util.TaskFilter.Builder().build();
        // A default filter with status 1 must drop the open task Order rebar from the list.
        finished.status = 1;
        list.onTaskFilterChanged(finished);
        run(1500);
        assertTrue(!shows(home.findViewById(R.id.rv_task), "Order rebar"));
        // ordered by project, an open task that is not starred is listed too
        com.lorbedor.domain.viewdata.task.util.TaskFilter byProject = new com.lorbedor.domain.viewdata.task.util.TaskFilter.Builder().build();
        // A default filter with sort 4 must bring the task back.
        byProject.sort = 4;
        list.onTaskFilterChanged(byProject);
        waitFor(() -> shows(home.findViewById(R.id.rv_task), "Order rebar"));
    }

    @Test
    public void aPictureAndAKnowledgeFileAreAttachedAndOneRemoved() throws Exception {
        AttachmentUploadActivity upload = openAttachments(openDetail("t1"));
        // The picture is written from the embedded bytes into a new temp directory as site.png.
        java.io.File picture = new java.io.File(java.nio.file.Files.createTempDirectory("album").toFile(), "site.png");
        java.nio.file.Files.write(picture.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        Node survey = new Node();
        survey.node_id = "n2";
        survey.node_name = "survey.pdf";
        survey.file_path = "kc/survey.pdf";
        // The knowledge node gets an id, name, path and type for the selection event.
        survey.type = 2;
        NodeSelectResultEvent nodes = new NodeSelectResultEvent();
        nodes.mSelectedNodeList = new java.util.ArrayList<>(java.util.Collections.singletonList(survey));
        // A single bus event carries both selections, the picture and the node, addressed to the
        // upload screen.
        MDEventBus.getBus().post(new SelectKnowledgeAndImageEvent(new ImageSelectResultEvent(
                java.util.Collections.singletonList(new ImageFile(picture)), AttachmentUploadActivity.class, null),
                nodes, AttachmentUploadActivity.class, null));
        IAttachmentUploadPresenter presenter = presenter(upload);
        // The presenter must list both files and have finished uploading before back is pressed,
        // which finishes the screen.
        waitFor(() -> presenter.getData().size() == 2 && !presenter.isUploading());
        upload.onBackPressed();
        waitFor(upload::isFinishing);

        NewTaskDetailCheckListActivity again = openDetail("t1");
        java.util.List<String> names = new java.util.ArrayList<>();
        for (com.lorbedor.data.model.net.task.TaskpreviewImagesModel file : again.mPresenter.getTask().attachments) {
            names.add(file.file_name);
        }
        // After reload the picture is listed as site.jpg though it was written as site.png, and
        // the node keeps the name survey.pdf.
        assertTrue(names.toString(), names.contains("site.jpg") && names.contains("survey.pdf"));

        AttachmentUploadActivity edit = openAttachments(again);
        // Deleting the first attachment on a fresh upload screen leaves one item, and a reopened
        // detail counts one attachment too.
        deleteFirst(edit);
        waitFor(() -> presenter(edit).getData().size() == 1);
        assertEquals(1, openDetail("t1").mPresenter.getTask().attachments.size());
    }

    @Test
    public void aLinkAddedAndDeletedBeforeLeavingIsNotAttached() throws Exception {
        AttachmentUploadActivity upload = openAttachments(openDetail("t1"));
        com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent link = new com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent();
        link.title = "Supplier";
        link.linkUrl = "https://supplier.example/rebar";
        MDEventBus.getBus().post(link);
        IAttachmentUploadPresenter presenter = presenter(upload);
        waitFor(() -> presenter.getData().size() == 1);
        deleteFirst(upload);
        waitFor(() -> presenter.getData().isEmpty());
        // back leaves the delete mode first
        upload.onBackPressed();
        upload.onBackPressed();
        waitFor(upload::isFinishing);
        // No attachment of the reopened task may have a name that begins with the link's title.
        for (com.lorbedor.data.model.net.task.TaskpreviewImagesModel file : openDetail("t1").mPresenter.getTask().attachments) {
            assertFalse(file.file_name, file.file_name.startsWith("Supplier"));
        }
    }

    @Test
    public void thePhotosFieldsPictureAsksForItsThumbnailWhenReopened() throws Exception {
        // The upload screen is built for control k6 of task t1 through its Bundler rather than
        // from the detail.
        AttachmentUploadActivity upload = Robolectric.buildActivity(AttachmentUploadActivity.class, Bundler.attachmentUploadActivity(true, true)
                .mControlId("k6").mTaskId("t1").mType(2).intent(RuntimeEnvironment.getApplication())).setup().get();
        java.io.File picture = new java.io.File(java.nio.file.Files.createTempDirectory("album").toFile(), "gate.png");
        java.nio.file.Files.write(picture.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        MDEventBus.getBus().post(new SelectKnowledgeAndImageEvent(new ImageSelectResultEvent(
                java.util.Collections.singletonList(new ImageFile(picture)), AttachmentUploadActivity.class, null),
                new NodeSelectResultEvent(), AttachmentUploadActivity.class, null));
        IAttachmentUploadPresenter presenter = presenter(upload);
        // Back is pressed only after the one picture has finished uploading.
        waitFor(() -> presenter.getData().size() == 1 && !presenter.isUploading());
        upload.onBackPressed();
        waitFor(upload::isFinishing);

        NewTaskDetailCheckListActivity again = openDetail("t1");
        // The edit-attachment view shows once the detail has loaded the field, and run(600) passes
        // before it is tapped.
        waitFor(() -> again.findViewById(R.id.tv_edit_attachment) != null);
        run(600);
        again.findViewById(R.id.tv_edit_attachment).performClick();
        AttachmentUploadActivity photos = Robolectric.buildActivity(AttachmentUploadActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        // Glide keeps its request in the image view's tag under R.id.glide_tag; the request is
        // read, run(2000) lets it complete, and it must not have failed.
        waitFor(() -> photos.findViewById(R.id.iv_image) != null && photos.findViewById(R.id.iv_image).getTag(R.id.glide_tag) != null);
        com.bumptech.glide.request.Request thumbnail = (com.bumptech.glide.request.Request) photos.findViewById(R.id.iv_image).getTag(R.id.glide_tag);
        run(2000);
        // the thumbnail is asked of the file store that keeps the picture
        assertFalse(thumbnail.isFailed());
    }

    @Test
    public void aFileSharedFromAnotherAppIsAttachedToTheTaskPickedForIt() throws Exception {
        // A temp file named minutes.pdf with a short body is the file shared.
        java.io.File file = new java.io.File(java.nio.file.Files.createTempDirectory("shared").toFile(), "minutes.pdf");
        java.nio.file.Files.write(file.toPath(), "%PDF-1.4 minutes".getBytes("UTF-8"));
        // The share list is opened for SHARE_FILE with that one file in mShareFiles.
        ShareTaskListActivity share = Robolectric.buildActivity(ShareTaskListActivity.class,
                Bundler.shareTaskListActivity(com.lorbedor.presentation.ui.share.FromSourceType.SHARE_FILE, null, null)
                        .mShareFiles(new java.util.ArrayList<>(java.util.Collections.singletonList(file)))
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView tasks = share.findViewById(R.id.rv_common_recycler);
        waitFor(() -> tasks.getChildCount() > 0);
        tasks.getChildAt(0).performClick();
        com.lorbedor.presentation.ui.post.NewSendPostActivity send = Robolectric.buildActivity(
                com.lorbedor.presentation.ui.post.NewSendPostActivity.class, shadowOf(share).getNextStartedActivity()).setup().get();
        // sending waits for the file's upload, as its "holding" toast tells the user
        String holding = send.getString(R.string.post_img_or_doc_holding);
        // Up to 20 tries: each clears the toasts so the wait sees only this try's toast, taps
        // send, and waits until the screen finishes or shows the holding toast; a finished screen
        // ends the loop.
        for (int i = 0; i < 20 && !send.isFinishing(); i++) {
            ShadowToast.reset();
            shadowOf(send).clickMenuItem(R.id.menu_finish);
            run(1000);
            waitFor(() -> send.isFinishing() || holding.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        }
        assertTrue("waited for the post with the shared file to be sent", send.isFinishing());
        NewTaskDetailCheckListActivity detail = openDetail("t1");
        waitFor(() -> shows(detail.getWindow().getDecorView(), "minutes.pdf"));
    }

    /** Opens the task's attachments from its detail. */
    private static AttachmentUploadActivity openAttachments(NewTaskDetailCheckListActivity detail) {
        // The attachments row starts the upload screen, which is built from the detail's next
        // started intent.
        detail.findViewById(R.id.ll_task_attachment).performClick();
        return Robolectric.buildActivity(AttachmentUploadActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /** Selects the first attachment and deletes it, confirming in the sheet. */
    private static void deleteFirst(AttachmentUploadActivity upload) throws Exception {
        // The select menu enters selection, the first grid item is ticked, and the delete menu
        // opens a sheet whose tv_delete confirms the delete.
        shadowOf(upload).clickMenuItem(R.id.select_file);
        RecyclerView grid = upload.findViewById(R.id.recycler_view);
        run(300);
        grid.getChildAt(0).performClick();
        shadowOf(upload).clickMenuItem(R.id.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
    }

    private static IAttachmentUploadPresenter presenter(AttachmentUploadActivity upload) throws Exception {
        // getDeclaredField finds mPresenter only when it is declared on AttachmentUploadActivity
        // itself, and setAccessible lets the test read it.
        java.lang.reflect.Field field = AttachmentUploadActivity.class.getDeclaredField("mPresenter");
        field.setAccessible(true);
        return (IAttachmentUploadPresenter) field.get(upload);
    }

    /** Opens a task's detail as its openers do, once the task has loaded. */
    private static NewTaskDetailCheckListActivity openDetail(String taskId) throws Exception {
        NewTaskDetailCheckListActivity detail = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity(taskId).intent(RuntimeEnvironment.getApplication())).setup().get();
        // Returns only once the presenter holds a task, so callers can read getTask at once.
        waitFor(() -> detail.mPresenter.getTask() != null);
        return detail;
    }

    private static void confirmInput(String text) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once when no dialog is showing.
        assertNotNull(dialog);
        ((MaterialDialog) dialog).getInputEditText().setText(text);
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        run(1000);
    }

    /** Whether a view or one of its children shows the text. */
    private static boolean shows(android.view.View view, String text) {
        // Matches exact text only and does not look at visibility; a null view gives false, so
        // waits on findViewByPosition keep polling until the row is laid out.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Checks first and then runs 50 between checks, returning as soon as the condition yields
        // Boolean.TRUE; a null result counts as false.
        for (long end = System.nanoTime() + WAIT; System.nanoTime() < end; ) {
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            run(50);
        }
        // After WAIT nanoseconds the condition is checked one last time, failing with the latest
        // toast in the message.
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), condition.call());
    }
}
