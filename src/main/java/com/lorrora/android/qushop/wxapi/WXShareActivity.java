/*
 * Share screen that turns a page URL from the launching intent into share data, shows a bottom
 * popup of targets, and sends the page to a WeChat session, the WeChat timeline or Weibo. onCreate
 * registers Weibo and starts parsing through the presenter. onSuccess stores the ShareInfo, builds
 * the dialog, the WeChat API and the popup, and shows the popup 100 ms later. Each share first
 * loads the share image through Glide at 300 by 300; its listener then sends the message with the
 * bitmap, or without it if loading failed.
 */
package com.lorrora.android.qushop.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.mvp.UrlParser;
import com.lorrora.android.qushop.mvp.UrlParseView;
import com.lorrora.android.qushop.mvp.model.ShareInfo;
import com.lorrora.android.qushop.mvp.urlparse.UrlParsePresenter;
import com.lorrora.android.qushop.util.StringUtil;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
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

import dev.journey.base.util.DialogUtils;
import dev.journey.base.util.ToastUtil;

public class WXShareActivity extends Activity implements View.OnClickListener, UrlParseView, IWeiboHandler.Response {
	private IWXAPI wxApi;
	ProgressDialog progressDialog;
	PopupWindow sharePopup;
	/**
	 * shareModel is null until onSuccess, and every share path reads it; the share buttons only
	 * exist once onSuccess has built the popup.
	 */
	ShareInfo shareModel;
	View anchorView;
	private UrlParser presenter;
	/**
	 * Created with the activity on the main thread and used to post the delayed popup display.
	 */
	private Handler handler = new Handler();

	/**
	 * Gives the type prefix followed by the millisecond clock, for example "webpage" plus that
	 * clock value; a null type gives the bare clock value.
	 */
	private String buildTransaction(String type) {
		if (type == null) {
			return String.valueOf(System.currentTimeMillis());
		}
		return type + System.currentTimeMillis();
	}

	private void initViews() {
		anchorView = new View(this);
		this.progressDialog = new ProgressDialog(this);
		// The WeChat API is created here rather than in onCreate, so it exists only after the
		// share data has arrived.
		this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
	}

	/**
	 * scene goes straight into the request; the session button passes 0 and the timeline button
	 * passes 1.
	 */
	private void shareToWeChat(int scene) {
		this.progressDialog.setMessage("正在分享");
		DialogUtils.showDialog(this, this.progressDialog);
		// Loading is asynchronous; the progress dialog stays up until WXShareBitmapListener
		// dismisses it on either result.
		Glide.with(this).load(shareModel.getImageUrl())
				.listener(new WXShareBitmapListener(this, scene)).into(300, 300);
	}

	/**
	 * Receives the loaded bitmap, or null when loading failed. The activity finishes right after
	 * sendReq, without waiting for any reply.
	 */
	final void sendWebpageToWeChat(Bitmap bitmap, int scene) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = shareModel.getUrl();
		WXMediaMessage message = new WXMediaMessage(
				webpage);
		message.title = shareModel.getTitle();
		message.description = shareModel.getDescription();
		message.setThumbImage(bitmap);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("webpage");
		req.message = message;
		req.scene = scene;
		wxApi.sendReq(req);
		finish();
	}
	
	/**
	 * Set in onCreate through registerWeiboApi before any other use; onNewIntent and onWeiboClick
	 * both depend on it.
	 */
	public IWeiboShareAPI weiboApi;

	public void registerWeiboApi(Context context){
		// 创建微博 SDK 接口实例
		weiboApi = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");
		// 注册到新浪微博
		weiboApi.registerApp();
	}
	
	/**
	 * Text is always attached, left empty when content is empty. The image and a webpage card
	 * carrying title, content, thumbnail and url are added only when a bitmap exists, so a failed
	 * image load sends the text alone.
	 */
	final void shareToWeibo(String title, String content, Bitmap bitmap, String url) {
		
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		
		TextObject textObject = new TextObject();
		if (!StringUtil.isEmpty(content)) {
			textObject.text = content;
		}
		weiboMessage.textObject = textObject;
		if (null != bitmap){
			ImageObject imgObj = new ImageObject();
			imgObj.setImageObject(bitmap);
			weiboMessage.imageObject = imgObj;
			WebpageObject mediaObject = new WebpageObject();
			mediaObject.identify = Utility.generateGUID();
			mediaObject.title = title;
			mediaObject.description = content;
			// 设置 Bitmap 类型的缩略图到网页对象里
			mediaObject.setThumbImage(bitmap);
			mediaObject.actionUrl = url;
			mediaObject.defaultText = "Webpage 默认文案";
			weiboMessage.mediaObject = mediaObject;
		}
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// This transaction id is the bare millisecond clock, unlike the prefixed WeChat ids.
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage  = weiboMessage;
		weiboApi.sendRequest(this, request);
	}

	/**
	 * All four buttons route through onClick. The popup spans the full display width, and its
	 * height wraps its content.
	 */
	private void initSharePopup() {
		View view = View.inflate(this, R.layout.popup_share_layout, null);
		view.findViewById(R.id.liu_layout_wechat).setOnClickListener(this);
		view.findViewById(R.id.liu_layout_wechatmoments).setOnClickListener(this);
		view.findViewById(R.id.liu_layout_weibo).setOnClickListener(this);
		view.findViewById(R.id.share_close).setOnClickListener(this);
		sharePopup = new PopupWindow(this);
		this.sharePopup.setAnimationStyle(R.style.AnimationPreview);
		this.sharePopup.setBackgroundDrawable(new BitmapDrawable());
		this.sharePopup.setWidth(getWindowManager().getDefaultDisplay()
				.getWidth());
		this.sharePopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		this.sharePopup.setOutsideTouchable(false);
		this.sharePopup.setContentView(view);
	}

	public void onCancelClick(View view) {
		finish();
	}

	@Override
	public void onSuccess(ShareInfo info) {
		this.shareModel = info;
		initViews();
		initSharePopup();
		this.handler.postDelayed(new ShareMenuShowRunnable(this), 100L);
	}

	@Override
	public void onResult(UrlParser parser) {
		// Only stores the presenter; onCreate calls this with a new UrlParsePresenter before
		// calling parse, so presenter is set by then.
		presenter = parser;
	}

	@Override
	public void onError(Exception e) {
		ToastUtil.show(this, e.getMessage());
		finish();
	}

	void onWeChatSessionClick(View view) {
		shareToWeChat(0);
	}

	void onWeChatTimelineClick(View view) {
		shareToWeChat(1);
	}

	public void onWeiboClick(View view) {
		// Without the Weibo app, only a toast shows and no dialog opens; otherwise the dialog
		// stays up until onResponse dismisses it.
		if (!weiboApi.isWeiboAppInstalled()){
			ToastUtil.show(this, "未安装微博客户端");
		}else{
			this.progressDialog.setMessage("正在分享");
			DialogUtils.showDialog(this, this.progressDialog);
			Glide.with(this).load(shareModel.getImageUrl())
					.listener(new WeiboShareImageListener(this)).into(300, 300);
		}
	}

	@Override
	public void finish() {
		// The popup is dismissed before finishing so its window does not outlive the activity; the
		// custom transition then replaces the default exit animation.
		if ((this.sharePopup != null) && (this.sharePopup.isShowing())) {
			this.sharePopup.dismiss();
		}
		super.finish();
		overridePendingTransition(R.anim.chef_pop_enter_anim, R.anim.chef_pop_exit_anim);
	}

	@Override
	public void onClick(View v) {
		// Clicks from the four popup buttons are dispatched by view id; any other id does nothing.
		switch (v.getId()) {
		case R.id.liu_layout_wechat:
			this.onWeChatSessionClick(v);
			break;
		case R.id.liu_layout_wechatmoments:
			this.onWeChatTimelineClick(v);
			break;
		case R.id.liu_layout_weibo:
			this.onWeiboClick(v);
			break;
		case R.id.share_close:
			this.onCancelClick(v);
			break;
		default:
			break;
		}
	}

	private View rootLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerWeiboApi(this);
		// An empty FrameLayout is the whole content view; the visible UI is the popup.
		rootLayout = new FrameLayout(this);
		this.setContentView(rootLayout);
		this.onResult(new UrlParsePresenter(this));
		final String shareUrl = this.getIntent().getStringExtra("KEY_URL");
		presenter.parse(shareUrl);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 接收微博客户端返回的分享结果
		weiboApi.handleWeiboResponse(intent, this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.e("ShareManager", "on pause（）");
	}
	@Override
	public void onResponse(BaseResponse baseResp) {
		Log.e("ShareManager", "分享返回结果" + baseResp.errCode);
		DialogUtils.dismissDialog(this, this.progressDialog);
		// Only success closes the activity. After cancel or failure the popup stays open so
		// another target can be picked, and other codes are ignored.
		switch (baseResp.errCode) {
		case WBConstants.ErrorCode.ERR_OK:
			ToastUtil.show(this, "分享成功");
			finish();
			break;
		case WBConstants.ErrorCode.ERR_CANCEL:
			ToastUtil.show(this, "分享取消");
			break;
		case WBConstants.ErrorCode.ERR_FAIL:
			ToastUtil.show(this, "分享失败");
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.e("ShareManager", "on Resueme（）");
	}
}
