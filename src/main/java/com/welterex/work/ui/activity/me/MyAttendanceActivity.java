/*
 * Shows the user's attendance on a month calendar. On create, and on every page change, the shown
 * month is sent to the presenter as "yyyy-MM". The records come back through
 * showAttendanceRecords, which marks each matching day cell by storing the record as the tag of
 * that cell's tvTag view. Tapping a day reads that tag to fill or hide the detail panel.
 * pendingAutoSelect lets the first load open today's record without a tap.
 */
package com.welterex.work.ui.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.contract.mine.ApprovalListPresenter;
import com.welterex.work.contract.mine.AttendanceRecordPresenterImpl;
import com.welterex.work.contract.mine.AttendanceRecordView;
import com.welterex.work.data.model.AttendanceRecordListModel;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.utils.CommonUtils;
import com.welterex.work.utils.DateFormatUtil;
import com.othershe.calendarview.CalendarView;
import com.othershe.calendarview.MonthView;
import com.othershe.calendarview.DateBean;
import com.othershe.calendarview.listener.CalendarViewAdapter;
import com.othershe.calendarview.listener.OnMonthItemClickListener;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.utils.SolarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAttendanceActivity extends BaseActivity implements AttendanceRecordView {
    /**
     * Declared as ApprovalListPresenter but built as AttendanceRecordPresenterImpl;
     * requestAttendance calls its loadApprovalList with the month parameter.
     */
    private ApprovalListPresenter presenter;

    private TextView laterStatusView;
    private TextView leaveStatusView;
    private TextView attendanceTimeView;
    private TextView startAddressView;
    private TextView endAddressView;

    private CalendarView calendarView;
    /**
     * Stays true until markAttendanceDays has shown today's record once. After that, later loads
     * never open the detail panel by themselves.
     */
    private boolean pendingAutoSelect;
    private RelativeLayout attendanceInfoLayout;
    /**
     * Start-of-day timestamp of today. Only a marked cell with this exact value is auto-opened.
     */
    private long todayMillis; // 开始时显示的日期

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attendance);
        presenter = new AttendanceRecordPresenterImpl(this);
        initViews();

        pendingAutoSelect = true;

        int[] currentYearMonthDay = SolarUtil.getCurrentDate();
        int year = currentYearMonthDay[0];
        int month = currentYearMonthDay[1];
        int day = currentYearMonthDay[2];
        // Pads month and day to two digits, e.g. month 3 and day 7 become "03" and "07", so the
        // string matches "yyyy-MM-dd".
        String nowDate = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
        todayMillis = DateFormatUtil.parseToMillis(nowDate, "yyyy-MM-dd");

        // Requests the whole current month; the marking happens later, when the presenter calls
        // showAttendanceRecords.
        requestAttendance(year + "-" + (month < 10 ? "0" + month : month));
    }

    private void initViews() {
        setupToolbarWithRes(R.string.title_my_attendance, true);

        attendanceInfoLayout = findViewById(R.id.rlAttendInfo);
        attendanceTimeView = findViewById(R.id.tvAttendanceTime);
        laterStatusView = findViewById(R.id.tvAttendanceLaterStatus);
        leaveStatusView = findViewById(R.id.tvAttendanceLeaveStatus);
        startAddressView = findViewById(R.id.tvAttendanceStartAddress);
        endAddressView = findViewById(R.id.tvAttendanceEndAddress);

        calendarView = findViewById(R.id.cvCalendar);

        calendarView.setOnCalendarViewAdapter(R.layout.item_calendar_view, new CalendarViewAdapter() {
            @Override
            public TextView[] convertView(View view, DateBean calendarDay) {
                TextView solarDay = view.findViewById(R.id.solar_day);
                TextView lunarDay = view.findViewById(R.id.lunar_day);
                TextView tag = view.findViewById(R.id.tvTag);
                // Each cell starts with no record attached; markAttendanceDays sets one only where
                // a record's date matches. Only the two day labels are returned to the calendar.
                tag.setTag(null);
                return new TextView[]{solarDay, lunarDay};
            }
        });

        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] ints) {
                int year = ints[0];
                int month = ints[1];
                int day = ints[2];

               // The title uses unpadded numbers, while the request below pads the month to two
               // digits as the "yyyy-MM" parameter.
               setupToolbar(year + "-" + month + "-" + day, true);
                requestAttendance(year + "-" + (month < 10 ? "0" + month : month));
            }

        });

        calendarView.setOnItemClickListener(new OnMonthItemClickListener() {
            @Override
            public void onMonthItemClick(View view, DateBean calendarDay) {
                int year = calendarDay.getSolar()[0];
                int month = calendarDay.getSolar()[1];
                int day = calendarDay.getSolar()[2];

               setupToolbar(year + "-" + month + "-" + day, true);
                TextView tag = view.findViewById(R.id.tvTag);
                Object tagObject = tag.getTag();
                // A cell without a record hides the panel, so details from an earlier tap are not
                // left on screen.
                if (tagObject != null && tagObject instanceof AttendanceRecordListModel) {
                    attendanceInfoLayout.setVisibility(View.VISIBLE);
                    showAttendanceDetail((AttendanceRecordListModel) tag.getTag());
                } else
                    attendanceInfoLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showAttendanceRecords(List<AttendanceRecordListModel> attendanceRecords) {
        markAttendanceDays(attendanceRecords);
    }

    public void markAttendanceDays(List<AttendanceRecordListModel> attendanceList) {
        // Only the cells of the month currently displayed are scanned. Every record is compared
        // with every cell, giving records × cells checks.
        MonthView currentMonthView = calendarView.getCurrentMonthView();
        int childCount = currentMonthView.getChildCount();
        for (AttendanceRecordListModel model : attendanceList) {

            for (int i = 0; i < childCount; i++) {
                View childView = currentMonthView.getChildAt(i);
                Object childTag = childView.getTag();
                // Cells with a null tag are skipped. The rest carry their day number as an
                // Integer, which is padded and appended to the month view's year-month.
                if (childTag == null)
                    continue;
                //组装当前日期字符串
                String todayDateStr = currentMonthView.getYearMonth() + "-" + DateFormatUtil.padTwoDigits((Integer) childTag);
                //考勤日期
                String attendanceDate = model.getAttend_date();

                long itemTimeStamp = DateFormatUtil.parseToMillis(todayDateStr, "yyyy-MM-dd");
                long serverTimeStamp = DateFormatUtil.parseToMillis(attendanceDate, "yyyy-MM-dd");
                // A 0 from either parse is excluded, so an attend_date that does not parse as
                // "yyyy-MM-dd" marks no cell.
                if(itemTimeStamp != 0 && serverTimeStamp != 0 && itemTimeStamp == serverTimeStamp) {
                    TextView tagView = childView.findViewById(R.id.tvTag);
                    tagView.setVisibility(View.VISIBLE);
                    tagView.setTag(model);
                    // Today's record opens the panel only on the first match, after which the flag
                    // is cleared.
                    if(itemTimeStamp == todayMillis && pendingAutoSelect){
                        pendingAutoSelect = false;
                        attendanceInfoLayout.setVisibility(View.VISIBLE);
                        showAttendanceDetail(model);
                    }
                }
            }
        }
    }

    private void showAttendanceDetail(AttendanceRecordListModel model) {
        String goToWorkText = getString(R.string.attendance_go_to_work_label);
        // Each value goes through CommonUtils.valueOrNotAvailable and is then joined into one
        // line: start label, start time, spacer, end label, end time.
        String goToWorkTime = CommonUtils.valueOrNotAvailable(model.getStart_time());
        String spaceLabel = getString(R.string.space_half_line_space);
        String goOffWorkText = getString(R.string.attendance_go_off_work_label);
        String goOffWorkTime = CommonUtils.valueOrNotAvailable(model.getEnd_time());
        attendanceTimeView.setText(goToWorkText + goToWorkTime + spaceLabel + goOffWorkText + goOffWorkTime);

        startAddressView.setText(String.format(getString(R.string.attendance_go_to_work_location_label_format), CommonUtils.valueOrNotAvailable(model.getStart_addr())));
        endAddressView.setText(String.format(getString(R.string.attendance_go_off_work_location_label_format), CommonUtils.valueOrNotAvailable(model.getEnd_addr())));

        // The late and leave labels are shown only when the record's matching flag is set.
        laterStatusView.setVisibility(model.isIs_later() ? View.VISIBLE : View.GONE);
        leaveStatusView.setVisibility(model.isIs_leave() ? View.VISIBLE : View.GONE);
    }

    /**
     * attendDate is a "yyyy-MM" month string, sent under the key "attend_date".
     */
    private void requestAttendance(String attendDate) {
        Map<String, Object> params = new HashMap<>();
        params.put("attend_date", attendDate);

        presenter.loadApprovalList(params);
    }

}
