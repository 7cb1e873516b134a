/*
 * Shows a share dialog and sends a web page message to WeChat through the open SDK.
 * showShareDialogFromResource decodes a drawable and passes it to showShareDialog, which shrinks
 * it to a 96x96 thumbnail. That method also wires two dialog rows to sendWebpage, each with a
 * different scene. sendWebpage builds the page object, the message and the request, then sends
 * them through the shared API from WxApiHolder.
 */
package com.welterex.work.manager.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.welterex.mylibraries.datepicker.ImageUtils;
import com.welterex.work.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public final class ShareHelper {

    /**
     * 显示分享弹框
     *
     * @param context     上下文
     * @param webpageUrl  图文跳转地址
     * @param title       图文标题
     * @param description 消息描述文本
     * @param thumbResId  缩略图资源
     */
    public static void showShareDialogFromResource(final Context context,
                                                   final String webpageUrl,
                                                   final String title,
                                                   final String description,
                                                   @DrawableRes int thumbResId) {
        // decodeResource creates a bitmap owned here, so showShareDialog may recycle it.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), thumbResId);
        showShareDialog(context, webpageUrl, title, description, bitmap);
    }

    public static void showShareDialog(final Context context,
                                       final String webpageUrl,
                                       final String title,
                                       final String description,
                                       Bitmap thumbBmp) {
        // Scaling ignores aspect ratio, so a 200x100 image becomes 96x96, with filtering turned
        // on.
        final Bitmap smallBitmap = Bitmap.createScaledBitmap(thumbBmp, 96, 96, true); // 缩略图
        // The caller's bitmap is recycled here and must not be used after this call. Only the
        // scaled copy is kept for the click handlers; a source already 96x96 is that copy.
        if (smallBitmap != thumbBmp) {
            thumbBmp.recycle();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated with no parent; setView on the dialog supplies its container.
        View view = inflater.inflate(R.layout.layout_share, null);
        // show() returns the displayed dialog, so the click handlers below can dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.app_share)
                .setView(view)
                .setNegativeButton(R.string.app_cancel, null)
                .show();
        view.findViewById(R.id.tvWeiXiSharePerson).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WXSceneSession sends to a single chat. The dialog closes after the request has
                // been passed to the SDK.
                sendWebpage(webpageUrl, title, description, SendMessageToWX.Req.WXSceneSession,
                        smallBitmap, context);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tvWeiXiShareFriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WXSceneTimeline posts to the Moments feed instead of a chat.
                sendWebpage(webpageUrl, title, description, SendMessageToWX.Req.WXSceneTimeline,
                        smallBitmap, context);
                dialog.dismiss();
            }
        });
    }

    /**
     * 发送网页类型消息
     *
     * @param scene 发送到微信的场景
     */
    public static void sendWebpage(final String webpageUrl,
                                   final String title,
                                   final String description,
                                   int scene,
                                   Bitmap bitmap,
                                   Context context) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // With a null bitmap, the message is sent without thumbnail data.
        if (bitmap != null) {
            msg.thumbData = ImageUtils.compressBitmap(bitmap, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag lets a response be matched to this request.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        // The API is created and registered on first use, with this context.
        WxApiHolder.getWxApi(context).sendReq(req);
    }

    // 生成微信唯一标记
    private static String buildTransaction(String type) {
        // The tag is the type followed by the current milliseconds, e.g. "webpage" at 12345 ms
        // gives "webpage12345"; a null type gives just the digits. Two calls in the same
        // millisecond get the same tag.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
