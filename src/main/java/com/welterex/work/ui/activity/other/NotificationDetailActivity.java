package com.welterex.work.ui.activity.other;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.welterex.work.R;
import com.welterex.work.binding.NotificationBinding;
import com.welterex.work.ui.activity.base.BaseActivity;

/**
 * Shows a pushed notification's title and text, as NotificationHelper hands them over.
 */
public class NotificationDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_detail);
        setupToolbarWithRes(R.string.menu_notification, true);
        binding.titleText.setText(getIntent().getStringExtra("title"));
        binding.contentText.setText(getIntent().getStringExtra("content"));
    }
}
