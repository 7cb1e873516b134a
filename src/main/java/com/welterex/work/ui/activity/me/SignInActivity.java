/*
 * Locates the device once on start, keeps the fix's coordinates and address in fields, and sends
 * them with the typed remark as a field sign-in. Tapping the location row either locates again or,
 * once a fix exists, asks PoiSearchPresenter for nearby places and shows them in a dialog whose
 * pick replaces only the address. Location results arrive through LocationListener and place
 * results through PoiView, and a successful sign-in returns RESULT_OK to the caller.
 */
package com.welterex.work.ui.activity.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.welterex.work.R;
import com.welterex.work.binding.SignInBinding;
import com.welterex.work.contract.mine.SignPresenter;
import com.welterex.work.contract.mine.SignPresenterImpl;
import com.welterex.work.contract.mine.SignView;
import com.welterex.work.data.model.PoiInfoListModel;
import com.welterex.work.management.PoiSearchPresenter;
import com.welterex.work.management.PoiView;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.view.adapter.BaiDuMapSelectAddressAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.utils.location.LocationListener;
import com.welterex.work.utils.location.LocationManager;

/**
 * 签到: a field sign-in at the current location. The address is the located one, or a nearby place picked from the
 * location row; the coordinates stay those of the fix. The training row is for training sign-ins and stays hidden.
 */
public class SignInActivity extends BaseActivity implements SignView, LocationListener, PoiView {
    private static final String SIGN_TYPE_FIELD = "field";
    private SignInBinding binding;
    private SignPresenter presenter;
    /**
     * -1 marks that no fix has arrived yet; the location row checks only longitude for it.
     */
    private double longitude = -1;
    private double latitude = -1;
    private String address;
    private AlertDialog poiDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in);
        setupToolbarWithRes(R.string.title_sign_in, true);
        presenter = new SignPresenterImpl(this);
        binding.rlLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a fix, pick one of the places near it; without one, locate again.
                if (longitude == -1) {
                    binding.tvLocationAddress.setText(R.string.location_process);
                    LocationManager.getInstance().startLocation(SignInActivity.this);
                } else {
                    new PoiSearchPresenter(SignInActivity.this).reverseGeocode(new LatLng(latitude, longitude));
                }
            }
        });
        binding.btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sign-in can be sent before any fix, and then the coordinates are still -1 and
                // the address null; the second argument is always sent empty.
                presenter.submitSign(SIGN_TYPE_FIELD, "", binding.etSignRemark.getText().toString(), longitude,
                        latitude, address);
            }
        });
        LocationManager.getInstance().startLocation(this);
    }

    @Override
    public void onLocation(BDLocation location) {
        // One fix is enough; later fixes would overwrite a picked place.
        LocationManager.getInstance().stopLocation(this);
        longitude = location.getLongitude();
        latitude = location.getLatitude();
        address = location.getAddrStr();
        // When the fix has no address string, the row shows the pick-an-address prompt instead,
        // and address stays null until a place is picked.
        binding.tvLocationAddress.setText(address == null ? getString(R.string.title_select_sign_address) : address);
    }

    @Override
    public void onError(int errorCode, int messageId) {
        // Location stops here too; with no earlier fix longitude is still -1, so a tap on the row
        // starts locating again.
        LocationManager.getInstance().stopLocation(this);
        binding.tvLocationAddress.setText(R.string.location_reload);
        showToastResource(messageId);
    }

    @Override
    public void showData(PoiInfoListModel data) {
        // A new adapter and list are built for each result, so each tap on the row opens a fresh
        // dialog.
        BaiDuMapSelectAddressAdapter adapter = new BaiDuMapSelectAddressAdapter();
        adapter.addItems(data.getData());
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object o) {
                PoiInfoListModel poi = (PoiInfoListModel) o;
                address = poi.getAddressStr();
                binding.tvLocationAddress.setText(address);
                // poiDialog refers to the dialog shown last, which is the one holding this list,
                // so dismiss closes it.
                poiDialog.dismiss();
            }
        });
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        poiDialog = new AlertDialog.Builder(this).setTitle(R.string.title_select_sign_address).setView(list).show();
    }

    @Override
    public void showNoNetwork() {
        showToastResource(R.string.no_network);
    }

    @Override
    public void showDataError(String error) {
        showToastMessage(error);
    }

    @Override
    public void onSignSuccess() {
        // RESULT_OK tells the calling screen that the sign-in went through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The location manager is a shared instance, so this screen's listener is removed before
        // the activity goes away.
        LocationManager.getInstance().removeListener(this);
        super.onDestroy();
    }
}
