/*
 * Shows the text from the launching intent's content extra in a data-bound layout under a
 * scan-result toolbar.
 */
package com.welterex.work.ui.activity.other;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.welterex.work.R;
import com.welterex.work.binding.HeadTextBinding;
import com.welterex.work.ui.activity.base.BaseActivity;

/**
 * @desc 扫描结果展示页面
 */
public class ScanResultActivity extends BaseActivity {

    private HeadTextBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_result);

        setupToolbarWithRes(R.string.title_scan_result, true);

        // If the extra is missing, getStringExtra returns null and that null goes to the binding.
        String text = getIntent().getStringExtra("content");
        binding.setText(text);
    }
}
