/*
 * Text input form that opens a drop-down list of suggestions below the field as the user types,
 * and copies a chosen suggestion into the field. Each non-empty edit rebuilds the shared
 * suggestions list, which the adapter reads directly, and the popup is shown if hidden. Choosing
 * an entry sets skipNextSearch, so the text change caused by setText closes the popup instead of
 * reopening it.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.welterex.work.R;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteForm extends BaseForm implements TextWatcher, AdapterView.OnItemClickListener {

    private List<String> suggestions = new ArrayList<>();
    private EditText inputField;
    private ListPopupWindow popup;
    private BaseAdapter suggestionAdapter;
    private boolean skipNextSearch;

    public AutoCompleteForm(Context context) {
        this(context, null);
    }

    public AutoCompleteForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the BaseForm constructor has called createView, so inputField already exists
        // and can serve as the popup's anchor.
        initLayout(context);
    }

    private void initLayout(Context context) {
        popup = new ListPopupWindow(context);
        popup.setAnchorView(inputField);
        popup.setOnItemClickListener(this);
    }

    @Override
    protected View createView(Context context) {
        inputField = new EditText(context);
        inputField.setTextSize(14);
        inputField.setTextColor(ContextCompat.getColor(context, R.color.colorFormEdit));
        inputField.setHintTextColor(ContextCompat.getColor(context, R.color.colorFormEditHint));
        inputField.setBackgroundColor(ContextCompat.getColor(context, R.color.colorFormEditBackground));
        inputField.setLayoutParams(getRightLayoutParams());
        inputField.addTextChangedListener(this);
        return inputField;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.i("TAG", "beforeTextChanged:" + s + "--" + start + "--" + count + "--" + after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.i("TAG", "onTextChanged:" + s + "--" + start + "--" + before + "--" + count);

    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.i("TAG", "afterTextChanged;" + s.toString());
        // An empty field or the edit made by onItemClick closes the popup; the flag is reset so
        // the next real edit searches again.
        if (TextUtils.isEmpty(s) || skipNextSearch) {
            //输入为空或刚选中条目,不再提示
            skipNextSearch = false;
            popup.dismiss();
        } else {
            suggestions.clear();
            // Eight entries are formed by appending 0 to 7 to the text, so typing ab lists ab0
            // through ab7.
            for (int i = 0; i < 8; i++) {
                suggestions.add(s.toString() + i);
            }
            // The adapter is created and attached on the first search; later searches only notify
            // it, because it reads the same list.
            if (suggestionAdapter == null) {
                suggestionAdapter = new SuggestionAdapter();
                popup.setAdapter(suggestionAdapter);
            } else {
                suggestionAdapter.notifyDataSetChanged();
            }
            if (!popup.isShowing()) {
                popup.show();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        skipNextSearch = true;
        // setText triggers afterTextChanged, which sees the flag; the cursor is then moved to the
        // end of the chosen text.
        inputField.setText(suggestions.get(position));
        inputField.setSelection(suggestions.get(position).length());
    }

    @Override
    public String getNameAndValue() {
        return null;
    }

    private class SuggestionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return suggestions.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the string; the row text is read from
            // suggestions.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = new TextView(getContext());
            tv.setText(suggestions.get(position));
            return tv;
        }
    }
}
