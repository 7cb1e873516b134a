package com.welterex.mylibraries.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows the loading, empty and message states of a screen in place of its content view. The state
 * view is put beside the content in the content's parent, with the content's layout params, and only
 * one of the two is visible. A click on an empty or message state asks the listener to retry.
 */
public class CallPanel {

    public interface ListStateClickListener {
        void onRetry();
    }

    private static final String DEFAULT_EMPTY = "暂无数据";
    private static final String DEFAULT_HINT = "点击刷新";
    private static final String RETRY_HINT = "点击重试";

    private final View contentView;
    private final LinearLayout stateView;
    private final ProgressBar progressBar;
    private final TextView messageView;
    private final TextView hintView;
    private ListStateClickListener listener;
    private boolean loading;

    public CallPanel(View content) {
        // A scroll view or refresh layout takes a single child, so the state goes beside that host instead.
        View target = content;
        while (target.getParent() instanceof ScrollView || target.getParent() instanceof NestedScrollView
                || target.getParent() instanceof HorizontalScrollView
                || target.getParent() instanceof SwipeRefreshLayout) {
            target = (View) target.getParent();
        }
        this.contentView = target;
        Context context = target.getContext();

        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        stateView.setVisibility(View.GONE);
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        stateView.addView(progressBar);
        stateView.addView(messageView);
        stateView.addView(hintView);
        stateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!loading && listener != null) {
                    listener.onRetry();
                }
            }
        });

        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.addView(stateView, parent.indexOfChild(target) + 1, params != null ? params
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnClickListener(ListStateClickListener listener) {
        this.listener = listener;
    }

    public void showLoading() {
        loading = true;
        showState(true, null, null);
    }

    /** Ends a loading (or an earlier empty) state by showing the content, so later data shows. */
    public void hideLoading() {
        showContent();
    }

    public void showContent() {
        loading = false;
        stateView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        showEmpty(DEFAULT_EMPTY, DEFAULT_HINT);
    }

    public void showEmpty(String message, String hint) {
        loading = false;
        showState(false, message, hint);
    }

    public void showError(String message) {
        loading = false;
        showState(false, message, RETRY_HINT);
    }

    public void showMessage(String message) {
        loading = false;
        showState(false, message, null);
    }

    private void showState(boolean progress, String message, String hint) {
        progressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        hintView.setText(hint);
        hintView.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        contentView.setVisibility(View.GONE);
        stateView.setVisibility(View.VISIBLE);
    }
}
