/*
 * Delivers WeChat SDK responses to WXEntryActivity the way the SDK sends them, then checks the
 * outcome. An auth response stores its code in the static rspCode with no toast, share results
 * toast success or failure, and a cancel just finishes. Each delivery builds and creates a fresh
 * activity.
 */
package com.brivitor.carsticker.client.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** Sends resp to WXEntryActivity as WeChat does, through the SDK's own channel. */
    private WXEntryActivity deliver(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXEntryActivity";
        args.content = "weixin://sendresp?appid=WX_APP_ID_PLACEHOLDER";
        args.bundle = new Bundle();
        // The response writes itself into the bundle that the SDK channel carries.
        resp.toBundle(args.bundle);
        // send starts the target activity through the application, and Robolectric records that
        // intent instead of launching it.
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // The activity is built from the recorded intent itself, so it sees the target and extras
        // the SDK set, plus the token extra.
        ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class, intent);
        // Only onCreate runs, so the response must be handled and finish called there.
        return controller.create().get();
    }

    private SendMessageToWX.Resp share(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void authResponseKeepsItsCode() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-code-1";
        WXEntryActivity activity = deliver(resp);
        // rspCode is static, so the code outlives the finished activity.
        assertEquals("auth-code-1", WXEntryActivity.rspCode);
        assertTrue(activity.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareResponsesToastTheirResult() {
        assertTrue(deliver(share(BaseResp.ErrCode.ERR_OK)).isFinishing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The failed share's toast becomes the latest text.
        deliver(share(BaseResp.ErrCode.ERR_COMM));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelFinishesWithoutAToast() {
        assertTrue(deliver(share(BaseResp.ErrCode.ERR_USER_CANCEL)).isFinishing());
        // No toast shows at any point in this test.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
