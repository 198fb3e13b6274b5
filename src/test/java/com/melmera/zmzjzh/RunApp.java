/*
 * Drives the app end to end against the stub back end instead of checking results. It points the
 * API clients at the port of the base_url resource and seeds a user token. It then walks the
 * save-photo screen through the reprint tip and the bind-mobile dialog, opens the beauty test and
 * both order screens, and saves each screen's drawn window as a PNG under target/. Every wait
 * pumps the main looper through idleUntil, so each step relies on the screen state the previous
 * one left. The stub is stopped in finally even when a wait times out.
 */
package com.melmera.zmzjzh;

import static com.melmera.zmzjzh.TestSupport.idleUntil;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.StubServer;

import com.melmera.zmzjzh.bean.GoodsBean;
import com.melmera.zmzjzh.http.MeiYanApi;
import com.melmera.zmzjzh.http.RetrofitApi;
import com.melmera.zmzjzh.ui.activity.OrderDetailActivity;
import com.melmera.zmzjzh.ui.activity.OrderSendActivity;
import com.melmera.zmzjzh.ui.activity.SavePhotoActivity;
import com.melmera.zmzjzh.ui.activity.TestActivity;
import com.melmera.zmzjzh.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start, not a test: runs the stub back end of stubs/ at the base_url setting and
 * the app under Robolectric, signs a user in, binds a mobile on the save-photo screen, and writes
 * screenshots of the save-photo, beauty test, order detail and logistics screens to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String base = app.getString(R.string.base_url);
        // Resets both static base URLs, which TestSupport.startServer otherwise sets, so a
        // MockWebServer address from another test is not reused.
        RetrofitApi.baseUrl = MeiYanApi.baseUrl = null;
        // The stub listens on the port parsed from base_url, so that URL needs an explicit port;
        // Uri.getPort returns -1 when it has none.
        StubServer stub = new StubServer(Uri.parse(base).getPort());
        try {
            // The token differs on every run because it carries the current milliseconds.
            SPUtils.put("user_token", "user" + System.currentTimeMillis());
            GoodsBean goods = new GoodsBean();
            goods.setPunch_size("25x35mm");
            goods.setLd_pixel_size("295x413");
            // SavePhotoActivity.start needs an activity to launch from. Under Robolectric the
            // launch is only recorded, so the next statements read the intent back and build the
            // screen from it.
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            SavePhotoActivity.start(caller, "#FFFFFF", "", "", base + "images/photo.jpg", base + "images/photo_print.jpg",
                    base + "images/photo.jpg", base + "images/photo_print.jpg", goods);
            Intent intent = org.robolectric.Shadows.shadowOf(caller).getNextStartedActivity();
            SavePhotoActivity save = Robolectric.buildActivity(SavePhotoActivity.class, intent).setup().get();
            // The preview loads from the stub in the background; a shot taken before a drawable is
            // set would show an empty frame.
            idleUntil(() -> ((ImageView) save.findViewById(R.id.preview_view)).getDrawable() != null);
            shot(save, "save_photo");

            // The reprint button shows a tip dialog fragment. Confirming it opens the mobile
            // dialog, which is detected once the latest dialog is no longer the tip's own.
            save.findViewById(R.id.chongyin_btn).performClick();
            idleUntil(() -> !save.getSupportFragmentManager().getFragments().isEmpty());
            DialogFragment tip = (DialogFragment) save.getSupportFragmentManager().getFragments().get(0);
            ((AlertDialog) tip.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idleUntil(() -> ShadowDialog.getLatestDialog() != tip.getDialog());
            Dialog edit = ShadowDialog.getLatestDialog();
            ((EditText) edit.findViewById(R.id.et_mobile)).setText("13800138000");
            edit.findViewById(R.id.btn_code).performClick();
            // The code is filled in only after the sent-code toast, because the stub can report a
            // code only after the send request has reached it.
            idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
            ((EditText) edit.findViewById(R.id.et_code)).setText(stub.codeFor("13800138000"));
            edit.findViewById(R.id.btn_save).performClick();
            idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
            System.out.println("Bound mobile 13800138000: " + ShadowToast.getTextOfLatestToast());

            File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "WeiXin/mmexport1655705290359.jpg");
            // TestActivity reads this fixed path under the public Pictures directory, so the
            // folder is created and the stub's photo copied there as its input.
            picture.getParentFile().mkdirs();
            Files.copy(Paths.get("stubs/images/photo.jpg"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
            TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
            idleUntil(() -> ((ImageView) test.findViewById(R.id.iv4)).getDrawable() != null);
            shot(test, "beauty_test");

            // Both order screens take the same order_sn extra, and each shows a RecyclerView that
            // fills once the stub answers.
            for (Class<? extends Activity> screen : new Class[] {OrderDetailActivity.class, OrderSendActivity.class}) {
                Activity activity = Robolectric.buildActivity(screen,
                        new Intent(app, screen).putExtra("order_sn", "ZM20261215001")).setup().get();
                RecyclerView list = activity.findViewById(R.id.recycler_view);
                idleUntil(() -> list.getChildCount() > 0);
                // After the first row appears, a second of real time lets remaining background
                // work finish, and one more idle delivers its callbacks before the shot.
                Thread.sleep(1000);
                idleUntil(() -> true);
                shot(activity, screen.getSimpleName());
            }
        } finally {
            stub.stop();
        }
    }

    /**
     * Draws the decor view into a bitmap of its laid-out size and saves it as target/<name>.png.
     * The decor must already be laid out, because createBitmap throws on a width or height of 0.
     * The target directory must exist, because FileOutputStream does not create it.
     */
    private static void shot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
