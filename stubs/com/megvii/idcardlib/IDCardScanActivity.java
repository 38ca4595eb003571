// Stand-in for Megvii's ID-card scanner screen (camera + card-quality SDK). It has no camera: it
// returns, as the scanned card, the bytes of the image file named by the system property
// "qushop.camera.image" (extras "side", as asked, and "idcardImg"); with no readable file it
// returns RESULT_CANCELED.
package com.megvii.idcardlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class IDCardScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = System.getProperty("qushop.camera.image");
        byte[] image = null;
        if (path != null) {
            try {
                image = Files.readAllBytes(new File(path).toPath());
            } catch (IOException e) {
                image = null;
            }
        }
        if (image == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra("side", getIntent().getIntExtra("side", 0));
            data.putExtra("idcardImg", image);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
