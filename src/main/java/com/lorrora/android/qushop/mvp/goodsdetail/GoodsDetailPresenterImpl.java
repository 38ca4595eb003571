/*
 * Drives a goods detail screen by requesting product detail, flash-sale info and an
 * order-confirmation page through the injected HomeApi, with a callback class returning each
 * result to the GoodsDetailView in view. loadGoods shows loading, then DetailCallback shows the
 * detail and calls loadFlashSale, so the flash-sale request comes only after a successful detail
 * load. The other methods build parts of the screen: text rows, titled grids, a three-column stage
 * grid, a spaced countdown and a styled price line. bindWebView also links a WebView to
 * ProgressChromeClient and DetailWebViewClient.
 */
package com.lorrora.android.qushop.mvp.goodsdetail;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrora.android.qushop.QfqApplication;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.api2.HomeApi;
import com.lorrora.android.qushop.ui.view.GridTitleView;
import com.lorrora.android.qushop.ui.view.ItemClickListener;
import com.lorrora.android.qushop.ui.view.RoundedBackgroundSpan;

import java.util.List;

public class GoodsDetailPresenterImpl implements GoodsDetailPresenter {

    /**
     * Package-private so the callback classes can call the view directly when their requests
     * return.
     */
    GoodsDetailView view;

    /**
     * Nothing in this class writes it; GoodsDetailPresenterMembersInjector assigns it.
     */
    HomeApi service;
    private Context context;

    public GoodsDetailPresenterImpl(Context context, GoodsDetailView view) {
        // This fills service through injection. It has to run before loadGoods, submitOrder or
        // loadFlashSale, which all call it without a null check.
        QfqApplication.from(context).getAppComponent().inject(this);
        this.view = view;
        this.context = context;
    }

    // Formats seconds as "h h : m m : s s " with a space after every digit.
    private String formatTime(int second) {
        String time = "";

        // Hours are not capped at 24; 3725 seconds gives "01", and 100 hours or more makes this
        // part three digits.
        String hour = second/3600 + "";
        if (hour.length() == 1) hour = "0" + hour;

        String minute = ( second % 3600 / 60 ) +"";
        if (minute.length() == 1) minute = "0" + minute;

        // Takes away whole hours, then keeps the remainder mod 60: for 3725 seconds, 3725 - 3600 =
        // 125 and 125 % 60 = 5, which gives "05".
        String sec = ( ( second - ( second / 3600 * 3600) ) % 60) + "";
        if (sec.length() == 1) sec = "0" + sec;

        String str = hour + minute + sec;
        // For "010205" the loop adds each digit and a space, and adds ": " after every second
        // digit except the last, which gives "0 1 : 0 2 : 0 5 ".
        for (int i = 0; i<str.toCharArray().length; i++){
            time += str.toCharArray()[i] + " ";
            if (i % 2 == 1 && i != str.toCharArray().length - 1){
                time += ": ";
            }
        }

        return time;
    }

    @Override
    public void showDetailGrid(ViewGroup root, DetailContent data) {
        List<String> params = data.getTexts();
        // Clearing first means a repeat call with new data does not add a second set of rows.
        if (root.getChildCount() !=0 ){
            root.removeAllViews();
        }

        for (int i = 0; i < params.size(); i ++){
            TextView tv = (TextView) View.inflate(context, R.layout.layout_gooddetail_text,null);
            tv.setText(params.get(i));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Turns 10dp into pixels; at density 3.0 the margin is 30 pixels.
            lp.leftMargin = (int)(context.getResources().getDisplayMetrics().density * 10);
            tv.setLayoutParams(lp);
            root.addView(tv);
        }
    }

    @Override
    public void showDetailGridWithListener(ViewGroup root, DetailContent data, ItemClickListener listener) {
        if (root.getChildCount() != 0){
            root.removeAllViews();
        }
        List<TitleGroup> groups = data.getTitleGroups();
        int gridHeight = 0;
        for (int i = 0; i < groups.size(); i ++){
            TitleGroup group = groups.get(i);
            // This local view hides the presenter's view field inside the loop.
            GridTitleView view = new GridTitleView(context,group.getItems());
            view.setTitle(group.getTitle());
            root.addView(view.getRootView());
            view.setItemListener(listener);
            gridHeight += view.getGridHeight();
        }
        // The minimum height is the sum of all group grid heights; for example, grids of 300 and
        // 200 give 500.
        root.setMinimumHeight(gridHeight);
    }

    @Override
    public void bindWebView(WebView view) {
        view.removeJavascriptInterface("searchBoxJavaBridge_");
        WebSettings settings = view.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        // Network images stay blocked until ProgressChromeClient sees progress reach 100 and
        // unblocks them.
        settings.setBlockNetworkImage(true);
        view.setWebChromeClient(new ProgressChromeClient(this));
        view.setWebViewClient(new DetailWebViewClient(this));
    }

    @Override
    public void bindStageGrid(GridView grid, BaseAdapter adapter) {
        int count = adapter.getCount();
        int row;
        // Rounds up to full rows of three: 7 items give 2 + 1 = 3 rows, and 6 items give 2.
        if (count % 3 == 0){
            row = count/3;
        }else {
            row = count/3 + 1;
        }
        float itemHeight = context.getResources().getDimension(R.dimen.stage_item_height);
        float spacing = context.getResources().getDimension(R.dimen.stage_item_spacing);
        // The cast needs the grid's layout params to be LinearLayout.LayoutParams; any other type
        // throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) grid.getLayoutParams();
        // Adds spacing only between rows: 3 rows give 3 item heights plus 2 spacings.
        lp.height = (int) (itemHeight * row + spacing * (row - 1));
        grid.setLayoutParams(lp);
        grid.setAdapter(adapter);
    }

    @Override
    public void bindCountDown(TextView countDown, int leftTime) {
        // For 3725 seconds the text is "0 1 : 0 2 : 0 5 ", with digits at indices 0, 2, 6, 8, 12
        // and 14, which match the six spans below for two-digit hours.
        String showTime = formatTime(leftTime);
        SpannableString ss = new SpannableString(showTime);
        ss.setSpan(new RoundedBackgroundSpan(),0,1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RoundedBackgroundSpan(),2,3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RoundedBackgroundSpan(),6,7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RoundedBackgroundSpan(),8,9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RoundedBackgroundSpan(),12,13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RoundedBackgroundSpan(),14,15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        countDown.setText(ss);
    }

    @Override
    public void bindStage(TextView stageInfo, PriceInfo info) {
        double price = info.getPrice();
        String count = info.getCount();

        // For a price of 12.5 the text is "12.5", so intValue is "12" and posValue is ".5"; with
        // count "3" the line reads "¥ 12.5 x3".
        String priceText = price + "";
        String posValue = priceText.substring(priceText.indexOf("."));
        String intValue = priceText.substring(0, priceText.indexOf("."));

        SpannableString ss = new SpannableString("\uffe5 " + intValue + posValue + " x" + count);
        // In "¥ 12.5 x3" the red span covers indices 0 to 6, the sign and the price; size 20
        // covers " 12" (1 to 4), size 16 covers ".5 " (4 to 7), and gray starts at "x3".
        ss.setSpan(new ForegroundColorSpan(0xFFFF4000), 0, priceText.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(16, true),0,1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(20,true),1,intValue.length() + 2,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(16, true),intValue.length() + 2,intValue.length() + 5,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(0xFF363636), intValue.length() + 5, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stageInfo.setText(ss);
    }

    @Override
    public void submitOrder(String skuId, int userInfoId, String configTerm, String activityId) {
        service.getGoodsConfirmUrl(skuId, userInfoId, configTerm, activityId)
                .enqueue(new ConfirmCallback(this));
    }

    @Override
    public void loadGoods(final String skuId, final String activityId) {
        // Loading shows before the request; DetailCallback then shows either the detail or the
        // unavailable state.
        view.showLoading();
        service.getGoodsDetail(skuId)
                .enqueue(new DetailCallback(this,skuId, activityId));
    }

    public void loadFlashSale(String skuId, String activityId){
        // Flash-sale info is requested only when activityId is non-empty.
        if (!TextUtils.isEmpty(activityId)) {
            service.getHotSaleInfo(skuId, activityId)
                    .enqueue(new FlashSaleCallback(this));
        }
    }
}
