/*
 * Receives WeChat SDK callbacks: onCreate hands the launching intent to the SDK, which then calls
 * onReq or onResp. An auth response stores its code in the static rspCode for other code to read.
 * Any other response is mapped from its error code to a toast message. Every path through onResp
 * ends by finishing the activity.
 */
package com.brivitor.carsticker.client.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.brivitor.carsticker.client.util.ShowUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static String rspCode ="";
    private String wxresult="";
    private IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        // This dispatch is what triggers onResp; without it the activity receives no callbacks.
        api.handleIntent(this.getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        if(baseResp instanceof SendAuth.Resp){
            SendAuth.Resp resp = (SendAuth.Resp)baseResp;
            // rspCode is static, so it keeps the last auth code after this activity finishes.
            rspCode = resp.code;
        }else{
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_COMM:
                    wxresult ="分享失败";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //用戶取消
                    finish();
                    return;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    //用戶拒絕授權
                    wxresult ="分享失败";
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    wxresult ="分享成功";
                    break;
                default:
                    wxresult ="分享失败";
                    break;
            }

            if(!TextUtils.isEmpty(wxresult)){
                ShowUtil.showToast(wxresult);
            }
        }
        finish();
    }
}
