/*
 * Builds a vertical list of repeatable field groups, each made of a numbered title row plus the
 * forms a GroupItemsProvider supplies. The first group's title row adds a new group, up to
 * maxGroups, and each later group's title row deletes its own group. Each group's forms are stored
 * in groupItems under a running groupCounter key. getParams flattens all groups into one map, with
 * the group's position appended to each key. Titles are renumbered from titleForms whenever a
 * group is removed or the title changes.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.welterex.work.R;
import com.welterex.work.utils.CommonUtils;
import com.welterex.work.utils.DensityUtils;
import com.welterex.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * DetailForm:
 * <p/>
 * 编辑详细信息
 *
 */

public class DetailForm extends BaseForm {

    /**
     * Set only in createView, and it must be non-null before initLayout adds the first group. Its
     * child count is the current number of groups.
     */
    private LinearLayout container;
    /**
     * Only ever increases, so groupItems keys and delete-button tags stay unique after groups are
     * removed. A value of zero marks the first group, which cannot be deleted.
     */
    private int groupCounter = 0;
    private int maxGroups = 5;
    private List<TextForm> titleForms = new ArrayList<>();
    /**
     * Insertion order matters, because getParams numbers the groups in this order.
     */
    private LinkedHashMap<Integer, List<BaseForm>> groupItems = new LinkedHashMap<>();
    private List<Map<String, Object>> paramMaps = new ArrayList<>();

    private GroupItemsProvider itemsProvider = null;


    public DetailForm(Context context,
                      @NonNull GroupItemsProvider itemsProvider) {
        this(context, null, itemsProvider);
    }

    public DetailForm(Context context, AttributeSet attrs,
                      @NonNull GroupItemsProvider itemsProvider) {
        super(context, attrs);
        this.itemsProvider = itemsProvider;
        initLayout(context);
    }

    private void initLayout(Context context) {
        setPadding(0, 0, 0, 0);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The first group is created editable and carries the add button.
        container.addView(createGroup(context, true));
    }

    @Override
    protected View createView(Context context) {
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        return container;
    }

    @Override
    protected View createLeftView(Context context) {
        return null;
    }

    private View createDivider(Context context, boolean leftMargin) {
        View divider = new View(context);
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.defaultDividerLineColor));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // Passing true gives a full-width line; passing false indents it 15dp from the left.
        if (!leftMargin) {
            params.leftMargin = DensityUtils.dpToPx(15.0F);
        }
        divider.setLayoutParams(params);
        return divider;
    }

    @Override
    public String getNameAndValue() {
        return null;
    }


    private LinearLayout createGroup(final Context context, final boolean editable) {
        final LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);

        final TextForm title;
        if (groupCounter == 0) {
            title = new TextForm(context).withTitleText(getTitle() + (container.getChildCount() + 1))
                    .withValueRes(R.string.detail_form_add);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The limit counts groups already in the container, so with maxGroups at 5 a
                    // click on a full list shows the message instead of adding a sixth group.
                    if (container.getChildCount() < maxGroups) {
                        container.addView(createGroup(context, false));
                    } else {
                        ToastUtil.showToast(R.string.detail_form_max_message);
                    }
                }
            });

        } else {
            group.addView(new LineForm(context));
            group.addView(createDivider(context, true));
            title = new TextForm(context).withTitleText(getTitle() + (container.getChildCount() + 1))
                    .withValueRes(R.string.detail_form_delete);
            // The tag is this group's key in groupItems, read back when the group is deleted.
            title.setTag(groupCounter);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    // Removing the key, the titleForms entry and the view together keeps all three
                    // in step. refreshTitles then closes the numbering gap; for example, deleting
                    // group 2 of 3 turns title 3 into title 2.
                    groupItems.remove(index);
                    titleForms.remove(v);
                    container.removeView(group);
                    refreshTitles();
                }
            });
        }
        titleForms.add(title);
        group.addView(title);

        // The index is the group's 0-based position at creation, since the new group is not yet in
        // the container. It is not updated when earlier groups are deleted.
        List<BaseForm> items = itemsProvider.createGroupItems(context, container.getChildCount(), editable);
        groupItems.put(groupCounter, items);
        for (int i = 0; i < items.size(); i++) {
            // The first field gets a full-width divider under the title, and the rest get indented
            // ones.
            group.addView(i == 0 ? createDivider(context, true) : createDivider(context, false));
            group.addView(items.get(i));
        }
        group.addView(createDivider(context, true));
        groupCounter++;
        return group;
    }

    private void refreshTitles() {
        for (int i = 0; i < titleForms.size(); i++) {
            titleForms.get(i).withTitleText(getTitle() + (i + 1));
        }
    }

    @Override
    protected boolean hasValue() {
        return super.hasValue();
    }

    public HashMap<String, Object> getParams() {
        paramMaps.clear();
        boolean valid = true;
        // Every group is still visited after one fails, but a single null result makes the whole
        // call return null.
        for(List<BaseForm> fields : groupItems.values()){
            HashMap<String, Object> params = CommonUtils.collectFormParams(fields);
            if(params == null){
                valid = false;
            } else {
                paramMaps.add(params);
            }
        }
        if(valid){
            HashMap<String, Object> resultParams = new HashMap<>();
            for(int i = 0; i< paramMaps.size(); i++){
                Map<String, Object> params = paramMaps.get(i);
                for(String key: params.keySet()){
                    Object value = params.get(key);
                    // Each key gets the group's position as a suffix; for example, two groups that
                    // each have the key price give price0 and price1.
                    resultParams.put(key+i, value);
                }
            }
            // buy_num holds the group count, which would be 2 in that example.
            resultParams.put("buy_num", paramMaps.size());
            return resultParams;
        }
        return null;
    }

    public DetailForm setTitleRes(@StringRes int titleRes) {
        super.setTitleValue(titleRes);
        // The first group was titled in the constructor, before this title existed, so all titles
        // are rebuilt with the new prefix.
        refreshTitles();
        return this;
    }

    public DetailForm setGroupCount(int count) {
        // Adds count - 1 editable groups, because the constructor already made one. It does not
        // check maxGroups.
        for (int i = 0; i < count - 1; i++) {
            container.addView(createGroup(getContext(), true));
        }
        return this;
    }

    /**
     * Called once for each new group, with its position and whether it is the editable kind. The
     * returned forms are shown in order and kept for getParams.
     */
    public interface GroupItemsProvider {
        List<BaseForm> createGroupItems(Context context, int index, boolean editable);
    }
}
