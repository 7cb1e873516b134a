package com.welterex.work.ui.activity.other;

import com.welterex.work.R;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.management.SubmitPresenter;
import com.welterex.work.management.SubmitPresenterImpl;
import com.welterex.work.management.SubmitView;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.EditVerticalForm;
import com.welterex.work.ui.view.widget.form.RowForm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Writes a report to one of the platforms handed over in the extra reportList
 * (data/OAModule/save_report_infor {platform_id, name, contents}).
 */
public class ReportActivity extends FormActivity implements SubmitView {
    private SubmitPresenter presenter;

    @Override
    protected void provideForms(List<BaseForm> forms) {
        setupToolbarWithRes(R.string.title_report, true);
        presenter = new SubmitPresenterImpl(this);
        List<BaseDataModel> platforms = (List<BaseDataModel>) getIntent().getSerializableExtra("reportList");
        RowForm platformForm = new RowForm(this).withName("platform_id").withTitleRes(R.string.report_platform_label)
                .withDataModels(platforms == null ? new ArrayList<BaseDataModel>() : platforms);
        if (platforms != null && platforms.size() > 0) {
            platformForm.selectByValue(platforms.get(0).getValue());
        }
        forms.add(platformForm.setRequired(true));
        forms.add(new EditForm(this).setName("name").setTitleRes(R.string.report_title_label).setHintRes(R.string.report_title_label).setRequired(true));
        forms.add(new EditVerticalForm(this).setName("contents").setTitleRes(R.string.report_contents_label).setHintRes(R.string.report_contents_label).setRequired(true));
    }

    @Override
    protected void onSave() {
        Map<String, Object> values = collectFormValues();
        if (values != null) {
            presenter.submit(values);
        }
    }

    @Override
    public void onSubmitSuccess() {
        setResult(RESULT_OK);
        finish();
    }

}
