/*
 * Tests SavePhotoActivity against a MockWebServer started fresh for each test. Each response is
 * queued before the click that triggers it, and recorded requests are taken in order to check
 * their path and body. launch builds the goods, lets SavePhotoActivity.start record its intent,
 * and builds the screen from that intent. The tests cover showing a local beauty file without a
 * preview URL, the printing-notes page, the sign-in prompt when there is no token, the user check
 * before both order buttons, and the two-dialog mobile binding with its validation and failure
 * toasts.
 */
package com.melmera.zmzjzh;

import static com.melmera.zmzjzh.TestSupport.idleUntil;
import static com.melmera.zmzjzh.TestSupport.json;
import static com.melmera.zmzjzh.TestSupport.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.melmera.zmzjzh.bean.GoodsBean;
import com.melmera.zmzjzh.bean.MyEntity;
import com.melmera.zmzjzh.ui.activity.ChongyinOrderActivity;
import com.melmera.zmzjzh.ui.activity.DianziOrderActivity;
import com.melmera.zmzjzh.ui.activity.SavePhotoActivity;
import com.melmera.zmzjzh.ui.activity.WebViewActivity;
import com.melmera.zmzjzh.ui.view.TipWindow3;
import com.melmera.zmzjzh.utils.AppGlobals;
import com.melmera.zmzjzh.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The save-photo screen, its bind-mobile flow, and SelectMediaAdapter through the order screen that hosts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavePhotoActivityTest {
    /**
     * Started in setUp and shut down in tearDown; startServer also points both API base URLs at
     * it.
     */
    private MockWebServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Only previewUrl and meiyanFile vary between tests. The four sizes set on the goods are what
     * the order screen's first row later shows. getNextStartedActivity removes the intent it
     * returns, so later reads see only newer launches.
     */
    private SavePhotoActivity launch(String previewUrl, String meiyanFile) {
        GoodsBean goods = new GoodsBean();
        goods.setPunch_size("25x35mm");
        goods.setHd_pixel_size("413x579");
        goods.setLd_pixel_size("295x413");
        goods.setFile_size("20KB");
        SavePhotoActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), "#FFFFFF", meiyanFile, "", previewUrl, "", "", "", goods);
        return Robolectric.buildActivity(SavePhotoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsMeiyanFileWithoutPreviewUrlAndBackCloses() throws Exception {
        // A real 30x40 PNG in the cache dir. With previewUrl empty, the preview can only come from
        // this file.
        File photo = new File(app.getCacheDir(), "meiyan.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SavePhotoActivity activity = launch("", photo.getPath());
        ImageView preview = activity.findViewById(R.id.preview_view);
        idleUntil(() -> preview.getDrawable() != null);

        Toolbar toolbar = activity.findViewById(R.id.tv_toolbar);
        // The navigation button has no view ID to look up, so every ImageButton child of the
        // toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void printingNotesOpenTheWebPage() {
        // tv_right launches WebViewActivity. The test then builds that screen and checks its
        // toolbar title and that the web view loaded the exact web_url extra.
        launch("http://127.0.0.1/p.jpg", "").findViewById(R.id.tv_right).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("冲印须知", ((Toolbar) web.findViewById(R.id.tv_toolbar)).getTitle());
        assertEquals(intent.getStringExtra("web_url"), shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void withoutTokenAsksToSignIn() {
        // No token is stored in this test, so the order buttons ask the user to sign in instead of
        // sending a request.
        SavePhotoActivity activity = launch("http://127.0.0.1/p.jpg", "");
        activity.findViewById(R.id.chongyin_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否重新登录", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.dianzi_btn).performClick();
        // The token is set just before confirming. After confirming, AppGlobals reports an empty
        // token, which shows that the positive button clears the stored token as well as showing
        // its toast.
        SPUtils.put("user_token", "stale");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("确定登录:请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppGlobals.getUserToken());
    }

    @Test
    public void orderButtonsFetchUserFirstThenOpenOrderScreens() throws Exception {
        SPUtils.put("user_token", "tok1");
        // A status of 0 makes the user check fail: its msg becomes the toast and no order screen
        // opens.
        server.enqueue(json("{\"status\":0,\"msg\":\"登录已过期\"}"));
        SavePhotoActivity activity = launch("http://127.0.0.1/p.jpg", "");
        activity.findViewById(R.id.chongyin_btn).performClick();
        // The user check is a GET that carries the token in its query string, and it is the first
        // request the click sends.
        assertEquals("/user/info?token=tok1", request(server).getPath());
        idleUntil(() -> "登录已过期".equals(ShadowToast.getTextOfLatestToast()));

        // A bare status of 1 passes the check. The screen then opens ChongyinOrderActivity and
        // posts a form-encoded event to /maidian with type punch.
        server.enqueue(json("{\"status\":1}"));
        activity.findViewById(R.id.chongyin_btn).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ChongyinOrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1/p.jpg", ((MyEntity) intent.getSerializableExtra("MyEntity")).getPreview_url());
        RecordedRequest event = request(server);
        assertEquals("/maidian", event.getPath());
        assertEquals("token=tok1&type=punch", event.getBody().readUtf8());

        RecyclerView specs = Robolectric.buildActivity(ChongyinOrderActivity.class, intent).setup().get()
                .findViewById(R.id.recycler_view);
        // The first row shows the four sizes set in launch, joined here as "25x35mm 413x579
        // 295x413 20KB".
        View row = specs.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("25x35mm 413x579 295x413 20KB", String.join(" ",
                ((TextView) row.findViewById(R.id.punch_size)).getText(), ((TextView) row.findViewById(R.id.hd_pixel_size)).getText(),
                ((TextView) row.findViewById(R.id.ld_pixel_size)).getText(), ((TextView) row.findViewById(R.id.file_size)).getText()));

        // The dianzi button runs the same user check, sends type elect, and passes the goods along
        // as the GoodsBean extra.
        server.enqueue(json("{\"status\":1}"));
        activity.findViewById(R.id.dianzi_btn).performClick();
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DianziOrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("295x413", ((GoodsBean) intent.getSerializableExtra("GoodsBean")).getLd_pixel_size());
        assertEquals("token=tok1&type=elect", request(server).getBody().readUtf8());
    }

    @Test
    public void bindsMobileThroughTheTwoDialogs() throws Exception {
        SPUtils.put("user_token", "tok1");
        // An empty mobile in the user info makes the reprint button show the TipWindow3 fragment
        // instead of opening an order screen.
        server.enqueue(json("{\"status\":1,\"data\":{\"mobile\":\"\"}}"));
        SavePhotoActivity activity = launch("http://127.0.0.1/p.jpg", "");
        activity.findViewById(R.id.chongyin_btn).performClick();
        idleUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        TipWindow3 tip = (TipWindow3) activity.getSupportFragmentManager().getFragments().get(0);
        ((AlertDialog) tip.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertTrue(edit.isShowing());
        // Drains the user-info request so the next take returns the send-code call.
        request(server);

        // Save checks its fields locally first. With no mobile it only shows a toast; no response
        // is queued, and the next request taken is the send-code one.
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_mobile)).setText("13800138000");
        // The result of the send-code reply, m42, is the msg_id that the save request later
        // carries.
        server.enqueue(json("{\"status\":1,\"result\":\"m42\"}"));
        edit.findViewById(R.id.btn_code).performClick();
        assertEquals("mobile=13800138000", request(server).getBody().readUtf8());
        idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.et_code)).setText("123456");
        // An HTTP 500 gives the generic failure toast and leaves the dialog open. A status 0 reply
        // instead shows its result text.
        server.enqueue(new MockResponse().setResponseCode(500));
        edit.findViewById(R.id.btn_save).performClick();
        idleUntil(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(edit.isShowing());
        request(server);

        server.enqueue(json("{\"status\":0,\"result\":\"验证码错误\"}"));
        edit.findViewById(R.id.btn_save).performClick();
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        request(server);

        server.enqueue(json("{\"status\":1}"));
        edit.findViewById(R.id.btn_save).performClick();
        String body = request(server).getBody().readUtf8();
        // The save body is multipart. Entries ending in a quote are field names, checked as
        // name="…"; the others are values, checked as a part body between the blank line after the
        // part headers and the CRLF before the next boundary.
        for (String field : new String[] {"token\"", "tok1", "mobile\"", "13800138000", "msg_id\"", "m42", "code\"", "123456"}) {
            assertTrue(field, body.contains(field.endsWith("\"") ? "name=\"" + field : "\r\n\r\n" + field + "\r\n"));
        }
        idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isShowing());
    }
}
