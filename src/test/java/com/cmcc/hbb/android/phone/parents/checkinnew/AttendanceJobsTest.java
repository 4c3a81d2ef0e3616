/*
 * Drives the attendance screens end to end under Robolectric and checks both what is shown and
 * what the BackendServer's store holds afterwards. Each test starts the server and logs in through
 * Phone, seeds records straight into server.store() where it needs them, and opens activities with
 * Robolectric.buildActivity. Phone.until waits for asynchronous loading to settle. Some tests stop
 * the server partway through and start a new BackendServer on the same port with the same store.
 * The server field is reassigned when that happens, so tearDown stops whichever instance is
 * running. The helpers at the end build store records and dates, and find and inspect the
 * calendar's day cells.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew;

import static com.yunshangyun.parents.host.Phone.find;
import static com.yunshangyun.parents.host.Phone.logIn;
import static com.yunshangyun.parents.host.Phone.startWithServer;
import static com.yunshangyun.parents.host.Phone.tap;
import static com.yunshangyun.parents.host.Phone.text;
import static com.yunshangyun.parents.host.Phone.type;
import static com.yunshangyun.parents.host.Phone.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.busattendance.view.BusAttendanceActivity;
import com.cmcc.hbb.android.phone.parents.checkinnew.activity.CheckinNewActivity;
import com.cmcc.hbb.android.phone.parents.checkinnew.activity.CheckinRecordActivity;
import com.cmcc.hbb.android.phone.parents.checkinnew.activity.LeaveNewActivity;
import com.cmcc.hbb.android.phone.parents.homecontactbook.activity.HomeContactBookActivity;
import com.cmcc.hbb.android.phone.parents.me.view.activity.TemperatureActivity;
import com.cmcc.hbb.android.phone.parents.timecard.activity.BindTimecardActivity;
import com.cmcc.hbb.android.phone.parents.timecard.activity.TimecardListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;
import standin.Endpoints;

/**
 * The attendance jobs through their real screens, logged in as the seeded parent, against the
 * stand-in server on a free port: the month calendar, the check-in records, asking leave, the
 * school bus, time cards, temperatures and the home contact book.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
@LazyApplication(LazyLoad.ON)
public class AttendanceJobsTest {

    /**
     * Student and school ids written into seeded records, so that the screens of the logged-in
     * parent pick those records up.
     */
    private static final String CHILD = "5a2000000000000000000001";
    private static final String SCHOOL = "5a4000000000000000000001";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The server must be running before logIn, because logging in goes through it.
        server = startWithServer();
        logIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theMonthCalendarCountsTheServersRecordsGreysDaysOffAndPages() throws Exception {
        // Empties the store's attendance list from the front, so the counts asserted below come
        // only from the records seeded in this test.
        JsonArray attendances = server.store().list("attendances");
        while (attendances.size() > 0) {
            attendances.remove(0);
        }
        Calendar month = Calendar.getInstance();
        // Of these four records, types 2 and 1 make up the tvHasArrive count of 2. Type 0 gives
        // the tvQueqin count of 1, and type 3 with leave_type "1" gives the tvLeave count of 1.
        attendance(day(month, 1), 2, "");
        attendance(day(month, 2), 1, "");
        attendance(day(month, 3), 0, "");
        attendance(day(month, 4), 3, "1");
        // weekday() moves a weekend 5th on to the next Monday, so the holiday always lands on a
        // school day whose cell can be greyed.
        Calendar holiday = weekday(month, 5);
        holiday(holiday);
        // Moves the same Calendar back one month. The record on day 1 and the setCurrentDate call
        // below both use the previous month.
        month.add(Calendar.MONTH, -1);
        attendance(day(month, 1), 0, "");

        CheckinNewActivity checkin = Robolectric.buildActivity(CheckinNewActivity.class).setup().get();
        until(() -> "2".equals(text(checkin, R.id.tvHasArrive)));
        assertEquals("1", text(checkin, R.id.tvLeave));
        assertEquals("1", text(checkin, R.id.tvQueqin));
        until(() -> greyed(dayView(checkin, holiday)));

        MaterialCalendarView calendar = (MaterialCalendarView) checkin.findViewById(R.id.calendarView);
        calendar.setCurrentDate(month);
        // The previous month holds only one type-0 record, so it shows 0 arrived, 1 in tvQueqin
        // and 0 on leave. This proves the counts are reloaded per page.
        until(() -> "0".equals(text(checkin, R.id.tvHasArrive)) && "1".equals(text(checkin, R.id.tvQueqin)));
        assertEquals("0", text(checkin, R.id.tvLeave));
    }

    @Test
    public void theRecordsListRetriesAfterAFailureAndHidesTheCalendarsTip() throws Exception {
        CheckinNewActivity checkin = Robolectric.buildActivity(CheckinNewActivity.class).setup().get();
        // The tip is shown while the records list has not yet been opened.
        assertEquals(View.VISIBLE, checkin.findViewById(R.id.llTip).getVisibility());
        // The server is stopped before the records screen loads, so its first request fails and
        // the retry button appears.
        server.stop();
        checkin.findViewById(R.id.llQiandao).performClick();
        CheckinRecordActivity records = Robolectric.buildActivity(CheckinRecordActivity.class,
                shadowOf(checkin).getNextStartedActivity()).setup().get();
        String retry = records.getString(R.string.common_error_button);
        until(() -> find(records.getWindow().getDecorView(), retry) != null);

        // The new server listens on the port of EnvUrlConstants.API_ENDPOINT and reuses the old
        // store, so the app's base URL and the seeded data stay valid.
        server = new BackendServer(URI.create(EnvUrlConstants.API_ENDPOINT).getPort(), server.store());
        Endpoints.registerAll(server);
        server.start();
        tap(records.getWindow().getDecorView(), retry);
        // The expected row count is read from the store, so the check holds whatever number of
        // check-in records is seeded.
        int seeded = server.store().findAll("checkin_records", "student_id", CHILD).size();
        until(() -> ((RecyclerView) records.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == seeded);
        assertEquals(View.GONE, checkin.findViewById(R.id.llTip).getVisibility());
    }

    @Test
    public void aReloadThatFailsWhileRecordsAreListedShowsThemAgain() throws Exception {
        ActivityController<CheckinRecordActivity> controller = Robolectric.buildActivity(CheckinRecordActivity.class).setup();
        CheckinRecordActivity records = controller.get();
        RecyclerView list = (RecyclerView) records.findViewById(R.id.recyclerView);
        int seeded = server.store().findAll("checkin_records", "student_id", CHILD).size();
        until(() -> list.getAdapter().getItemCount() == seeded && list.isShown());

        server.stop();
        // Delivering a new intent while the server is down starts a reload. The list is hidden
        // while loading and is shown again with the earlier rows once the request fails.
        controller.newIntent(new Intent(records, CheckinRecordActivity.class));
        assertFalse("loading", list.isShown());
        until(list::isShown);
        assertEquals(seeded, list.getAdapter().getItemCount());
    }

    @Test
    public void leaveIsAskedForTheSchoolDaysOfARangeOnlyOnceAKindIsPickedAndTheCalendarShowsIt() throws Exception {
        // The test works in next month, so the chosen days lie ahead and leave can be asked for
        // them.
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, 1);
        // Starting from the 10th, the first school day is at most the 12th, and last is at most
        // the 19th. The whole range therefore stays within one month, and the yyyy-MM filter below
        // sees every day of it.
        Calendar first = weekday(month, 10);
        Calendar holiday = (Calendar) first.clone();
        // The holiday is the school day after first: Friday plus 3 gives Monday, and any other
        // weekday plus 1 stays between Tuesday and Friday. It always falls inside the range,
        // because first plus 3 days is never after last.
        holiday.add(Calendar.DAY_OF_MONTH, first.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY ? 3 : 1);
        holiday(holiday);
        Calendar last = (Calendar) first.clone();
        // Eight days ending on the same weekday a week later span exactly one weekend, so the
        // range has 6 weekdays and 5 school days without the holiday. For example, Friday the 10th
        // to Friday the 17th with a holiday on Monday the 13th leaves the 10th, 14th, 15th, 16th
        // and 17th.
        last.add(Calendar.DAY_OF_MONTH, 7);
        Calendar present = day(month, 2);
        // A day that already has an arrival record is expected to be greyed in the leave calendar.
        attendance(present, 2, "");

        LeaveNewActivity leave = Robolectric.buildActivity(LeaveNewActivity.class).setup().get();
        MaterialCalendarView calendar = (MaterialCalendarView) leave.findViewById(R.id.calendarView);
        calendar.setCurrentDate(month);
        until(() -> greyed(dayView(leave, holiday)) && greyed(dayView(leave, present)));
        View send = leave.findViewById(R.id.tvSend);
        assertFalse(send.isEnabled());
        dayView(leave, first).performClick();
        dayView(leave, last).performClick();
        // Picking a range alone is not enough: send stays disabled until a leave kind radio button
        // is chosen.
        assertFalse("no kind picked yet", send.isEnabled());
        leave.findViewById(R.id.rbSeak).performClick();
        assertTrue(send.isEnabled());

        send.performClick();
        until(leave::isFinishing);
        assertEquals(leave.getString(R.string.send_leave_success), ShadowToast.getTextOfLatestToast());
        List<String> asked = new ArrayList<>();
        // Collects the days of next month stored with attendance_type "3" and leave_type "1" after
        // the request is sent.
        for (JsonObject attendance : server.store().findAll("attendances", "attendance_type", "3")) {
            if ("1".equals(attendance.get("leave_type").getAsString())
                    && attendance.get("attendance_day").getAsString().startsWith(format(month, "yyyy-MM"))) {
                asked.add(attendance.get("attendance_day").getAsString());
            }
        }
        List<String> schoolDays = new ArrayList<>();
        // Builds the expected list by walking from first to last inclusive, skipping Saturday,
        // Sunday and the holiday. Both lists are in yyyy-MM-dd form, so after sorting they compare
        // in date order.
        for (Calendar day = (Calendar) first.clone(); !day.after(last); day.add(Calendar.DAY_OF_MONTH, 1)) {
            if (day.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && day.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY
                    && !format(day, "yyyy-MM-dd").equals(format(holiday, "yyyy-MM-dd"))) {
                schoolDays.add(format(day, "yyyy-MM-dd"));
            }
        }
        Collections.sort(asked);
        assertEquals(schoolDays, asked);

        CheckinNewActivity checkin = Robolectric.buildActivity(CheckinNewActivity.class).setup().get();
        ((MaterialCalendarView) checkin.findViewById(R.id.calendarView)).setCurrentDate(month);
        // The month calendar then counts the 5 new leave days in tvLeave.
        until(() -> String.valueOf(schoolDays.size()).equals(text(checkin, R.id.tvLeave)));
    }

    @Test
    public void theBusTimelineIsConfirmedHomeOnceAndReloads() throws Exception {
        BusAttendanceActivity bus = Robolectric.buildActivity(BusAttendanceActivity.class).setup().get();
        String confirm = bus.getString(R.string.enter_go_home);
        until(() -> find(bus.getWindow().getDecorView(), confirm) != null);
        // Confirming once stores exactly one bus record of type "5", and the confirm text
        // disappears so it cannot be tapped again.
        tap(bus.getWindow().getDecorView(), confirm);
        until(() -> find(bus.getWindow().getDecorView(), bus.getString(R.string.go_home)) != null);
        assertEquals(bus.getString(R.string.enter_go_home_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().findAll("bus_attendances", "attendance_type", "5").size());
        assertNull(find(bus.getWindow().getDecorView(), confirm));
    }

    @Test
    public void timeCardsAreReportedLostUnboundAndBoundOnceEachAfterConfirmation() throws Exception {
        TimecardListActivity cards = Robolectric.buildActivity(TimecardListActivity.class).setup().get();
        View list = cards.getWindow().getDecorView();
        // The list has loaded once the seeded card number is shown.
        until(() -> find(list, "0012345678") != null);
        // The test keeps this store object and later watches its cardStatus change. This relies on
        // the server updating the same object in place.
        JsonObject card = server.store().find("timecards", "cardNo", "0012345678");

        cards.findViewById(R.id.ivMore).performClick();
        tap(ShadowDialog.getLatestDialog(), "挂失");
        // The first tap picks an entry from the more menu, and the second confirms it in the
        // dialog that follows.
        tap(ShadowDialog.getLatestDialog(), cards.getString(R.string.action_common_ok));
        until(() -> card.get("cardStatus").getAsInt() == 2);
        until(() -> find(list, cards.getString(R.string.rest_timecard_lost)) != null);

        cards.findViewById(R.id.ivMore).performClick();
        tap(ShadowDialog.getLatestDialog(), "解绑");
        // Cancelling the unbind dialog must leave the card in the store.
        tap(ShadowDialog.getLatestDialog(), cards.getString(R.string.action_common_cancel));
        assertNotNull(server.store().find("timecards", "cardNo", "0012345678"));
        cards.findViewById(R.id.ivMore).performClick();
        tap(ShadowDialog.getLatestDialog(), "解绑");
        tap(ShadowDialog.getLatestDialog(), cards.getString(R.string.action_common_ok));
        // Confirming the unbind removes the card from the store, and the list falls back to its
        // empty, not-bound state.
        until(() -> server.store().find("timecards", "cardNo", "0012345678") == null);
        until(() -> find(list, cards.getString(R.string.empty_not_bind_timecard)) != null);

        tap(list, cards.getString(R.string.action_empty_layout_timecard_bind));
        // The same start intent is reused for both bind attempts below.
        Intent toBind = shadowOf(cards).getNextStartedActivity();
        BindTimecardActivity bind = bindCard(toBind, "0099887766");
        until(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // The bind screen's OK result is handed back to the list by hand, which is what makes the
        // list reload and show the new card.
        shadowOf(cards).receiveResult(toBind, Activity.RESULT_OK, null);
        until(() -> find(list, "0099887766") != null);

        // Binding the same number a second time must be refused with a toast. The bind screen
        // stays open and the store still holds just one card with that number.
        BindTimecardActivity again = bindCard(toBind, "0099887766");
        until(() -> "该考勤卡已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals(1, server.store().findAll("timecards", "cardNo", "0099887766").size());
    }

    @Test
    public void aCardNumberCorrectedJustBeforeDoneIsTheOneBound() throws Exception {
        BindTimecardActivity bind = Robolectric.buildActivity(BindTimecardActivity.class).setup().get();
        type(bind, R.id.etCardNum, "0099887766");
        // Picking a relation from the wheel popup is needed, along with the number, before Done is
        // enabled.
        bind.findViewById(R.id.tvRelation).performClick();
        // Idling the main looper lets the popup be shown before its submit button is looked up.
        ShadowLooper.idleMainLooper();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.hxbase_wheel_submit).performClick();
        until(() -> bind.findViewById(R.id.tvDone).isEnabled());

        // The number is changed after Done has become enabled. The store must end up with the
        // corrected number and never the first one.
        type(bind, R.id.etCardNum, "0099887799");
        bind.findViewById(R.id.tvDone).performClick();
        until(bind::isFinishing);
        assertNotNull(server.store().find("timecards", "cardNo", "0099887799"));
        assertNull(server.store().find("timecards", "cardNo", "0099887766"));
    }

    @Test
    public void temperatureShowsTodaysReadingAndTheLastThirtyDays() throws Exception {
        TemperatureActivity temperature = Robolectric.buildActivity(TemperatureActivity.class).setup().get();
        // Both the reading and the record rows come from what the server seeds for the child. The
        // expected 3 rows match that seed.
        until(() -> text(temperature, R.id.tvToday).contains("36.5"));
        until(() -> ((ViewGroup) temperature.findViewById(R.id.llRecords)).getChildCount() == 3);
        assertNotNull(find(temperature.getWindow().getDecorView(), format(Calendar.getInstance(), "yyyy-MM-dd")));
    }

    @Test
    public void aContactCardIsAnsweredOnceAndAnEmptyAnswerIsNotSent() throws Exception {
        // Seeds a contact card for today with an empty parent_comment, so it can still be
        // answered.
        JsonObject card = new JsonObject();
        card.addProperty("_id", "cardToday");
        card.addProperty("student_id", CHILD);
        card.addProperty("current_date", format(Calendar.getInstance(), "yyyy-MM-dd"));
        card.addProperty("teacher_id", "teacher1");
        card.addProperty("teacher_name", "Ms. Lin");
        card.addProperty("teacher_comment", "Sang with the class.");
        card.addProperty("overall_comment", "4");
        card.add("card_content", new JsonArray());
        card.addProperty("parent_comment", "");
        server.store().add("contact_cards", card);

        HomeContactBookActivity book = Robolectric.buildActivity(HomeContactBookActivity.class).setup().get();
        until(() -> "Sang with the class.".equals(text(book, R.id.tv_teacherReply)));
        View reply = book.findViewById(R.id.btn_replay);
        // Tapping reply with an empty answer shows a toast and sends nothing.
        reply.performClick();
        assertEquals(book.getString(R.string.msg_contactbook_reply), ShadowToast.getTextOfLatestToast());

        type(book, R.id.et_parentReply, "Thank you!");
        Thread.sleep(1000); // a second tap on the button within 1 s is dropped as a fast click
        reply.performClick();
        // The test watches the same card object it added to the store, so the answer is seen once
        // the server writes it there.
        until(() -> "Thank you!".equals(card.get("parent_comment").getAsString()));
        // Once it has been answered, both the button and the text field are disabled, so the card
        // cannot be answered a second time.
        until(() -> !reply.isEnabled());
        assertFalse(book.findViewById(R.id.et_parentReply).isEnabled());
    }

    // ---- the steps a person takes

    private BindTimecardActivity bindCard(Intent toBind, String number) throws Exception {
        // Builds the bind screen from the intent the list started. This way its finish result
        // belongs to that request.
        BindTimecardActivity bind = Robolectric.buildActivity(BindTimecardActivity.class, toBind).setup().get();
        type(bind, R.id.etCardNum, number);
        bind.findViewById(R.id.tvRelation).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.hxbase_wheel_submit).performClick();
        until(() -> bind.findViewById(R.id.tvDone).isEnabled()); // the number is read 500 ms after typing
        bind.findViewById(R.id.tvDone).performClick();
        return bind;
    }

    /**
     * Stores one attendance record of the given type for the child on that day, with an empty
     * image list.
     */
    private void attendance(Calendar day, int type, String leaveType) {
        JsonObject attendance = new JsonObject();
        attendance.addProperty("student_id", CHILD);
        attendance.addProperty("attendance_day", format(day, "yyyy-MM-dd"));
        attendance.addProperty("attendance_type", type);
        attendance.addProperty("leave_type", leaveType);
        attendance.add("images", new JsonArray());
        server.store().add("attendances", attendance);
    }

    /**
     * Stores a school holiday on that day with status "2", the form these tests use for a day off.
     */
    private void holiday(Calendar day) {
        JsonObject holiday = new JsonObject();
        holiday.addProperty("school_id", SCHOOL);
        holiday.addProperty("day", format(day, "yyyy-MM-dd"));
        holiday.addProperty("status", "2");
        server.store().add("holidays", holiday);
    }

    private static Calendar day(Calendar month, int day) {
        // Works on a clone, so the month passed in is left unchanged and can be reused by the
        // caller.
        Calendar calendar = (Calendar) month.clone();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar;
    }

    /** The first Monday to Friday of the month from that day on. */
    private static Calendar weekday(Calendar month, int from) {
        // Steps forward one day at a time while the day is a Saturday or a Sunday. For example, a
        // Saturday 5th becomes Monday the 7th. The loop can run past the month's end if from is
        // near it.
        Calendar calendar = day(month, from);
        while (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar;
    }

    private static String format(Calendar day, String pattern) {
        // Locale.US keeps the digits ASCII, so the strings match the dates the server stores and
        // the cells' content descriptions.
        return new SimpleDateFormat(pattern, Locale.US).format(day.getTime());
    }

    /** The calendar's cell of the day (it is described by its date). */
    private static TextView dayView(Activity activity, Calendar day) {
        // Looks the cell up by its content description, which holds the date. get(0) throws if no
        // cell for that date is on screen.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, format(day, "yyyy-MM-dd"), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return (TextView) found.get(0);
    }

    private static boolean greyed(TextView dayView) {
        // The cast fails if the cell's text carries no spans. A cell counts as greyed only when
        // its last foreground colour span is misc_calendar_disabled.
        Spanned text = (Spanned) dayView.getText();
        ForegroundColorSpan[] colours = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        return colours.length > 0 && colours[colours.length - 1].getForegroundColor()
                == ContextCompat.getColor(dayView.getContext(), R.color.misc_calendar_disabled);
    }
}
