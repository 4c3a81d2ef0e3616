/*
 * Drives the baby-tab and Mine-tab screens through Robolectric against a BackendServer started per
 * test, logged in either as the seeded parent (Phone.logIn) or as a new parent with no baby
 * (logInNewParent). ParentConstant.currentActiveParent holds the logged-in parent and its babies;
 * tests read results back from it and from the server's store. Screens opened through showActivity
 * are built from the intent that started() takes off the queue, while popup(), tap and find press
 * the pickers, dialogs and cards these screens show.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import static com.yunshangyun.parents.host.Phone.find;
import static com.yunshangyun.parents.host.Phone.logIn;
import static com.yunshangyun.parents.host.Phone.next;
import static com.yunshangyun.parents.host.Phone.startWithServer;
import static com.yunshangyun.parents.host.Phone.texts;
import static com.yunshangyun.parents.host.Phone.type;
import static com.yunshangyun.parents.host.Phone.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.main.presenter.MinePresenter;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IParentInfoUpdateCallback;
import com.google.gson.JsonObject;
import com.telvavex.hbb.data.mine.requestentity.ParentAvatarUpdateParam;
import com.yunshangyun.parents.host.Phone;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/**
 * The baby tab's and the Mine tab's jobs through their real screens, logged in on the stand-in
 * server: creating a baby, joining one by invite code, the family grid and its unbinding, inviting
 * a member, editing and deleting a baby, and the avatar upload.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
public class BabyTabJobsTest {

    /**
     * The seeded parent's first baby; the invite code HB2F7K joins a parent to this same baby, as
     * the asserts below check.
     */
    private static final String STUDENT = "5a2000000000000000000001";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = startWithServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aParentWithNoBabyCreatesOneWithItsPhoto() throws Exception {
        logInNewParent();
        // The new parent starts with no baby.
        assertTrue(StudentDataUtils.isNotHasBaby());
        Activity screen = Robolectric.buildActivity(CreateBabyActivity.class).setup().get();
        type(screen, R.id.etStudent_name, "王小红");
        // The girl choice is what is stored as gender "0", as asserted below.
        screen.findViewById(R.id.tvSexGirl).performClick();
        screen.findViewById(R.id.tvBirthday).performClick();
        // Confirms the birthday picker with its preset date; the relation wheel below is also
        // submitted as preset, and that value is what the asserts expect.
        tap(popup(), R.id.tvOk);
        screen.findViewById(R.id.tvRelation).performClick();
        tap(popup(), R.id.hxbase_wheel_submit);
        // Done stays disabled while no photo has been chosen.
        assertFalse(screen.findViewById(R.id.tvDone).isEnabled());

        Fragment form = ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.flContainer);
        ArrayList<String> photos = new ArrayList<>();
        photos.add(picture("baby"));
        // Hands the form a picked photo as the picker would return it: request code 22, RESULT_OK
        // and the file path in the output_list extra.
        form.onActivityResult(22, Activity.RESULT_OK, new Intent().putStringArrayListExtra("output_list", photos));
        until(() -> screen.findViewById(R.id.tvDone).isEnabled());
        screen.findViewById(R.id.tvDone).performClick();

        until(screen::isFinishing);
        // The created baby is the first of the parent's babies, and its creator counts as its main
        // account.
        StudentEntity baby = ParentConstant.currentActiveParent.getStudents().get(0);
        assertEquals("王小红", baby.getUser_display_name());
        assertEquals("0", baby.getGender());
        assertEquals("爸爸", baby.getRelation());
        assertTrue(StudentDataUtils.isMainAccountBaby(baby));
    }

    @Test
    public void anUnknownInviteCodeIsRefusedAndAnIssuedOneAddsARelativesBaby() throws Exception {
        logInNewParent();
        Activity screen = Robolectric.buildActivity(AcceptInviteCodeActivity.class).setup().get();
        // An invite code the server never issued; the server's refusal toast comes back and the
        // parent still has no baby.
        type(screen, R.id.etInvitation_code, "ZZZZZZ");
        screen.findViewById(R.id.tvRelation).performClick();
        tap(popup(), R.id.hxbase_wheel_submit);
        screen.findViewById(R.id.tvDone).performClick();
        until(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StudentDataUtils.isNotHasBaby());

        // A code the server knows; it joins the parent to STUDENT.
        type(screen, R.id.etInvitation_code, "HB2F7K");
        Thread.sleep(1000); // a second tap within 1 s is dropped as a fast click
        screen.findViewById(R.id.tvDone).performClick();
        until(screen::isFinishing);
        StudentEntity baby = ParentConstant.currentActiveParent.getStudents().get(0);
        assertEquals(STUDENT, baby.getUser_id());
        assertEquals("爸爸", baby.getRelation());
        // A baby joined by code does not count as this parent's main-account baby.
        assertFalse(StudentDataUtils.isMainAccountBaby(baby));
    }

    @Test
    public void theFamilyGridShowsEveryMemberAndTheAdminUnbindsOneAfterConfirming() throws Exception {
        logIn();
        // Started from the application context; started() takes the intent so the screen is built
        // with the baby in its extras.
        FamilyMemberActivity.showActivity(RuntimeEnvironment.getApplication(), student());
        Activity screen = Robolectric.buildActivity(FamilyMemberActivity.class, started()).setup().get();
        // Waits until the grid text shows the seeded member's name followed by the relation.
        until(() -> texts(screen.getWindow().getDecorView()).contains("王强|爸爸|"));
        assertTrue(find(screen.getWindow().getDecorView(), "王强").isShown());
        // The member's card is the grandparent of the view showing the name.
        ViewGroup card = (ViewGroup) find(screen.getWindow().getDecorView(), "王强").getParent().getParent();
        // The unbind icon reveals tvUnbindRelation, and that one opens the confirm dialog.
        card.findViewById(R.id.ivUnbind).performClick();
        card.findViewById(R.id.tvUnbindRelation).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("解除关系后"));
        find(confirm.getWindow().getDecorView(), "确定").performClick();

        until(screen::isFinishing);
        // After unbinding, only the seeded parent is left among STUDENT's family members on the
        // server.
        assertEquals(1, server.store().findAll("family_members", "student_id", STUDENT).size());
        assertEquals("5a1000000000000000000001",
                server.store().findAll("family_members", "student_id", STUDENT).get(0).get("parent_id").getAsString());
    }

    @Test
    public void anInviteNeedsARightPhoneThenItsShortLinkGoesOutBySms() throws Exception {
        logIn();
        InviteFamilyMemberActivity.showActivity(RuntimeEnvironment.getApplication(), student());
        Activity screen = Robolectric.buildActivity(InviteFamilyMemberActivity.class, started()).setup().get();
        type(screen, R.id.etParent_name, "张三");
        // A seven-digit phone is refused on the phone with the wrong-phone toast, before any
        // request.
        type(screen, R.id.etPhone, "1390000");
        screen.findViewById(R.id.tvRelation).performClick();
        tap(popup(), R.id.hxbase_wheel_submit);
        screen.findViewById(R.id.tvDone).performClick();
        until(() -> screen.getString(R.string.toast_msg_create_baby_error_phone).equals(ShadowToast.getTextOfLatestToast()));
        // The invitation count before the valid try, so the check below proves exactly one was
        // added.
        int invitations = server.store().list("invitations").size();

        type(screen, R.id.etPhone, "13900000001");
        Thread.sleep(1100); // the done button takes one tap a second
        screen.findViewById(R.id.tvDone).performClick();
        // A share dialog with an SMS entry appears once the server has created the invitation.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("短信"));
        JsonObject invitation = server.store().find("invitations", "phone", "13900000001");
        assertEquals(invitations + 1, server.store().list("invitations").size());
        assertEquals(STUDENT, invitation.get("student_id").getAsString());

        View sms = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "短信");
        // The SMS entry is an item in an AdapterView, so it is clicked through performItemClick at
        // its own position.
        android.widget.AdapterView<?> board = (android.widget.AdapterView<?>) sms.getParent();
        board.performItemClick(sms, board.getPositionForView(sms), 0);
        Intent sent = started();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        // The SMS body carries the invitation's short link, /s/ followed by the code the server
        // issued.
        assertTrue(sent.getStringExtra("sms_body").contains("/s/" + invitation.get("code").getAsString()));
    }

    @Test
    public void aBabyIsRenamedThenDeletedFromTheParentsBabies() throws Exception {
        logIn();
        BabyInfoEditActivity.showActivity(RuntimeEnvironment.getApplication(), student());
        Activity edit = Robolectric.buildActivity(BabyInfoEditActivity.class, started()).setup().get();
        // A rename is saved both on the server and in the local copy of the baby.
        type(edit, R.id.etStudent_name, "王小明明");
        edit.findViewById(R.id.tvDone).performClick();
        until(edit::isFinishing);
        assertEquals("王小明明", server.store().find("students", "user_id", STUDENT).get("user_display_name").getAsString());
        assertEquals("王小明明", student().getUser_display_name());

        BabyInfoEditActivity.showActivity(RuntimeEnvironment.getApplication(), student());
        Activity delete = Robolectric.buildActivity(BabyInfoEditActivity.class, started()).setup().get();
        // Delete needs the dialog's confirm; afterwards the parent has no baby, and the server's
        // student record remains but has no parent_id.
        delete.findViewById(R.id.tvDelete).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        until(delete::isFinishing);
        assertTrue(StudentDataUtils.isNotHasBaby());
        assertNull(server.store().find("students", "user_id", STUDENT).get("parent_id"));
    }

    @Test
    public void anUploadedAvatarIsTheParentsAndServedAtItsAddress() throws Exception {
        logIn();
        // The presenter gets a null view and reports only through the callback; done is a
        // one-element array so the anonymous class can set it.
        ParentAvatarUpdateParam param = new ParentAvatarUpdateParam();
        param.photoFileUrl = picture("me");
        final boolean[] done = {false};
        new MinePresenter(null).updateParentAvatar(param, new IParentInfoUpdateCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailed(Throwable throwable) {
                throw new AssertionError(throwable);
            }
        });
        until(() -> done[0]);
        // The avatar path saved locally is the one the server holds for the seeded phone.
        String avatar = ParentConstant.currentActiveParent.getAvatar();
        assertEquals(avatar, server.store().find("parents", "phone", "13800000001").get("avatar").getAsString());
        // The avatar is fetched from its full image URL and its bytes are counted; the count must
        // equal the size of the local file uploaded.
        try (InputStream served = new URL(FileUrlUtils.getImageUrlWithDomain(avatar)).openStream()) {
            int size = 0;
            while (served.read() != -1) {
                size++;
            }
            assertEquals(new File(param.photoFileUrl).length(), size);
        }
    }

    @Test
    public void theCmsTabLoadsTheParentsCmsPageAndReloadsItOnASecondTap() throws Exception {
        logIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The tab is found by its label; the loop climbs to the first clickable ancestor, the view
        // that takes the tap.
        View tab = find(main.findViewById(R.id.tabBarItemGroup), main.getString(R.string.tab_cms));
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        ShadowLooper.idleMainLooper();
        WebView page = (WebView) main.findViewById(R.id.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        // The CMS URL starts with the parent CMS endpoint and ends with &source_platform=1.
        assertTrue(url, url.startsWith(EnvUrlConstants.PARENT_CMS_ENDPOINT) && url.endsWith("&source_platform=1"));
        // A second tap on the already selected tab reloads the page once instead of loading it
        // again.
        int reloads = shadowOf(page).getReloadInvocations();
        tab.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(reloads + 1, shadowOf(page).getReloadInvocations());
    }

    @Test
    public void theHealthReportAndAllergyLinksOpenTheBabysPagesWhichBackCloses() throws Exception {
        logIn();
        // MainActivity opens on tab 1. Each link opens a PureH5Activity whose title becomes the
        // link text, and back finishes that page.
        Activity main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        for (String link : new String[] {"健康报告", "过敏记录"}) {
            Thread.sleep(1000); // a second tap within 1 s is dropped as a fast click
            Phone.tap(main, link);
            PureH5Activity page = Robolectric.buildActivity(PureH5Activity.class, next(main)).setup().get();
            until(() -> link.equals(page.getTitle().toString()));
            page.onBackPressed();
            assertTrue(page.isFinishing());
        }
    }

    // ---- the steps a person takes

    /** A parent of another phone with no baby yet, logged in. */
    private void logInNewParent() throws Exception {
        // A parent with its own id and phone is added to the store before logging in, so it has no
        // baby.
        JsonObject parent = new JsonObject();
        parent.addProperty("parent_id", "5a1000000000000000000005");
        parent.addProperty("parent_display_name", "赵六");
        parent.addProperty("phone", "13900000005");
        parent.addProperty("password", "pw123456");
        server.store().add("parents", parent);
        logIn("13900000005", "pw123456");
    }

    /**
     * The current parent's first baby; throws when the parent has none.
     */
    private static StudentEntity student() {
        return ParentConstant.currentActiveParent.getStudents().get(0);
    }

    /**
     * Takes the next started intent off the queue, failing if no screen was started.
     */
    private static Intent started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** A photo on the phone. */
    private static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM"), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3399CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * The content view of the most recently shown popup window, such as the date and relation
     * pickers.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Clicks the view with this id inside root, then runs the main looper so the work the click
     * posted is done.
     */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
