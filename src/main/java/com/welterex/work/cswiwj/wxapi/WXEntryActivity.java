/*
 * Receives WeChat SDK callbacks. onCreate builds an IWXAPI and hands it the launching intent, and
 * onNewIntent does the same for intents delivered to a running instance; the SDK then calls back
 * onReq or onResp here. onResp closes the activity and shows a toast chosen by error code. On
 * success while ShareManager.lastShareCode is 1, it also clears that flag and calls
 * ShareManager.markSharedToday.
 */
package com.welterex.work.cswiwj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welterex.work.cswiwj.R;
import com.welterex.work.manager.ShareManager;
import com.welterex.work.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

// IWXAPIEventHandler 处理微信返回结果
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent relies on onCreate having run
     * first.
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override // 当微信向应用发送消息时调用
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replaces the stored intent so that later getIntent calls return this intent rather than
        // the launching one.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) { // 微信终端发来请求时回调
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) { // 应用请求微信时回调

        finish();
        int code = baseResp.errCode;
        int message;
        switch (code) {
            case BaseResp.ErrCode.ERR_OK:
                message = R.string.we_chat_error_code_success;
                // The flag is reset to 0 before marking, so later success responses do not mark
                // again until the flag is set back to 1.
                if (ShareManager.lastShareCode == 1) {
                    ShareManager.lastShareCode = 0;
                    ShareManager.markSharedToday();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                message = R.string.we_chat_error_code_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                message = R.string.we_chat_error_code_deny;
                break;
            default:
                message = R.string.we_chat_error_code_unknown;
                break;
        }
        ToastUtil.showToast(message);
    }
}
