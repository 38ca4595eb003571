/*
 * Tests for face verification. setUp opens the face_recognition link with scene=bt and builds
 * VerifyIdCardTmpActivity. It checks that the gate was started for a result and empties the
 * started-activity queue. Each test then delivers a liveness result through onActivityResult with
 * request code 101. That result comes either from a real LivenessActivity fed frame files through
 * a system property, or from hand-written JSON. The outcomes checked are an upload followed by the
 * done page, a timeout that reloads the web page, and a failure screen whose confirm restarts
 * liveness.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.ui.UrlJumper;
import com.megvii.livenesslib.LivenessActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Face verification behind the licence gate: the liveness screen (started as the gate's success
 * would start it) runs its frames through the liveness detection, and its result is uploaded.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerifyIdCardTmpActivityTest extends AppTestCase {
    /**
     * Path prefix; the tests append a frame number and .png to it.
     */
    private static final String FRAMES = "src/test/resources/verify/face";

    private VerifyIdCardTmpActivity face;

    @Before
    public void setUp() {
        // Host: appcompat's Resources load drawable classes through the JVM's system class loader,
        // which here holds an uninstrumented android-all; a first ProgressBar made from the app's
        // own Resources leaves the right drawable classes cached for the progress dialogs.
        new ProgressBar(RuntimeEnvironment.getApplication());
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        UrlJumper.openUrlWithOptions(page, "lorrora://face_recognition?callback=verify/face&scene=bt", -1, true);
        face = Robolectric.buildActivity(VerifyIdCardTmpActivity.class, shadowOf(page).getNextStartedActivity())
                .setup().get();
        assertEquals(FaceIdNetWorkWarrantyActivity.class.getName(),
                shadowOf(face).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Consumes the gate's start from the plain queue too, so later peeks see only activities
        // started by the tests.
        shadowOf(face).getNextStartedActivity();
    }

    @Test
    public void livenessResultIsUploadedAndTheAnswerOpens() {
        int asked = server.log.size();
        // Three face frames, as a comma-separated list of paths.
        liveness(FRAMES + "1.png," + FRAMES + "2.png," + FRAMES + "3.png");
        waitFor(() -> shadowOf(face).peekNextStartedActivity() != null);
        assertEquals(server.baseUrl() + "verify/done?type=face", shadowOf(face).getNextStartedActivity().getStringExtra("KEY_URL"));
        assertEquals("人脸识别成功", ShadowToast.getTextOfLatestToast());
        // Finds the first verify/face request made since the test began.
        ShopServer.Request upload = server.log.subList(asked, server.log.size()).stream()
                .filter(request -> request.path.equals("verify/face")).findFirst().get();
        // Checks the second byte of the uploaded image_best file, and that both action images are
        // present.
        assertEquals(0xd8, upload.files.get("image_best")[1] & 0xff);
        assertTrue(upload.files.containsKey("image_action0") && upload.files.containsKey("image_action1"));
        // Delta is a number line, then lines ending in :E, :M and :O, each ending in a newline;
        // (?s) lets .* span lines.
        assertTrue(upload.param("delta"), upload.param("delta").matches("(?s)\\d+\\n.*:E\\n.*:M\\n.*:O\\n"));
        // The link's scene is forwarded to the upload, while its callback is not.
        assertEquals("bt", upload.param("scene"));
        assertNull(upload.param("callback"));
    }

    @Test
    public void framesWithoutAFaceFailTheLivenessAndReloadThePage() {
        // A frame with no face makes liveness time out: a toast, a reload Intent with
        // key_need_reload "1", and the face screen finishing.
        liveness(new File("src/test/resources/verify/noface.png").getPath());
        assertEquals("活体检测超时", ShadowToast.getTextOfLatestToast());
        assertEquals("1", shadowOf(face).getNextStartedActivity().getStringExtra("key_need_reload"));
        assertTrue(face.isFinishing());
    }

    @Test
    public void refusedFaceShowsWhyAndRetriesTheLiveness() throws Exception {
        // An empty temp file whose path is put as the result's title. The hand-written result then
        // leads to the failure screen, started for a result.
        File notAPicture = File.createTempFile("best", ".jpg");
        face.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("result",
                "{\"result\":\"验证成功\",\"title\":\"" + notAPicture + "\",\"subtitle\":\"0:E\\n\",\"items\":[]}"));
        waitFor(() -> shadowOf(face).peekNextStartedActivity() != null);
        Intent why = shadowOf(face).getNextStartedActivityForResult().intent;
        VerifyIdCardFailureActivity failure = Robolectric.buildActivity(VerifyIdCardFailureActivity.class, why)
                .setup().get();
        assertEquals("人脸识别未通过", ((TextView) failure.findViewById(R.id.tv_auth_fail_title)).getText().toString());
        assertEquals("没有收到清晰的人脸照片", ((TextView) failure.findViewById(R.id.tv_auth_fail_reason)).getText().toString());
        // The more link opens the help page from the application context.
        failure.findViewById(R.id.tv_more_link).performClick();
        assertEquals(server.baseUrl() + "verify/help",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("KEY_URL"));
        failure.findViewById(R.id.confirm_btn).performClick();
        // The failure screen's result code goes back to the face screen, which starts
        // LivenessActivity again for a result.
        shadowOf(face).receiveResult(why, shadowOf(failure).getResultCode(), null);
        assertEquals(LivenessActivity.class.getName(),
                shadowOf(face).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** The liveness screen with these frames, its result handed back as to the gate's success. */
    private void liveness(String frames) {
        // Each call overwrites the frame list that LivenessActivity reads from this system
        // property.
        System.setProperty(LivenessActivity.FRAMES_PROPERTY, frames);
        LivenessActivity screen = Robolectric.buildActivity(LivenessActivity.class,
                new Intent(face, LivenessActivity.class)).setup().get();
        // Request code 101 is used both here and in the hand-written result, so both take the same
        // path in the face screen.
        face.onActivityResult(101, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }
}
