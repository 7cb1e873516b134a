package com.welterex.work.homepage;

import com.welterex.work.data.model.ButtonPermissionModel;
import com.welterex.work.base.ToastView;

import java.util.List;

/**
 *@description:设置首页按钮的访问权限
 */
public interface ButtonPermissionView extends ToastView {
    /**
     * 显示用户按钮权限
     */
    void showButtonPermissions(List<ButtonPermissionModel> result);

}
