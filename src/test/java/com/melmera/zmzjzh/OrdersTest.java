/*
 * Drives the order screens and adapters under Robolectric with JSON answers queued on a local
 * server: each test builds rows or activities, clicks them, and checks the text, visibility,
 * toasts and started intents that follow. Answers arrive on other threads, so tests that wait for
 * them poll with idleUntil, and launched activities are read back from the application's shadow in
 * launch order.
 */
package com.melmera.zmzjzh;

import static com.melmera.zmzjzh.TestSupport.idleUntil;
import static com.melmera.zmzjzh.TestSupport.request;
import static com.melmera.zmzjzh.TestSupport.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmera.zmzjzh.bean.OrderBean;
import com.melmera.zmzjzh.ui.activity.OrderDetailActivity;
import com.melmera.zmzjzh.ui.activity.OrderSendActivity;
import com.melmera.zmzjzh.ui.activity.PrePayActivity;
import com.melmera.zmzjzh.ui.adapter.LogisticsAdapter;
import com.melmera.zmzjzh.ui.adapter.OrderAdapter;
import com.melmera.zmzjzh.ui.adapter.entity.LogisticsEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Order rows and their buttons, order detail, logistics and the send-type rows. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private MockWebServer server;
    private Application app;
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Started before each test and shut down after it, so queued answers never carry over
        // between tests.
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds a one-goods order whose order_sn is ZM plus payStatus, e.g. 0 gives ZM0, with
     * download URLs on this test's server so the download test can answer them.
     */
    private OrderBean order(int payStatus, String money, int offline, String address) {
        OrderBean.GoodsInfo goods = new OrderBean.GoodsInfo();
        goods.setOrder_sn("ZM" + payStatus);
        goods.setGoods_name("一寸照");
        goods.setLd_pixel_size("295x413");
        goods.setDown_makurl(server.url("/images/a.jpg").toString());
        goods.setDown_prturl(server.url("/images/b.jpg").toString());
        OrderBean order = new OrderBean();
        order.setOrder_sn("ZM" + payStatus);
        order.setPay_status(payStatus);
        order.setPay_money(money);
        order.set_offline(offline);
        order.setAddress(address);
        order.getGoods_info().add(goods);
        return order;
    }

    /** Shows adapter in a plain RecyclerView of a plain activity; returns its first row. */
    private View host(RecyclerView.Adapter<?> adapter) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        host = controller.get();
        // OrderAdapter gets the host as its context before any row binds; other adapters are left
        // as they are.
        if (adapter instanceof OrderAdapter) ((OrderAdapter) adapter).mContext = host;
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        // visible() attaches and lays out the window, so the list has bound its rows before
        // getChildAt(0) reads one.
        controller.start().resume().visible();
        return list.getChildAt(0);
    }

    private View orderRow(OrderBean order) {
        OrderAdapter adapter = new OrderAdapter();
        adapter.setList(Arrays.asList(order));
        return host(adapter);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Intent started(Class<?> activity) {
        // getNextStartedActivity takes launches in order, so each call checks the next launch and
        // fails on a different class.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void orderRowsShowTheOrderAndLabelButtonsByPayStatus() {
        // Pay status 0 with money 12.50 and one goods: the row should read the formatted time,
        // 待支付, ¥ 12.50 and 共1件.
        OrderBean waiting = order(0, "12.50", 0, null);
        View row = orderRow(waiting);
        assertEquals(waiting.Time() + " 待支付 ¥ 12.50 共1件", String.join(" ", text(row, R.id.order_time),
                text(row, R.id.pay_status), text(row, R.id.order_total), text(row, R.id.order_num)));
        // The goods sit in a nested list whose first row shows goods_name and ld_pixel_size.
        View goods = ((RecyclerView) row.findViewById(R.id.order_view)).getChildAt(0);
        assertEquals("一寸照 295x413", text(goods, R.id.goods_name) + " " + text(goods, R.id.pru_size));
        assertEquals("取消订单 立即支付", text(row, R.id.order_leftBtn) + " " + text(row, R.id.order_rightBtn));

        // A finished order offers downloading and logistics on the same two buttons.
        row = orderRow(order(1, "12.50", 0, null));
        assertEquals("已完成 下载图片 查看物流", String.join(" ", text(row, R.id.pay_status),
                text(row, R.id.order_leftBtn), text(row, R.id.order_rightBtn)));

        row = orderRow(order(2, "12.50", 0, null));
        assertEquals(View.GONE, row.findViewById(R.id.order_leftBtn).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.order_rightBtn).getVisibility());
    }

    @Test
    public void orderButtonsPayCancelDownloadTrackAndOpenDetail() throws Exception {
        // 0.00 fails the amount rule even though this order, with is_offline 0, needs no address.
        orderRow(order(0, "0.00", 0, null)).findViewById(R.id.order_rightBtn).performClick();
        assertEquals("订单金额不能小于0元", ShadowToast.getTextOfLatestToast());
        // An order with is_offline 1 and an empty address is refused before any screen opens.
        orderRow(order(0, "5", 1, "")).findViewById(R.id.order_rightBtn).performClick();
        assertEquals("冲印订单地址不能为空", ShadowToast.getTextOfLatestToast());
        // With both rules met, the click opens PrePayActivity carrying order_sn ZM0, is_offline as
        // the string 1 and money 12.50.
        orderRow(order(0, "12.50", 1, "上海")).findViewById(R.id.order_rightBtn).performClick();
        Intent pay = started(PrePayActivity.class);
        assertEquals("ZM0 1 12.50", pay.getStringExtra("order_sn") + " " + pay.getStringExtra("is_offline")
                + " " + pay.getStringExtra("money"));

        OrderBean waiting = order(0, "12.50", 0, null);
        OrderAdapter adapter = new OrderAdapter();
        List<OrderBean> cancelled = new ArrayList<>();
        // The cancel hook only records what it gets, so the test can check the very same order
        // reached it.
        adapter.cancelOrderInterface = cancelled::add;
        adapter.setList(Arrays.asList(waiting));
        host(adapter).findViewById(R.id.order_leftBtn).performClick();
        assertSame(waiting, cancelled.get(0));

        View finished = orderRow(order(1, "12.50", 0, null));
        // For a finished order the right button opens logistics and a goods row opens the detail,
        // both carrying order_sn ZM1.
        finished.findViewById(R.id.order_rightBtn).performClick();
        assertEquals("ZM1", started(OrderSendActivity.class).getStringExtra("order_sn"));
        ((RecyclerView) finished.findViewById(R.id.order_view)).getChildAt(0).performClick();
        assertEquals("ZM1", started(OrderDetailActivity.class).getStringExtra("order_sn"));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both bodies are six bytes, so the check holds whichever download receives which answer.
        server.enqueue(new MockResponse().setBody("jpeg a"));
        server.enqueue(new MockResponse().setBody("jpeg b"));
        finished.findViewById(R.id.order_leftBtn).performClick();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The downloads finish on other threads, so the test polls until both files hold six
        // bytes.
        idleUntil(() -> new File(pictures, "a.jpg").length() == 6 && new File(pictures, "b.jpg").length() == 6);
    }

    @Test
    public void orderDetailListsTheGoodsOfItsOrder() throws Exception {
        // Two goods with is_offline 1; both rows should appear in the order sent.
        server.enqueue(json("{\"status\":1,\"data\":{\"is_offline\":1,\"goods_info\":["
                + "{\"goods_name\":\"一寸照\",\"goods_num\":\"2\"},{\"goods_name\":\"二寸照\",\"goods_num\":\"1\"}]}}"));
        RecyclerView list = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(app, OrderDetailActivity.class).putExtra("order_sn", "ZM1")).setup().get().findViewById(R.id.recycler_view);
        // The order_sn extra must reach the server as the query of order/detail.
        assertEquals("/order/detail?order_sn=ZM1", request(server).getPath());
        idleUntil(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("一寸照 2", text(first, R.id.tvTitle) + " " + text(first, R.id.tvCount));
        assertEquals("二寸照", text(list.getChildAt(1), R.id.tvTitle));
        // add_version shows on a goods row because the order's is_offline is 1.
        assertEquals(View.VISIBLE, first.findViewById(R.id.add_version).getVisibility());

        // A status 0 answer is still a successful request, so the screen toasts its msg instead of
        // the load-failure text.
        server.enqueue(json("{\"status\":0,\"msg\":\"订单不存在\"}"));
        // Built with no extras, so the request carries no order_sn.
        Robolectric.buildActivity(OrderDetailActivity.class).setup();
        idleUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logisticsShowAsATimeline() throws Exception {
        // Three steps, newest first; fields an answer leaves out arrive as null.
        server.enqueue(json("{\"status\":1,\"data\":{\"data\":[{\"status\":\"已签收\",\"ftime\":\"12-17\"},"
                + "{\"status\":\"运输中\"},{\"status\":\"已揽收\",\"context\":\"快件已揽收\"}]}}"));
        RecyclerView list = Robolectric.buildActivity(OrderSendActivity.class,
                new Intent(app, OrderSendActivity.class).putExtra("order_sn", "ZM1")).setup().get().findViewById(R.id.recycler_view);
        assertEquals("/order/logistics?order_sn=ZM1", request(server).getPath());
        idleUntil(() -> list.getChildCount() == 3);
        View head = list.getChildAt(0);
        View last = list.getChildAt(2);
        assertEquals("已签收 12-17", text(head, R.id.send_status) + " " + text(head, R.id.send_time));
        // The newest step is drawn red and has no line above it.
        assertEquals(Color.RED, ((TextView) head.findViewById(R.id.send_status)).getCurrentTextColor());
        assertEquals(View.GONE, head.findViewById(R.id.top_line).getVisibility());
        assertEquals("快件已揽收", text(last, R.id.send_content));
        // The oldest step has no line below, closing the timeline.
        assertEquals(View.GONE, last.findViewById(R.id.bottom_line).getVisibility());
    }

    @Test
    public void sendTypeTapMovesTheSelection() {
        LogisticsAdapter adapter = new LogisticsAdapter();
        List<Integer> told = new ArrayList<>();
        adapter.selectSendTypeListenter = told::add;
        List<LogisticsEntity> rows = Arrays.asList(new LogisticsEntity("快递", false), new LogisticsEntity("自取", true));
        adapter.setList(rows);
        adapter.setDefaultSendType(2);
        View first = host(adapter);
        assertEquals("快递", text(first, R.id.tvTitle));

        // Tapping row 0 reports position 0 and moves the selection from the second row to the
        // first.
        first.performClick();
        assertEquals(Arrays.asList(0), told);
        assertTrue(rows.get(0).isSelect());
        assertFalse(rows.get(1).isSelect());
        // A tap on the row already selected reports nothing more.
        first.performClick();
        assertEquals(Arrays.asList(0), told);
    }
}
