package com.telvavex.hbb.domain.attendance.responseentity;

import java.util.ArrayList;
import java.util.List;

/** The school's days off of a month: status "1" weekend, "2" holiday (both closed). */
public class MonthHolidayRespEn {
    private List<VacationsEntity> vacations;

    /** Never null. */
    public List<VacationsEntity> getVacations() {
        return vacations == null ? new ArrayList<VacationsEntity>() : vacations;
    }

    public static class VacationsEntity {
        /** yyyy-MM-dd */
        private String day;
        private String status;

        public String getDay() {
            return day;
        }

        public String getStatus() {
            return status;
        }
    }
}
