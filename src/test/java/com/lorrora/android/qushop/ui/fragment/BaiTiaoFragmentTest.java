/*
 * Tests for BaiTiaoFragment, the second tab of MainActivity, enabled by the cached native-tabs
 * config. Login is set by a user cookie on the server's base URL before the activity starts. The
 * fixed users get different answers: alice a bound account and a 5000 limit, bob no account, carol
 * the insufficient-limit button, and null a guest. Amounts go in through a keypad popup, and
 * withdraw/plans requests follow with the price checked. priced() waits for those requests to
 * settle. Tests that swap an endpoint with server.on put the old one back in finally.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.webkit.CookieManager;

import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.ui.activity.MainActivity;
import com.lorrora.android.qushop.ui.view.BaseFragment;
import com.lorrora.android.qushop.ui.view.BasePager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import dev.journey.base.session.SessionHelper;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The native 白条 page, the second tab of MainActivity (native tabs enabled by the cached config). */
public class BaiTiaoFragmentTest extends AppTestCase {
    /**
     * The activity and fragment of the last startAs, read by the helpers.
     */
    private MainActivity activity;
    private BaiTiaoFragment page;

    @Before
    public void nativeTabs() throws Exception {
        // Runs before every test, since each one starts MainActivity.
        cacheNativeTabsConfig();
    }

    /** Starts the app as the user whose login cookie the web view holds (null: a guest) and opens the 白条 tab. */
    private void startAs(String user) {
        // Login is set before start, so the page loads as that user.
        login(user);
        activity = startMainActivity();
        // The log size before the tab click lets the wait require at least one request made by the
        // tab itself.
        int requests = server.log.size();
        activity.findViewById(R.id.tab_2).performClick();
        page = (BaiTiaoFragment) activity.currentFragment();
        waitFor(() -> !page.progressDialog.isShowing() && server.log.size() > requests);
        // Extra idle lets the views settle after the loading dialog closes.
        idle(200);
    }

    private void login(String user) {
        // Clears every cookie first, so a previous test's user never leaks in. SessionHelper.reset
        // is then called after the cookie change.
        CookieManager.getInstance().removeAllCookies(null);
        if (user != null) {
            CookieManager.getInstance().setCookie(server.baseUrl(), "user=" + user);
        }
        SessionHelper.reset();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void key(int id) {
        // The keys live in the popup's own content view, which the activity's findViewById does
        // not reach.
        page.popupWindow.getContentView().findViewById(id).performClick();
    }

    private void priced() {
        // Idles first, because right after a key the loading dialog may not be shown yet; idles
        // again so the priced views update.
        idle(100);
        waitFor(() -> !page.progressDialog.isShowing());
        idle(100);
    }

    @Test
    public void showsLimitAccountPlansAndFee() {
        startAs("alice");
        assertEquals("最多可取现5000元", text(R.id.tv_limit));
        assertEquals("5000元", text(R.id.et_amount));
        assertEquals("张*丽", text(R.id.tv_account_name));
        assertEquals("ali***@example.com", text(R.id.tv_account_tip));
        assertEquals("修改账户", text(R.id.tv_bind));
        // The first pricing request sends the full limit as price, written 5000 without a decimal.
        assertEquals("5000", last("withdraw/plans").param("price"));
        GridView plans = (GridView) activity.findViewById(R.id.plan_list);
        // Four plans, with the second selected by default. Its line shows the monthly payment,
        // while the fee line shows 40元.
        assertEquals(4, plans.getCount());
        assertEquals(1, page.planAdapter.getSelectedPosition());
        assertEquals("取现手续费：40元", text(R.id.tv_service_fee));
        assertEquals("月供金额: 1696.67元 （含服务费30元)", text(R.id.tv_fee));
        assertEquals("活动名称：大额取现 手续费八折", text(R.id.tv_activity_name));
        assertEquals("500元", ((TextView) page.popupWindow.getContentView().findViewById(R.id.sug_jine1)).getText().toString());
        assertEquals("3000元", ((TextView) page.popupWindow.getContentView().findViewById(R.id.sug_jine4)).getText().toString());

        // Picking the first plan switches the line to the amount due: 5000 plus a 30 service fee
        // shows as 5030.0.
        plans.performItemClick(plans.getAdapter().getView(0, null, plans), 0, 0);
        assertEquals("到期应还: 5030.0元 （含服务费30元)", text(R.id.tv_fee));
    }

    @Test
    public void unboundAccountAsksForOneAndSmallAmountsHaveNoActivity() {
        startAs("bob");
        // With no bound account, a prompt replaces the name and the button reads 绑定账户.
        assertEquals("请输入您的支付宝账号", text(R.id.tv_account_name));
        assertEquals("绑定账户", text(R.id.tv_bind));
        activity.findViewById(R.id.et_amount).performClick();
        // Typing 1 and confirming; the small amount leaves the activity name GONE.
        key(R.id.tv_1);
        key(R.id.tv_ok);
        priced();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_activity_name).getVisibility());
    }

    @Test
    public void aFirstPageSelectedBeforeItsViewLoadsOnceTheViewIsMade() {
        // Guest start without startAs, so the tab is never clicked.
        login(null);
        activity = startMainActivity();
        BasePager pager = (BasePager) activity.findViewById(R.id.page_pager);
        page = new BaiTiaoFragment();
        // A fresh fragment is selected as the only page before it has a view; the guest limit text
        // must still appear once the view exists.
        pager.setPages(Collections.<BaseFragment>singletonList(page));
        pager.setPageWithTitle(0, "");
        waitFor(() -> page.getView() != null && "登录后，最多可取现5000元".equals(
                ((TextView) page.getView().findViewById(R.id.tv_limit)).getText().toString()));
    }

    @Test
    public void pullToRefreshReloads() {
        startAs("alice");
        int before = requests("withdraw/info").size();
        pullDown((ViewGroup) activity.findViewById(R.id.swipe_refresh_view));
        // A pull-down sends exactly one more withdraw/info request.
        waitFor(() -> requests("withdraw/info").size() == before + 1);
    }

    @Test
    public void failureShowsReloadViewWhichReloads() {
        // A failing withdraw/info leaves the reload view shown; after serverBack a tap on it loads
        // the limit and hides the view as INVISIBLE.
        failAt("withdraw/info");
        startAs("alice");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_reload_view).getVisibility());

        serverBack();
        activity.findViewById(R.id.ll_reload_view).performClick();
        waitFor(() -> "最多可取现5000元".equals(text(R.id.tv_limit)));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ll_reload_view).getVisibility());
    }

    @Test
    public void keypadTypesAtMostFourDigitsAndClampsTheAmount() {
        startAs("alice");
        activity.findViewById(R.id.et_amount).performClick();
        assertTrue(page.popupWindow.isShowing());
        // Opening the keypad clears the amount.
        assertEquals("", text(R.id.et_amount));
        // Five keys but at most four digits: 1,2,5,0,0 gives 1250, and the last 0 is dropped.
        for (int id : new int[]{R.id.tv_1, R.id.tv_2, R.id.tv_5, R.id.tv_0, R.id.tv_0}) {
            key(id);
        }
        assertEquals("1250元", text(R.id.et_amount));
        // Delete removes the last digit: 1250 becomes 125.
        key(R.id.iv_key_delete);
        assertEquals("125元", text(R.id.et_amount));
        // OK closes the keypad. 125 is priced as 100, sent as "100.0", unlike the start's "5000".
        key(R.id.tv_ok);
        assertFalse(page.popupWindow.isShowing());
        priced();
        assertEquals("100元", text(R.id.et_amount));
        assertEquals("100.0", last("withdraw/plans").param("price"));

        activity.findViewById(R.id.et_amount).performClick();
        // 9999 is above the 5000 limit, so it becomes 5000 and the limit line switches to the 提现
        // wording.
        for (int id : new int[]{R.id.tv_9, R.id.tv_9, R.id.tv_9, R.id.tv_9}) {
            key(id);
        }
        key(R.id.tv_ok);
        priced();
        assertEquals("5000元", text(R.id.et_amount));
        assertEquals("最多可提现5000元", text(R.id.tv_limit));

        activity.findViewById(R.id.et_amount).performClick();
        // 50 is below the minimum, so it becomes 100 and the limit line shows 最少提现100元.
        key(R.id.tv_5);
        key(R.id.tv_0);
        key(R.id.tv_ok);
        priced();
        assertEquals("100元", text(R.id.et_amount));
        assertEquals("最少提现100元", text(R.id.tv_limit));
    }

    @Test
    public void suggestionSetsSkuAndAmountAndBackClosesTheKeypadFirst() {
        startAs("alice");
        activity.findViewById(R.id.et_amount).performClick();
        // A suggestion closes the keypad at once and sets both the amount and the sku: the third
        // gives 2000 and sku 178793.
        key(R.id.sug_jine3);
        assertFalse(page.popupWindow.isShowing());
        priced();
        assertEquals("2000元", text(R.id.et_amount));
        assertEquals("178793", last("withdraw/plans").param("sku_id"));
        assertEquals("2000.0", last("withdraw/plans").param("price"));

        activity.findViewById(R.id.et_amount).performClick();
        // Back with the keypad open only closes it: the activity stays on tab index 1 and no toast
        // appears.
        activity.onBackPressed();
        assertFalse(page.popupWindow.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(1, activity.currentTabIndex());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void withdrawCreatesTheOrderAndOpensItsPage() {
        startAs("alice");
        activity.findViewById(R.id.bt_withdraw).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        ShopServer.Request order = last("withdraw/order");
        // The default plan's order sends sku 178787, fenqi 3 and the full 5000; the result page's
        // order parameter starts with W.
        assertEquals("178787", order.param("sku_id"));
        assertEquals("3", order.param("fenqi"));
        assertEquals("5000", order.param("price"));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertTrue(result.getStringExtra("KEY_URL").startsWith(server.baseUrl() + "i/withdraw/result?order=W"));
    }

    @Test
    public void guestsLogInFirst() {
        startAs(null);
        // A guest sees the login wording; both the withdraw button and the amount field open the
        // login page with from=baitiao, and the keypad stays closed.
        assertEquals("登录后，最多可取现5000元", text(R.id.tv_limit));
        assertEquals("登录取现", text(R.id.bt_withdraw));
        activity.findViewById(R.id.bt_withdraw).performClick();
        assertEquals(server.baseUrl() + "i/login?from=baitiao", shadowOf(activity).getNextStartedActivity().getStringExtra("KEY_URL"));
        activity.findViewById(R.id.et_amount).performClick();
        assertFalse(page.popupWindow.isShowing());
        assertEquals(server.baseUrl() + "i/login?from=baitiao", shadowOf(activity).getNextStartedActivity().getStringExtra("KEY_URL"));
    }

    @Test
    public void zeroLimitOpensTheCertifyPage() {
        startAs("carol");
        // With carol's answer the button offers to raise the limit, opens mycertify, and sends no
        // order.
        assertEquals("额度不足，立即提升额度", text(R.id.bt_withdraw));
        int orders = requests("withdraw/order").size();
        activity.findViewById(R.id.bt_withdraw).performClick();
        assertEquals(server.baseUrl() + "i/mycertify", shadowOf(activity).getNextStartedActivity().getStringExtra("KEY_URL"));
        assertEquals(orders, requests("withdraw/order").size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void answersWithoutALimitOrWithoutDataEndTheLoading() throws Exception {
        // The one-element array lets the lambda reach the endpoint that server.on returns, which
        // is the one it replaces, as the restore in finally relies on. The handler calls it and
        // blanks maxAmount.
        ShopServer.Endpoint[] info = new ShopServer.Endpoint[1];
        info[0] = server.on("withdraw/info", request -> {
            Map<String, Object> answer = (Map<String, Object>) info[0].answer(request);
            ((Map<String, Object>) answer.get("data")).put("maxAmount", "");
            return answer;
        });
        try {
            startAs("alice");
            activity.findViewById(R.id.bt_withdraw).performClick();
            // An empty maxAmount sends withdraw to the certify page.
            assertEquals(server.baseUrl() + "i/mycertify", shadowOf(activity).getNextStartedActivity().getStringExtra("KEY_URL"));

            // An answer with code 0 and no data must still close both the loading dialog and the
            // pull-to-refresh.
            server.on("withdraw/info", request -> Collections.singletonMap("code", 0));
            int before = requests("withdraw/info").size();
            pullDown((ViewGroup) activity.findViewById(R.id.swipe_refresh_view));
            waitFor(() -> requests("withdraw/info").size() > before
                    && !page.progressDialog.isShowing() && !page.refreshHelper.isRefreshing());
        } finally {
            server.on("withdraw/info", info[0]);
        }
    }

    @Test
    public void withoutAPlanNothingIsSent() {
        // Without plans there is nothing to order: the click only toasts, and the idle gives any
        // late order request time to show in the log.
        failAt("withdraw/plans");
        startAs("alice");
        int orders = requests("withdraw/order").size();
        activity.findViewById(R.id.bt_withdraw).performClick();
        assertEquals("请输入您要提现的金额", ShadowToast.getTextOfLatestToast());
        idle(300);
        assertEquals(orders, requests("withdraw/order").size());
    }
}
