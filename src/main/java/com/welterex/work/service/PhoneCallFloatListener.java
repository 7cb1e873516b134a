/*
 * Watches phone call state. While a call rings, it posts the caller's number to the backend and
 * shows the returned text in a draggable overlay window above other apps. Shared fields tie the
 * steps together. callState holds the latest state so that a reply arriving after hang-up is
 * ignored. isShowing tracks whether the view is attached so that it is removed only once.
 * layoutParams holds the overlay's offset from screen center, which is reset on each show and
 * changed by dragging. The overlay goes away on hang-up or when its close icon is tapped.
 */
package com.welterex.work.service;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.manager.ApiClient;
import com.welterex.work.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class PhoneCallFloatListener extends PhoneStateListener implements View.OnTouchListener {
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private boolean isShowing;// 是否正在显示悬浮框
    /**
     * Starts idle and is updated first in every onCallStateChanged, before any branch can return.
     */
    private int callState = TelephonyManager.CALL_STATE_IDLE;

    /**
     * Window offset and raw finger position are captured at ACTION_DOWN. Each move is applied
     * relative to these values, not to the previous move event.
     */
    private int startParamX, startParamY;
    private float downRawX, downRawY;

    private View floatView;
    private TextView contentView;
    /**
     * Screen size is read once, when the listener is built, and it bounds the drag range.
     */
    private int screenWidth, screenHeight;

    public PhoneCallFloatListener(Context context) {
        initView(context);
    }

    private void initView(Context context) {
        windowManager = (WindowManager) App.getInstance().getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Overlay windows need TYPE_APPLICATION_OVERLAY from Android O onward, while older
        // releases use TYPE_SYSTEM_ALERT. Both need the draw-over-other-apps permission for
        // addView to succeed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With CENTER gravity, x and y are offsets from screen center, so 0,0 is centered and the
        // drag limits are symmetric.
        layoutParams.gravity = Gravity.CENTER;

        floatView = LayoutInflater.from(App.getInstance()).inflate(R.layout.layout_phone_float, null);
        floatView.setOnTouchListener(this);
        contentView = floatView.findViewById(R.id.tvContent);
        floatView.findViewById(R.id.ivRemove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // removeView throws on a view that is not attached, so the flag guards the call.
                // Hang-up uses the same guard.
                if (isShowing) {
                    windowManager.removeView(floatView);
                }
                isShowing = false;
            }
        });
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        super.onServiceStateChanged(serviceState);
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        // Stored before the switch so that the asynchronous reply below sees the newest state,
        // even when the ringing branch returns early.
        callState = state;
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                // 挂断
                LogUtils.log("电话挂断");
                if (isShowing) {
                    windowManager.removeView(floatView);
                }
                isShowing = false;
                break;
            // Answering does not remove the overlay; it stays until hang-up or a tap on the close
            // icon.
            case TelephonyManager.CALL_STATE_OFFHOOK:
                //接听状态
                LogUtils.log("来电接通 或者 去电  但是没法区分");
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                LogUtils.log("电话响铃");
                // Without a number there is nothing to look up, so no request is sent and no
                // overlay appears for this ring.
                if (TextUtils.isEmpty(phoneNumber)) {
                    return;
                }

                Map<String, Object> parm = new HashMap<>();
                parm.put("phone", phoneNumber);
                // Each ringing event with a number sends one request. A non-empty reply becomes
                // the overlay text.
                ApiClient.getInstance().post("ashx/AppCallPhone.ashx", parm, new ApiClient.StringCallback() {
                    @Override
                    public void onSuccess(String response) {
                        showFloatView(response);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        LogUtils.log(errorMessage);

                    }

                    @Override
                    public void onNoNetwork() {
                        LogUtils.log("onNoNetwork");

                    }

                    public void showFloatView(String content) {
                        // If the call ended before the reply arrived, callState is idle and
                        // nothing is shown.
                        if (!TextUtils.isEmpty(content) && callState != TelephonyManager.CALL_STATE_IDLE) {
                            // 悬浮框在中间
                            layoutParams.x = 0;
                            layoutParams.y = 0;
                            // 添加悬浮框 防止重复添加
                            if (windowManager != null && floatView != null && floatView.getParent() == null) {
                                contentView.setText(content);

                                windowManager.addView(floatView, layoutParams);
                            }
                            // If the view was already attached, its text is left unchanged, but
                            // the flag is still set.
                            isShowing = true;
                        }
                    }

                    @Override
                    public void onUnauthorized(String errorMessage) {
                        LogUtils.log(errorMessage);

                    }
                });
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-absolute, so the delta is not affected by the window
                // moving under the finger.
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                startParamX = layoutParams.x;
                startParamY = layoutParams.y;
                break;
            case MotionEvent.ACTION_MOVE:
                final float rawX = event.getRawX();
                final float rawY = event.getRawY();
                final float moveX = rawX - downRawX;
                final float moveY = rawY - downRawY;
                float newParamsX = startParamX + moveX;
                float newParamsY = startParamY + moveY;

                // Half of the free space on each axis is the farthest the centered window can
                // move. Example: a screen width of 1080 and a measured view width of 600 give
                // moveWidth 240. x is then clamped to -240..240, so a drag to 300 stops at 240.
                final int moveWidth = (screenWidth - floatView.getMeasuredWidth()) / 2;
                final int moveHeight = (screenHeight - floatView.getMeasuredHeight()) / 2;

                LogUtils.log("moveWidth   moveHeight  ----  " + moveWidth + "  ----  " + moveHeight);
                LogUtils.log("newParamsX   newParamsY  ----  " + newParamsX + "  ----  " + newParamsY);

                newParamsX = newParamsX < -moveWidth ? -moveWidth : newParamsX;
                newParamsX = newParamsX > moveWidth ? moveWidth : newParamsX;
                newParamsY = newParamsY < -moveHeight ? -moveHeight : newParamsY;
                newParamsY = newParamsY > moveHeight ? moveHeight : newParamsY;

                // 重新设置参数
                layoutParams.x = (int) newParamsX;
                layoutParams.y = (int) newParamsY;
                windowManager.updateViewLayout(floatView, layoutParams);
                break;
        }
        // Returning false leaves the touch unconsumed, so the view's own handling still receives
        // the events.
        return false;
    }
}
