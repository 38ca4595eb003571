/*
 * Loads share info for a URL from the launch intent and lets the user send it as a webpage to
 * WeChat chat, WeChat moments or Weibo. handleIntent starts the model load and registers the Weibo
 * API; the model's callback shows the popup, whose clicks arrive in onClick. Each share first
 * loads the share image at 300x300 with Glide, and the image listeners call sendWxWebpage or
 * sendWeiboWebpage with the bitmap, or null on failure. Weibo results return through
 * handleNewIntent and handleResponse.
 */
package com.lorrora.android.qushop.nmvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.mvp.model.ShareInfo;
import com.lorrora.android.qushop.nmvp.sharing.ShareModel;
import com.lorrora.android.qushop.nmvp.sharing.ShareUrlModel;
import com.lorrora.android.qushop.nmvp.view.ShareView;
import com.lorrora.android.qushop.util.StringUtil;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.constant.WBConstants;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import dev.journey.base.util.ToastUtil;

public class SharePresenterImpl  implements  com.lorrora.android.qushop.nmvp.sharing.ShareCallback, SharePresenter {

    /**
     * 微信
     */
    private IWXAPI wxApi;
    /**
     * Package-private so WechatImageListener and WeiboImageListener can reach the view and the
     * loaded share info.
     */
    ShareView view;
    ShareModel model;

    public SharePresenterImpl(ShareView view) {
        this.view = view;
        model = new ShareUrlModel();
        wxApi = WXAPIFactory.createWXAPI(view.getContext(), "YOUR_WECHAT_APP_ID");
    }

    /**
     * Builds a request id from the current time in milliseconds, prefixed by type when one is
     * given; at 1000 ms, "webpage" gives "webpage1000" and null gives "1000".
     */
    private String createTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * WechatImageListener later dismisses this progress and carries wechatScene through unchanged.
     * The model's share info is safe to read here because the buttons exist only after onShareInfo
     * has built the popup.
     */
    private void shareWithImage(final int wechatScene) {
        view.showProgress("正在分享");
        Glide
                .with(view.getContext())
                .load(model.getShareInfo().getImageUrl())
                .listener(new WechatImageListener(this, wechatScene))
                .into(300, 300);
    }

    /**
     * Sends the share info as a WeChat webpage with the bitmap as thumbnail and closes the screen
     * at once; nothing here waits for a WeChat result.
     */
    void sendWxWebpage(Bitmap bitmap, int wechatScene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = model.getShareInfo().getUrl();

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = model.getShareInfo().getTitle();
        msg.description = model.getShareInfo().getDescription();

        msg.setThumbImage(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("webpage");
        req.message = msg;
        req.scene = wechatScene;
        wxApi.sendReq(req);

        view.close();
    }


    /**
     * 微博
     */
    public IWeiboShareAPI weiboApi;

    /**
     * The text object is always attached but gets text only for a non-empty description; the image
     * and webpage objects are attached only when a bitmap exists, so a failed image load sends
     * text alone. The send casts the view's context to Activity, which ShareActivity satisfies by
     * returning itself.
     */
    void sendWeiboWebpage(String title, String description, Bitmap bitmap,String url) {

        // 创建微博分享消息
        WeiboMultiMessage message = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        if (!StringUtil.isEmpty(description)) {
            textObject.text = description;
        }
        message.textObject = textObject;

        if (bitmap != null) {
            // 创建图片分享对象
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(bitmap);
            message.imageObject = imageObject;

            // 创建多媒体（网页）消息对象
            WebpageObject webpageObject = new WebpageObject();
            webpageObject.identify = Utility.generateGUID();
            webpageObject.title = title;
            webpageObject.description = description;
            webpageObject.setThumbImage(bitmap);
            webpageObject.actionUrl = url;
            webpageObject.defaultText = "Webpage 默认文案";
            message.mediaObject = webpageObject;
        }

        // 初始化从第三方到微博的消息请求
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = message;

        // 发送请求消息到微博
        weiboApi.sendRequest((Activity) view.getContext(), request);
    }

    /**
     * Assigns weiboApi, which onWeiboClick and handleNewIntent dereference, so it must run before
     * them; handleIntent calls it.
     */
    public void registerWeibo() {
        weiboApi = WeiboShareSDK.createWeiboAPI(view.getContext(), "YOUR_WEIBO_APP_KEY");
        weiboApi.registerApp();
    }

    /**
     * The chat and moments handlers differ only in the scene passed to shareWithImage: 0 here, 1
     * for moments.
     */
    void onWechatClick(View v) {
        shareWithImage(0);
    }

    /**
     * Without a Weibo client it stops with a toast before any progress shows. Otherwise the
     * progress is dismissed by handleResponse, since WeiboImageListener never dismisses it.
     */
    public void onWeiboClick(View v) {
        if (!weiboApi.isWeiboAppInstalled()) {
            ToastUtil.show(view.getContext(), "未安装微博客户端");
            return;
        }
        view.showProgress("正在分享");
        Glide
                .with(view.getContext())
                .load(model.getShareInfo().getImageUrl())
                .listener(new WeiboImageListener(this))
                .into(300, 300);
    }

    public void onCloseClick(View view) {
        this.view.close();
    }

    void onWechatMomentsClick(View v) {
        shareWithImage(1);
    }

    /**
     * createIntent adds no extra for an empty url, so shareUrl may be null. The model reports back
     * through onShareInfo or onShareError.
     */
    @Override
    public void handleIntent(final Intent intent) {
        String shareUrl = intent.getStringExtra("KEY_URL");
        model.loadShareInfo(shareUrl, this);
        registerWeibo();
    }

    /**
     * The delivered info is not used here; the share methods read it from the model later.
     */
    @Override
    public void onShareInfo(ShareInfo shareInfo) {
        view.showPopup();
    }

    /**
     * A share URL that cannot be parsed shows the error and closes the screen.
     */
    @Override
    public void onShareError(Exception e) {
        ToastUtil.show(view.getContext(), e.getMessage());
        view.close();
    }
    /**
     * Views with any other id are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.liu_layout_wechat:
                onWechatClick(v);
                break;
            case R.id.liu_layout_wechatmoments:
                onWechatMomentsClick(v);
                break;
            case R.id.liu_layout_weibo:
                onWeiboClick(v);
                break;
            case R.id.share_close:
                onCloseClick(v);
                break;
        }
    }

    /**
     * Every response dismisses the progress; only success closes the screen, while cancel and
     * failure leave it open for another try, and unlisted codes show no toast.
     */
    @Override
    public void handleResponse(BaseResponse baseResponse) {
        Log.e("ShareManager", "分享返回结果" + baseResponse.errCode);
        view.dismissProgress();
        switch (baseResponse.errCode) {
            case WBConstants.ErrorCode.ERR_OK:
                ToastUtil.show(view.getContext(), "分享成功");
                view.close();
                break;
            case WBConstants.ErrorCode.ERR_CANCEL:
                ToastUtil.show(view.getContext(), "分享取消");
                break;
            case WBConstants.ErrorCode.ERR_FAIL:
                ToastUtil.show(view.getContext(), "分享失败");
                break;
        }
    }

    /**
     * Lets the Weibo SDK read a result from the intent with the view as handler;
     * ShareActivity.onResponse then forwards it to handleResponse.
     */
    @Override
    public void handleNewIntent(Intent newIntent) {
        weiboApi.handleWeiboResponse(newIntent, this.view);
    }
}
