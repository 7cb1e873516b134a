package com.welterex.work.ui.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * 懒加载Fragment
 * <p>
 * 所有继承此类的（包括Fragment、ListFragment、XXXFragment、XXXListFragment）都已支持懒加载
 * 可重写onLazyLoad方法实现加载数据
 * <p>
 * （一般地，联网请求加载数据是耗时操作，懒加载是一种按需加载的优化策略：
 * 即当Fragment在ViewPager下时，如果该Fragment未显示，则不加载数据，直到该Fragment显示时再加载）
 */

public class BaseLazyLoadFragment extends BaseFragment {

    private boolean needsLazyLoad;    //是否需要懒加载
    private boolean hasLoaded;
    private View contentView;
    private boolean keepViewState;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //未初始化视图，啥也不做
        if (contentView == null) {
            return;
        }
        //如果需要懒加载，加载数据
        if (needsLazyLoad && isVisibleToUser) {
            onLazyLoad();
            // Cleared right away, so onLazyLoad runs at most once until onDestroyView or onDestroy
            // resets the state.
            needsLazyLoad = false;
        }
        //如果设置可见，执行onUserVisibleChanged
        if (isVisibleToUser) {
            onUserVisibleChanged(true);
            hasLoaded = true;
        } else { //如果设置不可见，且已执行完onUserVisibleChanged，进行隐藏，然后设置为隐藏状态
            // hasLoaded makes onUserVisibleChanged(false) only follow an earlier true call.
            if (hasLoaded) {
                hasLoaded = false;
                onUserVisibleChanged(false);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // contentView is only taken once per view. resetState runs in onCreate, onDestroyView and
        // onDestroy, so a recreated view gets the initial load here.
        if (contentView == null) {
            contentView = view;
            if (getUserVisibleHint()) {
                if (needsLazyLoad) {
                    onLazyLoad();
                    needsLazyLoad = false;
                }
                onUserVisibleChanged(true);
                hasLoaded = true;
            }
        }
        if (keepViewState && contentView != null) {
            view = contentView;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        resetState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetState();
    }

    private void resetState() {
        needsLazyLoad = true;
        hasLoaded = false;
        contentView = null;
        keepViewState = true;
    }

    /**
     * 当前可见状态改变时调用（要等到所有初始化完成）
     *
     * @param isVisibleToUser 是否可见
     */
    protected void onUserVisibleChanged(boolean isVisibleToUser) {

    }

    /**
     * 执行懒加载
     */
    protected void onLazyLoad() {

    }

}
