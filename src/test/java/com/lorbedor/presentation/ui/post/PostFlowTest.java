/*
 * Drives the post features through Robolectric activities against the server that ServerTest
 * provides, logging in as the same user before each test. Screens are chained by hand: a click
 * only records the started intent, so each next activity is built from the intent awaitStarted
 * returns, and the composer, range picker, feed and detail are walked through in the order a user
 * would take. Results arrive asynchronously, so most checks poll, calling run(50) between tries
 * until a condition holds or a deadline WAIT nanoseconds ahead passes. An assert on the same
 * condition then turns a timeout into a failure. find and shows look for text in the visible view
 * tree.
 */
package com.lorbedor.presentation.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.start.ServerTest;
import com.lorbedor.start.Start;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import in.workarounds.bundler.Bundler;

/** Writing a post and replying to one, as their user does, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PostFlowTest extends ServerTest {
    /**
     * Runs before every test, so every post and reply below is made by this one account.
     */
    @Before
    public void logIn() throws Exception {
        signIn("13800000001", "secret1");
    }

    @Test
    public void aNewPostIsSentToTheChosenCompany() throws Exception {
        // Goes through the range screen, so the post is shared with the first company offered.
        send("Crane arrives Monday");
        PostActivity feed = feed(Bundler.postActivity(0, null).intent(RuntimeEnvironment.getApplication()), "Crane arrives Monday");
        // The feed names the company the post went to, with an "@" before it.
        assertTrue(shows(feed.getWindow().getDecorView(), "@Example Works"));
    }

    @Test
    public void aLinkSharedInIsKeptWithItsPost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The extras set isShare with a link title and URL, as a sharing app would; the feed must
        // then show the title.
        NewSendPostActivity send = Robolectric.buildActivity(NewSendPostActivity.class,
                Bundler.newSendPostActivity(1, null, null, PostListFragment.class).isShare(true)
                        .mShareLinkTitle("Crane safety rules").mShareLinkURL("http://www.example.org/crane-rules").intent(app)).setup().get();
        toTheFirstCompany(send);
        // feed itself asserts that the title shows; nothing else is checked here.
        feed(Bundler.postActivity(0, null).intent(app), "Crane safety rules");
    }

    @Test
    public void aPlacePickedForAPostAndForItsReplyIsShownWithEach() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NewSendPostActivity send = Robolectric.buildActivity(NewSendPostActivity.class,
                Bundler.newSendPostActivity(1, null, null, PostListFragment.class).intent(app)).setup().get();
        ((EditText) send.findViewById(R.id.et_content)).setText("Trench backfilled along grid 4");
        // The place is picked before the range screen, so it travels with the post when it is
        // sent.
        pickPlace(send, "Gate 6 wheel wash");
        toTheFirstCompany(send);
        // The feed is awaited on the post's place, not on its text.
        PostActivity feed = feed(Bundler.postActivity(0, null).intent(app), "Gate 6 wheel wash");
        ((RecyclerView) feed.findViewById(R.id.rv_post_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The row at position 1 is opened, as in the other tests that open a post just sent; the
        // detail is built from the intent that click recorded.
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, awaitStarted(feed)).setup().get();
        // A fixed pause so the detail has loaded before its comment bar is pressed.
        run(1500);
        detail.findViewById(R.id.ll_comment).performClick();
        // The comment bar starts the reply composer, which is built from that recorded intent.
        NewSendPostActivity reply = Robolectric.buildActivity(NewSendPostActivity.class, awaitStarted(detail)).setup().get();
        ((EditText) reply.findViewById(R.id.et_content)).setText("Spoil heap moved off the haul road");
        pickPlace(reply, "North haul road");
        // The test expects the reply composer to finish without a range screen; the loop below
        // only waits for that.
        shadowOf(reply).clickMenuItem(R.id.menu_finish);
        // This loop ends silently on timeout; the assertions after reopening decide the result.
        for (long end = System.nanoTime() + WAIT; !reply.isFinishing() && System.nanoTime() < end; ) {
            run(50);
        }
        // opened again, the reply comes from the server with its own place
        PostDetailActivity again = Robolectric.buildActivity(PostDetailActivity.class,
                Bundler.postDetailActivity(detail.mPost.postId).intent(app)).setup().get();
        // Polls for the reply's place; the post's own place is checked once that appears.
        for (long end = System.nanoTime() + WAIT; !shows(again.getWindow().getDecorView(), "North haul road") && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue(shows(again.getWindow().getDecorView(), "North haul road"));
        // Both places show, the reply's and the post's own, each kept with its own entry.
        assertTrue(shows(again.getWindow().getDecorView(), "Gate 6 wheel wash"));
    }

    /** Names a place by the composer's Location, as its user does. */
    private static void pickPlace(NewSendPostActivity send, String name) throws Exception {
        // The location icon starts the address screen, which is built from the recorded intent.
        send.findViewById(R.id.iv_location).performClick();
        SelectPostAddressActivity address = Robolectric.buildActivity(SelectPostAddressActivity.class, awaitStarted(send)).setup().get();
        ((EditText) address.findViewById(R.id.et_address)).setText(name);
        // Finishing the address screen with the typed name makes the choice; run(300) then gives
        // the composer time to take it before the caller goes on.
        shadowOf(address).clickMenuItem(R.id.menu_finish);
        run(300);
    }

    @Test
    public void anEmptyPostIsRefusedAndTheComposerStays() throws Exception {
        // An empty text still reaches the range screen. The refusal comes only after finish is
        // pressed there, and toTheFirstCompany returns because a toast appeared, not because the
        // composer closed.
        NewSendPostActivity send = send("");
        // "content" is the whole toast text expected for the empty post.
        assertEquals("content", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isFinishing());
    }

    @Test
    public void aLikeAndAFavouriteAreKeptAndMyPostIsDeletedFromItsDetail() throws Exception {
        send("Scaffold comes down");
        PostActivity feed = feed(Bundler.postActivity(0, null).intent(RuntimeEnvironment.getApplication()), "Scaffold comes down");
        RecyclerView list = feed.findViewById(R.id.rv_post_list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, awaitStarted(feed)).setup().get();
        // A fixed pause so the detail's post has loaded before the icons act on it.
        run(1500);
        // Per the assertions below, this icon sets the like and the next one sets the favourite.
        detail.findViewById(R.id.iv_favour).performClick();
        detail.findViewById(R.id.iv_collect).performClick();
        // Gives both requests time to reach the server before the post is read back.
        run(1000);

        // Opened again, the post comes from the server as liked and kept by me.
        PostDetailActivity again = Robolectric.buildActivity(PostDetailActivity.class,
                Bundler.postDetailActivity(detail.mPost.postId).intent(RuntimeEnvironment.getApplication())).setup().get();
        // mPost stays null until the detail's load returns, so it is checked before isLike to
        // avoid a null dereference.
        for (long end = System.nanoTime() + WAIT; (again.mPost == null || !again.mPost.isLike) && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue(again.mPost.isLike);
        assertTrue(again.mPost.isFavorite);
        // Delete asks for confirmation in a dialog, whose positive button is pressed next.
        shadowOf(again).clickMenuItem(R.id.action_delete);
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        for (long end = System.nanoTime() + WAIT; !again.isFinishing() && System.nanoTime() < end; ) {
            run(50);
        }
        // A confirmed delete finishes the detail.
        assertTrue(again.isFinishing());
        PostActivity after = Robolectric.buildActivity(PostActivity.class,
                Bundler.postActivity(0, null).intent(RuntimeEnvironment.getApplication())).setup().get();
        // A fixed pause rather than a poll, because a loop waiting for the text to be absent would
        // pass at once, before the list had loaded.
        run(1500);
        assertFalse(shows(after.getWindow().getDecorView(), "Scaffold comes down"));
    }

    @Test
    public void theFilterDrawerNarrowsTheFeedToThePostsFromTheChosenDay() throws Exception {
        send("Rebar delivered");
        PostActivity feed = feed(Bundler.postActivity(0, null).intent(RuntimeEnvironment.getApplication()), "Rebar delivered");
        // The positive button accepts the day the picker opens on, without setting one.
        filterByStartDay(feed, android.content.DialogInterface.BUTTON_POSITIVE);
        View list = feed.findViewById(R.id.rv_post_list);
        // Polls while the older seeded post still shows, since the filtered list replaces it
        // asynchronously.
        for (long end = System.nanoTime() + WAIT; shows(list, "Site visit moved to Friday") && System.nanoTime() < end; ) {
            run(50);
        }
        assertFalse(shows(list, "Site visit moved to Friday"));
        // The post just written must survive the filter.
        assertTrue(shows(list, "Rebar delivered"));
    }

    @Test
    public void aDayPickerCancelledInTheFilterDrawerNarrowsNothing() throws Exception {
        send("Formwork struck");
        PostActivity feed = feed(Bundler.postActivity(0, null).intent(RuntimeEnvironment.getApplication()), "Formwork struck");
        // Lets the feed settle before the drawer is opened.
        run(1000);
        filterByStartDay(feed, android.content.DialogInterface.BUTTON_NEGATIVE);
        // A fixed wait, since nothing should change; the post must still be listed afterwards.
        run(3000);
        assertTrue(shows(feed.findViewById(R.id.rv_post_list), "Formwork struck"));
    }

    /** Opens the feed's filter drawer, answers its start-day picker with that button, and confirms. */
    private static void filterByStartDay(PostActivity feed, int button) throws Exception {
        // Each run(300) lets the drawer or panel opened by the previous click appear before its
        // next view is looked up.
        shadowOf(feed).clickMenuItem(R.id.menu_filter);
        run(300);
        feed.findViewById(R.id.rl_filter_time).performClick();
        run(300);
        feed.findViewById(R.id.tv_start_date).performClick();
        ((android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(button).performClick();
        run(300);
        // Closes the day panel; btn_confirm then applies the filter to the feed.
        feed.findViewById(R.id.btn_time_confirm).performClick();
        run(300);
        feed.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void theRepliedByMeFeedShowsNoFileOfTheRowBefore() throws Exception {
        // AddressBookTest.as calls the API directly as the given account, the same one logIn used,
        // so this reply counts as replied by me.
        com.lorbedor.presentation.ui.addressbook.AddressBookTest.as("13800000001", "secret1", "POST", "v1/post/add_post_reply",
                "post_id", "post1", "reply_content", "On my way");
        // A second post, with a knowledge node attached, which this account wrote but did not
        // reply to.
        com.lorbedor.presentation.ui.addressbook.AddressBookTest.as("13800000001", "secret1", "POST", "v1/post/send_post",
                "content", "Survey for the gate", "group_ids", "c1", "knowledge_attach", "[{\"node_id\":\"n2\"}]");
        // find compares case-sensitively, so "survey" is not matched by the content "Survey for
        // the gate"; the feed waits for other text on it that contains the lowercase word.
        PostActivity feed = feed(Bundler.postActivity(0, null).intent(RuntimeEnvironment.getApplication()), "survey");
        filterRepliedByMe(feed);
        View list = feed.findViewById(R.id.rv_post_list);
        for (long end = System.nanoTime() + WAIT; !shows(list, "On my way") && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue(shows(list, "On my way"));
        // After filtering, that text must be gone from the list, even where the reply's row is
        // bound after a row that showed it.
        assertFalse(shows(list, "survey"));
    }

    @Test
    public void aRepliesVideoShowsOnceInItsGridWhenTheRowIsBoundAgain() throws Exception {
        // The reply comes from a second account, with one mp4 attachment.
        com.lorbedor.presentation.ui.addressbook.AddressBookTest.as("13800000002", "secret2", "POST", "v1/post/add_post_reply",
                "post_id", "post1", "reply_content", "Pour filmed", "attachments", "[{\"key\":\"pour\",\"name\":\"pour.mp4\",\"size\":2048,\"url\":\"kc/pour.mp4\"}]");
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class,
                Bundler.postDetailActivity("post1").intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView replies = detail.findViewById(R.id.rv_post_detail);
        View row = null;
        // row stays null until a visible child shows the reply's text.
        for (long end = System.nanoTime() + WAIT; row == null && System.nanoTime() < end; ) {
            run(50);
            // the newest reply is the last
            if (replies.getAdapter() != null) {
                // Scrolls to the end each round, since replies load while the loop runs and the
                // newest is last.
                replies.scrollToPosition(replies.getAdapter().getItemCount() - 1);
            }
            for (int i = 0; i < replies.getChildCount(); i++) {
                // Keeps the last matching child, and leaves row unchanged when none match.
                row = shows(replies.getChildAt(i), "Pour filmed") ? replies.getChildAt(i) : row;
            }
        }
        int position = replies.getChildAdapterPosition(row);
        // The test is about binding the same row twice more: each bind must rebuild the grid, not
        // append to it.
        for (int bind = 0; bind < 2; bind++) {
            replies.getAdapter().notifyItemChanged(position);
            run(300);
        }
        // The row is looked up again by position, since rebinding may have moved its holder to
        // another view.
        RecyclerView grid = replies.getLayoutManager().findViewByPosition(position).findViewById(R.id.ngl_comment_images);
        // One video in, one grid entry out.
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void aTagsFeedShowsOnlyThePostsWithThatTag() throws Exception {
        send("Pour at seven #concrete#");
        // The feed is opened with the tag "concrete", without the # marks that wrap it in the post
        // text.
        PostActivity tag = feed(Bundler.postActivity(4, "concrete").intent(RuntimeEnvironment.getApplication()), "Pour at seven #concrete#");
        // A seeded post without the tag must not be listed.
        assertFalse(shows(tag.getWindow().getDecorView(), "Site visit moved to Friday"));
    }

    @Test
    public void aPictureFromTheAlbumAndAFileFromTheDeviceAreUploadedAndShownOnThePost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File album = new File(app.getCacheDir(), "album");
        album.mkdirs();
        // A file named as a picture in a directory of its own; its content is plain text.
        Files.write(new File(album, "crane.png").toPath(), "picture crane".getBytes(StandardCharsets.UTF_8));
        File plan = new File(app.getCacheDir(), "lift-plan.pdf");
        Files.write(plan.toPath(), "lift plan".getBytes(StandardCharsets.UTF_8));
        // The lorbedor.pictures property names the album directory. It is set only while the sheet
        // is in use and cleared in the finally block, so other tests run without it.
        System.setProperty("lorbedor.pictures", album.getPath());
        NewSendPostActivity send;
        try {
            send = Robolectric.buildActivity(NewSendPostActivity.class,
                    Bundler.newSendPostActivity(1, null, null, PostListFragment.class).intent(app)).setup().get();
            android.app.Dialog sheet = sheet(send);
            RecyclerView camera = sheet.findViewById(R.id.recyclerView_camera);
            // Polls until the camera list has at least three tiles.
            for (long end = System.nanoTime() + WAIT; (camera.getAdapter() == null || camera.getAdapter().getItemCount() < 3) && System.nanoTime() < end; ) {
                run(50);
            }
            assertTrue("waited for the camera screen's three tiles", !((camera.getAdapter() == null || camera.getAdapter().getItemCount() < 3)));
            // Lays out the list so the tile at position 2 has a view holder to click.
            camera.measure(0, 0);
            camera.layout(0, 0, 1000, 1000);
            // Position 2 is the third of the three tiles waited for.
            camera.findViewHolderForAdapterPosition(2).itemView.performClick();
            // Done closes the sheet; run(300) lets the composer receive the choice.
            sheet.findViewById(R.id.tv_done).performClick();
            run(300);
        } finally {
            // Cleared even when a step in the try block fails.
            System.clearProperty("lorbedor.pictures");
        }
        // The sheet's other files: the first source is the device's file picker.
        sheet(send).findViewById(R.id.tv_choose_file).performClick();
        // Choosing another file opens a MaterialDialog that lists sources; its list is laid out so
        // child 0 exists.
        android.widget.ListView sources = ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getListView();
        sources.measure(0, 0);
        sources.layout(0, 0, 1000, 1000);
        sources.performItemClick(sources.getChildAt(0), 0, 0);
        // The first source starts FileSelectActivity, built here from the composer's recorded
        // intent.
        ActivityController<com.lorbedor.presentation.ui.file.FileSelectActivity> way = Robolectric.buildActivity(com.lorbedor.presentation.ui.file.FileSelectActivity.class, awaitStarted(send)).setup();
        // FileSelectActivity's own next started intent is answered with RESULT_OK and the plan
        // file's URI, as a system picker would answer.
        shadowOf(way.get()).receiveResult(shadowOf(way.get()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(plan)));
        // Polls until the composer's document list shows the file name.
        for (long end = System.nanoTime() + WAIT; !shows(send.findViewById(R.id.rv_document), "lift-plan.pdf") && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for shows(send.findViewById(R.id.rv_document), \"lift-plan.pdf\")", shows(send.findViewById(R.id.rv_document), "lift-plan.pdf"));
        run(2000);
        ((EditText) send.findViewById(R.id.et_content)).setText("Lift plan attached");
        // This send works the range screen inline rather than through toTheFirstCompany, pressing
        // finish through the activity's menu.
        shadowOf(send).clickMenuItem(R.id.menu_finish);
        SelectPostRangeActivity range = Robolectric.buildActivity(SelectPostRangeActivity.class, awaitStarted(send)).setup().get();
        ListView list = range.findViewById(R.id.list_view);
        for (long end = System.nanoTime() + WAIT; (list.getAdapter() == null || list.getAdapter().getCount() == 0) && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for !((list.getAdapter() == null || list.getAdapter().getCount() == 0))", !((list.getAdapter() == null || list.getAdapter().getCount() == 0)));
        // Marks the first company as the choice before finish reads it.
        list.setItemChecked(0, true);
        shadowOf(range).clickMenuItem(R.id.menu_finish);
        // The feed must show the file name on the post; the post's text is checked after that.
        PostActivity feed = feed(Bundler.postActivity(0, null).intent(app), "lift-plan.pdf");
        assertTrue(shows(feed.getWindow().getDecorView(), "Lift plan attached"));
        ((RecyclerView) feed.findViewById(R.id.rv_post_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        PostDetailActivity post = Robolectric.buildActivity(PostDetailActivity.class, awaitStarted(feed)).setup().get();
        // Waits until the detail has loaded both the post and its details.
        for (long end = System.nanoTime() + WAIT; (post.mPost == null || post.mPost.postDetails == null) && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for !(post.mPost == null || post.mPost.postDetails == null)", !(post.mPost == null || post.mPost.postDetails == null));
        // The picture (compressed by the app) is read back from the file store.
        assertEquals(1, post.mPost.postDetails.pics.size());
        // The picture's path is expected under a "/files/" directory, not under the cache album it
        // was picked from.
        assertTrue(post.mPost.postDetails.pics.get(0).filePath.contains("/files/"));
    }

    /** Opens the composer's attachment sheet and returns its window. */
    private static android.app.Dialog sheet(NewSendPostActivity send) throws Exception {
        // The doc icon shows the sheet as a DialogFragment; run(300) gives it time to be added
        // before it is looked up by the SelectFileV4Fragment tag.
        send.findViewById(R.id.iv_doc).performClick();
        run(300);
        // The returned Dialog is the sheet's window, whose views callers find by id.
        return ((android.support.v4.app.DialogFragment) send.getSupportFragmentManager()
                .findFragmentByTag("SelectFileV4Fragment")).getDialog();
    }

    /** Writes a post from the feed's composer and shares it with the first company offered. */
    private static NewSendPostActivity send(String text) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The composer is built with the same arguments as the other feed-composer tests.
        NewSendPostActivity send = Robolectric.buildActivity(NewSendPostActivity.class,
                Bundler.newSendPostActivity(1, null, null, PostListFragment.class).intent(app)).setup().get();
        ((EditText) send.findViewById(R.id.et_content)).setText(text);
        // Returns the composer so callers can check whether it finished or stayed.
        return toTheFirstCompany(send);
    }

    /** Sends from the composer to the first company that the range screen offers. */
    private static NewSendPostActivity toTheFirstCompany(NewSendPostActivity send) throws Exception {
        shadowOf(send).clickMenuItem(R.id.menu_finish);
        // Finishing the composer must start the range screen, which is checked by class before it
        // is built.
        Intent rangeIntent = awaitStarted(send);
        assertEquals(SelectPostRangeActivity.class.getName(), rangeIntent.getComponent().getClassName());
        SelectPostRangeActivity range = Robolectric.buildActivity(SelectPostRangeActivity.class, rangeIntent).setup().get();
        ListView list = range.findViewById(R.id.list_view);
        // Polls until the range screen's list offers at least one company.
        for (long end = System.nanoTime() + WAIT; (list.getAdapter() == null || list.getAdapter().getCount() == 0) && System.nanoTime() < end; ) {
            run(50);
        }
        // The first company is expected to be Example Works, the name the feed later shows with
        // the post.
        assertEquals("Example Works", list.getAdapter().getItem(0));
        list.setItemChecked(0, true);
        // Finish is in the screen's toolbar, where a phone without a menu key reaches it.
        ((android.support.v7.widget.Toolbar) range.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_finish, 0);
        // the composer closes once the post is sent, or stays with the app's toast
        for (long end = System.nanoTime() + WAIT; !send.isFinishing() && ShadowToast.getTextOfLatestToast() == null && System.nanoTime() < end; ) {
            // Returns once the composer finishes or any toast has been shown.
            run(50);
        }
        // Fails only if neither happened before the deadline.
        assertTrue("waited for the post to be sent or refused", send.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return send;
    }

    /**
     * Opens a feed with the given intent and waits until its window shows the text, failing the
     * test if it never does; the opened feed is returned for further clicks.
     */
    private static PostActivity feed(Intent intent, String text) throws Exception {
        PostActivity feed = Robolectric.buildActivity(PostActivity.class, intent).setup().get();
        for (long end = System.nanoTime() + WAIT; !shows(feed.getWindow().getDecorView(), text) && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue(shows(feed.getWindow().getDecorView(), text));
        return feed;
    }

    @Test
    public void aVotePostIsVotedOnInItsDetailAndTheFeedShowsTheCount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No screen of the app opens the composer in vote mode: another app starts it so.
        NewSendPostActivity send = Robolectric.buildActivity(NewSendPostActivity.class,
                new Intent(app, NewSendPostActivity.class).putExtra("m_send_type", 5)).setup().get();
        // Gives the vote composer time to set up its option list.
        run(300);
        ((EditText) send.findViewById(R.id.et_content)).setText("Where to eat on Friday");
        // With text but empty options, finish is refused with the option-empty toast.
        shadowOf(send).clickMenuItem(R.id.menu_finish);
        assertEquals(send.getString(R.string.option_content_empty), ShadowToast.getTextOfLatestToast());
        // The first two option rows are read as children of this list and given their texts.
        RecyclerView options = send.findViewById(R.id.rv_vote_options);
        ((EditText) options.getChildAt(0).findViewById(R.id.et_option)).setText("Noodles");
        ((EditText) options.getChildAt(1).findViewById(R.id.et_option)).setText("Salad");
        // Sends the post with the two options filled.
        toTheFirstCompany(send);
        PostActivity feed = feed(Bundler.postActivity(0, null).intent(app), "Where to eat on Friday");
        // Before anyone votes, the feed card shows the after-vote-results text instead of counts.
        assertTrue(shows(feed.getWindow().getDecorView(), send.getString(R.string.after_vote_can_view_result)));

        RecyclerView list = feed.findViewById(R.id.rv_post_list);
        // Position 1 opens the vote post just sent.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, awaitStarted(feed)).setup().get();
        for (long end = System.nanoTime() + WAIT; !shows(detail.getWindow().getDecorView(), "Salad") && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for shows(detail.getWindow().getDecorView(), \"Salad\")", shows(detail.getWindow().getDecorView(), "Salad"));
        // find returns the first visible TextView whose text contains the vote label, and that
        // view is clicked.
        find(detail.getWindow().getDecorView(), detail.getString(R.string.vote)).performClick();
        com.afollestad.materialdialogs.MaterialDialog choice =
                (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Index 1 is the second option, Salad.
        choice.setSelectedIndex(1);
        choice.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        // Polls until the count line reads one vote.
        for (long end = System.nanoTime() + WAIT; !shows(detail.getWindow().getDecorView(), "Votes: 1") && System.nanoTime() < end; ) {
            run(50);
        }
        // One vote out of one gives Salad 100%.
        assertTrue(shows(detail.getWindow().getDecorView(), "100%"));

        // Voted, the post reaches its detail through a Parcel, voters and all; a second vote replaces the first.
        PostActivity voted = feed(Bundler.postActivity(0, null).intent(app), "Votes: 1");
        // This feed was awaited on "Votes: 1", so it reflects the first vote.
        RecyclerView rows = voted.findViewById(R.id.rv_post_list);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The recorded intent passes through Start.Session.copy before the detail is built from
        // it.
        PostDetailActivity again = Robolectric.buildActivity(PostDetailActivity.class, Start.Session.copy(awaitStarted(voted))).setup().get();
        // Once the user has voted, the vote button's label changes to re_vote.
        for (long end = System.nanoTime() + WAIT; !shows(again.getWindow().getDecorView(), again.getString(R.string.re_vote)) && System.nanoTime() < end; ) {
            run(50);
        }
        find(again.getWindow().getDecorView(), again.getString(R.string.re_vote)).performClick();
        choice = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Index 0 moves the vote to Noodles.
        choice.setSelectedIndex(0);
        choice.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        // Polls until Noodles has been counted.
        for (long end = System.nanoTime() + WAIT; again.mPost.postDetails.postVote.options.get(0).count == 0 && System.nanoTime() < end; ) {
            run(50);
        }
        // Read from the detail's own post after the re-vote.
        PostVote vote = again.mPost.postDetails.postVote;
        assertEquals(1, vote.options.get(0).count);
        assertEquals("Ada Lane", vote.options.get(0).members.get(0).fullName);
        assertEquals(0, vote.options.get(1).count);
        // Noodles 1, Salad 0 and a sum of 1, not 2: the second vote replaced the first.
        assertEquals(1, vote.voteSum);

        // Leaving the detail (back finishes it) hands the vote on to the feed's card: Noodles 100%.
        again.finish();
        String noodles = null;
        // Polls the card at position 1. Its holder may be missing or rebound between rounds, so it
        // is looked up afresh each time and read as null when absent.
        for (long end = System.nanoTime() + WAIT; !"100%".equals(noodles) && System.nanoTime() < end; ) {
            run(50);
            RecyclerView.ViewHolder card = rows.findViewHolderForAdapterPosition(1);
            // findViewById returns the first tv_option_count in the card, which belongs to the
            // first option, Noodles.
            noodles = card == null ? null : ((TextView) card.itemView.findViewById(R.id.tv_option_count)).getText().toString();
        }
        assertEquals("100%", noodles);
    }

    @Test
    public void aReplyFromThePostDetailAppearsUnderThePost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class,
                Bundler.postDetailActivity("post1").intent(app)).setup().get();
        RecyclerView replies = detail.findViewById(R.id.rv_post_detail);
        // Polls until the replies list has rows.
        for (long end = System.nanoTime() + WAIT; (replies.getAdapter() == null || replies.getAdapter().getItemCount() == 0) && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for the replies", !((replies.getAdapter() == null || replies.getAdapter().getItemCount() == 0)));
        // A short pause so the count has settled before it is taken as the baseline.
        run(300);
        int before = replies.getAdapter().getItemCount();

        detail.findViewById(R.id.ll_comment).performClick();
        Intent replyIntent = awaitStarted(detail);
        // The controller is kept so the composer can be driven through pause, stop and destroy at
        // the end.
        ActivityController<NewSendPostActivity> replying = Robolectric.buildActivity(NewSendPostActivity.class, replyIntent).setup();
        NewSendPostActivity reply = replying.get();
        ((EditText) reply.findViewById(R.id.et_content)).setText("Noted, thanks");
        shadowOf(reply).clickMenuItem(R.id.menu_finish);
        // Polls until the detail's list count moves off the baseline.
        for (long end = System.nanoTime() + WAIT; replies.getAdapter().getItemCount() == before && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue(reply.isFinishing());
        // Exactly one row is added, before + 1.
        assertEquals(before + 1, replies.getAdapter().getItemCount());
        // Ends the composer's lifecycle after the checks.
        replying.pause().stop().destroy();
    }

    @Test
    public void aRepliesFileShowsUnderThePostAndInTheRepliedByMeFeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class,
                Bundler.postDetailActivity("post1").intent(app)).setup().get();
        // Waits for the post's own text so the detail has loaded before the comment bar is used.
        for (long end = System.nanoTime() + WAIT; !shows(detail.getWindow().getDecorView(), "Site visit") && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for shows(detail.getWindow().getDecorView(), \"Site visit\")", shows(detail.getWindow().getDecorView(), "Site visit"));
        detail.findViewById(R.id.ll_comment).performClick();
        NewSendPostActivity reply = Robolectric.buildActivity(NewSendPostActivity.class, awaitStarted(detail)).setup().get();
        ((EditText) reply.findViewById(R.id.et_content)).setText("Wiring as built");
        // the knowledge picker's answer
        com.lorbedor.data.model.net.knowledge.Node wiring = new com.lorbedor.data.model.net.knowledge.Node();
        // The node's id and name make up the picked knowledge file; "wiring.pdf" is the text
        // looked for afterwards.
        wiring.node_id = "n3";
        wiring.node_name = "wiring.pdf";
        com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent picked = new com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent();
        // A mutable ArrayList is made from the single node.
        picked.mSelectedNodeList = new java.util.ArrayList<>(java.util.Collections.singletonList(wiring));
        // mClass and mId address the answer to the reply composer, for the post post1.
        picked.mClass = NewSendPostActivity.class;
        picked.mId = "post1";
        // Posted on MDEventBus while the composer is still open, before finish is pressed.
        com.lorbedor.presentation.eventbus.MDEventBus.getBus().post(picked);
        shadowOf(reply).clickMenuItem(R.id.menu_finish);
        RecyclerView replies = detail.findViewById(R.id.rv_post_detail);
        // Scrolls to the newest reply each round, since it arrives at the end of the list.
        for (long end = System.nanoTime() + WAIT; !shows(replies, "wiring.pdf") && System.nanoTime() < end; ) {
            replies.scrollToPosition(replies.getAdapter().getItemCount() - 1);
            run(50);
        }
        assertTrue(shows(replies, "wiring.pdf"));
        // The feed only needs to show "Write post" before the filter is applied.
        PostActivity feed = feed(Bundler.postActivity(0, null).intent(app), "Write post");
        // In the replied-by-me feed, the reply's file must show on its row.
        filterRepliedByMe(feed);
        for (long end = System.nanoTime() + WAIT; !shows(feed.findViewById(R.id.rv_post_list), "wiring.pdf") && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue(shows(feed.findViewById(R.id.rv_post_list), "wiring.pdf"));
    }

    @Test
    public void theFeedShowsThePostsSharedWithMyCompany() throws Exception {
        // A plain intent, without Bundler extras.
        PostActivity feed = Robolectric.buildActivity(PostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostActivity.class)).setup().get();
        // Polls for a seeded post shared with the account's company.
        for (long end = System.nanoTime() + WAIT; !shows(feed.getWindow().getDecorView(), "Site visit moved to Friday") && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue(shows(feed.getWindow().getDecorView(), "Site visit moved to Friday"));
    }

    /**
     * True when find locates the text anywhere in the visible tree under view.
     */
    private static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /**
     * Depth-first search that returns the first TextView, EditText included, whose text contains
     * the string, compared case-sensitively. A view that is not VISIBLE is skipped along with all
     * its children, so text in a hidden panel does not count.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        // Children are searched in index order, and the first hit wins.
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

    /** Chooses "Replied by me" in the feed's filter drawer. */
    private static void filterRepliedByMe(PostActivity feed) throws InterruptedException {
        // Opens the drawer, then the post-type panel, picks the replied option and confirms, with
        // run(300) between steps so each panel is showing before its view is clicked.
        shadowOf(feed).clickMenuItem(R.id.menu_filter);
        run(300);
        feed.findViewById(R.id.rl_filter_type).performClick();
        run(300);
        feed.findViewById(R.id.rb_post_type_replied).performClick();
        run(300);
        feed.findViewById(R.id.btn_confirm).performClick();
    }
}
