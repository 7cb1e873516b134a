/*
 * Shows a dialog with one radio button per entry of tels and a list of houseTels. Tapping a list
 * item closes the dialog and reports the checked tel together with that item to
 * OnHideTelSelectedListener. show builds the dialog once through createDialog and keeps it in
 * dialog, which the close button and onItemClick then use.
 */
package com.welterex.work.ui.view.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welterex.work.R;
import com.welterex.work.data.model.HideTelListModel;
import com.welterex.work.data.model.HouseTelModel;
import com.welterex.work.ui.view.adapter.HideTelCallListDialogAdapter;
import com.welterex.work.ui.view.widget.decoration.VerticalDividerDecoration;

import java.util.List;

public class HideTelCallDialog implements HideTelCallListDialogAdapter.OnHideTelCallItemClickListener {
    private AlertDialog dialog;
    private Context context;
    private List<HideTelListModel> tels;
    private List<HouseTelModel> houseTels;
    private OnHideTelSelectedListener listener;
    /**
     * Set by the radio group's change listener; stays null until the group reports a checked id.
     */
    private HideTelListModel selectedTel;
    public HideTelCallDialog(Context context, List<HideTelListModel> tels,
                             List<HouseTelModel> houseTels,
                             OnHideTelSelectedListener listener) {
        this.context = context;
        this.tels = tels;
        this.houseTels = houseTels;
        this.listener = listener;
    }

    public void show() {
        // Built once and reused, so later calls show the same radio state.
        if (null == dialog) {
            dialog = createDialog();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_hide_tel_call, null, false);
        builder.setView(layout);
        RadioGroup radioGroup = layout.findViewById(R.id.radioGroup);
        RecyclerView rvTel = layout.findViewById(R.id.rvTel);
        layout.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
        rvTel.setLayoutManager(new LinearLayoutManager(context));
        rvTel.addItemDecoration(new VerticalDividerDecoration(context, false));

        // Button ids equal their index in tels, so a checked id maps straight back: id 2 gives
        // tels.get(2).
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectedTel = tels.get(checkedId);
            }
        });
        for (int i = 0; i < tels.size(); i++) {
            HideTelListModel tel = tels.get(i);
            RadioButton button = new RadioButton(context);
            button.setId(i);
            button.setText(tel.getTel());
            // Only the first button starts checked; an empty tels list adds no buttons.
            if (0 == i) {
                button.setChecked(true);
            }
            radioGroup.addView(button);
        }
        HideTelCallListDialogAdapter adapter = new HideTelCallListDialogAdapter(houseTels);
        adapter.setOnHideTelCallItemClickListener(this);
        rvTel.setAdapter(adapter);
        return builder.create();
    }

    @Override
    public void onItemClick(HouseTelModel model) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Reported after the dismiss; selectedTel is whatever the group last reported.
        listener.onTelSelected(selectedTel, model);
    }


    public interface OnHideTelSelectedListener {
        void onTelSelected(HideTelListModel tel, HouseTelModel houseTel);
    }
}
