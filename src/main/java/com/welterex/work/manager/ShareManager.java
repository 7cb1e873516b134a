/*
 * Shows a non-cancelable dialog asking the user to share a page, unless a share is already
 * recorded for today. It then sends the share with a 96x96 thumbnail. checkAndShare stops if
 * today's date is stored, a dialog is showing, or wxApi reports its app missing. Otherwise it
 * reuses a cached ShareModel or fetches one through ApiClient. The dialog's OK button gets the
 * thumbnail from a bundled icon or by loading the model's image URL with Glide, and shareToWeChat
 * passes it to ShareHelper. markSharedToday stores the date that the next checkAndShare compares.
 */
package com.welterex.work.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.welterex.work.R;
import com.welterex.work.data.model.ShareModel;
import com.welterex.work.manager.config.GlideManagers;
import com.welterex.work.manager.wechat.ShareHelper;
import com.welterex.work.utils.DateFormatUtil;
import com.welterex.work.utils.PreferenceUtils;
import com.welterex.work.utils.ToastUtil;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class ShareManager {

    /**
     * The last code from the server, shared by all instances; the dialog appears only when it is
     * 1.
     */
    public static int lastShareCode;
    private Context context;

    private ShareModel shareModel;

    private AlertDialog dialog;

    /**
     * Cached for the current model, so later OK presses skip reloading the image; cleared once
     * today's share is recorded.
     */
    private Bitmap shareBitmap;

    private IWXAPI wxApi;


    public ShareManager(Context context) {
        this.context = context;
    }


    public static void markSharedToday() {
        // Must use the same pattern as checkAndShare, or the stored and current strings would
        // never be equal.
        PreferenceUtils.putString("share_name", "share_time_Key", DateFormatUtil.formatMillis(System.currentTimeMillis(), "yyy-MM-dd"));
    }

    public void checkAndShare() {
        String local = DateFormatUtil.formatMillis(System.currentTimeMillis(), "yyy-MM-dd");
        String sharedDate = PreferenceUtils.getString("share_name", "share_time_Key");
        if (!TextUtils.isEmpty(sharedDate)) {
            // Already shared today: the cached model and bitmap are dropped, so on a later day the
            // data is fetched again.
            if (sharedDate.equals(local)) {
                shareBitmap = null;
                shareModel = null;
                return;
            }
        }

        // Keeps repeated checks from opening a second dialog over the first.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        // Created once per manager and reused by later checks.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, null);
        }

        if (!wxApi.isWXAppInstalled()) {
            return;
        }

        // A cached model is shown again without asking the server.
        if (shareModel != null) {
            showShareDialog(shareModel);
        } else {
            fetchShareInfo();
        }

    }

    private void fetchShareInfo() {
        Map<String, Object> params = new HashMap<>();

        // ObjectCallback makes ApiClient parse the data into ShareModel. A code other than 1
        // leaves shareModel null, so the next check fetches again; an unauthorized reply is
        // ignored.
        ApiClient.getInstance().request("api/Systems/WeiXinForceShare/GetShare", params, new ApiClient.ObjectCallback<ShareModel>() {
            @Override
            public void onSuccess(ShareModel data) {
                lastShareCode = data.getCode();
                if (lastShareCode == 1) {
                    shareModel = data;
                    showShareDialog(shareModel);
                }
            }

            @Override
            public void onNoNetwork() {
                ToastUtil.showToast(R.string.no_network);
            }

            @Override
            public void onUnauthorized(String msg) {

            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    private void showShareDialog(final ShareModel shareModel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.main_share_dialog_title);
        // Without content from the server, the bundled default message is used.
        if (TextUtils.isEmpty(shareModel.getCont())) {
            builder.setMessage(R.string.main_share_dialog_message);
        } else {
            builder.setMessage(shareModel.getCont());
        }

        builder.setPositiveButton(R.string.app_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String icon = shareModel.getImg();
                // No image URL: the bundled icon is used at once.
                if (TextUtils.isEmpty(icon)) {
                    shareBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_wx_share);
                    shareToWeChat();
                } else {
                    // Loads the image only while no bitmap is cached; a failed load falls back to
                    // the bundled icon, so every branch ends in shareToWeChat.
                    if (shareBitmap == null) {
                        GlideManagers
                                .with(context)
                                .asBitmap()
                                .load(icon)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        shareBitmap = resource;
                                        shareToWeChat();
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable placeholder) {
                                        shareBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_wx_share);
                                        shareToWeChat();
                                    }

                                });
                    } else {
                        shareToWeChat();
                    }
                }
            }
        });

        // With no cancel and only a positive button, the dialog closes only through OK.
        builder.setCancelable(false);

        dialog = builder.show();
    }

    private void shareToWeChat() {
        // Checks the field rather than the dialog's argument; both hold the same model when the
        // dialog came from checkAndShare.
        if (shareModel != null) {
            Bitmap bitmap = Bitmap.createScaledBitmap(shareBitmap, 96, 96, true);
            // Sending recycles the thumbnail, which is the kept icon itself when that is 96x96.
            if (bitmap == shareBitmap) {
                bitmap = shareBitmap.copy(shareBitmap.getConfig(), false);
            }
            // The title is passed as both the second and the third argument.
            ShareHelper.sendWebpage(shareModel.getUrl(), shareModel.getTitle(), shareModel.getTitle(), 1, bitmap, context);
        }
    }
}
