/*
 * Loads two things when data is bound: today's readings, filtered to the active student, and the
 * student's readings for a date range ending today. The student id is read once in initViews from
 * ParentConstant.currentActiveStudent and used by both requests, which are tied to the activity's
 * destroy event. Results fill a today line, a normal/abnormal count line and one inflated row per
 * record.
 */
package com.cmcc.hbb.android.phone.parents.me.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.data.temperature.interactors.TemperatureListUseCase;
import com.telvavex.hbb.data.temperature.interactors.TemperatureTodayUseCase;
import com.telvavex.hbb.data.temperature.requestentity.TemperatureListParam;
import com.telvavex.hbb.data.temperature.responseentity.TemperatureDataEntity;
import com.telvavex.hbb.data.temperature.responseentity.TemperatureEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 体温: the active child's temperature taken at school today, and the readings of the last
 * {@link #DAYS} days with how many were normal (above 36, below 37.5, the rule of the home feed).
 */
@Route(path = "/baby/temperature")
public class TemperatureActivity extends BaseParentsActivity {
    /**
     * Length of the history window in days, today included.
     */
    static final int DAYS = 30;

    private ColorTitleBar titleBar;
    private TextView tvToday;
    private TextView tvCounts;
    private LinearLayout llRecords;
    private String mStudentId;

    @Override
    protected int onLayoutInflater() {
        return R.layout.rest_activity_temperature;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleBar = (ColorTitleBar) findViewById(R.id.titleBar);
        tvToday = (TextView) findViewById(R.id.tvToday);
        tvCounts = (TextView) findViewById(R.id.tvCounts);
        llRecords = (LinearLayout) findViewById(R.id.llRecords);
        // Null when no student is active; the list request then goes out with a null student id.
        mStudentId = ParentConstant.currentActiveStudent == null ? null : ParentConstant.currentActiveStudent.getUser_id();
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // This default stays if the request fails, returns nothing, or has no reading for this
        // student.
        tvToday.setText(R.string.rest_temperature_today_none);
        new TemperatureTodayUseCase().execute(new FeedSubscriber<List<TemperatureEntity>>() {
            @Override
            public void onSuccess(List<TemperatureEntity> readings) {
                // Every reading is scanned; if several match the student, the last one wins.
                for (TemperatureEntity reading : readings) {
                    if (TextUtils.equals(mStudentId, reading.getStudent_id())) {
                        tvToday.setText(getString(R.string.rest_temperature_today, reading.getTemperature()));
                    }
                }
            }
        }, bindUntilEvent(ActivityEvent.DESTROY));

        // A fixed locale keeps the request dates independent of the device language.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        TemperatureListParam param = new TemperatureListParam();
        param.setStudent_id(mStudentId);
        param.setEnd_date(format.format(calendar.getTime()));
        // Moves back DAYS-1 days: with DAYS = 30 the range starts 29 days before today and ends
        // today, 30 days inclusive.
        calendar.add(Calendar.DAY_OF_MONTH, 1 - DAYS);
        param.setStart_date(format.format(calendar.getTime()));
        new TemperatureListUseCase(param).execute(new FeedSubscriber<TemperatureDataEntity>() {
            @Override
            public void onSuccess(TemperatureDataEntity data) {
                showRecords(data);
            }

            @Override
            public void onEmpty() {
                tvCounts.setText(R.string.rest_temperature_none);
            }

            @Override
            public void onFailed(Throwable throwable) {
                // showException returns true when it has shown its own message; otherwise the
                // count line shows a load error.
                if (!DataExceptionUtils.showException(throwable)) {
                    tvCounts.setText(R.string.msg_load_data_error);
                }
            }
        }, bindUntilEvent(ActivityEvent.DESTROY));
    }

    private void showRecords(TemperatureDataEntity data) {
        // The counts come straight from the server; this screen does not recompute them from the
        // records.
        tvCounts.setText(getString(R.string.rest_temperature_counts, data.getNormal_count(), data.getAbnormal_count()));
        // Old rows are removed first so a second result replaces the rows instead of appending to
        // them.
        llRecords.removeAllViews();
        // With no records, only the count line is shown.
        if (data.getRecords() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (TemperatureEntity record : data.getRecords()) {
            // Inflating with the parent but not attaching applies the row's LinearLayout params;
            // addView below attaches it.
            View row = inflater.inflate(R.layout.rest_listitem_temperature, llRecords, false);
            ((TextView) row.findViewById(R.id.tvDate)).setText(record.getDate());
            ((TextView) row.findViewById(R.id.tvTemperature)).setText(getString(R.string.format_list_home_temperature, record.getTemperature()));
            llRecords.addView(row);
        }
    }
}
