/*
 * Lists the micro shop's houses a page at a time and calls HouseShopApiImpl directly, sending each
 * list, up/down and delete request with a what code and this activity as the ResultCallback. The
 * what code decides how a reply is handled: list results feed the paged list, while up/down and
 * delete replies show the server message and reload from the first page when its code is positive.
 * Each row's second button opens one shared popup window, which holds the row's shop id and calls
 * back onEdit or onDelete. Sharing fetches a URL through its own ObjectCallback.
 */
package com.welterex.work.ui.activity.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.api.house.HouseShopApi;
import com.welterex.work.api.house.HouseShopApiImpl;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.base.ResultCallback;
import com.welterex.work.binding.HouseShopListItemBinding;
import com.welterex.work.data.model.HouseShopListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.wechat.ShareHelper;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.activity.house.PushHouseShopActivity;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.ui.view.widget.popup.ShopManagePopupWindow;
import com.welterex.work.utils.AlertDialogUtil;

/**
 * 微店管理: the houses I pushed to my micro shop. Each row puts its house on or off the shop, or
 * (from its menu) edits or removes it; the toolbar shares the whole shop.
 */
public class HouseShopManagementListActivity extends BaseListPageActivity<HouseShopListModel>
        implements ResultCallback, ShopManagePopupWindow.ShopManageListener {
    /**
     * Request codes passed to the api and handed back in onSuccess, onFailure and onNoNetwork to
     * tell the replies apart.
     */
    private static final int LOAD_LIST = 0;
    private static final int SET_UP_DOWN = 1;
    private static final int DELETE = 2;
    private HouseShopApi api;
    private ShopManagePopupWindow popupWindow;

    @Override
    protected void initConfig() {
        super.initConfig();
        api = new HouseShopApiImpl();
        adapter = new ShopAdapter();
        popupWindow = new ShopManagePopupWindow(this);
        popupWindow.setOnHouseShopListMoreClickListener(this);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        setupToolbarWithRes(R.string.title_house_shop_management, true);
    }

    @Override
    protected void loadData() {
        api.getHouseShopList(params, LOAD_LIST, this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // an edit may have changed a row
        refreshFirstPage();
    }

    @Override
    public <T> void onSuccess(T object, int what, String id, Object state) {
        if (what == LOAD_LIST) {
            showData((HouseShopListModel) object);
            return;
        }
        // Any other what is an up/down or delete reply carrying a code and a message; a code above
        // zero counts as success and reloads from page one so the change shows, otherwise only the
        // message is shown.
        BaseModel<String> model = (BaseModel<String>) object;
        if (model.getCode() > 0) {
            showShortToast(model.getMsg());
            refreshFirstPage();
        } else {
            showToastMessage(model.getMsg());
        }
    }

    @Override
    public void onFailure(String error, int what) {
        // Only a failed list load uses the list's error display; a failed action leaves the list
        // as it is and shows a toast.
        if (what == LOAD_LIST) {
            showDataError(error);
        } else {
            showToastMessage(error);
        }
    }

    @Override
    public void onNoNetwork(int what) {
        if (what == LOAD_LIST) {
            showNoNetwork();
        } else {
            showToastResource(R.string.no_network);
        }
    }

    @Override
    public void onUnauthorized(String error) {
        showError(error);
    }

    @Override
    public void onEdit(boolean editable, String shopId) {
        // The shop id from the popup is looked up among the adapter's current rows; if a reload
        // has dropped it, nothing opens.
        HouseShopListModel shop = findShop(shopId);
        if (shop == null) {
            return;
        }
        // isSale is true for any is_sell value other than 1, and isEdit is sent as true together
        // with the shop's own id.
        startActivity(new Intent(this, PushHouseShopActivity.class)
                .putExtra("houseId", shop.getHouse_id())
                .putExtra("houseShopId", shop.getId())
                .putExtra("totalPrice", shop.getTotal_price())
                .putExtra("isSale", shop.getIs_sell() != 1)
                .putExtra("isEdit", true));
    }

    @Override
    public void onDelete(final String shopId) {
        // The delete request is sent only after the user confirms; choosing no closes the alert
        // with no callback.
        AlertDialogUtil.getInstance().showAlert(this, R.string.house_shop_delete_message, R.string.app_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        api.deletePushHouse(shopId, DELETE, HouseShopManagementListActivity.this);
                    }
                }, R.string.app_no, null);
    }

    /**
     * Linear search of the loaded rows by id that returns null when no row matches; each row's
     * getId() must be non-null, since equals is called on it.
     */
    private HouseShopListModel findShop(String shopId) {
        for (Object item : ((ShopAdapter) adapter).items()) {
            HouseShopListModel shop = (HouseShopListModel) item;
            if (shop.getId().equals(shopId)) {
                return shop;
            }
        }
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share item reuses the action_house_shop_share id, which the rows also use as their
        // view tag key.
        menu.add(0, R.id.action_house_shop_share, 0, R.string.app_share).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_house_shop_share) {
            api.getHouseShopShareUrl(new ObjectCallback<BaseModel<String>>() {
                @Override
                public void onSuccess(BaseModel<String> model) {
                    // A positive code means the model's data and message go to the share dialog
                    // after the screen title; otherwise the message is shown as a toast.
                    if (model.getCode() > 0) {
                        ShareHelper.showShareDialogFromResource(HouseShopManagementListActivity.this, model.getData(),
                                getString(R.string.title_house_shop_management), model.getMsg(), R.mipmap.ic_launcher);
                    } else {
                        showToastMessage(model.getMsg());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    showToastMessage(msg);
                }

                @Override
                public void onNoNetwork() {
                    showToastResource(R.string.no_network);
                }

                @Override
                public void onUnauthorized(String msg) {
                    showError(msg);
                }
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Rows of item_house_shop_list: button one puts the house on or off the shop, two opens its menu. */
    private class ShopAdapter extends BaseListAdapter<HouseShopListModel> {

        /**
         * Gives findShop the adapter's own row list rather than a copy, so callers must not change
         * it.
         */
        java.util.List<HouseShopListModel> items() {
            return items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            HouseShopListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_house_shop_list, parent, false);
            // The holder is a bare anonymous ViewHolder; the binding is kept on the root view as a
            // tag and fetched again in onBindViewHolder.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(binding.getRoot()) {
            };
            binding.getRoot().setTag(R.id.action_house_shop_share, binding);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HouseShopListItemBinding binding = (HouseShopListItemBinding) holder.itemView.getTag(R.id.action_house_shop_share);
            final HouseShopListModel shop = items.get(position);
            binding.setModel(shop);
            binding.setImageFlag(false);
            binding.setButtonOneFlag(true);
            binding.setButtonTwoFlag(true);
            // The button's label and the value it sends both follow is_publishs: a published house
            // shows the down label and sends 0, an unpublished one the up label and sends 1.
            binding.buttonOne.setText(shop.isIs_publishs() ? R.string.house_shop_down : R.string.house_shop_up);
            binding.buttonTwo.setText(R.string.house_shop_more);
            binding.buttonOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    api.setHouseUpDown(shop.getId(), shop.isIs_publishs() ? 0 : 1, SET_UP_DOWN, HouseShopManagementListActivity.this);
                }
            });
            binding.buttonTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shop id and editable flag are set before showing, since the popup is shared
                    // by all rows and its callbacks use the values set last.
                    popupWindow.setShopId(shop.getId());
                    popupWindow.setEditable(shop.isEdit_Type());
                    popupWindow.showAsDropDown(v);
                }
            });
            // Bindings are applied at once so the row shows its data in this layout pass instead
            // of the next frame.
            binding.executePendingBindings();
        }
    }
}
