/*
 * Shows the page given by the intent's url extra in a WebView, with the title extra in the
 * toolbar. A progress dialog stays up until the page reports full progress or a load error. On
 * error, the WebView is hidden and a failure toast is shown. Links and redirects load inside the
 * same WebView.
 */
package com.welterex.work.ui.activity.other;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welterex.work.R;
import com.welterex.work.binding.WebViewBinding;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.utils.LogUtils;

public class UniversalWebViewActivity extends BaseActivity {

  private WebViewBinding binding;
  private ProgressDialog loadingDialog;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_universal_web_view);
    initWebView();
  }

  private void initWebView() {
    Intent intent = getIntent();
    setupToolbar(intent.getStringExtra("title"), true);
    loadingDialog = new ProgressDialog(this);
    loadingDialog.setMessage(getString(R.string.loading_please_wait));
    loadingDialog.show();

    binding.webView.getSettings().setJavaScriptEnabled(true); //设置可以运解析js脚本
    binding.webView.getSettings().setUseWideViewPort(true);
    binding.webView.getSettings().setLoadWithOverviewMode(true);
    binding.webView.setWebChromeClient(new WebChromeClient() {
      @Override public void onProgressChanged(WebView view, int newProgress) {
        // The dialog is dismissed only at 100, so partial progress leaves it showing, and later
        // loads do not show it again.
        if(newProgress == 100) {
          loadingDialog.dismiss();
        }
      }

      @Override public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
      }
    });

    binding.webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        loadingDialog.dismiss();
        //网页加载出错,处理
        view.stopLoading();
        view.setVisibility(View.GONE);
        showToastResource(R.string.loading_fail);
      }

      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url); // 重定向时由当前WebView自己加载
        // Returning true after loading the url here keeps navigation inside this WebView instead
        // of passing it to another app.
        return true;
      }

    });
    String url = intent.getStringExtra("url");
    LogUtils.log(url);
    binding.webView.loadUrl(url);
  }

  @Override protected void onDestroy() {
    // The dialog is dismissed before the activity goes away, so its window is not leaked.
    if(loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
    super.onDestroy();
    if(binding.webView != null) {
      // The WebView is destroyed after super.onDestroy, which releases its resources.
      binding.webView.destroy();
    }
  }
}
