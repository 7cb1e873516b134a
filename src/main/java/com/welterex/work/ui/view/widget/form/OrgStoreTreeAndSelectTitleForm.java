/*
 * Combines a title that can be switched through a list dialog with a value field filled from an
 * organisation and store tree screen. Tapping the title opens a ListChoiceDialog over the models
 * list; picking an item stores its key in titleValue and shows its name as the title. Tapping the
 * value starts OrgStoreTreeListActivity with the type extra and registers a local broadcast
 * receiver. That receiver takes the selected value and name, then unregisters itself. setModels
 * should be called before the title is tapped, as it also seeds the default title from the first
 * model.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.ui.activity.other.OrgStoreTreeListActivity;
import com.welterex.work.ui.view.widget.dialog.ListChoiceDialog;
import com.welterex.work.utils.DensityUtils;
import com.welterex.work.utils.RequestCodeGenerator;
import com.welterex.work.utils.ToastUtil;

import java.util.List;

/**
 * 组织机构树 和选择标题，混合表单项
 */
public class OrgStoreTreeAndSelectTitleForm extends BaseForm implements View.OnClickListener {

    private ListChoiceDialog dialog;

    private TextView valueView;

    private BroadcastReceiver receiver;

    private String type;

    private String titleText;

    private String titleValue;
    private String titleParams;

    private List<BaseDataModel> models = null;
    public OrgStoreTreeAndSelectTitleForm(Context context) {
        super(context);
    }


    /**
     * 可选择的标题
     *
     * @param context
     * @return
     */
    @Override
    protected View createLeftView(Context context) {
        RelativeLayout group = new RelativeLayout(context);
        TextView titleView = createTitleView(context);
        // The title view needs an id so the arrow can be aligned to its right and bottom edges
        // inside this RelativeLayout.
        titleView.setId(RequestCodeGenerator.nextRequestCode());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleView.setLayoutParams(layoutParams);

        ImageView arrow = new ImageView(context);
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, titleView.getId());
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, titleView.getId());
        // Negative margins push the arrow 2dp past the title's bottom-right corner so it overlaps
        // the corner.
        layoutParams.rightMargin = DensityUtils.dpToPx(-2f);
        layoutParams.bottomMargin = DensityUtils.dpToPx(-2f);

        arrow.setLayoutParams(layoutParams);
        arrow.setImageResource(R.drawable.ic_spinner_bg);

        group.addView(titleView);
        group.addView(arrow);

        group.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is created once, with the models and titleText current at the first
                // tap, so both must be set before then.
                if (dialog == null) {
                    dialog = new ListChoiceDialog(getContext(), models, titleText);
                    dialog.setOnDialogItemClickListener(new ListChoiceDialog.OnDialogItemClickListener() {
                        @Override
                        public void onItemClick(String value, String item) {
                            // item is stored as the selected key, and value is the text shown as
                            // the title.
                            titleValue = item;
                            setDisplayTitle(value);
                        }

                    });

                }
                dialog.show();
            }
        });
        return group;
    }

    @Override
    protected View createView(Context context) {
        valueView = createArrowEditText(context);
        valueView.setOnClickListener(this);
        return valueView;
    }

    @Override
    public void onClick(View v) {
        // The tree screen is started before the receiver is registered. Its result comes back as a
        // local broadcast, not through onActivityResult.
        getContext().startActivity(new Intent(getContext(), OrgStoreTreeListActivity.class).putExtra("type", type));
        if (receiver == null) {
            // One receiver instance is created and reused across taps, and it is registered again
            // on each tap.
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        // A cancelled selection leaves the current value untouched. Only an
                        // uncancelled result replaces paramValue and the shown name and clears the
                        // error.
                        if (!bundle.getBoolean("fsx.intent.extra.SELECT_CANCEL", false)) {
                            paramValue = bundle.getString("fsx.intent.extra.SELECT_VALUE");
                            valueView.setText(bundle.getString("fsx.intent.extra.SELECT_NAME"));
                            hideError();
                        }
                    } else {
                        // A broadcast without extras is reported as a failed selection.
                        ToastUtil.showToast(R.string.select_fail);
                    }
                    // The receiver unregisters after any broadcast, so each registration handles
                    // at most one result.
                    LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
                }
            };
        }
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, new IntentFilter("fsx.intent.action.SELECT_ORG_STORE_TREE"));
    }

    @Override
    public String getNameAndValue() {
        // Returns null when no value has been chosen; otherwise returns the title, the colon
        // string and the displayed name.
        String value = valueView.getText().toString();
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        return getTitle() + getContext().getString(R.string.colon) + value;
    }

    /**
     * 设置选择类型
     *
     * @param type
     * @return
     */
    public OrgStoreTreeAndSelectTitleForm setType(String type) {
        this.type = type;
        return this;
    }


    public OrgStoreTreeAndSelectTitleForm setDisplayTitle(String title) {
        super.setTitleValue(title);
        return this;
    }

    public OrgStoreTreeAndSelectTitleForm setName(String name) {
        this.paramName = name;
        return this;
    }

    public OrgStoreTreeAndSelectTitleForm setTitleParams(String titleParams) {
        this.titleParams = titleParams;
        return this;
    }

    public OrgStoreTreeAndSelectTitleForm setTitleRes(@StringRes int titleRes) {
        // This text is used as the list dialog's title, not as the form's displayed title.
        this.titleText = getContext().getString(titleRes);
        return this;
    }

    public OrgStoreTreeAndSelectTitleForm setModels(List<BaseDataModel> models) {
        this.models = models;
        // The first model is taken as the default, so the list must not be empty. Its value
        // becomes titleValue and its name becomes the shown title.
        BaseDataModel model = models.get(0);
        titleValue = model.getValue();
        super.setTitleValue(model.getName());
        return this;
    }

    public String getTitleParams() {
        return titleParams;
    }

    /**
     * Holds the key of the currently selected title option: either the first model's, or the last
     * one picked in the dialog.
     */
    public String getTitleValue() {
        return titleValue;
    }
}
