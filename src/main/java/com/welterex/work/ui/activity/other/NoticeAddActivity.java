package com.welterex.work.ui.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.welterex.work.R;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.management.BaseDataView;
import com.welterex.work.management.JobSelectPresenterImpl;
import com.welterex.work.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布公告: title, content and the job that receives it (the duty list); a published notice
 * leaves the form empty and closes it.
 */
public class NoticeAddActivity extends BaseActivity implements BaseDataView {

    private JobSelectPresenterImpl presenter;
    private EditText etTitle;
    private EditText etContent;
    private Spinner spJob;
    private List<BaseDataModel> jobs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_add);
        setupToolbarWithRes(R.string.title_notice_add, true);
        etTitle = findViewById(R.id.etTitle);
        etContent = findViewById(R.id.etContent);
        spJob = findViewById(R.id.spJob);
        presenter = new JobSelectPresenterImpl(this);
        findViewById(R.id.btnPublish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> notice = new HashMap<>();
                notice.put("title", etTitle.getText().toString());
                notice.put("cont", etContent.getText().toString());
                if (spJob.getSelectedItemPosition() >= 0 && spJob.getSelectedItemPosition() < jobs.size()) {
                    notice.put("duty_id", jobs.get(spJob.getSelectedItemPosition()).getValue());
                }
                presenter.loadJobs(notice);
            }
        });
        presenter.loadJobTree();
    }

    @Override
    public void showData(List<BaseDataModel> data) {
        jobs = data;
        List<String> names = new ArrayList<>();
        for (BaseDataModel job : data) {
            names.add(job.getName());
        }
        spJob.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
    }

    @Override
    public void showEmpty() {
        etTitle.setText(null);
        etContent.setText(null);
        setResult(RESULT_OK);
        finish();
    }
}
