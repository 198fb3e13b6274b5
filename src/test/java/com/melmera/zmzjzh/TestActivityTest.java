/*
 * Checks that TestActivity sends its picture for three beauty requests and shows each result. A
 * 40x60 JPEG is written to the fixed path the activity reads, and three identical replies carrying
 * a Base64 7x9 JPEG are queued. The widths tell them apart: 40 means the sent picture and 7 a
 * shown result. Each request body is URL-decoded and split at &type= into the image and the
 * arguments, expected in the order whitening 0, thinface 0, thinface 90. The second test deletes
 * the file and expects no request within a second.
 */
package com.melmera.zmzjzh;

import static com.melmera.zmzjzh.TestSupport.idleUntil;
import static com.melmera.zmzjzh.TestSupport.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.util.Base64;
import android.widget.ImageView;

import com.melmera.zmzjzh.ui.activity.TestActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The picture goes to the beauty filter three times and each result is shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TestActivityTest {

    @Test
    public void sendsThePictureThreeTimesAndShowsEachResult() throws Exception {
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "WeiXin/mmexport1655705290359.jpg");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        // A 7x9 image, so its width cannot be confused with the 40-pixel picture that is sent.
        Bitmap.createBitmap(7, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, result);
        MockWebServer server = TestSupport.startServer();
        for (int i = 0; i < 3; i++) {
            server.enqueue(TestSupport.json("{\"status\":1,\"data\":{\"result\":\""
                    + Base64.encodeToString(result.toByteArray(), Base64.NO_WRAP) + "\"}}"));
        }
        try {
            TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
            for (String args : new String[] {"type=whitening&value=0", "type=thinface&value=0", "type=thinface&value=90"}) {
                String body = URLDecoder.decode(request(server).getBody().readUtf8(), StandardCharsets.UTF_8.name());
                assertEquals(args, body.substring(body.indexOf("&type=") + 1));
                // Four characters, a parameter name and its '=', come before the Base64 image,
                // which ends where &type= begins.
                byte[] sent = Base64.decode(body.substring(4, body.indexOf("&type=")), Base64.DEFAULT);
                assertEquals(40, BitmapFactory.decodeByteArray(sent, 0, sent.length).getWidth());
            }
            // iv2 to iv4 take the three results in request order; iv1 is only checked to hold some
            // drawable.
            for (int id : new int[] {R.id.iv2, R.id.iv3, R.id.iv4}) {
                ImageView view = activity.findViewById(id);
                idleUntil(() -> view.getDrawable() != null);
                assertEquals(7, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
            }
            assertNotNull(((ImageView) activity.findViewById(R.id.iv1)).getDrawable());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void opensWithoutThePictureAndSendsNothing() throws Exception {
        // Deleting the file, whether or not it exists, makes the activity start without input.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "WeiXin/mmexport1655705290359.jpg").delete();
        MockWebServer server = TestSupport.startServer();
        try {
            Robolectric.buildActivity(TestActivity.class).setup();
            // takeRequest with a timeout returns null when nothing arrives within that second.
            assertNull(server.takeRequest(1, TimeUnit.SECONDS));
        } finally {
            server.shutdown();
        }
    }
}
