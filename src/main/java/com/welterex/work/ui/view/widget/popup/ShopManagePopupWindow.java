/*
 * Popup offering edit and delete actions for one shop. Each row is visible only when the user
 * holds the matching "shophouse" button permission. Callers set shopId and editable before showing
 * it; a tap then dismisses the popup and passes those values to ShopManageListener. While the
 * popup shows, the host activity's window alpha drops to 0.8, and dismissal restores it to 1.0.
 * showAnchored places the popup above the anchor when the anchor lies in the lower half of the
 * screen, and below it otherwise.
 */
package com.welterex.work.ui.view.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.welterex.mylibraries.utils.ResourceHelper;
import com.welterex.work.R;
import com.welterex.work.binding.ToggleVisibilityBinding;
import com.welterex.work.utils.PermissionChecker;

// 商铺管理PopupWindow
public class ShopManagePopupWindow extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * The listener may be null, in which case taps only dismiss the popup.
     */
    private ShopManageListener listener;
    private Activity activity;
    private String shopId; // 选中铺子的Id

    /**
     * This flag is passed unchanged to onEdit.
     */
    private boolean editable;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setOnHouseShopListMoreClickListener(ShopManageListener listener) {
        this.listener = listener;
    }

    public interface ShopManageListener {
        void onEdit(boolean editable, String shopId);
        void onDelete(String shopId);
    }

    /**
     * context must be an Activity, because any other Context throws ClassCastException here. The
     * activity is kept so its window can be dimmed.
     */
    public ShopManagePopupWindow(Context context) {
        activity = (Activity) context;

        // 处理 View ， 设置监听方法
        ToggleVisibilityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_house_shop_management, null, false);
        // ToggleVisibilityBinding 的 firstFlag 控制的是删除是否显示, secondFlag 控制的是编辑是否显示
        binding.setSecondFlag(PermissionChecker.hasButtonPermission("shophouse", "修改"));
        // The permission checks run once, at construction, so a permission change only shows up in
        // a new instance.
        binding.setFirstFlag(PermissionChecker.hasButtonPermission("shophouse", "删除"));

        View contentView = binding.getRoot();

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(params);
        setContentView(contentView);

        // 尺寸设定
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置背景
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true); // 设置PopupWindow可获得焦点
        setTouchable(true); // 设置PopupWindow可触摸
        setOutsideTouchable(true); // 设置PopupWindow可触摸Outside区域外部
        setOnDismissListener(this); // 消失的时候，恢复透明度

        // 设置监听方法
        contentView.findViewById(R.id.llEdit).setOnClickListener(this);
        contentView.findViewById(R.id.llDelete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the window alpha is restored through onDismiss even when no
        // listener is set.
        dismiss();
        if (null == listener) return;

        switch (v.getId()) {
            case R.id.llEdit:
                listener.onEdit(editable, shopId);
                break;
            case R.id.llDelete:
                listener.onDelete(shopId);
                break;
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The height is stretched only on exactly API 23. For a screen 1920 pixels tall with an
        // anchor's visible bottom at 400, the height becomes 1520.
        if (Build.VERSION_CODES.M == Build.VERSION.SDK_INT) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        // The dim is applied before showing, so the window never appears undimmed.
        setWindowAlpha(0.8f);
        super.showAsDropDown(anchor);
    }

    // 下拉框不遮挡Item
    public void showAnchored(View anchor) {
        int[] location = new int[2];
        // location[1] is the anchor's top in window coordinates and is compared against half the
        // screen height.
        anchor.getLocationInWindow(location);
        int displayHeight = ResourceHelper.getScreenHeight(anchor.getContext());

        //判断控件在屏幕的位置
        if (displayHeight/2 < location[1]) {
            // The content is measured at exactly the screen width with an unbounded height, so its
            // height is known before showing and the popup can end at the anchor's top. For an
            // anchor top of 1500 and content 300 pixels tall, the popup is placed at y 1200.
            getContentView().measure(View.MeasureSpec.makeMeasureSpec(anchor.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] - getContentView().getMeasuredHeight());
        } else {
            // In the upper half the popup starts just below the anchor: its top y plus its height.
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        }
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(1.0f);
    }

    /**
     * Sets the activity window's own alpha. FLAG_DIM_BEHIND is added on every call, including the
     * restore to 1.0, and is never cleared here.
     */
    private void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
