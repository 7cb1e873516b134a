/*
 * Collects a set of people, shown as a horizontally scrolling row of round avatars followed by an
 * add button. Tapping add opens the address-book picker with the current members. A local
 * broadcast receiver, which unregisters itself after each broadcast, then replaces members and
 * rebuilds the avatar row from the returned selection. members and the container children stay in
 * step: member views are always inserted before the add button, which stays the last child, so a
 * delete badge's position in the row is also its list index.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welterex.work.R;
import com.welterex.work.data.model.AddressBookModel;
import com.welterex.work.ui.activity.employee.SelectAddressBookActivity;
import com.welterex.work.ui.view.widget.CircleImageView;
import com.welterex.work.utils.DensityUtils;
import com.welterex.work.utils.image.ImageLoader;

import java.util.ArrayList;

public class EmployeeForm extends BaseForm implements View.OnClickListener {

    /**
     * Sizes are in dp and converted when views are built; 40dp avatars sit inside 48dp cells,
     * which leaves room for the 12dp delete badge at the top right.
     */
    private final int iconSize = 40;
    private final int avatarSize = 40;

    /**
     * onClick reads these view tags to tell the add button from a delete badge; as compile-time
     * constants they can serve as case labels.
     */
    private final int addButtonTag = 0;
    private final int deleteButtonTag = 1;

    /**
     * Checked when each member view is built and after each add, so changing it later adds no
     * badges to views already shown and removes none.
     */
    private boolean editable = true;

    private LinearLayout container;
    private CircleImageView addButton;
    private final int itemWidth;
    private final int itemHeight2;
    private BroadcastReceiver selectReceiver;
    /**
     * Its order matches the member views in container; the selection receiver replaces the whole
     * list.
     */
    private ArrayList<AddressBookModel> members = new ArrayList<>();

    public EmployeeForm(Context context) {
        super(context);
        itemWidth = DensityUtils.dpToPx(48);
        itemHeight2 = DensityUtils.dpToPx(48);
    }

    @Override
    protected View createView(Context context) {
        // The row sits inside a HorizontalScrollView, so a long list of avatars scrolls instead of
        // being squeezed.
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        addButton = initLayout(context);
        container.addView(addButton);
        scrollView.addView(container);
        return scrollView;
    }

    private CircleImageView initLayout(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(iconSize), DensityUtils.dpToPx(iconSize));
        CircleImageView circleImageView = new CircleImageView(context);
        circleImageView.setImageResource(R.mipmap.ic_add_pic_circle);
        circleImageView.setLayoutParams(layoutParams);
        circleImageView.setOnClickListener(this);
        circleImageView.setTag(addButtonTag);
        return circleImageView;
    }

    /**
     * Appends the model and inserts its avatar just before the add button, which keeps list and
     * row indices aligned; p is passed to ImageLoader as the avatar image.
     */
    public void addMember(String id, String p) {
        members.add(new AddressBookModel(id, p));
        container.addView(createMemberView(p), container.getChildCount() - 1);
        if (editable) {
            showAddButton();
        }
    }

    /**
     * Adds only the view, for rebuilding the row from a members list that is already set.
     */
    private void addMemberView(String p) {
        container.addView(createMemberView(p), container.getChildCount() - 1);
        if (editable) {
            showAddButton();
        }
    }

    @Override
    protected boolean hasValue() {
        return members.size() != 0;
    }

    @Override
    public String getNameAndValue() {
        return null;
    }

    @Override
    public String getParamValue() {
        // Appends each id followed by the comma string, then deletes the final character; ids 7
        // and 9 give 7, the separator, then 9. With no members the result is an empty string.
        StringBuilder builder = new StringBuilder();
        for (AddressBookModel addressBookModel : members) {
            builder.append(addressBookModel.getId());
            builder.append(getContext().getString(R.string.comma_english));
        }
        if (builder.length() > 0) {
            builder.delete(builder.length() - 1, builder.length());
        }
        return builder.toString();
    }

    private RelativeLayout createMemberView(String p) {
        RelativeLayout container = new RelativeLayout(getContext());
        container.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight2));
        CircleImageView avatar = new CircleImageView(getContext());
        RelativeLayout.LayoutParams avatarLayout = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(avatarSize), DensityUtils.dpToPx(avatarSize));
        avatarLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        avatar.setLayoutParams(avatarLayout);
        ImageLoader.loadImage(avatar, p);
        container.addView(avatar);

        // Delete badges exist only on views built while editable is true.
        if (editable) {
            CircleImageView delete = new CircleImageView(getContext());
            delete.setImageResource(R.mipmap.ic_close);
            RelativeLayout.LayoutParams deleteLayout = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(12), DensityUtils.dpToPx(12));
            deleteLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            delete.setLayoutParams(deleteLayout);
            container.addView(delete);
            delete.setOnClickListener(this);
            delete.setTag(deleteButtonTag);
        }
        return container;
    }

    @Override
    public void onClick(View v) {
        switch ((int) v.getTag()) {
            case addButtonTag:
                // Sends the current members to the picker, with isRadio set to false.
                getContext().startActivity(new Intent(v.getContext(), SelectAddressBookActivity.class).putExtra("isRadio", false).putExtra("fsx.intent.extra.SELECT_EMPLOYEE", members));
                // The receiver is created once and registered again on every tap.
                if (selectReceiver == null) {
                    selectReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            Bundle extras = intent.getExtras();
                            if (!extras.getBoolean("fsx.intent.extra.SELECT_CANCEL")) {
                                // Replaces the list outright; a missing list becomes an empty one.
                                members = extras.getParcelableArrayList("fsx.intent.extra.SELECT_EMPLOYEE");
                                if (members == null) {
                                    members = new ArrayList<>();
                                }

                                // Removes every child except the last one, the add button: with
                                // three members there are four children, and removeViews(0, 3)
                                // leaves only the button.
                                if (1 < container.getChildCount()) {//不等于添加按钮，剔除出去，在重新添加
                                    container.removeViews(0, container.getChildCount() - 1);
                                }
                                if (members != null) {
                                    for (int i = 0; i < members.size(); i++) {
                                        addMemberView(members.get(i).getP());
                                    }
                                }
                                hideError();
                            }

                            // Unregisters after any broadcast, cancelled or not, so it stops
                            // listening until the next tap registers it again.
                            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(selectReceiver);
                        }
                    };
                }

                LocalBroadcastManager.getInstance(getContext()).registerReceiver(selectReceiver, new IntentFilter("fsx.intent.action.SELECT_EMPLOYEE"));
                break;
            case deleteButtonTag:
                // The badge's parent is the member cell. Cells precede the add button in members
                // order, so its child index is also its index in members.
                int index = container.indexOfChild((View) v.getParent());
                container.removeViewAt(index);
                members.remove(index);
                showAddButton();
                break;
        }
    }

    public void showAddButton() {
        addButton.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles only the add button; delete badges that already exist stay as they are.
     */
    public EmployeeForm setEditable(boolean editable) {
        this.editable = editable;
        if (editable) {
            addButton.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.GONE);
        }
        return this;
    }

    public EmployeeForm setTitleRes(@StringRes int res) {
        super.setTitleValue(res);
        return this;
    }

    public EmployeeForm setName(String name) {
        paramName = name;
        return this;
    }
}
