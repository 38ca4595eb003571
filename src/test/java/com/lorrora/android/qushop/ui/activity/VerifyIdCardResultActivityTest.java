/*
 * Starts VerifyIdCardResultActivity directly, with an Intent holding the extras that step one
 * sends. Tests press confirm and then read the test server's request log. Each test notes the log
 * size first, so sent() sees only later requests. A good run uploads both pictures through
 * upload_img, posts verify/idcard and opens the done page. A refused picture stops before the
 * form. An emptied name ends with a toast while the screen stays open.
 */
package com.lorrora.android.qushop.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ID-card step 2, started behind the licence gate as step 1 starts it: the card's fields, then the form. */
public class VerifyIdCardResultActivityTest extends AppTestCase {
    /**
     * An absolute path, since the screen reads it as a file path from the extras.
     */
    private static final String CARD = new File("src/test/resources/verify/idcard.png").getAbsolutePath();
    /**
     * Front OCR result; the birthday's year, month and day parts are shown joined as 1992年08月15日.
     */
    private static final String FRONT = "{\"name\":\"林晓明\",\"gender\":\"男\",\"nation\":\"汉\",\"birthday\":"
            + "{\"year\":\"1992\",\"month\":\"08\",\"day\":\"15\"},\"address\":\"广东省深圳市南山区科技园南路18号\","
            + "\"idNumber\":\"440305199208157711\"}";
    /**
     * Back OCR result: the title is shown as the issuing place, and the subtitle is posted as
     * validity.
     */
    private static final String BACK = "{\"title\":\"深圳市公安局南山分局\",\"subtitle\":\"2015.08.01-2035.08.01\"}";

    @Test
    public void confirmUploadsBothPicturesThenPostsTheEditedFormAndOpensTheAnswer() {
        VerifyIdCardResultActivity activity = open(CARD);
        assertEquals("确认身份信息", text(activity, R.id.tv_title));
        assertEquals("林晓明", text(activity, R.id.name_value));
        assertEquals("1992年08月15日", text(activity, R.id.birth_day_value));
        assertEquals("深圳市公安局南山分局", text(activity, R.id.publish_place_value));
        // The edit control moves focus into the address field, which the test then overwrites.
        activity.findViewById(R.id.edit_address).performClick();
        assertTrue(activity.addressValue.isFocused());
        activity.addressValue.setText("深圳市福田区1号");
        int asked = server.log.size();

        activity.findViewById(R.id.confirm_btn).performClick();
        // The answer page is started from the application context, so the application's shadow is
        // read, not the activity's.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(server.baseUrl() + "verify/done?type=idcard", answer.getStringExtra("KEY_URL"));
        assertTrue(activity.isFinishing());
        // Two uploads are made, one for each picture. The form then carries the edited address,
        // the OCR id number, the back subtitle as validity, and a pic2 URL under files/.
        // protocal_from comes from the link parameters, while their callback is not sent as a form
        // field.
        assertEquals(2, sent(asked, "upload_img").size());
        ShopServer.Request form = sent(asked, "verify/idcard").get(0);
        assertEquals("深圳市福田区1号", form.param("address"));
        assertEquals("440305199208157711", form.param("id_number"));
        assertEquals("2015.08.01-2035.08.01", form.param("validity"));
        assertTrue(form.param("pic2").startsWith(server.baseUrl() + "files/"));
        assertEquals("security", form.param("protocal_from"));
        assertNull(form.param("callback"));
    }

    @Test
    public void pictureRefusedByTheServerShowsItsCode() throws Exception {
        // A file of plain text under a .png name; the server answers its upload with code 2, which
        // the toast shows.
        File text = File.createTempFile("card", ".png");
        Files.write(text.toPath(), "no picture".getBytes("UTF-8"));
        VerifyIdCardResultActivity activity = open(text.getAbsolutePath());
        int asked = server.log.size();
        activity.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("服务器返回code=2", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progressDialog.isShowing());
        // Only the first upload is attempted, and the form is never posted.
        assertEquals(1, sent(asked, "upload_img").size());
        assertTrue(sent(asked, "verify/idcard").isEmpty());
    }

    @Test
    public void formRefusedByTheServerShowsItsMessage() {
        VerifyIdCardResultActivity activity = open(CARD);
        // An emptied name is enough to stop the flow with a toast; the screen stays open and the
        // dialog closes.
        activity.nameValue.setText("");
        activity.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(activity.progressDialog.isShowing());
    }

    /** Step 2 with the inputs step 1 hands it: the link's parameters, the card read by OCR, both pictures. */
    private static VerifyIdCardResultActivity open(String picture) {
        // The dispatcher JSON holds the link's parameters; save_card_title becomes the page title
        // asserted as 确认身份信息.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyIdCardResultActivity.class)
                .putExtra("KEY_ID_CARD_VERIFYDISPATCHER", "{\"params\":{\"callback\":\"verify/idcard\","
                        + "\"protocal_from\":\"security\",\"save_card_title\":\"确认身份信息\"}}")
                .putExtra("KEY_ID_CARD_FRONT_RESULT", FRONT)
                .putExtra("KEY_ID_CARD_BACK_RESULT", BACK)
                .putExtra("KEY_FACE_ID_CARD_FRONT_FILE_PATH", picture)
                .putExtra("KEY_FACE_ID_CARD_BACK_FILE_PATH", CARD);
        return Robolectric.buildActivity(VerifyIdCardResultActivity.class, intent).setup().get();
    }

    /** The requests to that path since the n-th. */
    private static List<ShopServer.Request> sent(int since, String path) {
        // subList is a view over the log from index since; paths must match exactly.
        return server.log.subList(since, server.log.size()).stream()
                .filter(request -> request.path.equals(path)).collect(Collectors.toList());
    }

    private static String text(VerifyIdCardResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
