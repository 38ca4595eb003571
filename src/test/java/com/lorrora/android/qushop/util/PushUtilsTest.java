/*
 * Checks the push registration that QfqApplication starts, through the lines it logs under the
 * PushUtils and TPushReceiver tags. logged() first runs the main looper so that posted callbacks
 * have written their lines, then returns that tag's messages in order. Tests that need a second
 * registration clear the log and call app.onCreate() again, after first caching a config or
 * removing the network.
 */
package com.lorrora.android.qushop.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.QfqApplication;
import com.lorrora.android.qushop.data.carousel.CommonConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app registers for push at start-up (QfqApplication) and logs the outcome. */
public class PushUtilsTest extends AppTestCase {
    private final QfqApplication app = (QfqApplication) RuntimeEnvironment.getApplication();

    private static List<String> logged(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void registersAtStart() {
        assertEquals("[registerPush onSuccess pushKey=null]", logged("PushUtils").toString());
        // The registered token is read back from the xg_stand_in preferences to build the expected
        // receiver line.
        String token = app.getSharedPreferences("xg_stand_in", Context.MODE_PRIVATE).getString("token", null);
        assertNotNull(token);
        assertEquals("[XGPushRegisterResult [token=" + token + ", account=null]注册成功]", logged("TPushReceiver").toString());
    }

    @Test
    public void registersWithThePushKeyOfTheCachedConfig() {
        // The config is fetched and cached before onCreate, so the second registration uses its
        // push key.
        app.fetchConfig();
        waitFor(() -> CommonConfig.readCachedConfig(app) != null);
        ShadowLog.clear();
        app.onCreate();
        assertEquals("[registerPush onSuccess pushKey=qushop-stand-in]", logged("PushUtils").toString());
        assertTrue(logged("TPushReceiver").get(0).endsWith(", account=qushop-stand-in]注册成功"));
    }

    @Test
    public void logsTheFailureWithItsCode() {
        // Drains the start-up registration's log lines before the log is cleared.
        logged("TPushReceiver");
        // With no active network, registration fails. The receiver line ends with code -1.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ShadowLog.clear();
        app.onCreate();
        assertEquals("[registerPush onFail pushKey=null;msg=network unavailable]", logged("PushUtils").toString());
        assertTrue(logged("TPushReceiver").get(0).endsWith("注册失败，错误码：-1"));
    }
}
