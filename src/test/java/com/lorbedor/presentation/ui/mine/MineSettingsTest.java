/*
 * Drives the mine and settings screens end to end against one server that the ServerTest base
 * keeps for the whole class. Accounts, companies and join requests changed by one test are what
 * later tests find. Each test signs in with signIn, builds screens with open, or follows a tap
 * with next, which builds the screen from the Intent that awaitStarted caught. Most waits poll
 * with run(50) until a condition holds or the WAIT span on System.nanoTime runs out, then assert
 * the same condition so a timeout fails. Name order also puts aRepeated... before
 * anAdminAgrees..., and the first leaves the second exactly the two requests it expects.
 */
package com.lorbedor.presentation.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.knowledge.KcSelectPicActivity;
import com.lorbedor.presentation.ui.chat.DebugInfoActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;
import com.lorbedor.start.CameraStandIn;
import com.lorbedor.start.ServerTest;
import com.lorbedor.start.WebPageStandIn;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.workarounds.bundler.Bundler;

/**
 * Mine and settings against the stand-in server: security, companies, profile, system settings.
 * The server lives for the class, so the tests run in name order: the one that changes Ada's sign-in
 * ("your...") last, the one that changes Ben's password after Ben has joined a company.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = CameraStandIn.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MineSettingsTest extends ServerTest {

    @Test
    public void aCompanySavedOnAProfileShowsOnAFriendsContactRow() throws Exception {
        // Runs first by name order, while the account ending 02 still signs in with its first
        // password; it saves a company on that profile and then looks for it from the account
        // ending 01.
        signIn("13800000002", "secret2");
        PersonalProfileActivity profile = open(PersonalProfileActivity.class, Bundler.personalProfileActivity().intent(app()));
        type(profile, R.id.et_profile_company, "Ford Rigging");
        click(profile, R.id.btn_profile_save);
        // Saving goes through the server, and the screen finishing is the sign it was accepted;
        // WAIT is a nanosecond span, since it is added to System.nanoTime.
        for (long end = System.nanoTime() + WAIT; !profile.isFinishing() && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for profile.isFinishing()", profile.isFinishing());
        signIn("13800000001", "secret1");
        Activity contacts = open(com.lorbedor.presentation.ui.addressbook.MyContactActivity.class,
                Bundler.myContactActivity().intent(app()));
        // The contact list fills from the server, so the whole window's joined text is searched
        // until the company name turns up.
        for (long end = System.nanoTime() + WAIT; !texts(contacts.getWindow().getDecorView()).contains("Ford Rigging") && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for Ben's row to read Ford Rigging", texts(contacts.getWindow().getDecorView()).contains("Ford Rigging"));
    }

    @Test
    public void anAdminAgreesToOneJoinRequestAndRefusesTheOther() throws Exception {
        signIn("13800000001", "secret1");
        // By name order this follows aRepeated..., which left three requests and agreed to the
        // third, so two remain here.
        CompanyCheckPendingListActivity pending = open(CompanyCheckPendingListActivity.class,
                Bundler.companyCheckPendingListActivity("c1").intent(app()));
        ListView list = (ListView) pending.findViewById(R.id.lv_check_pending);
        assertEquals("Dan Reyes · Surveyor", awaitItems(list, 2).getItem(0));
        // Tapping a row opens that request's card; the started Intent is caught by awaitStarted
        // and built with open.
        list.performItemClick(null, 0, 0);
        EditCompanyCardActivity dan = (EditCompanyCardActivity) open(awaitStarted(pending));
        type(dan, R.id.et_card_job, "Lead Surveyor");
        click(dan, R.id.btn_card_submit);
        // Agreeing removes the row from the pending list that is still open, so the other request
        // moves to index 0 and the count drops from 2 to 1.
        assertEquals("Eve Stone · Glazier", awaitItems(list, 1).getItem(0));
        assertEquals(pending.getString(R.string.agree_apply_success), ShadowToast.getTextOfLatestToast());
        list.performItemClick(null, 0, 0);
        EditCompanyCardActivity eve = (EditCompanyCardActivity) open(awaitStarted(pending));
        // Refusing the last request empties the list, and the toast must be the refuse text, not
        // the agree text.
        click(eve, R.id.btn_card_refuse);
        awaitItems(list, 0);
        assertEquals(pending.getString(R.string.refuse_apply_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRepeatedJoinRequestIsToldItWaitsAlreadyAndTheAdminAgreesToIt() throws Exception {
        signIn("13800000006", "secret6");
        // The same join request is sent twice: the first must bring error_code_80001, the toast
        // aCreated... also gets after a join, and the repeat error_code_80002, which the test name
        // reads as the request already waiting.
        for (int answer : new int[] {R.string.error_code_80001, R.string.error_code_80002}) {
            CompanyInvitationActivity invitation = open(CompanyInvitationActivity.class,
                    Bundler.companyInvitationActivity("c1").intent(app()));
            // Each pass opens a fresh invitation screen, so the repeat goes through the same path
            // as the first request.
            EditCompanyCardActivity card = (EditCompanyCardActivity) next(invitation, R.id.btn_invitation_accept);
            type(card, R.id.et_card_job, "Plumber");
            click(card, R.id.btn_card_submit);
            // Waits for that exact text, not for any toast, because on the second pass the first
            // pass's toast is still the latest.
            for (long end = System.nanoTime() + WAIT; !card.getString(answer).equals(ShadowToast.getTextOfLatestToast()) && System.nanoTime() < end; ) {
                run(50);
            }
            assertEquals(card.getString(answer), ShadowToast.getTextOfLatestToast());
        }

        signIn("13800000001", "secret1");
        CompanyCheckPendingListActivity pending = open(CompanyCheckPendingListActivity.class,
                Bundler.companyCheckPendingListActivity("c1").intent(app()));
        ListView list = (ListView) pending.findViewById(R.id.lv_check_pending);
        // Three rows: the two that anAdminAgrees... answers later and this account's single
        // request at index 2, so the repeat did not add a row.
        assertEquals("Finn Hale · Plumber", awaitItems(list, 3).getItem(2));
        list.performItemClick(null, 2, 0);
        // Agrees with the job the request already carries.
        click((EditCompanyCardActivity) open(awaitStarted(pending)), R.id.btn_card_submit);
        awaitItems(list, 2);
        assertEquals(pending.getString(R.string.agree_apply_success), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Polls until the adapter holds exactly count rows, so too many keeps it waiting as well as
     * too few; on timeout assertEquals shows the expected and actual counts. It returns the
     * adapter so callers can read a row, as in awaitItems(list, 2).getItem(0).
     */
    private static ListAdapter awaitItems(ListView list, int count) throws InterruptedException {
        for (long end = System.nanoTime() + WAIT; list.getAdapter().getCount() != count && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals(count, list.getAdapter().getCount());
        return list.getAdapter();
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndTheNewOneLogsIn() throws Exception {
        // By name order this runs after aCreated..., so this account has joined a company before
        // its password changes, and after aCompanySaved..., which still needs the old password.
        signIn("13800000002", "secret2");
        SecuritySettingActivity security = open(SecuritySettingActivity.class, Bundler.securitySettingActivity().intent(app()));
        ModifyPasswordActivity modify = (ModifyPasswordActivity) next(security, R.id.tv_security_password);
        type(modify, R.id.et_verify_password, "wrongpass1");
        click(modify, R.id.btn_verify_password_next);
        EditText old = modify.findViewById(R.id.et_verify_password);
        // The server judges the old password, so the field's error appears later and is polled
        // for.
        for (long end = System.nanoTime() + WAIT; old.getError() == null && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals(modify.getString(R.string.error_incorrect_password), String.valueOf(old.getError()));
        // type replaces the whole field, so the wrong text is gone before the right one goes in.
        type(modify, R.id.et_verify_password, "secret2");
        click(modify, R.id.btn_verify_password_next);
        // The new-password fields appear in the same activity only after the old password is
        // accepted, so the test waits for that view to exist.
        await(modify, R.id.et_new_password);
        type(modify, R.id.et_new_password, "benpass2026");
        type(modify, R.id.et_confirm_password, "benpass2026");
        click(modify, R.id.btn_new_password_finish);
        for (long end = System.nanoTime() + WAIT; !modify.isFinishing() && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue(modify.isFinishing());
        // signIn returns the Intent it leads to; reaching NewHomeActivity with the new password
        // shows the change reached the server.
        assertEquals(NewHomeActivity.class.getName(), signIn("13800000002", "benpass2026").getComponent().getClassName());
    }

    @Test
    public void yourMobileAndEmailChangeWithTheCodesSentToThem() throws Exception {
        // Runs last by name because it changes the mobile number of the account ending 01, which
        // every other test signs in with.
        signIn("13800000001", "secret1");
        SecuritySettingActivity security = open(SecuritySettingActivity.class, Bundler.securitySettingActivity().intent(app()));
        Activity mobile = next(security, R.id.rl_security_mobile_number);
        // First tries the number of the account ending 02, which must be refused as in use.
        type(mobile, R.id.et_register_phone_num, "13800000002");
        click(mobile, R.id.btn_register_next_step);
        // Any toast ends this wait, and the assertion then checks its exact text.
        for (long end = System.nanoTime() + WAIT; ShadowToast.getTextOfLatestToast() == null && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals("that account is in use", ShadowToast.getTextOfLatestToast());
        type(mobile, R.id.et_register_phone_num, "13900000021");
        click(mobile, R.id.btn_register_next_step);
        await(mobile, R.id.et_identify_code);
        // The stand-in server's codes come in a fixed run: this class's first, then its second.
        type(mobile, R.id.et_identify_code, "009989");
        click(mobile, R.id.btn_identify_code_next);
        for (long end = System.nanoTime() + WAIT; !mobile.isFinishing() && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for mobile.isFinishing()", mobile.isFinishing());

        // The security screen stays open underneath, so next can start the email change from it.
        Activity email = next(security, R.id.rl_security_email);
        type(email, R.id.et_email, "ada.lane@example.com");
        click(email, R.id.btn_confirm);
        await(email, R.id.et_identify_code);
        type(email, R.id.et_identify_code, "735596");
        click(email, R.id.btn_identify_code_next);
        for (long end = System.nanoTime() + WAIT; !email.isFinishing() && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for email.isFinishing()", email.isFinishing());
        // Both values are read off the security screen without reopening it; the joined text is
        // the assertion message, so a failure shows what the screen held.
        String shown = ((TextView) security.findViewById(R.id.tv_security_mobile_content)).getText().toString()
                + ((TextView) security.findViewById(R.id.tv_security_email_content)).getText().toString();
        assertTrue(shown, shown.startsWith("13900000021") && shown.contains("ada.lane@example.com"));
    }

    @Test
    public void anAccountWithoutACompanyIsOfferedTheJoinLinkInItsCompanyNetwork() throws Exception {
        // This account belongs to no company, so its network screen must offer the join link.
        signIn("13800000004", "secret4");
        CompanyNetworkActivity network = open(CompanyNetworkActivity.class, Bundler.companyNetworkActivity().intent(app()));
        TextView join = network.findViewById(R.id.v_join_company);
        // Bounded by 60 s of wall-clock time instead of WAIT; the time is checked before whether
        // the link is shown.
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && !join.isShown(); ) {
            run(50);
        }
        assertTrue(join.isShown());
        assertEquals(network.getString(R.string.join_company_network), join.getText().toString());
        // next taps the link and builds the screen it starts, which must be the join screen.
        assertTrue(next(network, R.id.v_join_company) instanceof JoinCompanyActivity);
    }

    @Test
    public void aCreatedCompanyIsJoinedByItsCodeAndCaptcha() throws Exception {
        signIn("13800000001", "secret1");
        CompanyNetworkActivity network = open(CompanyNetworkActivity.class, Bundler.companyNetworkActivity().intent(app()));
        // The footer of the company network screen starts company creation.
        CreateCompanyActivity create = (CreateCompanyActivity) next(network, R.id.v_footer);
        // With the name empty, Next must set an error on the name field.
        click(create, R.id.btn_next);
        assertNotNull(((EditText) create.findViewById(R.id.et_company_name)).getError());
        type(create, R.id.et_company_name, "Harbor Builders");
        type(create, R.id.et_company_job, "Director");
        click(create, R.id.btn_next);
        // The success screen is built from the Intent the create screen started, so its company
        // label can be read.
        Activity success = open(awaitStarted(create));
        assertEquals("Harbor Builders", ((TextView) success.findViewById(R.id.tv_create_success_company)).getText().toString());

        signIn("13800000002", "secret2");
        JoinCompanyActivity join = open(JoinCompanyActivity.class, Bundler.joinCompanyActivity().intent(app()));
        type(join, R.id.et_company_code, "LB1002");
        run(1500);
        run(500);
        // the captcha pictures come in a fixed run too: 5100, then 5004
        type(join, R.id.et_verify_code, "1234");
        // A wrong captcha must be refused with the wrong-code toast before the right one is tried.
        click(join, R.id.btn_next);
        for (long end = System.nanoTime() + WAIT; ShadowToast.getTextOfLatestToast() == null && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast());
        // The right captcha leads to the card screen, where the requester's job is filled in
        // before the request is sent.
        type(join, R.id.et_verify_code, "5100");
        click(join, R.id.btn_next);
        EditCompanyCardActivity card = (EditCompanyCardActivity) open(awaitStarted(join));
        type(card, R.id.et_card_job, "Engineer");
        click(card, R.id.btn_card_submit);
        // The card screen finishes once the request has been sent.
        for (long end = System.nanoTime() + WAIT; !card.isFinishing() && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for card.isFinishing()", card.isFinishing());
        // the request waits for the company's admins to answer it
        assertEquals(card.getString(R.string.error_code_80001), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAvatarIsChosenFromTheAlbumUploadedAndSavedWithTheProfile() throws Exception {
        // Makes an album directory in the app cache holding one 8 by 8 RGB PNG for the picker to
        // list.
        File album = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatars");
        album.mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(album, "me.png"));
        // The lorbedor.pictures property points at that directory; the finally block clears it
        // even when a step fails, so later tests run without it.
        System.setProperty("lorbedor.pictures", album.getPath());
        try {
            signIn("13800000003", "secret3");
            PersonalProfileActivity profile = open(PersonalProfileActivity.class, Bundler.personalProfileActivity().intent(app()));
            click(profile, R.id.iv_profile_avatar);
            // The Intent the avatar tap started is kept, because receiveResult matches the result
            // to the Intent it answers.
            Intent pickIntent = awaitStarted(profile);
            // Built directly rather than with open, so no 500 ms wait follows; the grid is polled
            // instead.
            KcSelectPicActivity pick = Robolectric.buildActivity(KcSelectPicActivity.class, pickIntent).setup().get();
            GridView grid = pick.findViewById(R.id.grid);
            for (long end = System.nanoTime() + WAIT; grid.getAdapter().getCount() < 1 && System.nanoTime() < end; ) {
                run(50);
            }
            assertTrue("waited for grid.getAdapter().getCount() >= 1", grid.getAdapter().getCount() >= 1);
            // Tapping the first tile sets the picker's result, which is then handed back to the
            // profile as RESULT_OK.
            grid.performItemClick(null, 0, 0);
            shadowOf(profile).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
            // The profile gets 3 s with the chosen picture before Save is tapped.
            run(3000);
            click(profile, R.id.btn_profile_save);
            for (long end = System.nanoTime() + WAIT; !profile.isFinishing() && System.nanoTime() < end; ) {
                run(50);
            }
            assertTrue("waited for profile.isFinishing()", profile.isFinishing());
        } finally {
            System.clearProperty("lorbedor.pictures");
        }
        signIn("13800000003", "secret3");
        PersonalProfileActivity again = open(PersonalProfileActivity.class, Bundler.personalProfileActivity().intent(app()));
        // After signing in again, the avatar URL is read from the reopened profile's presenter.
        String avatar = again.mPresenter.getCurUser().avatar;
        HttpURLConnection stored = (HttpURLConnection) new URL(avatar).openConnection();
        // A GET on it must answer 200 with a known, non-zero length; getContentLength gives -1
        // when the length is unknown, which fails too.
        assertEquals(200, stored.getResponseCode());
        assertTrue(stored.getContentLength() > 0);
    }

    @Test
    public void theProfileIsSavedOnTheServerAndAnEmptyNameIsRefused() throws Exception {
        signIn("13800000001", "secret1");
        PersonalProfileActivity profile = open(PersonalProfileActivity.class, Bundler.personalProfileActivity().intent(app()));
        // The company of the account ending 01 as it stands before any change.
        assertEquals("Example Works", ((EditText) profile.findViewById(R.id.et_profile_company)).getText().toString());
        type(profile, R.id.et_profile_name, "");
        click(profile, R.id.btn_profile_save);
        // The empty name is refused on the spot, with no wait, by an error on the field.
        assertNotNull(((EditText) profile.findViewById(R.id.et_profile_name)).getError());
        type(profile, R.id.et_profile_name, "Ada Lane-Moss");
        click(profile, R.id.btn_profile_save);
        for (long end = System.nanoTime() + WAIT; !profile.isFinishing() && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for profile.isFinishing()", profile.isFinishing());
        // Signing in again and reopening the profile makes the name come back from the server, not
        // from the edited screen.
        signIn("13800000001", "secret1");
        PersonalProfileActivity again = open(PersonalProfileActivity.class, Bundler.personalProfileActivity().intent(app()));
        assertEquals("Ada Lane-Moss", ((EditText) again.findViewById(R.id.et_profile_name)).getText().toString());
    }

    @Test
    public void systemSettingShowsTheServersDebugInfoAndKeepsTheNotificationSwitches() throws Exception {
        signIn("13800000001", "secret1");
        SystemSettingActivity setting = open(SystemSettingActivity.class, Bundler.systemSettingActivity().intent(app()));
        // The debug screen gets 1 s and must then show the signed-in account's name among its
        // texts.
        DebugInfoActivity debug = (DebugInfoActivity) next(setting, R.id.tv_setting_debug_info);
        run(1000);
        assertTrue(texts(debug.getWindow().getDecorView()).contains("Ada Lane"));

        NotificationConfigActivity config = (NotificationConfigActivity) next(setting, R.id.tv_setting_notification);
        // Flips the sound switch once; a second config screen opened from settings must show sound
        // off and shake still on, so the change outlives the screen that made it.
        click(config, R.id.sw_sound);
        NotificationConfigActivity reopened = (NotificationConfigActivity) next(setting, R.id.tv_setting_notification);
        assertFalse(((android.widget.CompoundButton) reopened.findViewById(R.id.sw_sound)).isChecked());
        assertTrue(((android.widget.CompoundButton) reopened.findViewById(R.id.sw_shake)).isChecked());
    }

    @Test
    public void theCacheSizeCountsTheImageCacheOnce() throws Exception {
        signIn("13800000001", "secret1");
        File images = new File(app().getCacheDir(), "image_manager_disk_cache");
        images.mkdirs();
        // Writes 3 * 1024 * 1024 = 3,145,728 zero bytes into the image_manager_disk_cache
        // directory.
        java.nio.file.Files.write(new File(images, "picture.0").toPath(), new byte[3 * 1024 * 1024]);
        SystemSettingActivity setting = open(SystemSettingActivity.class, Bundler.systemSettingActivity().intent(app()));
        TextView size = setting.findViewById(R.id.tv_setting_cache_size);
        // The size label is filled after the screen opens, so the test polls until it ends in MB.
        // The pattern then takes 3MB or, say, 3.02MB; counting the image cache twice would give
        // about 6MB and fail.
        for (long end = System.nanoTime() + WAIT; !size.getText().toString().endsWith("MB") && System.nanoTime() < end; ) {
            run(50);
        }
        // the image cache's 3 MB and a few KB of the app's own files
        assertTrue(size.getText().toString(), size.getText().toString().matches("3(\\.\\d+)?MB"));
    }

    @Test
    public void theChosenPushChannelIsReportedAndKept() throws Exception {
        // home, where signing in starts push
        open(signIn("13800000001", "secret1"));
        SystemSettingActivity setting = open(SystemSettingActivity.class, Bundler.systemSettingActivity().intent(app()));
        PushSettingsActivity push = (PushSettingsActivity) next(setting, R.id.tv_setting_push);
        // Picks rb_umeng_touchuan; after 1 s the preference push_register_type1, read with default
        // 0, must hold 3.
        click(push, R.id.rb_umeng_touchuan);
        run(1000);
        assertEquals(3, PreferenceManagerImpl.getInstance(app(), null).get("push_register_type1", 0));
        // A fresh push settings screen must show that same button checked.
        PushSettingsActivity again = (PushSettingsActivity) next(setting, R.id.tv_setting_push);
        run(1000);
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.rb_umeng_touchuan)).isChecked());
    }

    @Test
    public void bimSystemListsTheFilesOfMyCompaniesTasks() throws Exception {
        signIn("13800000001", "secret1");
        com.lorbedor.presentation.ui.other.BimSystemActivity bim = open(
                com.lorbedor.presentation.ui.other.BimSystemActivity.class, Bundler.bimSystemActivity().intent(app()));
        // The BIM screen gets 1.5 s, then both task files must appear somewhere in its window
        // text.
        run(1500);
        String shown = texts(bim.getWindow().getDecorView());
        assertTrue(shown, shown.contains("rebar-schedule.xlsx") && shown.contains("tower-model.ifc"));
    }

    @Test
    public void theAmbassadorsSpreadLinkComesFromTheServerAndIsShared() throws Exception {
        signIn("13800000001", "secret1");
        com.lorbedor.presentation.ui.share.AmbassadorActivity ambassador = open(
                com.lorbedor.presentation.ui.share.AmbassadorActivity.class, Bundler.ambassadorActivity().intent(app()));
        run(1000);
        click(ambassador, R.id.dbt_file_share_more);
        // The share-more tap starts a chooser; the Intent being shared sits in the chooser's
        // EXTRA_INTENT and must carry the link built on the server's address.
        Intent chooser = awaitStarted(ambassador);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server.url() + "spread/u1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theAmbassadorsLinkGoesToWeChatAndQqAndIsCopiedAndTheRulesShow() throws Exception {
        signIn("13800000001", "secret1");
        com.lorbedor.presentation.ui.share.AmbassadorActivity ambassador = open(
                com.lorbedor.presentation.ui.share.AmbassadorActivity.class, Bundler.ambassadorActivity().intent(app()));
        run(1000);
        click(ambassador, R.id.dbt_file_share_wechat);
        // The first share target is checked by the WXEntryActivity component that the tap starts.
        assertEquals("com.lorbedor.wxapi.WXEntryActivity", awaitStarted(ambassador).getComponent().getClassName());
        // Clears earlier toasts so the latest toast can only come from the QQ tap.
        ShadowToast.reset();
        click(ambassador, R.id.dbt_file_share_qq);
        assertEquals(ambassador.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        click(ambassador, R.id.dbt_file_share_copy_link);
        // The copy-link tap must leave that same server link as the clipboard's first item.
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) app().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(server.url() + "spread/u1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The rules screen must show the ambassador_rule text in one of its views.
        Activity rules = next(ambassador, R.id.tv_use_rule);
        assertTrue(texts(rules.getWindow().getDecorView()).contains(rules.getString(R.string.ambassador_rule)));
    }

    @Test
    public void theExpertDirectoryOpensTheHelpCentre() throws Exception {
        signIn("13800000001", "secret1");
        Activity experts = open(com.lorbedor.presentation.ui.other.ProfesserSystemActivity.class,
                Bundler.professerSystemActivity().intent(app()));
        click(experts, R.id.cd_expert_directroy);
        // The expert directory card must start the help-centre screen of the com.kf5.sdk library.
        assertEquals(com.kf5.sdk.helpcenter.ui.HelpCenterActivity.class.getName(), awaitStarted(experts).getComponent().getClassName());
    }

    @Test
    public void theWebScreenOpensTheAppsOwnLinksInTheirScreens() throws Exception {
        signIn("13800000001", "secret1");
        // Opens the web screen on a user link of the app's own site; it must start
        // ContactDetailActivity.
        com.lorbedor.presentation.ui.other.WebViewActivity web = open(com.lorbedor.presentation.ui.other.WebViewActivity.class,
                Bundler.webViewActivity("http://www.sample-net.example/user_u2", MineSettingsTest.class, null).intent(app()));
        assertEquals(com.lorbedor.presentation.ui.addressbook.ContactDetailActivity.class.getName(),
                awaitStarted(web).getComponent().getClassName());
    }

    @Test
    public void aSharedFolderLinkWithAnEmptyIdIsOfferedToOpenRatherThanCrashing() throws Exception {
        signIn("13800000001", "secret1");
        // A shared-folder link whose id is empty must raise a dialog carrying can_openby_app; the
        // check reads the window text of the latest dialog.
        open(com.lorbedor.presentation.ui.other.WebViewActivity.class, Bundler.webViewActivity(
                "http://www.sample-net.example/apps/kc/sharefolder?id=", MineSettingsTest.class, null).intent(app()));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app().getString(R.string.can_openby_app)));
    }

    @Test
    public void theCardEditedInACompanyLeavesItsDepartmentAsJoiningSetIt() throws Exception {
        signIn("13800000001", "secret1");
        // Opens the card editor for company c1 with the argument 2: the department field must be
        // locked while the job field stays editable.
        EditCompanyCardActivity card = open(EditCompanyCardActivity.class, Bundler.editCompanyCardActivity(2).companyId("c1").intent(app()));
        assertFalse(card.findViewById(R.id.et_card_department).isEnabled());
        assertTrue(card.findViewById(R.id.et_card_job).isEnabled());
    }

    @Test
    public void aTasksDescriptionIsEditedInTheRichEditorAndSaved() throws Exception {
        signIn("13800000001", "secret1");
        Activity detail = open(com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t1").intent(app()));
        // The task detail gets 1.5 s before its editor cover is tapped.
        run(1500);
        Activity editor = next(detail, R.id.v_editor_cover);
        WebPageStandIn.load(editor.getWindow().getDecorView());
        // Edit and finish are menu items, so they are clicked through the shadow's clickMenuItem.
        shadowOf(editor).clickMenuItem(R.id.menu_rich_editor_edit);
        WebPageStandIn.type(editor.findViewById(R.id.re_editor), "Deliver by Friday");
        shadowOf(editor).clickMenuItem(R.id.menu_rich_editor_finish);
        run(1500);
        // Reopening the editor from the detail screen shows whether the text was kept: the web
        // view's last loaded data must be that text in one paragraph.
        Activity again = next(detail, R.id.v_editor_cover);
        assertEquals("<p>Deliver by Friday</p>", shadowOf((android.webkit.WebView) again.findViewById(R.id.webView)).getLastLoadData().data);
    }

    @Test
    public void aRecordedVideoReturnsToThePostComposer() throws Exception {
        signIn("13800000001", "secret1");
        Activity post = open(com.lorbedor.presentation.ui.post.NewSendPostActivity.class,
                Bundler.newSendPostActivity(1, null, null, NewHomeActivity.class).intent(app()));
        android.support.v7.widget.RecyclerView pictures = post.findViewById(R.id.rv_picture);
        // The composer's item count before recording, for the comparison at the end.
        int before = pictures.getAdapter().getItemCount();
        Activity record = next(post, R.id.iv_pic);
        long down = android.os.SystemClock.uptimeMillis();
        android.view.View action = record.findViewById(R.id.rl_action);
        // A press on the action area held 2 s: down stamped at down, the run(2000) wait, then up
        // stamped down + 2000, both at (1, 1) with no meta state.
        action.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        run(2000);
        action.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 2000, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        // Confirming must finish the recorder at once; after 0.5 s the composer's list must have
        // one more item.
        click(record, R.id.iv_confirm_video);
        assertTrue(record.isFinishing());
        run(500);
        assertEquals(before + 1, pictures.getAdapter().getItemCount());
    }

    /**
     * The Robolectric application, used for Intents, the cache directory, strings and system
     * services.
     */
    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Gathers the text of every TextView under view, depth first: a group appends each child's
     * text and then '|', and any other view gives an empty string. A group of TextViews "A" and
     * "B" gives "A|B|"; a nested group holding "A" beside "B" gives "A||B|". Buttons and EditTexts
     * are TextViews, so their text counts too.
     */
    private static String texts(android.view.View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i))).append('|');
            }
        }
        return all.toString();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        // setup takes the activity through create, start and resume before run(500) is called.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        run(500);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // Needs an explicit component in the Intent, since getComponent is null otherwise and the
        // call throws; a class name that cannot be loaded throws ClassNotFoundException.
        return open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Touches a view and opens the screen that it starts. */
    private static Activity next(Activity activity, int id) throws Exception {
        // The new screen is built with open, so it is fully set up; awaitStarted supplies the
        // Intent that the tap started.
        click(activity, id);
        return open(awaitStarted(activity));
    }

    /**
     * Sets the whole text at once rather than typing keys, so an empty string clears the field.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Touches a view once the app's click window has passed. */
    private static void click(Activity activity, int id) throws InterruptedException {
        // Calls run(600) before the tap and run(100) after; the view must exist, or performClick
        // throws.
        run(600);
        activity.findViewById(id).performClick();
        run(100);
    }

    private static void await(Activity activity, int id) throws InterruptedException {
        // Polls for a view that appears later, such as a step's fields shown after a server
        // answer, and fails if it never does.
        for (long end = System.nanoTime() + WAIT; activity.findViewById(id) == null && System.nanoTime() < end; ) {
            run(50);
        }
        assertNotNull(activity.findViewById(id));
    }
}
