/*
 * Shows a paged message list for one read type taken from the arguments. It keeps the host
 * MessageListActivity's counter labels in step with the totals the server returns. Both showData
 * overloads route to showUnreadCount, which fills the list through the base showData and then
 * writes the total into the activity.
 */
package com.welterex.work.ui.fragment.other;

import android.content.Intent;
import android.os.Bundle;

import com.welterex.work.R;
import com.welterex.work.contract.mine.MessagePresenter;
import com.welterex.work.contract.mine.MessagePresenterImpl;
import com.welterex.work.contract.mine.MessageView;
import com.welterex.work.data.model.MessageListModel;
import com.welterex.work.data.model.base.BaseListPageModel;
import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.ui.activity.me.MessageDetailActivity;
import com.welterex.work.ui.activity.me.MessageListActivity;
import com.welterex.work.ui.fragment.base.BaseListPageFragment;
import com.welterex.work.ui.view.adapter.MessageListAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

public class MessageListFragment extends BaseListPageFragment implements MessageView, BaseListAdapter.OnItemClickListener<MessageListModel> {

    private MessagePresenter presenter;

    private int readType;

    /**
     * Both overloads cast to MessageListModel, so the presenter must pass that type here.
     */
    @Override
    public void showData(BaseListPageModel pageModel) {
        showUnreadCount((MessageListModel) pageModel);
    }

    @Override
    public void showData(MessageListModel t) {
        showUnreadCount((MessageListModel) t);
    }

    /**
     * This is a factory despite its name. It stores readType under "isReceive", which onInitData
     * reads back with 0 as the default.
     */
    public static MessageListFragment showPermissionRationale(int readType) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("isReceive", readType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        showCount = true;
        if (getArguments() != null) {
            readType = getArguments().getInt("isReceive", 0);
        }
        presenter = new MessagePresenterImpl(this);
        MessageListAdapter messageListAdapter = new MessageListAdapter();
        messageListAdapter.setReadType(readType);
        messageListAdapter.setOnItemClickListener(this);
        adapter = messageListAdapter;
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        // is_receive is sent with every page request, so each instance loads only its own type.
        requestParams.put("is_receive", readType);
        presenter.loadMessageList(requestParams);
    }

    @Override
    public void openDetail(MessageListModel messageListModel) {
        Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
        intent.putExtra("content", messageListModel.getRemind_content());
        intent.putExtra("time", messageListModel.getTim());
        startActivity(intent);
    }

    public void onItemClick(MessageListModel itemData) {
        // For an unread row of type 0, the remind count is lowered and the row is flagged read
        // before the presenter is called, so a count of 5 becomes 4 at tap time. Read rows, and
        // every row of type 1, open the detail screen instead.
        if (readType == 0 && itemData.isRead() == false) {
            EmployeeInfo.setRemindCount(EmployeeInfo.getRemindCount() - 1);
            itemData.setRead(true);
            presenter.markMessageRead(itemData);
        } else {
            Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
            intent.putExtra("content", itemData.getRemind_content());
            intent.putExtra("time", itemData.getTim());
            startActivity(intent);
        }
    }

    public void showUnreadCount(MessageListModel data) {
        super.showData(data);
        // Type 0 takes the server total as the new remind count as well as its label, while type 1
        // updates only the read label. Both branches cast the host to MessageListActivity, so the
        // fragment must be hosted there.
        if (readType == 0) {
            EmployeeInfo.setRemindCount(data.getTotal());
            ((MessageListActivity) getActivity()).setNoReadText(getString(R.string.message_list_no_read_format, data.getTotal()));
        } else if (readType == 1) {
            ((MessageListActivity) getActivity()).setReadText(getString(R.string.message_list_read_format, data.getTotal()));
        }
    }

}
