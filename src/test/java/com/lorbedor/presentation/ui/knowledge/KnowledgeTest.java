/*
 * Robolectric tests that drive the knowledge centre screens against the test server set up by
 * ServerTest, and check what each screen shows or starts. Each test first signs in through the
 * login screen in logIn. It then builds activities from Bundler intents, clicks views and menu
 * items, and polls with run(50) until a row, toast, text or started intent appears or WAIT
 * nanoseconds pass, asserting afterwards. Shared helpers walk view trees to find text (find,
 * shows, awaitRow, visibleList) and drive the latest dialog (type, clickInDialog). Uploads go
 * through startServices, which hands every recorded service intent to one DownloadUploadService
 * controller kept in a static field that logIn resets. Picture and file helpers (picture, stored,
 * uploadPictures) create their files in the application's cache directory.
 */
package com.lorbedor.presentation.ui.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.service.GetQrCodeResultService;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewWithOriginSelectionActivity;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.start.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import in.workarounds.bundler.Bundler;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Knowledge centre: its home, a shared folder's contents, and creating a shared folder. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest extends ServerTest {
    /** The transfer service, created once as the system would. */
    private static ServiceController<DownloadUploadService> service;

    /**
     * Runs before every test: it fills the login form, taps sign in and polls until the login
     * screen has started some next activity. It fails the test if no activity starts within WAIT.
     */
    @Before
    public void logIn() throws Exception {
        // The service controller is static, so it outlives a test; clearing it makes the first
        // startServices call of this test build a fresh DownloadUploadService.
        service = null;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        login.findViewById(R.id.btn_login_sign_in).performClick();
        Intent started = null;
        // The condition assigns started on each pass, and getNextStartedActivity consumes the
        // intent it returns, so the loop ends as soon as one start is recorded or the nanoTime
        // deadline passes.
        for (long end = System.nanoTime() + WAIT; (started = shadowOf(login).getNextStartedActivity()) == null && System.nanoTime() < end; ) {
            run(50);
        }
        // Only the fact that a screen started is checked, not which one.
        assertTrue("waited for the login", started != null);
    }

    @Test
    public void theHomeListsACompanysSharedFoldersAndOpensOne() throws Exception {
        // setup() runs the activity through create, start and resume, so the home screen begins
        // loading its list here.
        KnowledgeActivity home = Robolectric.buildActivity(KnowledgeActivity.class).setup().get();
        ExpandableListView list = home.findViewById(R.id.expandable_list_view);
        // awaitRow returns an index among the laid-out children, and it is used both as a child
        // index and as an adapter position. The two agree while the list still shows its first row
        // at the top.
        int company = awaitRow(list, "Example Works");
        // Clicking the company group row expands it, which is what makes its shared folders appear
        // as rows below it.
        list.performItemClick(list.getChildAt(company), company, list.getItemIdAtPosition(company));
        int row = awaitRow(list, "Site Plans");
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
        // The folder click is expected to start the folder listing screen, read here from the
        // activity's record of started intents.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NodeListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSharedFoldersContentsAreListedAndASubfolderOpens() throws Exception {
        // The root node is built by hand with just the fields the listing screen is given: its id,
        // its shown name and the root_id value as written.
        Node root = new Node();
        root.node_id = "r1";
        root.node_name = "Site Plans";
        root.root_id = "share_folder_id_flag";
        // Bundler builds the intent with 0 as its first argument, the root node and editable set
        // to true.
        Intent open = Bundler.nodeListActivity(0).rootNode(root).editable(true)
                .intent(RuntimeEnvironment.getApplication());
        NodeListActivity folder = Robolectric.buildActivity(NodeListActivity.class, open).setup().get();
        RecyclerView list = folder.findViewById(R.id.recycler_view);
        // Waiting for a file row first makes sure the folder's contents have loaded before the
        // subfolder row is looked up.
        awaitRow(list, "survey.pdf");
        // Tapping the subfolder row opens it inside the same RecyclerView, so the next wait looks
        // in the same list for the subfolder's own file.
        list.getChildAt(awaitRow(list, "Ground Floor")).performClick();
        awaitRow(list, "wiring.pdf");
    }

    @Test
    public void aFilesDetailShowsItsNameCreatorAndFolder() throws Exception {
        // The detail screen is opened by node id alone; every field it shows comes from loading
        // that id.
        Intent open = Bundler.nodeDetailActivity("n2").intent(RuntimeEnvironment.getApplication());
        NodeDetailActivity detail = Robolectric.buildActivity(NodeDetailActivity.class, open).setup().get();
        TextView name = detail.findViewById(R.id.tv_node_name);
        // An empty name means the details have not arrived yet, so the loop polls until the name
        // has any text or time runs out.
        for (long end = System.nanoTime() + WAIT; name.getText().length() == 0 && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals("survey.pdf", name.getText().toString());
        // The creator and position fields are read once the name is filled, on the assumption that
        // all three arrive together.
        assertEquals("Ben Ford", ((TextView) detail.findViewById(R.id.tv_node_creator)).getText().toString());
        assertEquals("Site Plans", ((TextView) detail.findViewById(R.id.tv_node_position)).getText().toString());
    }

    @Test
    public void aNamedSharedFolderIsCreatedAndListedInTheOpenCompany() throws Exception {
        KnowledgeActivity home = Robolectric.buildActivity(KnowledgeActivity.class).setup().get();
        ExpandableListView folders = home.findViewById(R.id.expandable_list_view);
        int company = awaitRow(folders, "Example Works");
        // The company is expanded before the create screen is opened, so the home list is already
        // showing that company's folders when the new one is made.
        folders.performItemClick(folders.getChildAt(company), company, folders.getItemIdAtPosition(company));
        awaitRow(folders, "Site Plans");
        // The create screen is built while the home activity stays alive; the home list is checked
        // again afterwards without being rebuilt.
        CreateShareFolderActivity create = Robolectric.buildActivity(CreateShareFolderActivity.class).setup().get();
        // Gives the create screen 300 ms of run so its start-up work can settle before the name is
        // entered.
        run(300);
        ((EditText) create.findViewById(R.id.et_folder_create_name)).setText("Drawings");
        // The create action is a menu item, so it is fired through the shadow rather than by
        // clicking a view.
        shadowOf(create).clickMenuItem(R.id.menu_create_project);
        awaitFinishing(create);
        // The success toast is checked only after the screen is finishing, so it must already have
        // been shown by then.
        assertEquals(create.getString(R.string.create_success), ShadowToast.getTextOfLatestToast());
        // Both the new folder and the one that was already listed must show in the home list that
        // stayed open, so the home refreshed the open company in place.
        awaitRow(folders, "Drawings");
        awaitRow(folders, "Site Plans");
    }

    @Test
    public void picturesChosenFromTheAlbumUploadIntoTheFolderAndAreListed() throws Exception {
        // uploadPictures returns the Site Plans listing it uploaded into; the uploaded names must
        // then show up as rows there.
        RecyclerView list = uploadPictures("site-a.png", "site-b.png").findViewById(R.id.recycler_view);
        awaitRow(list, "site-a.png");
        awaitRow(list, "site-b.png");
    }

    @Test
    public void withOnlyWifiSetUploadsWaitForWifiAndAreStartedAgainOrRemovedAndTheirRecordsDropped() throws Exception {
        // Tapping the switch on the settings screen turns on the only-wifi setting before any
        // upload is queued.
        Robolectric.buildActivity(KnowledgeSettingActivity.class).setup().get().findViewById(R.id.sw_only_wifi).performClick();
        uploadPictures("site-a.png", "site-b.png");
        TransmissionCenterActivity centre = Robolectric.buildActivity(TransmissionCenterActivity.class).setup().get();
        // Hands the intents the transmission centre and the uploads asked for to the transfer
        // service, since Robolectric does not start services by itself.
        startServices();
        run(200);
        // The transmission centre's fragments are taken by index: 0 lists transfers in progress
        // and 1 lists finished ones.
        LoadingFragment loading = (LoadingFragment) centre.getSupportFragmentManager().getFragments().get(0);
        ListView rows = loading.getView().findViewById(R.id.list_view);
        // Each row item is a plain string of direction, file name and state, separated by two
        // spaces, e.g. "Upload  site-a.png  Paused".
        assertEquals("Upload  site-a.png  Paused", rows.getItemAtPosition(0));
        assertEquals("Upload  site-b.png  Paused", rows.getItemAtPosition(1));

        // mobile data only: started again, it waits
        rows.performItemClick(null, 0, 0);
        // The tap only asks for a restart; the service has to be fed the intent before it can
        // refuse with the no-wifi toast.
        startServices();
        assertEquals(centre.getString(R.string.no_wifi), ShadowToast.getTextOfLatestToast());
        // With no wifi the first upload stays paused at the top of the list.
        assertEquals("Upload  site-a.png  Paused", rows.getItemAtPosition(0));

        // The shadow's active network is replaced by a connected wifi network, so the next restart
        // passes the only-wifi check.
        ConnectivityManager network = (ConnectivityManager) centre.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        rows.performItemClick(null, 0, 0);
        startServices();
        // The loading list shrinking below two rows means the restarted upload finished and left
        // the list.
        for (long end = System.nanoTime() + WAIT; rows.getCount() > 1 && System.nanoTime() < end; ) {
            run(50);
        }
        // The second picture was never restarted, so it is still paused and has moved up to
        // position 0.
        assertEquals("Upload  site-b.png  Paused", rows.getItemAtPosition(0));
        UploadedFragment uploaded = (UploadedFragment) centre.getSupportFragmentManager().getFragments().get(1);
        // The finished list holds exactly one record, and its text begins with the first picture's
        // name.
        assertEquals(1, uploaded.getAdapter().getCount());
        assertTrue(uploaded.getAdapter().getItem(0).startsWith("site-a.png"));

        // The long-click listener is called directly with a null view at position 0, which asks
        // for the remaining paused upload to be removed.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        // The removal also reaches the service through an intent, so it is fed before the counts
        // are checked.
        startServices();
        assertEquals(0, rows.getCount());
        // Removing an upload in progress leaves the finished record alone.
        assertEquals(1, uploaded.getAdapter().getCount());
        ListView done = uploaded.getView().findViewById(R.id.list_view);
        // A long click on the finished record drops it, so the finished list ends up empty.
        done.getOnItemLongClickListener().onItemLongClick(done, null, 0, 0);
        assertEquals(0, uploaded.getAdapter().getCount());
    }

    @Test
    public void picturesInAFolderOpenInTheImagePreview() throws Exception {
        // The two pictures are named with a .png and a .jpg ending, so both picture endings are
        // checked.
        NodeListActivity folder = uploadPictures("flue-cap.png", "gully-trap.jpg");
        RecyclerView list = folder.findViewById(R.id.recycler_view);
        for (String name : new String[] {"flue-cap.png", "gully-trap.jpg"}) {
            list.getChildAt(awaitRow(list, name)).performClick();
            // The file name is the assertion's message, so a failure tells which of the two
            // pictures did not open the image preview.
            assertEquals(name, ImagePreviewActivity.class.getName(), awaitStarted(folder).getComponent().getClassName());
        }
    }

    @Test
    public void aPictureOpenedFromItsFileDetailsShowsInTheImagePreview() throws Exception {
        NodeListActivity folder = uploadPictures("culvert-apron.png");
        RecyclerView list = folder.findViewById(R.id.recycler_view);
        list.getChildAt(awaitRow(list, "culvert-apron.png")).performClick();
        // The preview is built from the very intent the folder row started, so it gets the same
        // extras a device would hand it.
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, awaitStarted(folder)).setup().get();
        // The preview's detail menu item starts the file detail screen for the picture being
        // shown.
        shadowOf(preview).clickMenuItem(R.id.menu_file_preview_detail);
        NodeDetailActivity detail = Robolectric.buildActivity(NodeDetailActivity.class, awaitStarted(preview)).setup().get();
        TextView name = detail.findViewById(R.id.tv_node_name);
        // The detail name is empty until the file's details have loaded, so the test polls for any
        // text.
        for (long end = System.nanoTime() + WAIT; name.getText().length() == 0 && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for the file's details", name.getText().length() > 0);
        // The open button on the detail screen must lead back to the image preview, since the file
        // is a picture.
        detail.findViewById(R.id.btn_open).performClick();
        assertEquals(ImagePreviewActivity.class.getName(), awaitStarted(detail).getComponent().getClassName());
    }

    @Test
    public void aFileIsDownloadedForPreviewAndOpensInAnotherApp() throws Exception {
        NodeListActivity folder = openSitePlans();
        RecyclerView list = folder.findViewById(R.id.recycler_view);
        list.getChildAt(awaitRow(list, "survey.pdf")).performClick();
        // Tapping a non-picture row is expected to start the file preview, whose intent is taken
        // straight from the record.
        Intent open = shadowOf(folder).getNextStartedActivity();
        FilePreviewActivity preview = Robolectric.buildActivity(FilePreviewActivity.class, open).setup().get();
        TextView button = preview.findViewById(R.id.btn_confirm);
        // The confirm button is polled until it reads the open-with-other-app text; the loop stops
        // on that text or when the deadline passes.
        for (long end = System.nanoTime() + WAIT; !preview.getString(R.string.open_with_other_app).contentEquals(button.getText()) && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals(preview.getString(R.string.open_with_other_app), button.getText().toString());
        // Tapping it should end in a chooser; it is looked for in the application's record of
        // started activities.
        button.performClick();
        Intent chooser = null;
        // Each pass reads the next started intent and skips any that is not a chooser, so the loop
        // stops on the first ACTION_CHOOSER intent or at the deadline.
        for (long end = System.nanoTime() + WAIT; (chooser == null || !Intent.ACTION_CHOOSER.equals(chooser.getAction())) && System.nanoTime() < end; ) {
            run(50);
            chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    }

    @Test
    public void aFilesPreviewNamesItInItsToolbar() throws Exception {
        NodeListActivity folder = openSitePlans();
        RecyclerView list = folder.findViewById(R.id.recycler_view);
        list.getChildAt(awaitRow(list, "survey.pdf")).performClick();
        // awaitStarted yields the intent the row tap started, which builds the file preview
        // screen.
        FilePreviewActivity preview = Robolectric.buildActivity(FilePreviewActivity.class, awaitStarted(folder)).setup().get();
        android.support.v7.widget.Toolbar toolbar = preview.findViewById(R.id.toolbar);
        TextView title = preview.findViewById(R.id.toolbar_title);
        assertEquals("survey.pdf", title.getText().toString());
        // The name sits in a TextView placed inside the toolbar, not in the toolbar's own title.
        assertEquals(toolbar, title.getParent());
        // The toolbar's own title is blank once trimmed, so only the custom title view shows the
        // file name.
        assertEquals("", toolbar.getTitle().toString().trim());
    }

    @Test
    public void aPictureIsPreviewedWholeAndATapShowsItsBars() throws Exception {
        ArrayList<PreviewImage> images = new ArrayList<>();
        // stored uploads a plain white 240 by 240 picture and describes it by its upload address,
        // so the preview has to fetch it.
        images.add(stored(picture("quay-crest.png", null)));
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class,
                Bundler.imagePreviewActivity(images, 0, 2).intent(RuntimeEnvironment.getApplication())).setup().get();
        android.widget.ImageView image = preview.findViewById(R.id.image);
        // The image is taken to have arrived once the view holds a TransitionDrawable, the fade
        // from placeholder to picture.
        for (long end = System.nanoTime() + WAIT; !(image.getDrawable() instanceof android.graphics.drawable.TransitionDrawable) && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for the picture to fade in", image.getDrawable() instanceof android.graphics.drawable.TransitionDrawable);
        // Layer 1 of the transition is the picture being faded in, so its sizes are those of the
        // loaded image.
        android.graphics.drawable.Drawable picture = ((android.graphics.drawable.TransitionDrawable) image.getDrawable()).getDrawable(1);
        // The source is 240 by 240, so equal intrinsic width and height show it was not cropped or
        // stretched to one side.
        assertEquals("a square picture stays square", picture.getIntrinsicWidth(), picture.getIntrinsicHeight());
        View bar = preview.findViewById(R.id.ll_bottom_bar);
        // With the bars hidden, the bottom bar is moved down by at least its own height, which
        // puts it off the screen.
        assertTrue("the hidden bottom bar lies below the screen", bar.getTranslationY() >= bar.getHeight());
        image.performClick();
        // 500 ms of run lets the show animation finish before the bar's position is read.
        run(500);
        // After the tap the bottom bar is back in place, with no translation.
        assertEquals(0f, bar.getTranslationY(), 0f);
        assertEquals(preview.findViewById(R.id.toolbar), preview.findViewById(R.id.toolbar_title).getParent());
    }

    @Test
    public void aSharedFolderIsStarredFromTheHomeAndListedAmongStarredFiles() throws Exception {
        KnowledgeActivity home = Robolectric.buildActivity(KnowledgeActivity.class).setup().get();
        ExpandableListView folders = home.findViewById(R.id.expandable_list_view);
        int company = awaitRow(folders, "Example Works");
        folders.performItemClick(folders.getChildAt(company), company, folders.getItemIdAtPosition(company));
        int row = awaitRow(folders, "Site Plans");
        // The long-click listener is called directly for the folder row, which opens the row's
        // action dialog.
        folders.getOnItemLongClickListener().onItemLongClick(folders, folders.getChildAt(row), row, folders.getItemIdAtPosition(row));
        clickInDialog(home.getString(R.string.file_node_star));
        // This wait uses its own 60 second wall-clock limit instead of WAIT. String.valueOf turns
        // a missing toast into "null", which never matches, so the loop keeps waiting.
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end
                && !home.getString(R.string.file_node_star_success).equals(String.valueOf(ShadowToast.getTextOfLatestToast())); ) {
            run(50);
        }
        assertEquals(home.getString(R.string.file_node_star_success), ShadowToast.getTextOfLatestToast());
        // The starred list is opened with a node whose id is the string as written and with 2 as
        // the Bundler argument; the folder starred from home must show up in it.
        Node starred = new Node();
        starred.node_id = "file_node_star_id";
        NodeListActivity list = Robolectric.buildActivity(NodeListActivity.class, Bundler.nodeListActivity(2).rootNode(starred)
                .intent(RuntimeEnvironment.getApplication())).setup().get();
        awaitRow(list.findViewById(R.id.recycler_view), "Site Plans");
    }

    @Test
    public void anOwnedSharedFolderIsRenamedAndDeleted() throws Exception {
        // The edit screen is opened for folder id r2, which the test expects to be named Handover.
        EditShareFolderActivity edit = Robolectric.buildActivity(EditShareFolderActivity.class,
                Bundler.editShareFolderActivity("r2").intent(RuntimeEnvironment.getApplication())).setup().get();
        TextView name = edit.findViewById(R.id.tv_folder_name);
        // Polls until the folder name view reads exactly Handover, meaning the folder has loaded.
        for (long end = System.nanoTime() + WAIT; !"Handover".contentEquals(name.getText()) && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for \"Handover\".contentEquals(name.getText())", "Handover".contentEquals(name.getText()));
        // Waiting for a member row makes sure the member list has loaded as well before the rename
        // starts.
        awaitRow(edit.findViewById(R.id.recycler_view), "Ben Ford");
        // Tapping the name opens an input dialog; type fills its field and OK sends the new name.
        name.performClick();
        type("Handover 2019");
        clickInDialog("OK");
        // The name view changes only after the rename comes back, so it is polled for the new
        // text.
        for (long end = System.nanoTime() + WAIT; !"Handover 2019".contentEquals(name.getText()) && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals("Handover 2019", name.getText().toString());
        edit.findViewById(R.id.btn_delete).performClick();
        // The delete needs a confirming tap in a second dialog, after which the screen is expected
        // to close.
        clickInDialog(edit.getString(R.string.confirm));
        awaitFinishing(edit);
    }

    @Test
    public void aFolderTakesANewFolderWhichIsRenamedStarredAndDeleted() throws Exception {
        NodeListActivity folder = openSitePlans();
        RecyclerView list = folder.findViewById(R.id.recycler_view);
        awaitRow(list, "survey.pdf");
        // The create-folder menu item opens a MaterialDialog with an input field, which type and
        // clickInDialog then drive.
        shadowOf(folder).clickMenuItem(R.id.menu_create_folder);
        // With the field empty, the dialog's OK must be disabled, so an empty folder name cannot
        // be sent.
        type("");
        assertTrue(!find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").isEnabled());
        type("Drawings");
        clickInDialog("OK");

        // Each row's action icon opens the row's menu dialog; the row is found again by name after
        // every change, because its child index may move.
        list.getChildAt(awaitRow(list, "Drawings")).findViewById(R.id.iv_action).performClick();
        clickInDialog(folder.getString(R.string.rename));
        type("Drawings 2019");
        clickInDialog("OK");

        list.getChildAt(awaitRow(list, "Drawings 2019")).findViewById(R.id.iv_action).performClick();
        // Starring is chosen from the renamed folder's menu, and the star success toast is awaited
        // below.
        clickInDialog(folder.getString(R.string.file_node_star));
        // the row's menu takes its next tap half a second on
        run(500);
        // Same 60 second wall-clock wait for the star toast as on the home screen.
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end
                && !folder.getString(R.string.file_node_star_success).equals(String.valueOf(ShadowToast.getTextOfLatestToast())); ) {
            run(50);
        }
        assertEquals(folder.getString(R.string.file_node_star_success), ShadowToast.getTextOfLatestToast());

        list.getChildAt(awaitRow(list, "Drawings 2019")).findViewById(R.id.iv_action).performClick();
        clickInDialog(folder.getString(R.string.delete));
        // Deletion is awaited by polling until no view in the list reads the folder's name.
        for (long end = System.nanoTime() + WAIT; find(list, "Drawings 2019") != null && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals(null, find(list, "Drawings 2019"));
    }

    @Test
    public void aReadOnlyMemberIsRefusedANewFolderAndARenameWithTheServersMessage() throws Exception {
        // A folder shared by another user, where the signed-in user has permission 4, is expected
        // to be read-only by the toast checks below.
        String folder = friendsFolder("Snag List", "4");
        NodeListActivity list = openFolder(folder, "Snag List");
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        awaitRow(rows, "snags.pdf");
        shadowOf(list).clickMenuItem(R.id.menu_create_folder);
        type("Doors");
        clickInDialog("OK");
        // The refusal text shown is the server's message, naming the folder, not a string from the
        // app's resources.
        awaitToast("You can only read the folder Snag List");
        rows.getChildAt(awaitRow(rows, "snags.pdf")).findViewById(R.id.iv_action).performClick();
        clickInDialog(list.getString(R.string.rename));
        type("snags-2.pdf");
        clickInDialog("OK");
        awaitToast("You can only read the folder Snag List");
        // Opening the folder again reloads it from the server, so the missing Doors row shows that
        // the refused create left nothing behind.
        RecyclerView again = openFolder(folder, "Snag List").findViewById(R.id.recycler_view);
        awaitRow(again, "snags.pdf");
        assertEquals(null, find(again, "Doors"));
    }

    @Test
    public void aFolderIsMovedIntoAFolderChosenInTheFolderPicker() throws Exception {
        NodeListActivity folder = openSitePlans();
        RecyclerView list = folder.findViewById(R.id.recycler_view);
        awaitRow(list, "survey.pdf");
        shadowOf(folder).clickMenuItem(R.id.menu_create_folder);
        type("Archive");
        clickInDialog("OK");
        list.getChildAt(awaitRow(list, "Archive")).findViewById(R.id.iv_action).performClick();
        // Choosing move from the row's menu starts the folder picker, taken from the folder
        // screen's record of started intents.
        clickInDialog(folder.getString(R.string.move));
        SelectFolderActivity pick = Robolectric.buildActivity(SelectFolderActivity.class,
                shadowOf(folder).getNextStartedActivity()).setup().get();
        // Each step taps one level deeper: the company, then the shared folder, then its
        // subfolder, which becomes the target.
        for (String step : new String[]{"Example Works", "Site Plans", "Ground Floor"}) {
            RecyclerView levels = null;
            // The picker's visible list is looked up again on every pass, because each level
            // brings its own list and the earlier one stops being shown.
            for (long end = System.nanoTime() + WAIT; (levels == null || find(levels, step) == null) && System.nanoTime() < end; ) {
                run(50);
                levels = visibleList(pick.getWindow().getDecorView());
            }
            assertTrue("waited for the row " + step, levels != null && find(levels, step) != null);
            // The row index is taken from the list that is showing now, so the click lands on the
            // current level.
            levels.getChildAt(awaitRow(levels, step)).performClick();
        }
        // 300 ms of run lets the last level settle before the confirm button is tapped.
        run(300);
        pick.findViewById(R.id.tv_file_node_confirm).performClick();
        // The moved folder leaving the source list shows that the move was done.
        for (long end = System.nanoTime() + WAIT; find(list, "Archive") != null && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for find(list, \"Archive\") == null", find(list, "Archive") == null);
        // Opening the subfolder in the same list must show the moved folder next to the
        // subfolder's own file.
        list.getChildAt(awaitRow(list, "Ground Floor")).performClick();
        awaitRow(list, "Archive");
        awaitRow(list, "wiring.pdf");
    }

    @Test
    public void aWebLinkIsSavedIntoMyFilesOnceItHasATitle() throws Exception {
        // The link screen is opened with true as its Bundler argument, and the URL is typed first.
        SaveLinkActivity save = Robolectric.buildActivity(SaveLinkActivity.class,
                Bundler.saveLinkActivity(true).intent(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) save.findViewById(R.id.et_link_url)).setText("www.example.org/site-rules");
        // After the URL is set the screen gets 300 ms; whatever title it may have put in meanwhile
        // is cleared next, so the empty-title check is reached either way.
        run(300);
        ((EditText) save.findViewById(R.id.et_link_title)).setText("");
        shadowOf(save).clickMenuItem(R.id.menu_confirm);
        // Confirming with an empty title is refused with the can't-be-empty toast, and the screen
        // stays open.
        assertEquals(save.getString(R.string.link_cant_be_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) save.findViewById(R.id.et_link_title)).setText("Site rules");
        shadowOf(save).clickMenuItem(R.id.menu_confirm);
        awaitFinishing(save);
        Node mine = new Node();
        mine.node_id = "file_node_mine_id";
        // The link is then looked for in the list opened with the id as written and 1 as the
        // Bundler argument.
        NodeListActivity files = Robolectric.buildActivity(NodeListActivity.class, Bundler.nodeListActivity(1).rootNode(mine)
                .intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = files.findViewById(R.id.recycler_view);
        // The saved link is listed under its title with a .url ending added.
        list.getChildAt(awaitRow(list, "Site rules.url")).performClick();
        FilePreviewActivity link = Robolectric.buildActivity(FilePreviewActivity.class,
                shadowOf(files).getNextStartedActivity()).setup().get();
        link.findViewById(R.id.btn_link_open).performClick();
        // The link's open button starts an activity whose m_url extra carries the URL exactly as
        // typed.
        assertEquals("www.example.org/site-rules", shadowOf(link).getNextStartedActivity().getStringExtra("m_url"));
    }

    @Test
    public void aFileUploadedByTheAppsUploaderIsKeptAndDownloadsBack() throws Exception {
        File made = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        // A small UTF-8 text file is written into the cache directory, so its upload can later be
        // compared byte for byte.
        Files.write(made.toPath(), "site notes, day 1".getBytes(StandardCharsets.UTF_8));
        ApplicationComponent app = LorbedorApp.getInstance().getApplicationComponent();
        // The upload info is built with the file's path and the arguments 1 and true as written;
        // the upload fills in its URL.
        QiNiuUploadInfo info = new QiNiuUploadInfo(made.getPath(), 1, true);
        List<QiNiuUploadResult> done = new ArrayList<>();
        // last() keeps only the final emission, which is added to the list; an error is only
        // printed. A failed upload therefore leaves the list empty, and get(0) below throws.
        app.qiNiuUploadManage().upload(info, null).last().subscribe(done::add, Throwable::printStackTrace);
        for (long end = System.nanoTime() + WAIT; done.isEmpty() && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue(done.get(0).success);
        // The size the result reports must equal the file's length on disk, 17 bytes for this
        // text.
        assertEquals(made.length(), done.get(0).size);
        // The stored address must start with the test server's file store URL followed by files/,
        // and the URL itself is the failure message.
        assertTrue(info.getUrl(), info.getUrl().startsWith(server.fileStoreUrl() + "files/"));

        File back = new File(RuntimeEnvironment.getApplication().getCacheDir(), "back.txt");
        List<DownloadTaskModel> read = new ArrayList<>();
        // The download reads back the URL the upload produced into a second file, with the known
        // size.
        app.downloadInteractor().download(new DownloadTaskModel.Builder().url(info.getUrl())
                .filePath(back.getPath()).fileSize(made.length()).build()).last().subscribe(read::add, Throwable::printStackTrace);
        for (long end = System.nanoTime() + WAIT; read.isEmpty() && System.nanoTime() < end; ) {
            run(50);
        }
        // Matching contents show that the round trip through the file store kept every byte.
        assertEquals("site notes, day 1", new String(Files.readAllBytes(back.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void imagesArePagedOneIsSavedAndTheQrCodeInOneIsDecoded() throws Exception {
        ArrayList<PreviewImage> images = new ArrayList<>();
        images.add(stored(picture("gate.png", null)));
        // The second picture holds a QR code of the given text, so the decode option can show up
        // only on that page.
        images.add(stored(picture("badge.png", "site gate code 4711")));
        // Saving to the device needs write permission, so it is granted before the preview starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class,
                Bundler.imagePreviewActivity(images, 0, 1).intent(RuntimeEnvironment.getApplication())).setup().get();
        ((android.support.v4.view.ViewPager) preview.findViewById(R.id.vp_pic)).setCurrentItem(1);
        run(100);
        // With two images and the second one shown, the title reads 2/2.
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.toolbar_title)).getText().toString());
        preview.findViewById(R.id.image).performLongClick();
        View decode = ShadowDialog.getLatestDialog().findViewById(R.id.tv_decode_qr_code);
        // The decode entry of the long-press dialog becomes visible only once a QR code has been
        // found, which happens in the background.
        for (long end = System.nanoTime() + WAIT; decode.getVisibility() != View.VISIBLE && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals(View.VISIBLE, decode.getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save_local).performClick();
        // Polls until the latest toast mentions the saved file's name; String.valueOf keeps a
        // missing toast from throwing.
        for (long end = System.nanoTime() + WAIT; !String.valueOf(ShadowToast.getTextOfLatestToast()).contains("badge.png") && System.nanoTime() < end; ) {
            run(50);
        }
        // The toast must end with the file name, and its full text is the failure message.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), ShadowToast.getTextOfLatestToast().endsWith("badge.png"));
    }

    @Test
    public void aPicturesQrCodeOfPlainTextIsOfferedForCopying() throws Exception {
        ArrayList<PreviewImage> images = new ArrayList<>();
        // The QR code holds plain text rather than a link, which is expected to lead to a copy
        // offer.
        images.add(stored(picture("gate-code.png", "GATE-7 crane slot 0915")));
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class,
                Bundler.imagePreviewActivity(images, 0, 1).intent(RuntimeEnvironment.getApplication())).setup().get();
        run(100);
        preview.findViewById(R.id.image).performLongClick();
        View decode = ShadowDialog.getLatestDialog().findViewById(R.id.tv_decode_qr_code);
        for (long end = System.nanoTime() + WAIT; decode.getVisibility() != View.VISIBLE && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for decode.getVisibility() == View.VISIBLE", decode.getVisibility() == View.VISIBLE);
        decode.performClick();
        // Robolectric records started services in order; the loop consumes them until it reaches
        // the one for the QR result service.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!intent.getComponent().getClassName().equals(GetQrCodeResultService.class.getName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // The QR result service is built and started by hand with that intent, as the system would
        // start it.
        Robolectric.buildService(GetQrCodeResultService.class, intent).create().startCommand(0, 1);
        // Polls until the latest dialog is a MaterialDialog whose content is the decoded text.
        for (long end = System.nanoTime() + WAIT; !(ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "GATE-7 crane slot 0915".equals(String.valueOf(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText()))) && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for the dialog with the code's text", ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "GATE-7 crane slot 0915".equals(String.valueOf(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText())));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The positive button copies the decoded text; the clipboard's first item must be that
        // text.
        assertEquals("GATE-7 crane slot 0915", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void pickedImagesAreSelectedWithinTheLimitAndOneIsSentAsOriginal() throws Exception {
        ArrayList<PreviewImage> images = new ArrayList<>();
        // Each picked image is built from a white picture file, named with its file name, using
        // the arguments as written.
        images.add(PreviewImage.from(new ImageFile(picture("a.png", null).getPath(), "a.png", 0, 10)));
        images.add(PreviewImage.from(new ImageFile(picture("b.png", null).getPath(), "b.png", 0, 20)));
        // The picker is told the calling class and the tag picked, which its result event must
        // carry back; 1 is the last Bundler argument as written.
        ImagePreviewWithOriginSelectionActivity pick = Robolectric.buildActivity(ImagePreviewWithOriginSelectionActivity.class,
                Bundler.imagePreviewWithOriginSelectionActivity(images, 0, KnowledgeTest.class, "picked", 1)
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        android.widget.CheckBox select = pick.findViewById(R.id.cb_selection);
        android.widget.CheckBox origin = pick.findViewById(R.id.cb_origin);
        // The first image is selected before paging, so one image is already chosen.
        select.setChecked(true);
        ((android.support.v4.view.ViewPager) pick.findViewById(R.id.vp_pic)).setCurrentItem(1);
        // Checking original on the second, unselected image is refused with the amount-limit toast
        // and the box is unchecked again.
        origin.setChecked(true);
        assertEquals(pick.getString(R.string.msg_amount_limit), ShadowToast.getTextOfLatestToast());
        assertTrue(!origin.isChecked());
        ((android.support.v4.view.ViewPager) pick.findViewById(R.id.vp_pic)).setCurrentItem(0);
        // Back on the first, selected image, checking original is accepted.
        origin.setChecked(true);
        // The listener is registered only around the finish click and read after it is
        // unregistered, so the test relies on the result event arriving during that click.
        Picked listener = new Picked();
        com.lorbedor.presentation.eventbus.MDEventBus.getBus().register(listener);
        shadowOf(pick).clickMenuItem(R.id.action_finish);
        com.lorbedor.presentation.eventbus.MDEventBus.getBus().unregister(listener);
        List<ImageSelectResultEvent> results = listener.results;
        // check must match the class and tag the picker was opened with, so the event is for this
        // caller.
        assertTrue(results.get(0).check(KnowledgeTest.class, "picked"));
        assertEquals(1, results.get(0).getSelectedImages().size());
        assertEquals("a.png", results.get(0).getSelectedImages().get(0).name);
        // Only the first image comes back, and it is marked to be sent as original.
        assertTrue(results.get(0).getSelectedImages().get(0).isOriginFile);
    }

    /** The file's dispatch screen, opened by its preview's Share (a picture's image preview, another file's file preview). */
    @SuppressWarnings("unchecked")
    private static FileDispatchShareActivity openShare(NodeListActivity folder, String name) throws Exception {
        // Opens the named row's preview, taps its Share view and builds the dispatch screen from
        // the intent that the preview starts.
        RecyclerView list = folder.findViewById(R.id.recycler_view);
        list.getChildAt(awaitRow(list, name)).performClick();
        Intent open = shadowOf(folder).getNextStartedActivity();
        // The preview class is read from the started intent, since pictures and other files open
        // different preview screens; the cast is why unchecked warnings are suppressed.
        Activity preview = Robolectric.buildActivity((Class<Activity>) Class.forName(open.getComponent().getClassName()), open).setup().get();
        // The share control is found by its text, so the same code works on both preview layouts.
        find(preview.getWindow().getDecorView(), preview.getString(R.string.share)).performClick();
        Intent next = null;
        // Polls the preview's record until the share screen's intent shows up.
        for (long end = System.nanoTime() + WAIT; (next = shadowOf(preview).getNextStartedActivity()) == null && System.nanoTime() < end; ) {
            run(50);
        }
        assertNotNull("waited for the share screen to start", next);
        return Robolectric.buildActivity(FileDispatchShareActivity.class, next).setup().get();
    }

    @Test
    public void anUploadedFileIsSharedToAChatOnceItsClosedLinkIsOpened() throws Exception {
        NodeListActivity folder = uploadPictures("plan.png");
        FileDispatchShareActivity share = openShare(folder, "plan.png");
        Intent next = null;
        // The authority row opens the authority editor, built from the intent the share screen
        // started.
        share.findViewById(R.id.ll_knowledge_authority).performClick();
        FileDispatchAuthorityEditActivity edit = Robolectric.buildActivity(FileDispatchAuthorityEditActivity.class,
                shadowOf(share).getNextStartedActivity()).setup().get();
        // Choosing closed in the editor is expected to change the text on the share screen, which
        // stays alive meanwhile.
        edit.findViewById(R.id.rb_authority_close).performClick();
        TextView authority = share.findViewById(R.id.tv_share_file_preview_authority);
        // Polls until the share screen's authority text reads the closed wording.
        for (long end = System.nanoTime() + WAIT; !share.getString(R.string.share_file_preview_authority_close).contentEquals(authority.getText()) && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals(share.getString(R.string.share_file_preview_authority_close), authority.getText().toString());
        // Sending to a chat starts the chat picker once the send has gone through, so the share
        // screen's record is polled for it.
        share.findViewById(R.id.dbt_file_share_send_msg).performClick();
        for (long end = System.nanoTime() + WAIT; (next = shadowOf(share).getNextStartedActivity()) == null && System.nanoTime() < end; ) {
            run(50);
        }
        // After sending, the authority text reads the all wording, so sending opened the closed
        // link.
        assertEquals(share.getString(R.string.share_file_preview_authority_all), authority.getText().toString());
        assertEquals(ChatSelectActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFilesShareLinkIsCopiedUnderTheAuthorityOfItsFolder() throws Exception {
        NodeListActivity folder = openSitePlans();
        FileDispatchShareActivity share = openShare(folder, "survey.pdf");
        TextView authority = share.findViewById(R.id.tv_share_file_preview_authority);
        // The authority text is empty until the file's sharing details load, so it is polled for
        // any text.
        for (long end = System.nanoTime() + WAIT; authority.getText().length() == 0 && System.nanoTime() < end; ) {
            run(50);
        }
        // A file in the shared folder is shared at the folder's member level.
        assertEquals(share.getString(R.string.share_file_preview_authority_member), authority.getText().toString());
        share.findViewById(R.id.dbt_file_share_copy_link).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copied link is the server's URL followed by apps/kcshare/ and the file's node id n2.
        assertEquals(server.url() + "apps/kcshare/n2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aFileInAFriendsFolderIsSharedAsItsCreatorsToFriends() throws Exception {
        // The folder is made by another user with permission 3 for the signed-in user, then opened
        // and its file's share screen reached.
        FileDispatchShareActivity share = openShare(openFolder(friendsFolder("Roof Works", "3"), "Roof Works"), "snags.pdf");
        TextView members = share.findViewById(R.id.tv_share_visible_members);
        // The visible-members text is empty until the sharing details load.
        for (long end = System.nanoTime() + WAIT; members.getText().length() == 0 && System.nanoTime() < end; ) {
            run(50);
        }
        // For a friend's folder the visible members are given as the file's creator.
        assertEquals("Ben Ford", members.getText().toString());
        assertEquals(share.getString(R.string.share_file_authority_title_friend),
                ((TextView) share.findViewById(R.id.tv_share_file_preview_authority)).getText().toString());
    }

    /** A folder that Ben shares with his friend Ada (no company) at that permission, holding his snags.pdf; its id. */
    private static String friendsFolder(String name, String permission) throws Exception {
        // Signs in as the second user through AddressBookTest's helper and keeps the token for the
        // direct server calls below.
        String ben = com.lorbedor.presentation.ui.addressbook.AddressBookTest.token("13800000002", "secret2");
        // add_root creates the folder with one member entry for member u1 at the given permission,
        // and the new folder's root_id is read from the JSON reply.
        String folder = new com.google.gson.JsonParser().parse(com.lorbedor.presentation.ui.addressbook.AddressBookTest.call(ben,
                "POST", "v1/kc/add_root", "root_name", name, "members", "[{\"member_id\":\"u1\",\"permission\":" + permission + "}]"))
                .getAsJsonObject().get("root_id").getAsString();
        // add_node puts one file straight into the folder's root, with root and parent both the
        // new id, node type 2, size 2048 and the file path as written.
        com.lorbedor.presentation.ui.addressbook.AddressBookTest.call(ben, "POST", "v1/kc/add_node", "node_name", "snags.pdf",
                "node_type", "2", "root_id", folder, "parent_id", folder, "size", "2048", "file_path", "kc/survey.pdf");
        // Only the folder's id is returned; the file name is known to callers as snags.pdf.
        return folder;
    }

    /**
     * Opens a folder listing by id and name with the same Bundler arguments as the Site Plans
     * listing, but with no root_id set on the node.
     */
    private static NodeListActivity openFolder(String id, String name) {
        Node root = new Node();
        root.node_id = id;
        root.node_name = name;
        Intent open = Bundler.nodeListActivity(0).rootNode(root).editable(true)
                .intent(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(NodeListActivity.class, open).setup().get();
    }

    /**
     * Polls until the latest toast's text equals the expected text, then asserts it, so a wrong or
     * missing toast fails with both texts shown.
     */
    private static void awaitToast(String text) throws InterruptedException {
        for (long end = System.nanoTime() + WAIT; !text.equals(ShadowToast.getTextOfLatestToast()) && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMemberAddedToASharedFolderKeepsItsPermissionOnReopening() throws Exception {
        // signIn switches to the second user, who is expected to own folder r1.
        signIn("13800000002", "secret2");
        Intent open = Bundler.editShareFolderActivity("r1").intent(RuntimeEnvironment.getApplication());
        EditShareFolderActivity edit = Robolectric.buildActivity(EditShareFolderActivity.class, open).setup().get();
        // An existing member's name showing anywhere on the screen means the member list has
        // loaded.
        for (long end = System.nanoTime() + WAIT; !shows(edit.getWindow().getDecorView(), "Ada Lane") && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for shows(edit.getWindow().getDecorView(), \"Ada Lane\")", shows(edit.getWindow().getDecorView(), "Ada Lane"));
        // The contact is built by hand with the id and name that the colleague picker would hand
        // back.
        com.lorbedor.data.model.local.Contact cleo = new com.lorbedor.data.model.local.Contact();
        cleo.contactId = "u3";
        cleo.fullName = "Cleo Park";
        // the colleague picker's answer
        com.lorbedor.presentation.eventbus.MDEventBus.getBus().post(new com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent(
                EditShareFolderActivity.class, "r1", new ArrayList<>(java.util.Collections.singletonList(cleo))));
        // A full second of run lets the added member be saved before the screen is opened again.
        run(1000);
        // A second screen built from the same intent loads the members from the server again, not
        // from the first screen's state.
        EditShareFolderActivity again = Robolectric.buildActivity(EditShareFolderActivity.class, open).setup().get();
        View row = null;
        for (long end = System.nanoTime() + WAIT; (row = find(again.getWindow().getDecorView(), "Cleo Park")) == null && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for Cleo Park's row", row != null);
        // The name view found may sit deep inside the row, so the loop climbs parents until it
        // reaches a view that holds a permission field.
        while (row.findViewById(R.id.tv_permission) == null) {
            row = (View) row.getParent();
        }
        // The newly added member is shown with the editable permission after reopening.
        assertEquals(again.getString(R.string.folder_permission_editable),
                ((TextView) row.findViewById(R.id.tv_permission)).getText().toString());
    }

    @Test
    public void aSharedFolderGoesOutWithAnEditableAndAReadOnlyPickedMember() throws Exception {
        CreateShareFolderActivity create = Robolectric.buildActivity(CreateShareFolderActivity.class).setup().get();
        // the company it is made in, once the companies have come
        TextView company = create.findViewById(R.id.company_name);
        // The create screen fills the company name asynchronously; the test waits up to 60 seconds
        // of wall-clock time for any text.
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && company.getText().length() == 0; ) {
            run(50);
        }
        assertTrue("the companies came", company.getText().length() > 0);
        ArrayList<com.lorbedor.data.model.local.Contact> picked = new ArrayList<>();
        // Two contacts are picked, each given as an id and a full name.
        for (String[] who : new String[][]{{"u2", "Ben Ford"}, {"u3", "Cleo Park"}}) {
            com.lorbedor.data.model.local.Contact contact = new com.lorbedor.data.model.local.Contact();
            contact.contactId = who[0];
            contact.fullName = who[1];
            picked.add(contact);
        }
        // the colleague picker's answer
        com.lorbedor.presentation.eventbus.MDEventBus.getBus().post(new com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent(
                CreateShareFolderActivity.class, CreateShareFolderActivity.class.getSimpleName(), picked));
        // Tapping the members row starts the member page for the folder being created.
        create.findViewById(R.id.cml_members).performClick();
        // the member page gets its intent as a device hands it over: through a Parcel
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // Writing the started intent into a Parcel and reading it back checks that its extras
        // survive parcelling, as on a device.
        awaitStarted(create).writeToParcel(parcel, 0);
        // The read must start at the beginning, so the Parcel's position is reset after writing.
        parcel.setDataPosition(0);
        org.robolectric.android.controller.ActivityController<ShareFolderMemberForCreateActivity> page = Robolectric.buildActivity(
                ShareFolderMemberForCreateActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup();
        RecyclerView list = page.get().findViewById(R.id.recycler_view);
        list.getChildAt(awaitRow(list, "Cleo Park")).findViewById(R.id.iv_action).performClick();
        // The dialog text is read from the create screen's resources, which are the same
        // application strings the member page uses.
        clickInDialog(create.getString(R.string.set_as_readonly));
        page.get().onBackPressed();
        // The member page is taken through pause, stop and destroy, as leaving it would do, before
        // the create screen is used again.
        page.pause().stop().destroy();
        // The Created listener is registered before the create action, so it catches the
        // CreateFolderEvent that the create screen posts.
        Created created = new Created();
        com.lorbedor.presentation.eventbus.MDEventBus.getBus().register(created);
        ((EditText) create.findViewById(R.id.et_folder_create_name)).setText("Surveys");
        shadowOf(create).clickMenuItem(R.id.menu_create_project);
        awaitFinishing(create);
        // The new folder's id comes from the event; if no event arrived, the folder field is null
        // and this line throws.
        Intent open = Bundler.editShareFolderActivity(created.folder.root_id).intent(RuntimeEnvironment.getApplication());
        RecyclerView members = Robolectric.buildActivity(EditShareFolderActivity.class, open).setup().get().findViewById(R.id.recycler_view);
        // The member left as picked is editable, and the one set read-only on the member page is
        // read-only in the saved folder.
        assertEquals(create.getString(R.string.folder_permission_editable), ((TextView) members.getChildAt(
                awaitRow(members, "Ben Ford")).findViewById(R.id.tv_permission)).getText().toString());
        assertEquals(create.getString(R.string.folder_permission_readonly), ((TextView) members.getChildAt(
                awaitRow(members, "Cleo Park")).findViewById(R.id.tv_permission)).getText().toString());
    }

    /** Keeps the shared folder that the create screen made. */
    public static class Created {
        /**
         * Null until a CreateFolderEvent arrives; the last event received wins.
         */
        com.lorbedor.data.model.net.knowledge.ShareFolder folder;

        /**
         * Called by the EventBus on the posting thread unless told otherwise, since no thread mode
         * is set.
         */
        @org.greenrobot.eventbus.Subscribe
        public void on(com.lorbedor.presentation.ui.knowledge.event.CreateFolderEvent event) {
            folder = event.mShareFolder;
        }
    }

    /** Keeps the images the picker hands back. */
    public static class Picked {
        /**
         * Every result event received is appended in order; the list is final and starts empty.
         */
        final List<ImageSelectResultEvent> results = new ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void on(ImageSelectResultEvent event) {
            results.add(event);
        }
    }

    /** A PNG made on this machine: white, or holding a QR code of the text. */
    private static File picture(String name, String text) throws Exception {
        // A 240 by 240 RGB image whose pixels all start black; every pixel is set in the loop
        // below.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // With no text there is no matrix, so every pixel turns white. With text, the QR code is
        // encoded at 240 by 240, one matrix cell per image pixel.
        com.google.zxing.common.BitMatrix matrix = text == null ? null
                : new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                // A set matrix bit gives black (0) and anything else gives white (0xffffff); for
                // example, with text null every pixel is 0xffffff.
                image.setRGB(x, y, matrix != null && matrix.get(x, y) ? 0 : 0xffffff);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // ImageIO writes the picture as a PNG into the application's cache directory under the
        // given name, replacing any earlier file of that name.
        javax.imageio.ImageIO.write(image, "png", file);
        return file;
    }

    /** Puts the file into the file store through the app's uploader; an image preview of its address. */
    private static PreviewImage stored(File file) throws Exception {
        // The upload uses the same uploader and arguments as the upload round-trip test; its URL
        // is filled in when the upload ends.
        QiNiuUploadInfo info = new QiNiuUploadInfo(file.getPath(), 1, true);
        List<QiNiuUploadResult> done = new ArrayList<>();
        LorbedorApp.getInstance().getApplicationComponent().qiNiuUploadManage().upload(info, null).last()
                .subscribe(done::add, Throwable::printStackTrace);
        for (long end = System.nanoTime() + WAIT; done.isEmpty() && System.nanoTime() < end; ) {
            run(50);
        }
        // Fails the test if the upload gave no final result within WAIT.
        assertTrue("waited for !(done.isEmpty())", !(done.isEmpty()));
        PreviewImage image = new PreviewImage();
        image.setName(file.getName());
        // The preview image points at the uploaded address, so the preview screen has to load it
        // over the network rather than from disk.
        image.setOrigin(info.getUrl());
        image.setSize(file.length());
        // Download and preview are both allowed, so the preview screen offers every action for the
        // image.
        image.setAllowDownload(true);
        image.setAllowPreview(true);
        return image;
    }

    /** Chooses pictures of this machine's album (made here) in the folder's upload picker; the service uploads them. */
    private static NodeListActivity uploadPictures(String... names) throws Exception {
        // The album is a folder in the cache directory; mkdirs does nothing if it already exists.
        File album = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album");
        album.mkdirs();
        for (String name : names) {
            // The album files hold short text such as picture site-a.png, not real image data.
            Files.write(new File(album, name).toPath(), ("picture " + name).getBytes(StandardCharsets.UTF_8));
        }
        // The property holds the album path while the picker runs and is cleared in the finally
        // block, even when an assertion fails, so later tests start without it.
        System.setProperty("lorbedor.pictures", album.getPath());
        try {
            NodeListActivity folder = openSitePlans();
            // Waiting for a known row makes sure the listing has loaded before the upload menu
            // item is used.
            awaitRow(folder.findViewById(R.id.recycler_view), "survey.pdf");
            shadowOf(folder).clickMenuItem(R.id.menu_upload);
            // The picture picker is built from the intent that the upload menu item started.
            KcSelectPicActivity pick = Robolectric.buildActivity(KcSelectPicActivity.class,
                    shadowOf(folder).getNextStartedActivity()).setup().get();
            GridView grid = pick.findViewById(R.id.grid);
            // The grid must hold at least as many cells as pictures made before any of them is
            // chosen.
            for (long end = System.nanoTime() + WAIT; grid.getAdapter().getCount() < names.length && System.nanoTime() < end; ) {
                run(50);
            }
            assertTrue("waited for grid.getAdapter().getCount() >= names.length", grid.getAdapter().getCount() >= names.length);
            for (int i = 0; i < names.length; i++) {
                // The first names.length cells are clicked, one per picture, with a null view, in
                // grid order.
                grid.performItemClick(null, i, 0);
            }
            pick.findViewById(R.id.btn_submit).performClick();
            // Submitting queues the uploads; feeding the service intents is what runs them.
            startServices();
            return folder;
        } finally {
            System.clearProperty("lorbedor.pictures");
        }
    }

    /**
     * The Site Plans listing opened by id r1, editable, with 0 as the Bundler argument, as in the
     * folder listing test.
     */
    private static NodeListActivity openSitePlans() {
        Node root = new Node();
        root.node_id = "r1";
        root.node_name = "Site Plans";
        Intent open = Bundler.nodeListActivity(0).rootNode(root).editable(true)
                .intent(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(NodeListActivity.class, open).setup().get();
    }

    /** Starts the services that the app asked for, as the system would. */
    private static void startServices() throws InterruptedException {
        // 100 ms of run first lets work already posted record its service start requests.
        run(100);
        // Drains every recorded service start in order; the loop ends when the record returns
        // null.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            // One controller is made from the first intent and reused for all later ones, so the
            // service keeps its state between calls until logIn clears it.
            service = service != null ? service : Robolectric.buildService(DownloadUploadService.class, intent).create();
            // Each intent is delivered as a separate start command with flags 0 and start id 1.
            service.withIntent(intent).startCommand(0, 1);
        }
    }

    /** Types into the shown dialog's field. */
    private static void type(String text) {
        ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog()).getInputEditText().setText(text);
    }

    /** Touches the view of the shown dialog that reads the text. */
    private static void clickInDialog(String text) throws InterruptedException {
        // 100 ms of run lets the dialog appear before its views are searched.
        run(100);
        // The text must match a view's whole text; a missing view fails the test with the text
        // that was looked for.
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("the dialog shows no " + text);
        }
        // Walks up from the matched view; if any ancestor is a direct child of an AdapterView, the
        // tap is an item click on that list row.
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof android.widget.AdapterView) {
                // a row of the dialog's list
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
                // The position comes from the row's place in the list, so the list's item listener
                // gets the position it would get from a real tap.
                list.performItemClick(row, list.getPositionForView(row), 0);
                run(100);
                return;
            }
        }
        // Otherwise the tap goes to the nearest clickable view at or above the match, such as a
        // button holding the text.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        run(100);
    }

    private static View find(View view, String text) {
        // contentEquals compares the text's characters, so styled CharSequence text matches too,
        // but only when the whole text equals.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            // Search is depth-first in child order, so the first matching view in that order is
            // returned.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no view in the tree reads the text; callers use that to wait for a row to
        // disappear.
        return null;
    }

    /** The shown list of a screen whose levels are fragments. */
    private static RecyclerView visibleList(View view) {
        // isShown also requires every ancestor to be visible, so lists of hidden levels are
        // skipped.
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            // Children are searched from last to first, so the most recently added visible list
            // wins over older ones.
            for (int i = ((android.view.ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                RecyclerView found = visibleList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until a shown row of the list reads the text, and gives that row's index. */
    private static int awaitRow(android.view.ViewGroup list, String text) throws InterruptedException {
        // Returns the index of the first direct child that shows the text, polling every 50 ms
        // until WAIT passes.
        for (long end = System.nanoTime() + WAIT; System.nanoTime() < end; ) {
            // A zero measure spec is unspecified mode, and layout then gives the list a 1080 by
            // 4000 box, so rows are laid out without a real window.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            // Only direct children are rows; shows looks through each row's descendants for the
            // text.
            for (int r = 0; r < list.getChildCount(); r++) {
                if (shows(list.getChildAt(r), text)) {
                    return r;
                }
            }
            run(50);
        }
        // On timeout, the failure lists each row's text, or its toString when the row is not a
        // TextView, separated by bars.
        StringBuilder seen = new StringBuilder();
        for (int r = 0; r < list.getChildCount(); r++) {
            View v = list.getChildAt(r);
            seen.append(v instanceof TextView ? ((TextView) v).getText() : v.toString()).append(" | ");
        }
        throw new AssertionError("no row reads " + text + "; rows: " + seen);
    }

    /**
     * A TextView matches only its own full text; a group matches if any descendant does, and any
     * other view never matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Polls until the activity is finishing or WAIT passes; failing, the message says the screen
     * did not close.
     */
    private static void awaitFinishing(Activity activity) throws InterruptedException {
        for (long end = System.nanoTime() + WAIT; !activity.isFinishing() && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("the screen did not close", activity.isFinishing());
    }

}
