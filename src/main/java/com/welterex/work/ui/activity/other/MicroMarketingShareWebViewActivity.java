package com.welterex.work.ui.activity.other;

import android.view.Menu;
import android.view.MenuItem;

import com.welterex.work.R;
import com.welterex.work.management.HouseSharePresenter;
import com.welterex.work.management.HouseSharePresenterImpl;
import com.welterex.work.management.HouseShareView;
import com.welterex.work.manager.wechat.ShareHelper;

/**
 * An article shown with the house (extras url, title, houseId, articleId); the share button asks
 * the server for the house's share link with this article and sends it to WeChat.
 */
public class MicroMarketingShareWebViewActivity extends UniversalWebViewActivity implements HouseShareView {
    private HouseSharePresenter presenter;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, R.id.action_micro_marketing_share, 0, R.string.app_share).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_micro_marketing_share) {
            if (presenter == null) {
                presenter = new HouseSharePresenterImpl(this);
            }
            presenter.share(getIntent().getStringExtra("houseId"), getIntent().getStringExtra("articleId"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showShare(String title, String url) {
        ShareHelper.showShareDialogFromResource(this, url, title, getIntent().getStringExtra("title"), R.mipmap.ic_launcher);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showError(String error) {
        showMessageDialog(error);
    }

    @Override
    public void showSuccessToast(int stringId) {
        showShortToastRes(stringId);
    }

    @Override
    public void showSuccessToast(String message) {
        showShortToast(message);
    }

    @Override
    public void showErrorToast(int stringId) {
        showToastResource(stringId);
    }

    @Override
    public void showErrorToast(String error) {
        showToastMessage(error);
    }
}
