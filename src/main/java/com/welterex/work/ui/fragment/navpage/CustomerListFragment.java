/*
 * Drives the customer list page inside MainActivity. Paging comes from the lazy-load list base,
 * and the filter map starts with status 1. The presenter receives the params on each load. On
 * register it hands back a broadcast receiver through registerLocalReceiver; that receiver is
 * stored and unregistered in onDestroy. When the main page is at position 2, a segment control
 * replaces the toolbar title and sends range choices as local broadcasts. The options menu opens
 * search or, with permission, the add form, and a row click opens the customer's detail screen.
 */
package com.welterex.work.ui.fragment.navpage;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.welterex.work.R;
import com.welterex.work.data.model.CustomerListModel;
import com.welterex.work.customer2.CustomerListPresenter;
import com.welterex.work.customer2.CustomerReceiverView;
import com.welterex.work.customer2.CustomerSubmitActionListener;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.customer.CustomerAddActivity;
import com.welterex.work.ui.activity.customer.CustomerDetailActivity;
import com.welterex.work.ui.activity.customer.CustomerSearchActivity;
import com.welterex.work.ui.fragment.base.BaseListPageLazyLoadFragment;
import com.welterex.work.ui.view.adapter.CustomerListAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.ui.view.widget.SegmentView;
import com.welterex.work.utils.AlertDialogUtil;
import com.welterex.work.utils.DensityUtils;
import com.welterex.work.utils.PermissionChecker;
import com.welterex.work.utils.PreferenceUtils;

import java.util.Map;

public class CustomerListFragment extends BaseListPageLazyLoadFragment<CustomerListModel> implements CustomerReceiverView<CustomerListModel>, BaseListAdapter.OnItemClickListener {
    /**
     * Created lazily on the first visit to position 2 and then reused; it stays null until then.
     */
    private SegmentView segmentView;
    private CustomerSubmitActionListener presenter;

    @Override
    public void onItemClick(Object obj) {
        openCustomerDetail((CustomerListModel) obj);
    }

    @Override
    protected void onInitData() {
        setHasOptionsMenu(true);

        showCount(getString(R.string.customer_list_effective_count_head_format));
        setCustomCountFormat(getString(R.string.customer_list_count_head_format));
        // status 1 is only the starting filter. applyFilter replaces the whole map, so it
        // survives only if the new map carries it.
        params.put("status", 1);
        showCount = true;
        adapter = new CustomerListAdapter();
        adapter.setOnItemClickListener(this);
        // register hands its receiver back through registerLocalReceiver, which stores it so
        // onDestroy can unregister it.
        presenter = new CustomerListPresenter(this);
        presenter.register();
    }

    @Override
    protected void onLoadData() {
        presenter.load(params);
    }

    @Override
    public void applyFilter(Map<String, Object> params) {
        // Old rows are cleared before the first-page refresh, and the incoming map object itself
        // becomes params, so later loads send exactly this map.
        this.adapter.clearItems();
        this.params = params;
        refreshFirstPage();
    }

    public void updateSegmentVisibility(final MainActivity activity, int position) {
        // Only at position 2 is the segment control shown and the title hidden; any other position
        // reverses that.
        if (position == 2) {
            if (segmentView == null) {
                //初始化
                segmentView = new SegmentView(activity);
                segmentView.setSegments(activity.getResources().getStringArray(R.array.customer_list_tab_array), DensityUtils.dpToPx(56.0F));
                segmentView.setSegmentIndex(0);
                activity.toolbar.addView(segmentView);
                ((Toolbar.LayoutParams) segmentView.getLayoutParams()).gravity = Gravity.CENTER;
                segmentView.setOnSegmentViewClickListener(new SegmentView.SegmentClickListener() {
                    @Override
                    public void onSegmentClick(View v, int position) {
                        Intent intent = new Intent("fsx.intent.action.CUSTOMER_RANGE");
                        // Segments 0 to 2 map to range values 0 to 2; any other index sends the
                        // action with no range extra.
                        switch (position) {
                            case 0:
                                intent.putExtra("fsx.intent.extra.CUSTOMER_RANGE", 0);
                                break;
                            case 1:
                                intent.putExtra("fsx.intent.extra.CUSTOMER_RANGE", 1);
                                break;
                            case 2:
                                intent.putExtra("fsx.intent.extra.CUSTOMER_RANGE", 2);
                                break;
                        }
                        // Sent through LocalBroadcastManager, so only receivers registered with it
                        // in this app process get the range change.
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    }
                });

            }
            toggleViews(View.GONE, View.VISIBLE, activity);
        } else {
            toggleViews(View.VISIBLE, View.GONE, activity);
        }
    }

    /**
     * The segment changes from original to target only if it is currently original, and the title
     * changes from target back to original. Example: GONE, VISIBLE turns the segment from GONE to
     * VISIBLE and the title from VISIBLE to GONE.
     */
    private void toggleViews(int original, int target, MainActivity activity) {
        // The null check covers the case where position 2 has not yet been visited.
        if (null != segmentView && segmentView.getVisibility() == original) segmentView.setVisibility(target);
        if (activity.titleView.getVisibility() == target) activity.titleView.setVisibility(original);
    }

    private BroadcastReceiver receiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        receiver = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The search action always appears; the add action only with this button permission.
        inflater.inflate(R.menu.menu_form_search, menu);
        // The add action needs this button permission, checked with these exact strings.
        if (PermissionChecker.hasButtonPermission("homeView", "新增客源")) {
            inflater.inflate(R.menu.menu_form_add, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_form_add) {
            // When a user id is stored under "customerInfo", a dialog lets the user choose whether
            // the add form opens with isLast true or false; otherwise it opens with false.
            if (!TextUtils.isEmpty(PreferenceUtils.getString("userId", "customerInfo"))) {
                initParams();
            } else {
                openCustomerAdd(false);
            }
        } else if (id == R.id.action_form_search) {
            // The search form answers with a local broadcast, which the presenter's receiver hears.
            startActivity(new Intent(getActivity(), CustomerSearchActivity.class));
        }
        // Returns false for every item, including the handled ones.
        return false;
    }

    private void initParams() {
        AlertDialogUtil.getInstance().showAlert(getActivity(), R.string.app_tip,
                R.string.customer_list_dialog_message,
                R.string.app_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CustomerListFragment.this.openCustomerAdd(true);
                    }
                }, R.string.app_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CustomerListFragment.this.openCustomerAdd(false);
                    }
                });
    }

    public void openCustomerAdd(boolean isLast) {
        Intent intent = new Intent(getActivity(), CustomerAddActivity.class);
        intent.putExtra("isLast", isLast);
        startActivity(intent);
    }

    public void openCustomerDetail(CustomerListModel data) {
        Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
        // The detail screen receives the customer's id, code and name as extras.
        intent.putExtra("customerId", data.getId());
        intent.putExtra("customerCode", data.getCode());
        intent.putExtra("customerName", data.getName());
        startActivity(intent);
    }

    @Override
    public void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Kept so onDestroy can unregister the same receiver.
        this.receiver = receiver;
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }

}
