/*
 * Shows an organisation report for today, for yesterday, or for a picked date range, chosen
 * through three tabs. Every choice builds a "date" parameter of the form start_end_userId and asks
 * the presenter to load. The result is bound to the layout, and two of its fields are saved to the
 * "Genjin" preferences. onRestart rereads an employee from the "YuanGong" preferences so the next
 * request is filtered by that employee; any tab click clears the filter again.
 */
package com.welterex.work.ui.activity.me;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.binding.OrgReportBinding;
import com.welterex.work.contract.mine.OrgReportPresenter;
import com.welterex.work.contract.mine.OrgReportPresenterImpl;
import com.welterex.work.contract.mine.OrgReportView;
import com.welterex.work.data.model.OrgReportModel;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.view.widget.dialog.OrgReportDatePickerDialog;
import com.welterex.work.utils.DateFormatUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/** 报表统计 */
public class OrgReportActivity extends BaseActivity implements View.OnClickListener, OrgReportView {
    private OrgReportBinding binding;
    private OrgReportPresenter presenter;
    /**
     * Reused for every request; requestReport overwrites both of its keys each time.
     */
    Map<String, Object> params = new HashMap<>();
    /**
     * The picker range starts at today. The month fields follow Calendar's 0-based months, so
     * formatting adds 1.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;
    /**
     * An empty userId means no employee filter; the date parameter then ends with a bare
     * underscore.
     */
    private String userName = "";
    private String userId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_org_report);
        setupToolbarWithRes(R.string.title_org_report, true);
        Calendar calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH);
        endDay = calendar.get(Calendar.DAY_OF_MONTH);

        // The left tab is highlighted to match the initial request for today.
        highlightTab(binding.leftText);

        binding.leftText.setOnClickListener(this);
        binding.middleText.setOnClickListener(this);
        binding.rightText.setOnClickListener(this);
        presenter = new OrgReportPresenterImpl(this);
        // The first request uses today as both start and end date.
        requestReport(DateFormatUtil.formatNow("yyyy-MM-dd"), DateFormatUtil.formatNow("yyyy-MM-dd"));
    }

    private void requestReport(String startDate, String endDate) {
        // For example, start S, end E and userId 12 give "S_E_12".
        params.put("date", startDate + "_" + endDate + "_" + userId);
        params.put("type", "aiData");
        presenter.loadOrgReport(params);
    }

    @Override
    public void showOrgReport(OrgReportModel report) {
        binding.setModel(report);
        // Saves the report's permission and org id under "QuanXian" and "BuMen". commit writes
        // synchronously.
        SharedPreferences.Editor editor = getSharedPreferences("Genjin", Context.MODE_PRIVATE).edit();
        editor.putString("QuanXian", report.getPermission());
        editor.putString("BuMen", report.getOrg_id());
        editor.commit();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs only when the activity returns to the foreground, not on first create. The new
        // userId affects only the next request; nothing is reloaded here.
        final SharedPreferences sp = getSharedPreferences("YuanGong", Context.MODE_PRIVATE);
        userName = sp.getString("yuangong_name", "");
        userId = sp.getString("yuangong_id", "");
        // App.employeeNameView is a shared static view; it is updated only while it is set, and
        // every tab click sets it to null.
        if (App.employeeNameView != null) {
            App.employeeNameView.setText(userName);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLeft: {
                // Every tab click drops the employee filter and the shared name view before its
                // request.
                userId = "";
                App.employeeNameView = null;
                highlightTab(v);
                String date = DateFormatUtil.formatNow("yyyy-MM-dd");
                requestReport(date, date);
                break;
            }
            case R.id.tvMiddle: {
                userId = "";
                App.employeeNameView = null;
                highlightTab(v);
                // Yesterday is now minus 86,400,000 ms. That value fits in an int, so the int
                // multiplication does not overflow.
                String date = DateFormatUtil.formatMillis(System.currentTimeMillis() - 24 * 60 * 60 * 1000, "yyyy-MM-dd");
                requestReport(date, date);
                break;
            }
            case R.id.tvRight: {
                userId = "";
                App.employeeNameView = null;
                // The picker opens with the last confirmed range, because onConfirm stores the
                // range in the fields.
                new OrgReportDatePickerDialog.OrgReportDatePickerDialogBuilder(v.getContext(), new OrgReportDatePickerDialog.OrgReportDatePickerDialogListener() {
                    @Override
                    public void onConfirm(DatePicker datePicker, int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
                        OrgReportActivity.this.startYear = startYear;
                        OrgReportActivity.this.startMonth = startMonth;
                        OrgReportActivity.this.startDay = startDay;

                        OrgReportActivity.this.endYear = endYear;
                        OrgReportActivity.this.endMonth = endMonth;
                        OrgReportActivity.this.endDay = endDay;

                        String halfLine = getString(R.string.half_line);
                        // Month + 1 turns the 0-based month into a calendar month. Parts are not
                        // zero-padded and are joined with the half_line string resource.
                        String beginDate = OrgReportActivity.this.startYear + halfLine + (startMonth + 1) + halfLine + OrgReportActivity.this.startDay;
                        String endDate = OrgReportActivity.this.endYear + halfLine + (endMonth + 1) + halfLine + OrgReportActivity.this.endDay ;
                        // The right tab is highlighted only on confirm. After a cancel the old tab
                        // stays highlighted, although userId has already been cleared.
                        highlightTab(v);
                        requestReport(beginDate, endDate);
                    }

                    @Override
                    public void onCancel() {

                    }
                }, startYear, startMonth, startDay, endYear, endMonth, endDay)
                        .setTitle(getString(R.string.please_select))
                        .show();
                break;
            }
        }
    }

    /**
     * Resets all three tabs, then marks v. The chosen tab gets colorSegmentUnSelected and the
     * other two get colorSegmentSelected. v must be a TextView because of the cast.
     */
    private void highlightTab(View v) {
        binding.leftText.setSelected(false);
        binding.leftText.setTextColor(ContextCompat.getColor(this, R.color.colorSegmentSelected));
        binding.middleText.setSelected(false);
        binding.middleText.setTextColor(ContextCompat.getColor(this, R.color.colorSegmentSelected));
        binding.rightText.setSelected(false);
        binding.rightText.setTextColor(ContextCompat.getColor(this, R.color.colorSegmentSelected));
        v.setSelected(true);
        ((TextView)v).setTextColor(ContextCompat.getColor(this, R.color.colorSegmentUnSelected));
    }

}
