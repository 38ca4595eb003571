/*
 * Tests for the licence gate in front of the ID-card and face screens, and for ID-card step 1.
 * Each test opens a link from a plain host Activity and builds the screen from the Intent the host
 * started. ID-card tests first wait for the refusal dialog. They then tap the card sides and hand
 * scanner results back through receiveResult. Checks cover toasts, dialogs and the next started
 * Intent. The helpers share the host page, which setUp creates fresh for each test.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ImageView;

import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.ui.UrlJumper;
import com.lorrora.android.qushop.ui.view.ToastUtils;
import com.megvii.idcardlib.IDCardScanActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Megvii licence gate of the ID-card and face links (its licence server always refuses), and
 * ID-card step 1, which the tests do under the gate's refusal dialog.
 */
public class VerifyIdCardActivityTest extends AppTestCase {
    /**
     * The same picture is handed back by the scanner and is the expected content of the back-side
     * file given to step two, compared byte for byte.
     */
    private static final File CARD = new File("src/test/resources/verify/idcard.png");

    /**
     * Host whose started-activity queue open() reads, so each open() call consumes the one Intent
     * its link started.
     */
    private Activity page;

    @Before
    public void setUp() {
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void idCardLicenceIsRefusedUntilCancelled() {
        VerifyIdCardActivity activity = open(VerifyIdCardActivity.class, "lorrora://id_card?callback=verify/idcard");
        AlertDialog refusal = waitForRefusal();
        // The authorising progress dialog is still among the shown dialogs while the refusal sits
        // on top of it.
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.progressDialog));
        assertEquals("正在联网授权中", shadowOf(activity.progressDialog).getMessage().toString());
        // The positive button asks again: the old dialog closes and a new refusal follows, hence
        // the second wait.
        refusal.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(50);
        assertFalse(refusal.isShowing());
        refusal = waitForRefusal();
        refusal.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(50);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void faceLicenceRefusedGivesToastAndReloadsThePage() {
        VerifyIdCardTmpActivity face = open(VerifyIdCardTmpActivity.class, "lorrora://face_recognition?callback=verify/face");
        // The face screen starts the gate for a result, but nothing runs it, so the test builds
        // the gate from that Intent.
        Intent gate = shadowOf(face).getNextStartedActivityForResult().intent;
        FaceIdNetWorkWarrantyActivity warranty = Robolectric.buildActivity(FaceIdNetWorkWarrantyActivity.class, gate)
                .setup().get();
        waitForRefusal().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(50);
        assertTrue(warranty.isFinishing());
        // The gate's result code goes back to the face screen, which then toasts, starts the web
        // page with key_need_reload "1" and REORDER_TO_FRONT, and finishes.
        shadowOf(face).receiveResult(gate, shadowOf(warranty).getResultCode(), null);
        assertEquals("FaceId授权失败", ShadowToast.getTextOfLatestToast());
        Intent reload = shadowOf(face).getNextStartedActivity();
        assertEquals(CustomWebViewActivity.class.getName(), reload.getComponent().getClassName());
        assertEquals("1", reload.getStringExtra("key_need_reload"));
        assertTrue((reload.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertTrue(face.isFinishing());
    }

    @Test
    public void stepOneNeedsBothSidesThenReadsTheCardAndOpensStepTwo() throws Exception {
        VerifyIdCardActivity activity = open(VerifyIdCardActivity.class, "lorrora://id_card?callback=verify/idcard");
        waitForRefusal();
        // With no side scanned yet, verify only toasts that the front is missing.
        activity.btnVerify.performClick();
        assertEquals("请先识别身份证正面照", ShadowToast.getTextOfLatestToast());
        scan(activity, R.id.sfz_front_layout, CARD);
        assertNotNull(((ImageView) activity.findViewById(R.id.img_sfz_front)).getDrawable());
        // Zeroes ToastUtils' static lastToastTime before the back-side toast is asserted, so the
        // time recorded by the front-side toast does not carry over.
        ReflectionHelpers.setStaticField(ToastUtils.class, "lastToastTime", 0L);
        activity.btnVerify.performClick();
        assertEquals("请先识别身份证背面照", ShadowToast.getTextOfLatestToast());
        scan(activity, R.id.sfz_back_layout, CARD);

        // With both sides scanned, the card is read off the main thread, so the test waits until a
        // next activity has been started.
        activity.btnVerify.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent stepTwo = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerifyIdCardResultActivity.class.getName(), stepTwo.getComponent().getClassName());
        // Step two receives the front result as JSON with the id number, the back result with the
        // issuing office, and a file path whose bytes equal the scanned picture.
        assertTrue(stepTwo.getStringExtra("KEY_ID_CARD_FRONT_RESULT").contains("\"idNumber\":\"440305199208157711\""));
        assertTrue(stepTwo.getStringExtra("KEY_ID_CARD_BACK_RESULT").contains("深圳市公安局南山分局"));
        assertArrayEquals(Files.readAllBytes(CARD.toPath()),
                Files.readAllBytes(new File(stepTwo.getStringExtra("KEY_FACE_ID_CARD_BACK_FILE_PATH")).toPath()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreadableCardStopsAtStepOneWithTheError() {
        // The host here is idcard, not id_card; open() builds VerifyIdCardActivity from whatever
        // Intent was started, so which screen the link names is not checked.
        VerifyIdCardActivity activity = open(VerifyIdCardActivity.class, "lorrora://idcard?callback=verify/idcard");
        waitForRefusal();
        // This picture has no card to read, so verify ends with a toast beginning "HTTP 500".
        File blank = new File("src/test/resources/verify/noface.png");
        scan(activity, R.id.sfz_front_layout, blank);
        scan(activity, R.id.sfz_back_layout, blank);
        activity.btnVerify.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("HTTP 500"));
        // After the failure the progress dialog is closed and no step two is started.
        assertFalse(activity.progressDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Opens the link as a page of the in-app browser does, and the screen it starts. */
    private <T extends Activity> T open(Class<T> type, String url) {
        UrlJumper.openUrlWithOptions(page, url, -1, true);
        // Fails with a null Intent if the link started nothing on the host page.
        return Robolectric.buildActivity(type, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    /** The licence server's answer: the dialog that offers to ask again or to leave. */
    private static AlertDialog waitForRefusal() {
        // ProgressDialog is itself an AlertDialog, so it is excluded; otherwise the authorising
        // dialog would be taken for the refusal.
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing();
        });
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checking both button labels makes any other alert fail here rather than later.
        assertEquals("重新获取授权", refusal.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", refusal.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        return refusal;
    }

    /** Taps a side and has the scanner (a camera screen) hand back that picture. */
    private static void scan(VerifyIdCardActivity activity, int side, File picture) {
        activity.findViewById(side).performClick();
        // Tapping a side only starts IDCardScanActivity; the test never runs it and fakes its
        // result instead.
        Intent scanner = shadowOf(activity).getNextStartedActivity();
        assertEquals(IDCardScanActivity.class.getName(), scanner.getComponent().getClassName());
        try {
            // The result echoes back the side extra the activity sent (-1 if it is missing),
            // together with the picture's bytes as idcardImg.
            shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, new Intent()
                    .putExtra("side", scanner.getIntExtra("side", -1))
                    .putExtra("idcardImg", Files.readAllBytes(picture.toPath())));
        } catch (java.io.IOException e) {
            // An unreadable picture becomes an AssertionError, so the helper needs no throws
            // clause.
            throw new AssertionError(e);
        }
    }
}
