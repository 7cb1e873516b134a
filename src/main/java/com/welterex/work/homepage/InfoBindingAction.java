package com.welterex.work.homepage;

import java.io.File;
import java.util.Map;

/**
 *@description:信息绑定动作定义
 */
public interface InfoBindingAction {
    /**
     * 查询信息绑定状态
     */
    void checkInfoBinding();

    /**
     * 保存信息绑定
     */
    void saveInfoBinding(Map<String,Object> params,File file);

}
