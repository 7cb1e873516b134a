package com.welterex.work.bargain;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.base.ResultCallback;
import com.welterex.work.data.model.BargainDetailModel;
import com.welterex.work.data.model.BargainFileListModel;
import com.welterex.work.data.model.BargainListModel;
import com.welterex.work.data.model.BargainPhoneModel;
import com.welterex.work.data.model.base.BaseModel;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 成交或认筹申请相关api
 */

public interface BargainApi {
    /**
     * 成交列表
     */
    void getBargainList(Map<String, Object> map, ObjectCallback<BargainListModel> callback);

    /**
     * 成交或认筹详情
     *
     * @param map      参数
     * @param callback 回调
     */
    void getBargainDetail(Map<String, Object> map, ObjectCallback<BargainDetailModel> callback);

    /**
     * 成交或认筹的流程信息
     *
     * @param id       id
     * @param tag      请求标记
     * @param callback 回调
     */
    void getBargainFlowList(String id, int tag, ResultCallback callback);

    /**
     * 获取资料列表
     *
     * @param id       id
     * @param callback 回调
     */
    void getBargainFiles(String id, ObjectCallback<List<BargainFileListModel>> callback);

    /**
     * 提交申请
     *
     * @param id       id
     * @param path     接口地址
     * @param tag      请求标记
     * @param callback 回调
     */
    void submitBargainAction(String id, String path, int tag, ResultCallback callback);

    /**
     * 获取客户电话
     *
     * @param id       编号
     * @param callback 回调
     */
    void getCustomerTel(String id, ObjectCallback<BargainPhoneModel> callback);

    /**
     * Saves a bargain from the fields in map and returns the server reply as a BaseModel<String>.
     * The implementation posts map exactly as given and adds no keys, so callers must supply every
     * field the server expects.
     */
    void saveBargain(Map<String, Object> map, ObjectCallback<BaseModel<String>> callback);

    /**
     * 上传资料
     *
     * @param map      参数
     * @param file     file
     * @param callback 回调
     */
    void uploadBargainFile(Map<String, Object> map, File file, ObjectCallback<BaseModel<String>> callback);

    /**
     * 删除资料
     *
     * @param id       id
     * @param callback 回调
     */
    void deleteBargainFile(String id, ObjectCallback<BaseModel<String>> callback);
}
