package com.welterex.work.ui.activity.customer;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;

import com.welterex.work.R;
import com.welterex.work.binding.CustomerDetailBinding2;
import com.welterex.work.customer2.CustomerDetailActionListener;
import com.welterex.work.data.local.BundleParamsData;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.activity.house.CustomerAddSeeHouseActivity;
import com.welterex.work.ui.activity.house.MatchParamsHouseListActivity;
import com.welterex.work.ui.activity.renthouse.RentHouseListFromParamsActivity;
import com.welterex.work.ui.view.adapter.CustomerDetailPageAdapter;

/**
 * 客源详情: tabs detail, follow-ups, viewings and phone look-ups of the customer in extras
 * "customerId", "customerCode" and "customerName" (the pages read them from this intent). The menu
 * matches houses (rent ones for a renting customer) to the customer's needs once the detail has loaded, and records a confirmed payment.
 */
public class CustomerDetailActivity extends BaseActivity {

    private CustomerDetailPageAdapter pageAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomerDetailBinding2 binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_detail);
        setupToolbar(getIntent().getStringExtra("customerName"), true);
        pageAdapter = new CustomerDetailPageAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pageAdapter);
        binding.viewPager.setOffscreenPageLimit(3);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_customer_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_customer_match_house) {
            CustomerDetailActionListener detail = pageAdapter.getDetailState();
            if (detail == null || detail.getParams() == null) {
                showShortToastRes(R.string.loading);
                return true;
            }
            BundleParamsData data = new BundleParamsData();
            data.setParams(detail.getParams());
            startActivity(Integer.valueOf(2).equals(detail.getParams().get("isSale"))
                    ? new Intent(this, RentHouseListFromParamsActivity.class).putExtra("params", data)
                    : new Intent(this, MatchParamsHouseListActivity.class).putExtra("matchHouseParams", data));
            return true;
        } else if (item.getItemId() == R.id.action_customer_confirm_money) {
            startActivity(new Intent(this, CustomerConfirmMoneyActivity.class)
                    .putExtra("customerId", getIntent().getStringExtra("customerId"))
                    .putExtra("customerCode", getIntent().getStringExtra("customerCode")));
            return true;
        } else if (item.getItemId() == R.id.action_customer_see_house_add) {
            startActivity(new Intent(this, CustomerAddSeeHouseActivity.class).putExtra("houseType", "oldHouse")
                    .putExtra("nameValue", getIntent().getStringExtra("customerCode"))
                    .putExtra("idValue", getIntent().getStringExtra("customerId")));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
