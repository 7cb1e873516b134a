/*
 * Offers a single choice from a list of BaseDataModel entries in an AlertDialog. The list comes
 * either from BasicDataDbManager by code or from the caller, optionally with an unlimited entry
 * with an empty value put first. show builds a RecyclerView over the list. Tapping an entry calls
 * the confirm listener and then the item click listener, each only if set, and then dismisses.
 * Lists longer than 16 entries also get a search box that refilters the adapter as the user types.
 * reset clears the check flags and restores the target view text to the title.
 */
package com.welterex.work.ui.view.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.manager.dictionary.BasicDataDbManager;
import com.welterex.work.ui.view.adapter.AlertDialogListAdapter;
import com.welterex.work.ui.view.widget.decoration.VerticalDividerDecoration;
import com.welterex.work.utils.PinyinUtils;
import com.welterex.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public final class ListChoiceDialog {

    private List<BaseDataModel> dataList;

    private String title;
    private AlertDialog dialog;
    private Context context;
    private OnSelectionConfirmListener selectionListener;
    private OnDialogItemClickListener itemClickListener;
    private TextView targetView;
    private String targetTag;

    /**
     * Passed through to the confirm listener unchanged; tapping an entry does not update it, and
     * only the constructors and setSelectedIndex do.
     */
    private int selectedIndex;

    private final BasicDataDbManager dataStore = new BasicDataDbManager();

    public ListChoiceDialog(Context context, String code, String title) {
        // With null target and tag and index 0, this resolves to the int overload, which forwards
        // with containUnlimited false.
        this(context, code, title, null, null, 0);
    }

    public ListChoiceDialog(Context context, String code, String title, TextView targetView, String tag, boolean containUnlimited) {
        this(context, code, title, targetView, tag, containUnlimited, 0);
    }


    public ListChoiceDialog(Context context, String code, String title, TextView targetView, String tag, int selectedIndex) {
        this(context, code, title, targetView, tag, false, selectedIndex);
    }


    public ListChoiceDialog(Context context, String code, String title, TextView targetView, String tag, boolean containUnlimited, int selectedIndex) {
        this.context = context;
        this.title = title;
        // When containUnlimited is true, the looked-up list must be non-null, since the extra
        // entry is added to it.
        this.dataList = dataStore.getBaseDataByCode(code);
        this.targetView = targetView;
        targetTag = tag;
        if (containUnlimited) {
            this.dataList.add(0, new BaseDataModel(context.getString(R.string.unlimited), ""));
        }
        this.selectedIndex = selectedIndex;
    }


    public ListChoiceDialog(Context context, List<BaseDataModel> list, String title, TextView targetView, String tag, boolean containUnlimited) {
        this(context, list, title, targetView, tag, containUnlimited, 0);
    }

    public ListChoiceDialog(Context context, List<BaseDataModel> list, String title, TextView targetView, String tag, boolean containUnlimited, int selectedIndex) {
        this.context = context;
        this.title = title;
        this.dataList = list;
        this.targetView = targetView;
        targetTag = tag;
        if (containUnlimited) {
            // Adds to the caller's list object itself, so the caller sees the extra first entry,
            // and each construction with the same list adds another one.
            this.dataList.add(0, new BaseDataModel(context.getString(R.string.unlimited), ""));
        }
        this.selectedIndex = selectedIndex;
    }

    /**
     * Leaves targetView and targetTag null and selectedIndex 0, and adds no unlimited entry.
     */
    public ListChoiceDialog(Context context, List<BaseDataModel> list, String title) {
        this.context = context;
        this.dataList = list;
        this.title = title;
    }

    public ListChoiceDialog(Activity activity, List<BaseDataModel> list, String title) {
        this.context = activity;
        this.dataList = list;
        this.title = title;
    }

    /**
     * 设置列表选择监听
     */
    public ListChoiceDialog setOnSelectionConfirmListener(OnSelectionConfirmListener listener) {
        selectionListener = listener;
        return this;
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        itemClickListener = listener;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setDataList(List<BaseDataModel> list) {
        dataList = list;
    }


    /**
     * Case-insensitive: an entry stays when its name contains the text or its pinyin starts with
     * it, so "oo" keeps "Room". An empty filter hands the full dataList back. Entry names must be
     * non-null.
     */
    private void filterAdapter(AlertDialogListAdapter adapter, String filterStr) {

        List<BaseDataModel> tempList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            tempList = dataList;
        } else {
            tempList.clear();
            for (BaseDataModel entity : dataList) {
                String name = entity.getName();
                if (name.toUpperCase().contains(filterStr.toUpperCase()) ||
                        PinyinUtils.getInstance().getPinyin(name).toUpperCase().startsWith(filterStr.toUpperCase())) {
                    tempList.add(entity);
                }
            }
        }
        adapter.setItems(tempList);
    }

    public void show() {
        // Only a null list is refused; an empty list still opens an empty dialog.
        if (dataList == null) {
            ToastUtil.showToast(R.string.no_data);
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.alertdialog_list, null);
        RecyclerView rv = contentView.findViewById(R.id.recylAlertDialog);
        final AlertDialogListAdapter adapter = new AlertDialogListAdapter(dataList, dataList);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.addItemDecoration(new VerticalDividerDecoration(context, false));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new AlertDialogListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String value, String code) {
                if (selectionListener != null) {
                    // The listeners run before the dismiss. dialog is set when builder.show
                    // returns, which is before any tap can reach this handler.
                    selectionListener.onConfirm(value, code, getSelectedIndex(), targetView, targetTag);
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(value, code);
                }
                dialog.dismiss();
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setView(contentView);
        builder.setNegativeButton(R.string.app_cancel, null);

        // 大于16条数据才增加搜索模块
        int SearchNum = 16;
        // 17 entries show the search row; 16 do not.
        if (SearchNum < dataList.size()) {
            contentView.findViewById(R.id.rlSearch).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.vSearchSplit).setVisibility(View.VISIBLE);
            final EditText edtSearch = contentView.findViewById(R.id.etSearch);
            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    filterAdapter(adapter, s.toString());
                }
            });
            // Hides the soft keyboard opened for the search box whenever the dialog closes, by
            // whatever path.
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    InputMethodManager imm = (InputMethodManager) edtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
                }
            });
        }
        dialog = builder.show();
    }


    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }


    /**
     * Does nothing when the list is null; targetView is reset only if one was given.
     */
    public void reset() {
        if (dataList != null) {
            for (BaseDataModel model : dataList) {
                model.setCheck(false);
            }
            if (targetView != null) {
                targetView.setText(title);
            }
        }
    }


    public interface OnSelectionConfirmListener {
        /**
         * text and val are the tapped entry's value and code from the adapter. index is
         * getSelectedIndex, and target and targetTag are the ones given to the constructor.
         */
        void onConfirm(String text, String val, int index, TextView target, String targetTag);
    }

    public interface OnDialogItemClickListener {
        void onItemClick(String text, String val);
    }

}
