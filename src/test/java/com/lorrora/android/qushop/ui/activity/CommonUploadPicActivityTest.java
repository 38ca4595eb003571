/*
 * Exercises CommonUploadPicActivity from both ends. A web page link starts it for a result, and
 * the user picks from the gallery or takes a photo; a link with type=camera skips that choice. The
 * picture is posted as a file to the link's post_url, and the screen returns result code 100 with
 * the stored image's address, which the web screen passes to a JavaScript call. Progress text, a
 * server refusal, an unreachable server and an empty post_url are each checked on their own.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.WebPages;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import shopserver.ShopServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picture upload (lorrora://upload_pic_common): picked or taken, sent to post_url, handed back to the page. */
public class CommonUploadPicActivityTest extends AppTestCase {
    /**
     * Made absolute so that Uri.fromFile below yields a full file path.
     */
    private static final File PICTURE = new File("src/test/resources/verify/face1.png").getAbsoluteFile();

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void pickedPictureIsUploadedAndShownByThePage() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CustomWebViewActivity.class)
                .putExtra("KEY_URL", server.baseUrl() + "upload/avatar");
        CustomWebViewActivity page = Robolectric.buildActivity(CustomWebViewActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // Taps the page's avatar link, found by its text; the web screen starts the upload screen
        // for a result, and that request intent is reused below to hand the answer back.
        WebPages.tap(web, WebPages.link(WebPages.load(web), "更换头像"));
        Intent request = shadowOf(page).getNextStartedActivityForResult().intent;
        CommonUploadPicActivity upload = Robolectric.buildActivity(CommonUploadPicActivity.class, request).setup().get();

        // With no type in the link, the screen first shows a choice dialog. The negative button is
        // the camera choice; the positive one leads to the gallery pick asserted next.
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("拍照上传", choice.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        choice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the click's posted work run before the started intent is read.
        idle(50);
        Intent gallery = shadowOf(upload).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(upload).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(PICTURE)));
        waitFor(upload::isFinishing);

        assertEquals("上传图片成功", ShadowToast.getTextOfLatestToast());
        // Once all bytes are sent, the progress line stays on the server-processing text.
        assertEquals("服务器处理中，请稍候...", upload.progressText.getText().toString());
        ShopServer.Request sent = server.log.get(server.log.size() - 1);
        // The server received the picture's exact bytes under the form field file, with picType
        // passed through but post_url not repeated as a parameter.
        assertArrayEquals(Files.readAllBytes(PICTURE.toPath()), sent.files.get("file"));
        assertEquals("avatar", sent.param("picType"));
        assertNull(sent.param("post_url"));
        Intent result = shadowOf(upload).getResultIntent();
        assertEquals(100, shadowOf(upload).getResultCode());
        String img = result.getStringExtra("img");
        assertTrue(img, img.startsWith(server.baseUrl() + "files/"));
        shadowOf(page).receiveResult(request, 100, result);
        // The page receives the image address and the picType as the two arguments of
        // refreshImageForAndroidCall.
        assertEquals("javascript:refreshImageForAndroidCall(\"" + img + "\",\"avatar\")",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void progressShowsPercentAndSizesUntilTheServerWorks() {
        CommonUploadPicActivity upload = open("lorrora://upload_pic_common?post_url=" + server.baseUrl() + "upload/pic");
        // Worked example: 1536 of 4096 bytes is 0.375, shown as 37.5%. Sizes are in whole
        // kilobytes, so 1536 bytes (1.5 KB) shows as 1KB and 4096 bytes as 4KB.
        upload.uploadListener.onProgress(1536, 4096, false);
        idle(50);
        assertEquals("37.5%(1KB/4KB)", upload.progressText.getText().toString());
        // The done flag switches the line to the server text instead of a 100% figure.
        upload.uploadListener.onProgress(4096, 4096, true);
        idle(50);
        assertEquals("服务器处理中，请稍候...", upload.progressText.getText().toString());
    }

    @Test
    public void cameraPictureRefusedByTheServerGivesItsReasonAndNoResult() throws Exception {
        CommonUploadPicActivity upload = open("lorrora://upload_pic_common?post_url="
                + server.baseUrl() + "upload/pic&type=camera&picType=id");
        // type=camera starts the capture at once, with no choice dialog.
        Intent camera = shadowOf(upload).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Bytes that are not an image are written to the capture's output file. Answering
        // RESULT_OK with no data then uploads that file, and the server's refusal becomes the
        // toast and RESULT_CANCELED.
        Files.write(new File(output.getPath()).toPath(), "not a picture".getBytes("UTF-8"));
        shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(upload::isFinishing);
        assertEquals("图片格式不支持", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(upload).getResultCode());
    }

    @Test
    public void unreachableServerGivesUploadFailed() {
        // Port 1 on the loopback address serves as a server that cannot be reached.
        CommonUploadPicActivity upload = open("lorrora://upload_pic_common?post_url=http://127.0.0.1:1/upload&type=camera");
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivity(), Activity.RESULT_OK, null);
        waitFor(upload::isFinishing);
        assertEquals("上传图片失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutPostUrlTheScreenCloses() {
        // An empty post_url stops the screen during setup, before any camera intent is started,
        // even though type=camera is given.
        CommonUploadPicActivity upload = open("lorrora://upload_pic_common?post_url=&type=camera");
        assertEquals("上传参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(upload.isFinishing());
        assertNull(shadowOf(upload).getNextStartedActivity());
    }

    /** Opens the link as a page of the in-app browser does. */
    private static CommonUploadPicActivity open(String url) {
        // Builds the screen from the same kind of link intent a page of the browser would send.
        return openLink(CommonUploadPicActivity.class, url).get();
    }
}
