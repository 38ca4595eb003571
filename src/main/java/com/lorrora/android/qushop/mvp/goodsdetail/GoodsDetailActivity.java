/*
 * Shows one goods item. Intent extras pick a SKU and an optional flash-sale config id; the
 * presenter loads the data and calls back into the show methods. Those methods fill the image
 * banner, price labels, stage grid and detail web page. A flash sale adds a countdown and swaps
 * the price panels; when its time runs out, the handler calls resetFlashSale to reload the item as
 * a normal one. GoodsDetailHandler shares this object's handler, viewPager, mTvCountDown and
 * presenter to drive banner auto-advance and the countdown. presenter must be set through onResult
 * before any load call, and views must be bound before initData touches them.
 */
package com.lorrora.android.qushop.mvp.goodsdetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.ui.activity.MainActivity;
import com.lorrora.android.qushop.ui.supermarket.GoodsImagePagerAdapter;
import com.lorrora.android.qushop.ui.supermarket.PriceAdapter;
import com.lorrora.android.qushop.ui.supermarket.PriceHolder;
import com.lorrora.android.qushop.ui.view.BannerIndicatorView;
import com.lorrora.android.qushop.ui.view.CustomProgressDialogView;
import com.lorrora.android.qushop.ui.view.ItemClickListener;
import com.lorrora.android.qushop.ui.view.PositionListener;
import com.lorrora.android.qushop.ui.view.LoadingDialog;
import com.lorrora.android.qushop.ui.view.ScrollChangeScrollView;
import com.lorrora.android.qushop.ui.view.ScrollStateListener;
import com.lorrora.android.qushop.ui.view.ScrollViewContainer;

import dev.journey.base.util.DialogUtils;
import dev.journey.base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener,
        AdapterView.OnItemClickListener, GoodsDetailView, PositionListener, ItemClickListener, ScrollStateListener {

    /**
     * Bound fields stay non-private because the view binder assigns them directly by name.
     */
    @Bind(R.id.container)
    ScrollViewContainer container;
    @Bind(R.id.rl_share_container)
    RelativeLayout rlShareContainer;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.iv_back2)
    ImageView mIvBack2;
    @Bind(R.id.iv_share)
    ImageView mIvShare;
    @Bind(R.id.iv_share2)
    ImageView mIvShare2;
    @Bind(R.id.scrollview)
    ScrollChangeScrollView mScrollView;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.points)
    BannerIndicatorView points;
    @Bind(R.id.tv_count_down)
    TextView mTvCountDown;
    @Bind(R.id.ll_miaosha_content)
    LinearLayout mLlMiaoShaContent;
    @Bind(R.id.tv_hot_price)
    TextView mTvHotPrice;
    @Bind(R.id.tv_hot_left)
    TextView mTvHotLeft;
    @Bind(R.id.tv_good_name)
    TextView mTvGoodName;
    @Bind(R.id.tv_instruction)
    TextView mTvInstruction;
    @Bind(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @Bind(R.id.tv_zhuanxiang1)
    TextView mTvZhuanXiang;
    @Bind(R.id.tv_cheap)
    TextView mTvCheap;
    @Bind(R.id.tabs_container)
    LinearLayout mTabsContainer;
    @Bind(R.id.tv_has_goods)
    TextView mTvHasGoods;
    @Bind(R.id.grid_container)
    LinearLayout mGridContainer;
    @Bind(R.id.tv_stage_want)
    TextView mTvStage;
    @Bind(R.id.btn_gobuy)
    Button mBtnGoBuy;
    @Bind(R.id.webview_detail)
    WebView mDetailWebView;
    @Bind(R.id.rl_no_hot_sale)
    RelativeLayout mRlNoHotSale;

    @Bind(R.id.tv_stage_hint)
    TextView mStageTitle;
    @Bind(R.id.grid_stages)
    GridView mStageGrid;
    @Bind(R.id.tv_hot_origin_price)
    TextView mHotOrignalPrice;

    /**
     * showLoading shows this dialog. showFlashSale, showGoodsDetail (outside flash sales) and the
     * two unavailable callbacks dismiss it.
     */
    private Dialog loadingDialog;

    /**
     * Set through onResult in initData; package access lets GoodsDetailHandler call bindCountDown.
     */
    GoodsDetailPresenter presenter;

    private GoodsImagePagerAdapter pagerAdapter;
    private PriceAdapter stageAdapter;

    /**
     * Index into the current stageAdapter that onClick orders with; it is set from the detail's
     * default stage and from stage clicks.
     */
    private int selectedIndex;

    /**
     * Flash-sale id sent with every load and order. Empty means a normal item, and the value is
     * null if the intent extra is absent.
     */
    private String configId = "";
    private String skuId = "";
    /**
     * Decides whether showGoodsDetail dismisses the dialog and whether the base price, instruction
     * and tabs are drawn.
     */
    private boolean flashSaleActive;

    /**
     * One list object is shared with every pager adapter built in showGoodsInfo, so it is refilled
     * in place rather than replaced.
     */
    private List<String> images = new ArrayList<>();

    /**
     * Built with the no-argument Handler constructor, so it runs on the creating thread's looper.
     * GoodsDetailHandler handles messages 0, 1 and 2.
     */
    Handler handler = new GoodsDetailHandler(this);

    private void showGoodsInfo(DetailContent goods) {

        String goodsName = goods.getName();
        mTvGoodName.setText(goodsName);
        // Stock status "0" means out of stock and switches the button from buy-now to a
        // restock-reminder label; any other value, null included, counts as in stock.
        if ("0".equals(goods.getStockStatus())) {
            mTvHasGoods.setText("无货");
            mBtnGoBuy.setText("到货提醒");
        } else {
            mTvHasGoods.setText("有货");
            mBtnGoBuy.setText("立即购买");
        }

        // Both labels follow the cheap text alone; the exclusive text is shown whenever cheap text
        // is present.
        if (TextUtils.isEmpty(goods.getCheapText())) {
            mTvZhuanXiang.setVisibility(View.GONE);
            mTvCheap.setVisibility(View.GONE);
        } else {
            mTvZhuanXiang.setVisibility(View.VISIBLE);
            mTvCheap.setVisibility(View.VISIBLE);
            mTvZhuanXiang.setText(goods.getExclusiveText());
            mTvCheap.setText(goods.getCheapText());
        }

        // A fresh adapter is built on every detail load, but it wraps the same images list.
        pagerAdapter = new GoodsImagePagerAdapter(this, images);
        viewPager.setAdapter(pagerAdapter);

        // Both branches leave images equal to the goods images; with an empty list, clear is
        // simply skipped.
        if (images.size() != 0) {
            images.clear();
            images.addAll(goods.getImages());
        } else {
            images.addAll(goods.getImages());
        }

        points.setPointCount(images.size());

        pagerAdapter.notifyDataSetChanged();

        // Marks the first dot and starts the 3-second auto-advance. Repeated loads queue extra 0
        // messages, which the handler collapses on its next tick.
        points.updateSelection(-786432, 0);
        handler.sendEmptyMessageDelayed(0, 3000);

        // The struck-through base price is set on every load, flash sale or not.
        SpannableString origin = new SpannableString("￥" + goods.getPrice());
        origin.setSpan(new StrikethroughSpan(), 0, origin.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mHotOrignalPrice.setText(origin);

        if (!flashSaleActive) {
            mTvInstruction.setText(goods.getInstruction());
            // For price "99" this gives "￥99", with only the ￥ sign drawn at 12dp.
            SpannableString price = new SpannableString("￥" + goods.getPrice());
            price.setSpan(new AbsoluteSizeSpan(12, true), 0, 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            mTvGoodsPrice.setText(price);
            presenter.showDetailGrid(mTabsContainer, goods);
        }
    }

    /**
     * Rebuilds the stage grid from the given list, preselects initSelect and shows that stage's
     * details. initSelect must be a valid index, or get throws.
     */
    private void showStages(List<PriceInfo> stages, int initSelect) {
        stageAdapter = new PriceAdapter(this, stages);
        mStageGrid.setAdapter(stageAdapter);

        presenter.bindStageGrid(mStageGrid, stageAdapter);

        mStageTitle.setText("分期");

        PriceInfo info = stages.get(initSelect);

        stageAdapter.setSelectedPosition(initSelect);

        pagerAdapter.notifyDataSetChanged();

        presenter.bindStage(mTvStage, info);

        // Clicks land in onItemClick, which keeps selectedIndex in step with the grid.
        mStageGrid.setOnItemClickListener(this);
    }

    /**
     * The handler calls this when the flash-sale delay elapses: it drops to normal mode and
     * reloads the same SKU with an empty activity id.
     */
    final void resetFlashSale() {
        // 重置状态
        flashSaleActive = false;
        configId = "";
        presenter.loadGoods(skuId, configId);
        mLlMiaoShaContent.setVisibility(View.GONE);
        mRlNoHotSale.setVisibility(View.VISIBLE);
    }

    /**
     * Must run after ButterKnife.bind, since it changes the visibility of bound views.
     */
    private void initData() {
        configId = getIntent().getStringExtra("config_id");
        skuId = getIntent().getStringExtra("sku_id");

        if (TextUtils.isEmpty(configId)) {
            flashSaleActive = false;
            mLlMiaoShaContent.setVisibility(View.GONE);
            mRlNoHotSale.setVisibility(View.VISIBLE);
        } else {
            flashSaleActive = true;
            mLlMiaoShaContent.setVisibility(View.VISIBLE);
            mRlNoHotSale.setVisibility(View.GONE);
        }

        loadingDialog = LoadingDialog.create(this).setProgressView(new CustomProgressDialogView(this)).setMessage("加载中");

        // The presenter has to be set before loadGoods and bindWebView below use it.
        onResult(new GoodsDetailPresenterImpl(this, this));

        presenter.loadGoods(skuId, configId);

        presenter.bindWebView(mDetailWebView);
    }

    private void initListeners() {
        mScrollView.setOnScrollChangedListener(this);
        container.setScrollListener(this);
        viewPager.addOnPageChangeListener(this);
        mBtnGoBuy.setOnClickListener(this);
    }

    @Override
    public void showLoading() {
        DialogUtils.show(this, loadingDialog);
    }

    /**
     * With a 600px pager and a 100px bar the range is 500. y=100 gives per 0.2 and alpha 0.6 on
     * the transparent bar. y=400 gives per 0.8 and alpha 0.6 on the white bar with the second icon
     * set. y=250 is the fully transparent midpoint.
     */
    @Override
    public void onScroll(float x, float y) {
        float per = Math.abs(y / (viewPager.getMeasuredHeight() - rlShareContainer.getMeasuredHeight()));
        if (per <= 0.5) {
            float r = 1 - 2 * per;
            rlShareContainer.setAlpha(r);
            rlShareContainer.setBackgroundColor(Color.TRANSPARENT);
            mIvBack.setAlpha(r);
            mIvBack.setVisibility(View.VISIBLE);
            mIvBack2.setVisibility(View.INVISIBLE);

            mIvShare.setAlpha(r);
            mIvShare.setVisibility(View.VISIBLE);
            mIvShare2.setVisibility(View.INVISIBLE);

        } else {
            float r = 2 * per - 1;

            rlShareContainer.setBackgroundColor(Color.WHITE);
            rlShareContainer.setAlpha(r);
            mIvBack2.setAlpha(r);
            mIvShare2.setAlpha(r);
            mIvBack.setVisibility(View.INVISIBLE);
            mIvBack2.setVisibility(View.VISIBLE);
            mIvShare.setVisibility(View.INVISIBLE);
            mIvShare2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With 3 images, position 7 selects dot 1; an empty image list makes the modulo throw
        // ArithmeticException.
        points.updateSelection(-786432, position % images.size());
    }

    /**
     * Stage grid click: the selection, the highlight and the stage text all follow the tapped
     * position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedIndex = position;
        stageAdapter.setSelectedPosition(position);
        stageAdapter.notifyDataSetChanged();
        // Requires the row tag to be a PriceHolder whose nameView tag is the PriceInfo; otherwise
        // the casts throw ClassCastException.
        PriceInfo info = (PriceInfo) ((PriceHolder) view.getTag()).nameView.getTag();

        presenter.bindStage(mTvStage, info);
    }

    /**
     * Detail grid click: the row tag is a TextView tagged with a GoodsDetailItem. Its SKU becomes
     * current and is reloaded, keeping the flash-sale id.
     */
    @Override
    public void onGridItemClick(AdapterView<?> parent, View view, int position, long id) {
        GoodsDetailItem item = (GoodsDetailItem) ((TextView) view.getTag()).getTag();

        skuId = item.getSkuId();

        presenter.loadGoods(item.getSkuId(), configId);
    }

    @Override
    public void showConfirmPage(ConfirmResponse data) {
        UrlRouter.open(this, data.getUrl());
    }

    @Override
    public void onResult(GoodsDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * On the flash-sale path this method dismisses the dialog, so showGoodsDetail leaves it alone
     * while flashSaleActive is set.
     */
    @Override
    public void showFlashSale(FlashSaleInfo flashData) {
        DialogUtils.dismiss(this, loadingDialog);
        FlashSaleData miaosha = flashData.getData();
        presenter.bindCountDown(mTvCountDown, miaosha.getRemainingSeconds());

        // With 90 seconds left, resetFlashSale fires after 90000 ms while message 2 ticks through
        // 89, 88 and so on.
        handler.sendEmptyMessageDelayed(1, miaosha.getRemainingSeconds() * 1000);

        // Message 2 ticks the countdown a second later with the full seconds; the handler counts
        // down from there.
        Message message = Message.obtain();
        message.what = 2;
        message.obj = miaosha.getRemainingSeconds();

        handler.sendMessageDelayed(message, 1000);

        String retailPrice = miaosha.getPrice();
        mTvHotPrice.setText(retailPrice);

        int saleLeft = miaosha.getLeftCount();
        // For 15 items left this reads "仅剩15件", and the colored span covers index 2, the digit
        // "1".
        SpannableString price = new SpannableString("仅剩" + saleLeft + "件");
        price.setSpan(new ForegroundColorSpan(0xFFFFEA00), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvHotLeft.setText(price);

        // These stages replace any grid built by showGoodsDetail; whichever callback arrives later
        // wins.
        showStages(miaosha.getStages(), miaosha.getDefaultStageIndex());
    }

    @Override
    public void showGoodsDetail(DetailResponse detailData) {
        if (!flashSaleActive) {
            DialogUtils.dismiss(this, loadingDialog);
        }

        DetailContent content = detailData.getData();
        // 展示商品基本信息
        showGoodsInfo(content);

        // Set before showStages so that onClick orders the default stage until the user taps
        // another.
        selectedIndex = content.getDefaultStageIndex();

        presenter.showDetailGridWithListener(mGridContainer, content, this);

        showStages(content.getStages(), content.getDefaultStageIndex());

        mDetailWebView.loadUrl(content.getDetailUrl());
    }

    /**
     * Same handling as showRemoved: toast, open MainActivity, then finish.
     */
    @Override
    public void showUnavailable() {
        DialogUtils.dismiss(this, loadingDialog);
        ToastUtil.show(this, "商品不存在或已下架");
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void showRemoved() {
        DialogUtils.dismiss(this, loadingDialog);
        ToastUtil.show(this, "商品不存在或已下架");
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Expanding the container hides the top bar; collapsing brings it back.
     */
    @Override
    public void onExpanded() {
        rlShareContainer.setVisibility(View.GONE);
    }

    @Override
    public void onCollapsed() {
        rlShareContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_gobuy:
                // Reads the stage at selectedIndex from whichever stage adapter is current.
                String stageInfo = ((PriceInfo) stageAdapter.getItem(selectedIndex)).getCount();

                // The last character of the count is dropped, so a count "12x" sends "12", and an
                // empty count throws StringIndexOutOfBoundsException. 1 is passed as userInfoId
                // and configId as activityId.
                presenter.submitOrder(skuId, 1, stageInfo.substring(0, stageInfo.length() - 1), configId);
                break;
        }
    }

    /**
     * Order matters: layout first, then view binding, then data and presenter setup, then
     * listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);

        initData();

        initListeners();
    }
}
