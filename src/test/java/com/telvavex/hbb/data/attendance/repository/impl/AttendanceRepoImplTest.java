/*
 * Runs AttendanceRepoImpl against a local backend server started on a free port for each test.
 * GlobalConstants holds a token issued by that server plus the user and school ids the requests
 * carry. After leave is added for two consecutive days, the month view must list both, the first
 * with attendance type 3 and the leave type that was sent. A request for a day off, or for a day
 * already on leave, must fail. Observables are read with toBlocking().first(), so a refusal
 * surfaces as a RuntimeException.
 */
package com.telvavex.hbb.data.attendance.repository.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.domain.attendance.models.AttendanceEntity;
import com.telvavex.hbb.domain.attendance.requestentity.LeaveAttendanceRequestEntity;
import com.telvavex.hbb.domain.attendance.responseentity.MonthAttendanceResponseEntity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.yunshangyun.parents.host.Phone;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttendanceRepoImplTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The token is issued by the running server's own store, so requests carrying it match
        // that server.
        server = Phone.serverOnFreePort();
        server.start();
        GlobalConstants.access_token = server.store().issueToken("5a1000000000000000000001");
        GlobalConstants.userId = "5a2000000000000000000001";
        GlobalConstants.schoolId = "5a4000000000000000000001";
    }

    @After
    public void tearDown() {
        // Stopped after each test, so the next setUp starts a fresh server on its own port.
        server.stop();
    }

    /** Leave asked for school days shows in that month as leave; a day off or a day asked twice is refused. */
    @Test
    public void leaveIsListedInItsMonthAndRefusedOnDaysOffOrTwice() {
        AttendanceRepoImpl repo = new AttendanceRepoImpl();
        repo.addLeaveAttendance(leave("2030-01-07", "2030-01-08")).toBlocking().first();

        // The month is given as year-month. The cast is needed because the repository's observable
        // is not typed to MonthAttendanceResponseEntity.
        MonthAttendanceResponseEntity month =
                (MonthAttendanceResponseEntity) repo.getStudentMonthAttendance("2030-01").toBlocking().first();
        // Two wrappers, one for each requested day.
        assertEquals(2, month.getAttendanceEntityWrappers().size());
        AttendanceEntity first = month.getAttendanceEntityWrappers().get(0).getAttendanceEntities().get(0);
        assertEquals("2030-01-07", first.getAttendance_day());
        assertEquals(3, first.getAttendance_type());
        assertEquals("1", first.getLeave_type());

        // fail sits inside the try but throws AssertionError, which is an Error, so the
        // RuntimeException catch cannot swallow it and a wrongly accepted day fails the test.
        for (String day : new String[]{"2030-01-05", "2030-01-08"}) {
            try {
                repo.addLeaveAttendance(leave(day)).toBlocking().first();
                fail("leave on " + day + " must be refused");
            } catch (RuntimeException expected) {
            }
        }
    }

    /**
     * Builds a request for the given days from the global user and school ids, always with leave
     * type "1", which the month view is expected to echo back.
     */
    private static LeaveAttendanceRequestEntity leave(String... days) {
        LeaveAttendanceRequestEntity request = new LeaveAttendanceRequestEntity();
        request.setUser_id(GlobalConstants.userId);
        request.setSchool_id(GlobalConstants.schoolId);
        request.setAttendances(Arrays.asList(days));
        request.setLeave_type("1");
        return request;
    }
}
