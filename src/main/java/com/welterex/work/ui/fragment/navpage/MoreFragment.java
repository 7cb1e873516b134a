/*
 * Shows a grid of five menu entries and opens one screen for the tapped entry. initGrid builds the
 * item list and adapter and registers this fragment as the grid's click listener; onItemClick maps
 * the tapped position back to an activity. The order of the list and the switch cases must stay
 * aligned.
 */
package com.welterex.work.ui.fragment.navpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.welterex.work.R;
import com.welterex.work.data.local.MoreMenuItem;
import com.welterex.work.ui.activity.bargain.BargainListActivity;
import com.welterex.work.ui.activity.employee.AddressBookActivity;
import com.welterex.work.ui.activity.newhouse.NewHouseListActivity;
import com.welterex.work.ui.activity.postbar.PostBarActivity;
import com.welterex.work.ui.activity.renthouse.RentHouseListActivity;
import com.welterex.work.ui.fragment.base.BaseFragment;
import com.welterex.work.ui.view.adapter.MoreItemAdapter;

import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

public class MoreFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        EasyPermissions.PermissionCallbacks {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_more, container, false);
        initGrid(rootView);
        return rootView;
    }

    private void initGrid(View rootView) {
        GridView gv = rootView.findViewById(R.id.gvMore);
        // Double-brace initialization: an anonymous ArrayList subclass whose instance initializer
        // adds the items, and their order fixes the positions 0 to 4 that onItemClick receives.
        ArrayList<MoreMenuItem> listCustomer = new ArrayList<MoreMenuItem>() {
            {
                add(new MoreMenuItem(R.string.more_new_house_management, R.drawable.ic_new_house));
                add(new MoreMenuItem(R.string.more_renting_management, R.drawable.ic_renting));
                add(new MoreMenuItem(R.string.more_transaction_contract, R.drawable.ic_transaction_contract));
                add(new MoreMenuItem(R.string.more_address_book, R.drawable.ic_address_book));
                add(new MoreMenuItem(R.string.more_utilities, R.drawable.ic_utilities));
            }
        };
        MoreItemAdapter adapter = new MoreItemAdapter(getActivity(), listCustomer);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position is the index into the list from initGrid; for example, the third item, position
        // 2, opens BargainListActivity. Any other position, such as one from a sixth item added to
        // the list, opens nothing, and the id argument is not used.
        switch (position) {
            case 0:
                startActivity(new Intent(getActivity(), NewHouseListActivity.class));
                break;
            case 1:
                startActivity(new Intent(getActivity(), RentHouseListActivity.class));
                break;
            case 2:
                startActivity(new Intent(getActivity(), BargainListActivity.class));
                break;
            case 3:
                startActivity(new Intent(getActivity(), AddressBookActivity.class));
                break;
            case 4:
                startActivity(new Intent(getActivity(), PostBarActivity.class));
                break;
        }
    }

}
