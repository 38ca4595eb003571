/*
 * Drives a cash-withdrawal page that has its own numeric keyboard popup. onCreateView injects the
 * API service, inflates the page and the popup, binds the popup views, builds the popup and plan
 * grid, and loads data if the page was selected before its view existed. loadData queues the
 * account-info request. onInfoLoaded, which takes that response, rounds the limit, fills the
 * account texts and suggestion buttons, and prices the full limit. Keyboard input edits an amount
 * string that carries a one-character unit suffix. Closing the popup clamps and re-prices that
 * amount, picking a plan in the grid shows its fees, and the withdraw button posts the sku, plan
 * period and price.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrora.android.qushop.QfqApplication;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.AccountInfo;
import com.lorrora.android.qushop.data.DetailResponse;
import com.lorrora.android.qushop.data.Goods;
import com.lorrora.android.qushop.data.NamedValue;
import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.data.api2.HomeApi;
import com.lorrora.android.qushop.init.AppConstants;
import com.lorrora.android.qushop.ui.supermarket.MonthlyInstallmentAdapter;
import com.lorrora.android.qushop.ui.view.BaseFragment;
import com.lorrora.android.qushop.ui.view.CustomProgressDialogView;
import com.lorrora.android.qushop.ui.view.KeyBoardView;
import com.lorrora.android.qushop.ui.view.LoadingDialog;
import com.lorrora.android.qushop.ui.view.SwipeRefreshHelper;
import com.lorrora.android.qushop.ui.view.TopTitleLayout;

import dev.journey.base.config.ApiConstants;
import dev.journey.base.util.CollectionUtils;
import dev.journey.base.util.DialogUtils;
import dev.journey.base.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is itself the listener for refresh, clicks, focus, grid taps and popup dismissal;
 * bindListeners registers it on each source.
 */
public class BaiTiaoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        OnClickListener, OnFocusChangeListener,
        AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {
    /**
     * Lives in the keyboard popup layout; onCreateView adds the KeyBoardView's view to it.
     */
    @Bind(R.id.ll_keyboard_content)
    LinearLayout mKeyBoardContent;

    /**
     * The four suggestion buttons are filled in order by showSuggestions, and each keeps its
     * NamedValue as a tag whose name becomes skuId on click.
     */
    @Bind(R.id.sug_jine1)
    TextView mSugJine1;//建议金额1
    @Bind(R.id.sug_jine2)
    TextView mSugJine2;//建议金额2
    @Bind(R.id.sug_jine3)
    TextView mSugJine3;//建议金额3
    @Bind(R.id.sug_jine4)
    TextView mSugJine4;//建议金额4

    private TextView activityNameText;
    private TopTitleLayout titleLayout;
    private TextView limitText;
    SwipeRefreshHelper refreshHelper;
    private TextView feeDisplayText;
    private TextView feeText;
    private TextView serviceFeeText;
    private TextView accountHelpText;
    private EditText amountInput;
    /**
     * Withdrawal limit as a whole-number string once onInfoLoaded has run ("0" when absent); it
     * starts empty and is parsed by onWithdrawClick and computeAmount.
     */
    private String maxAmount = "";
    private TextView bindButton;
    private TextView accountTipText;
    private TextView accountNameText;
    private View popupView;
    private View anchorView;
    Dialog progressDialog;
    PopupWindow popupWindow;
    View reloadView;
    private GridView planGrid;
    /**
     * Shared with planAdapter, which is built on this same list; the adapter's selected position
     * indexes into it in submitWithdraw and onItemClick.
     */
    List<Goods> plans;
    MonthlyInstallmentAdapter planAdapter;
    private Button withdrawButton;

    HomeApi apiService;
    /**
     * Latest suggestion list from the account info; the buttons show the first four entries and
     * defaultSku reads the fifth.
     */
    private List<NamedValue> suggestions;
    /**
     * Set by onKeyboardStateChanged; while true, showKeyboard does nothing.
     */
    private boolean keyboardHidden = false;
    @Override
    public boolean onBackPressed() {
        // Back first closes an open keyboard popup and consumes the press, which also fires
        // onDismiss and re-prices the amount; only otherwise does the base class handle it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();
        // The pager's first page is selected before its view exists: it loads once the view is made.
        if (getView() == null) {
            loadWhenCreated = true;
            return;
        }
        loadData();
    }

    /**
     * Read by onCreateView after the views, popup and listeners exist.
     */
    private boolean loadWhenCreated = false;

    /**
     * Must run after findViews and initData, because it uses the views found there and the popup
     * built in initPopup.
     */
    private void bindListeners() {
        mSugJine1.setOnClickListener(this);
        mSugJine2.setOnClickListener(this);
        mSugJine3.setOnClickListener(this);
        mSugJine4.setOnClickListener(this);

        accountHelpText.setOnClickListener(this);
        amountInput.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        amountInput.setOnFocusChangeListener(this);
        popupWindow.setOnDismissListener(this);
        planGrid.setOnItemClickListener(this);
        withdrawButton.setOnClickListener(this);
        refreshHelper.setOnRefreshListener(this);
        reloadView.setOnClickListener(this);
    }

    /**
     * Expects popupView to be inflated already, since initPopup uses it as the popup content.
     */
    private void initData() {
        progressDialog = LoadingDialog.create(getActivity()).setProgressView(
                new CustomProgressDialogView(getActivity())).setMessage("加载中");
        plans = new ArrayList<>();
        planAdapter = new MonthlyInstallmentAdapter(plans, getActivity());
        initPopup();
        resizePlanGrid();
    }

    private void initPopup() {
        popupWindow = new PopupWindow(getActivity());
        popupWindow.setAnimationStyle(R.style.anim_slide_bottom);
        // PopupWindow needs a background drawable before an outside touch can dismiss it through
        // setOutsideTouchable.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup spans the full display width and wraps its content height.
        popupWindow.setWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth());
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(popupView);
    }
    private String accountHelpUrl = "";
    private String bindAccountUrl = "";
    private String certifyUrl = "";
    private String loginUrl = "";
    private boolean loggedIn;

    /**
     * Runs from initData while plans is still empty; besides sizing the grid, it attaches
     * planAdapter to it.
     */
    final void resizePlanGrid() {
        // the grid shows three plans per row
        int rows;
        if (planAdapter.getCount() % 3 == 0) {
            rows = planAdapter.getCount() / 3;
        } else {
            rows = planAdapter.getCount() / 3 + 1;
        }

        float rowHeight = getResources().getDimension(R.dimen.plan_item_height);
        float rowPadding = getResources().getDimension(R.dimen.plan_item_padding);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) planGrid
                .getLayoutParams();

        // Example: 7 plans give 7 / 3 + 1 = 3 rows, so the height is three row heights plus two
        // paddings between rows.
        params.height = (int) (rows * rowHeight + (rows - 1) * rowPadding);
        planGrid.setLayoutParams(params);
        planGrid.setAdapter(planAdapter);

    }

    private void loadData() {
        // A sku picked from a suggestion button does not carry into a new load; it is reset to the
        // default first.
        skuId = defaultSku();
        DialogUtils.showDialog(getActivity(), progressDialog);
        // The loading dialog stays up until the callback, which is handed this fragment, deals
        // with the response.
        apiService.getWithdrawInfo(ApiConstants.COMMON_PARAM).enqueue(new BaiTiaoRequestCallback(this));
    }
    /**
     * Sku sent with both the plan-pricing and the order requests; it changes on suggestion clicks,
     * on every load, and when computeAmount clamps the amount to the limit.
     */
    String skuId = "178787";

    /**
     * With five or more suggestions the fifth one's name is used; with fewer, or none loaded yet,
     * the fixed sku is returned.
     */
    final String defaultSku() {
        if (suggestions == null || suggestions.size() < 5) {
            return "178787";
        } else {
            return suggestions.get(4).getName();
        }
    }

    /**
     * showPlan hides the activity line while this is empty.
     */
    String activityName = "";

    /**
     * Called by the keyboard's delete key. Example: "1500元" has length 5, substring(0, 3) gives
     * "150", and the field becomes "150元"; a single-character field is cleared.
     */
    final void stripUnit() {
        String text = amountInput.getText().toString();

        if (!TextUtils.isEmpty(text)) {

            if (text.length() > 1) {
                // drops the last digit together with the trailing unit
                text = text.substring(0, text.length() - 1 - 1);
                amountInput.setText(text + "元");
            } else {
                amountInput.setText("");
            }
        }
    }

    /**
     * Checks run in order: a logged-out user goes to the login page, and a limit of zero opens the
     * certify page built from the base URL; only otherwise is the order submitted.
     */
    private void onWithdrawClick() {

        if (!loggedIn) {
            UrlRouter.open(getActivity(), loginUrl);
            return;
        } else {
            // Relies on onInfoLoaded having normalised maxAmount to a number string.
            if (Double.parseDouble(maxAmount) == 0) {
                certifyUrl = AppConstants.getBaseUrl() + "i/mycertify";
                UrlRouter.open(getActivity(), certifyUrl);
                return;
            }
        }
        submitWithdraw();
    }

    /**
     * Needs both a selected plan and a non-empty amount; otherwise a toast asks for the amount and
     * nothing is sent.
     */
    private void submitWithdraw() {
        Map<String, String> query = new HashMap<>();
        if (planAdapter.getSelectedPosition() == -1 || TextUtils.isEmpty(amountInput.getText().toString())) {
            ToastUtil.show(getActivity(), "请输入您要提现的金额");
        } else {
            String fenqi = plans.get(planAdapter.getSelectedPosition()).getFenqi();
            String price = amountInput.getText().toString();
            // The last character, the unit, is dropped: "1500元" is sent as price "1500".
            price = price.substring(0, price.length() - 1);
            query.put("sku_id", skuId);
            query.put("fenqi", fenqi);
            query.put("price", price);
            apiService.createWithdrawOrder(query, ApiConstants.COMMON_PARAM)
                    .enqueue(new BaiTiaoAddressCallback(this));
        }


    }


    private void showKeyboard() {
        // Shows the popup at the bottom of the page root only if it is not already open and
        // keyboardHidden is false; a click on the amount field or its focus calls this.
        if (popupWindow != null && !popupWindow.isShowing()&&!keyboardHidden) {
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        }
    }

    private void findViews(View rootView) {
        planGrid = (GridView) rootView.findViewById(R.id.plan_list);
        amountInput = (EditText) rootView.findViewById(R.id.et_amount);
        accountNameText = (TextView) rootView.findViewById(R.id.tv_account_name);
        accountTipText = (TextView) rootView.findViewById(R.id.tv_account_tip);
        bindButton = (TextView) rootView.findViewById(R.id.tv_bind);
        withdrawButton = (Button) rootView.findViewById(R.id.bt_withdraw);
        accountHelpText = (TextView) rootView.findViewById(R.id.tv_account_help);
        feeText = (TextView) rootView.findViewById(R.id.tv_fee);
        serviceFeeText = (TextView) rootView.findViewById(R.id.tv_service_fee);
        feeDisplayText = (TextView) rootView.findViewById(R.id.tv_fee);
        refreshHelper = (SwipeRefreshHelper) rootView.findViewById(R.id.swipe_refresh_view);
        reloadView = rootView.findViewById(R.id.ll_reload_view);
        limitText = (TextView) rootView.findViewById(R.id.tv_limit);
        titleLayout = (TopTitleLayout) rootView.findViewById(R.id.tltl_title);
        activityNameText = (TextView) rootView.findViewById(R.id.tv_activity_name);
    }

    private void setSuggestionText(TextView view, NamedValue namedValue) {
        // The label is built from the value_yuan string resource, and onSuggestionClicked later
        // trims its last character.
        view.setText(getString(R.string.value_yuan, namedValue.getValue()));
        // The tag is what onClick checks before taking the sku from the button.
        view.setTag(namedValue);
        view.setEnabled(true);
    }

    void showPlan(Goods plan) {
        String feeString = "" + plan.getFee();
        String serviceFee;
        // shows the fee without decimals when the fraction is zero
        int fractionVal = Integer.parseInt(feeString.substring(feeString.indexOf(".") + 1));
        if (fractionVal == 0) {
            serviceFee = feeString.substring(0,feeString.indexOf("."));
        }else{
            serviceFee = feeString;
        }
        serviceFeeText.setText("取现手续费：" + serviceFee + "元");
        double amount = plan.getAmount();
        String monthlyAmount = amount + "";
        // Plan position 0 is labelled as the amount due at term, and every other plan as the
        // monthly payment; both labels are six characters including the colon and space.
        String baseTip = planAdapter.getSelectedPosition() == 0 ? "到期应还: "
                : "月供金额: ";
        SpannableString amountStr = new SpannableString(baseTip + amount
                + "元 （含服务费" + plan.getServiceFee() + "元)");
        // Example with amount 520.5: characters 0 to 5 are grey, 5 to 11 (the space and "520.5")
        // are highlighted, and the rest from "元" onward is grey.
        amountStr.setSpan(new ForegroundColorSpan(0xFF8E8E8E), 0, 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        amountStr.setSpan(new ForegroundColorSpan(0xFFFF4500),
                    5, 6 + monthlyAmount.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        amountStr.setSpan(new ForegroundColorSpan(0xFF8E8E8E),
                    6 + monthlyAmount.length(), amountStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        feeText.setText(amountStr);
        if (!TextUtils.isEmpty(activityName)) {
            activityNameText.setText("活动名称：" + activityName);
            activityNameText.setVisibility(View.VISIBLE);
        } else {
            activityNameText.setVisibility(View.GONE);
        }

    }
    /**
     * The limit is rounded before updateAccountState and requestRate read it. For example,
     * "1550.8" becomes 1550 and then 1500. No limit at all counts as a limit of zero.
     */
    void onInfoLoaded(DetailResponse response) {
        AccountInfo account = response.getData();
        maxAmount = account.getMaxAmount();
        if (!TextUtils.isEmpty(maxAmount)) {
            // rounds the limit down to a multiple of 100
            int mAmount = (int) Double.parseDouble(maxAmount);
            if (mAmount%100!=0){
                mAmount-=mAmount%100;
            }
            maxAmount=mAmount+"";
        } else {
            maxAmount = "0";
        }
        // updateAccountState writes the rounded limit into the field and reads login state from
        // the response directly, so its order before applyAccountInfo does not matter;
        // requestRate(true) then prices the full limit.
        updateAccountState(account);
        applyAccountInfo(account);
        requestRate(true);
    }
    /**
     * Stores the login state and URLs that onClick and onWithdrawClick use later; onWithdrawClick
     * builds its own certify URL instead of using the stored one.
     */
    private void applyAccountInfo(AccountInfo account) {
        suggestions = account.getSuggestions();
        showSuggestions(suggestions);
        bindAccountUrl = account.getBindAccountUrl();
        certifyUrl = account.getCertifyUrl();
        accountHelpUrl = account.getAccountHelpUrl();
        loggedIn = account.isLoggedIn();
        loginUrl = account.getLoginUrl();
    }
    /**
     * Fills up to four buttons in order; a button whose entry is missing keeps its previous text,
     * tag and enabled state.
     */
    private void showSuggestions(List<NamedValue> values) {
        if (!CollectionUtils.isEmpty(values)) {
            if (values.size() > 0) {
                NamedValue pair = values.get(0);
                setSuggestionText(mSugJine1, pair);
            }

            if (values.size() > 1) {
                NamedValue pair = values.get(1);
                setSuggestionText(mSugJine2, pair);
            }

            if (values.size() > 2) {
                NamedValue pair = values.get(2);
                setSuggestionText(mSugJine3, pair);

            }

            if (values.size() > 3) {
                NamedValue pair = values.get(3);
                setSuggestionText(mSugJine4, pair);
            }

        }
    }

    private void onSuggestionClicked(View view) {
        String amount = ((TextView) view).getText().toString();
        // Example: label "1000元" becomes "1000" and is set back as "1000元"; the dismiss that
        // follows prices this amount through onDismiss.
        amount = amount.substring(0, amount.length() - 1);
        amountInput.setText(amount + "元");
        popupWindow.dismiss();
    }

    private void updateAccountState(AccountInfo account) {
        // Every load fills the field with the full limit, so pricing starts from the maximum.
        amountInput.setText(maxAmount + "元");
        amountInput.setHint("最多可取现" + maxAmount + "元");
        if (account.isLoggedIn()) {
            limitText.setText("最多可取现" + maxAmount + "元");
            withdrawButton.setText("立即取现");
            bindButton.setVisibility(View.VISIBLE);
            // The exact comparison works because onInfoLoaded writes plain integers; for example a
            // limit of 50 rounds to 0 and becomes "0".
            if ("0".equals(maxAmount)) {
                withdrawButton.setText("额度不足，立即提升额度");
            }
            if (TextUtils.isEmpty(account.getAccountNo())) {
                accountNameText.setText("请输入您的支付宝账号");
                accountTipText.setText("支付宝账号需要本人实名认证");
                bindButton.setText("绑定账户");
            } else {
                accountNameText.setText(account.getAccountName());
                accountTipText.setText(account.getAccountNo());
                bindButton.setText("修改账户");
            }
        } else {
            limitText.setText("登录后，最多可取现5000元");
            accountNameText.setText("现金直接转入您的支付宝账户");
            accountTipText.setText("安全快捷，最快1分钟到账");
            withdrawButton.setText("登录取现");
            // INVISIBLE keeps the bind button's space in the layout while hiding it.
            bindButton.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * With true the stored limit is priced; with false the typed amount is clamped first. An empty
     * result sends nothing and shows no dialog.
     */
    private void requestRate(boolean getMaxAmount) {
        String amount = computeAmount(getMaxAmount);
        if (!TextUtils.isEmpty(amount)){
            DialogUtils.showDialog(getActivity(), progressDialog);
            Map<String, String> query = new HashMap<>();
            query.put("sku_id", skuId);
            query.put("price", amount);
            apiService.getInstallmentPlans(query, ApiConstants.COMMON_PARAM)
                    .enqueue(new BaiTiaoResultCallback(this));
        }

    }
    /**
     * Each later check overwrites the limit message, so the last rule applied is the one shown.
     * Example with limit 3000: "50元" becomes 100, "9999元" becomes 3000 and resets skuId, and
     * "1550元" becomes 1500.
     */
    private String computeAmount(boolean getMaxAmount) {
        String amount="";
        if (getMaxAmount) {
            amount=maxAmount;
        } else {
            String value = amountInput.getText().toString();
            // A field holding only its unit character yields an empty amount.
            if (value != null && !value.isEmpty() && value.length() > 1) {
                value = value.substring(0, value.length() - 1);
                double amt = Double.parseDouble(value);
                limitText.setText("最多可提现" + maxAmount + "元");
                if (amt < 100) {
                    amt = 100;
                    limitText.setText("最少提现100元");
                }
                if (amt > Double.parseDouble(maxAmount)) {
                    amt = Double.parseDouble(maxAmount);
                    skuId = defaultSku();
                    limitText.setText("最多可提现" + (int) amt + "元");
                }
                if (amt % 100 != 0) {
                    amt -= amt % 100;
                    limitText.setText("取现金额必须为100的倍数");
                }
                amountInput.setText((int) amt + "元");
                // A double is returned, so the price is sent as "1500.0", while requestRate(true)
                // sends the limit as "1500".
                amount=amt+"";
            }
        }
        return amount;
    }

    /**
     * Caps input at four digits. Examples: "150元" is trimmed to "150" and becomes "1505元"; an
     * empty field becomes "7元"; "1500元" (five characters) is left unchanged.
     */
    void appendAmount(String amount) {
        String value = amountInput.getText().toString();
        if (!TextUtils.isEmpty(value) && value.length() < 5) {
            value = value.substring(0, value.length() - 1);
        }
        if (value.length() < 5) {
            amountInput.setText(value + amount + "元");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Injection has to happen before loadData can use apiService.
        QfqApplication.from(getActivity()).getAppComponent().inject(this);
        View rootView = inflater.inflate(R.layout.fragment_baitiao,null);
        popupView = View.inflate(getActivity(), R.layout.popup_keyboard, null);
        anchorView = rootView;
        // Binding against popupView resolves the @Bind fields in the keyboard layout, which has to
        // happen before mKeyBoardContent is used below.
        ButterKnife.bind(this, popupView);

        KeyBoardView keyBoardView = new KeyBoardView(getActivity());
        mKeyBoardContent.addView(keyBoardView.createView());
        // Digits go to appendAmount, delete to stripUnit, and done closes the popup.
        keyBoardView.setListener(new KeyBoardPopupListener());

        // The order matters: views first, then the dialog, popup and grid, then listeners, and
        // only then a load deferred by onPageSelected.
        findViews(rootView);
        initData();
        bindListeners();
        if (loadWhenCreated) {
            loadData();
        }
        return rootView;
    }

    /**
     * Closing the popup here fires onDismiss, so the amount typed so far is priced.
     */
    public void onKeyboardStateChanged(boolean isHidden) {
        keyboardHidden=isHidden;
        if(popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    @Override
    public void onUpdate(String topic) {
        // Reloads, or defers the load when the view does not exist yet.
        onPageSelected();
    }

    private class KeyBoardPopupListener implements KeyBoardView.Listener {

        @Override
        public void onNumberClick(int number) {
            appendAmount(number + "");
        }

        @Override
        public void onDeleteClick() {
            stripUnit();
        }

        @Override
        public void onDoneClick() {
            // Dismissal hands off to onDismiss, which prices the entered amount.
            popupWindow.dismiss();
        }

    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_reload_view:
                loadData();
                break;
            case R.id.bt_withdraw:
                onWithdrawClick();
                break;
            case R.id.tv_bind:
                UrlRouter.open(getActivity(), bindAccountUrl);
                break;
            case R.id.tv_account_help:
                UrlRouter.open(getActivity(), accountHelpUrl);
                break;
            case R.id.sug_jine1:
            case R.id.sug_jine2:
            case R.id.sug_jine3:
            case R.id.sug_jine4:
                Object tag = v.getTag();
                // Only buttons that setSuggestionText filled carry a NamedValue tag, so an
                // unfilled button shows the toast.
                if (tag != null && tag instanceof NamedValue) {
                    skuId = ((NamedValue) tag).getName();
                    onSuggestionClicked(v);
                } else {
                    ToastUtil.show(getActivity(), "sku不正确");
                }
                break;
            case R.id.et_amount:
                // A logged-in click clears the field before showing the keyboard; if nothing is
                // typed, onDismiss refills the field with the limit.
                if (loggedIn) {
                    amountInput.setText("");
                    showKeyboard();
                } else {
                    UrlRouter.open(getActivity(), loginUrl);
                }
                break;

        }
    }

    /**
     * Runs on every dismissal: the done key, a suggestion click, an outside touch, a keyboard
     * state change or Back. An empty field is refilled with the limit, with its unit,
     * before pricing.
     */
    @Override
    public void onDismiss() {
        if (TextUtils.isEmpty(amountInput.getText().toString())) {
            amountInput.setText(maxAmount + "元");
        }
        // Pricing here uses the typed amount, clamped by computeAmount.
        requestRate(false);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if (view.getId() == R.id.et_amount && hasFocus) {
            // the custom keyboard replaces the system one
            amountInput.setInputType(InputType.TYPE_NULL);
            showKeyboard();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        switch (adapterView.getId()) {
            case R.id.plan_list:
                // The selection is set before showPlan because showPlan picks its due-at-term or
                // monthly label from the selected position; notifyDataSetChanged then redraws the
                // selection.
                planAdapter.setSelectedPosition(position);
                if (!CollectionUtils.isEmpty(plans)) {
                    Goods plan = plans.get(position);
                    showPlan(plan);
                }

                planAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }

    }



}
