/*
 * Shows one reminder passed in by intent: the time extra fills the title view and the content
 * extra the body, with no loading or presenter.
 */
package com.welterex.work.ui.activity.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.welterex.work.R;
import com.welterex.work.binding.NotificationBinding;
import com.welterex.work.ui.activity.base.BaseActivity;

/**
 * One reminder: its time as the title and its text as the content (extras time, content).
 */
public class MessageDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_message_detail);
        setupToolbarWithRes(R.string.title_message_detail, true);
        // A missing extra gives null, which setText shows as empty text.
        binding.titleText.setText(getIntent().getStringExtra("time"));
        binding.contentText.setText(getIntent().getStringExtra("content"));
    }
}
