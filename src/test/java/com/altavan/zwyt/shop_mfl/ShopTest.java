/*
 * Tests the shop screens against TestServer: the home, category lists, goods details, order
 * confirmation, the order list and details, addresses and stores. User 1 logs in before each test.
 * Screens are built with Robolectric and read through the helpers at the end: texts collects the
 * shown TextViews with an id in layout order, click climbs from a found text to the nearest view
 * with a click listener, and row climbs to the RecyclerView row. Orders and addresses are set up
 * through the server's API with addAddress, address and buy, so each screen starts from a known
 * server state. The class qualifier gives a tall screen that lays out every row; the S1 tests
 * override it with a short one.
 */
package com.altavan.zwyt.shop_mfl;

import static com.altavan.TestServer.call;
import static com.altavan.TestServer.login;
import static com.altavan.Host.find;
import static com.altavan.Host.waitFor;
import static com.altavan.Host.walk;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.R;
import com.altavan.ui.AccountUtils;
import com.altavan.Host;
import com.altavan.TestServer;
import com.altavan.base.CommonBaseActivity;
import com.altavan.ui.App;
import com.altavan.zwyt.main_my.activity.CustomerServiceActivity;
import com.altavan.zwyt.shop_mfl.address.MenDianActivity;
import com.altavan.zwyt.shop_mfl.address.MyAddressActivity;
import com.altavan.zwyt.shop_mfl.address.MyAddressAddActivity;
import com.altavan.zwyt.shop_mfl.address.MyAddressEditActivity;
import com.altavan.zwyt.shop_mfl.adapter.HHContentItemListAdapter;
import com.altavan.zwyt.shop_mfl.bean.HHConListBean;
import com.altavan.zwyt.shop_mfl.bean.HHTitleBean;
import com.altavan.zwyt.shop_mfl.request.ScHomePresenter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs S1-S8: the shop screens against the stand-in server. User 2 is only used by S5, so its
 * order list holds exactly what S5 makes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, qualifiers = "w360dp-h1600dp")
public class ShopTest {
    /**
     * The token of user 1, which the server-side helpers reuse.
     */
    private String token;

    @Before
    public void setUp() {
        TestServer.baseUrl();
        token = login("13800000001", "123456");
        AccountUtils.saveToken(token);
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void s1_shopHomeShowsCategoriesBannerAndFilteredGoods() {
        // shown hosts the fragment alone in a CommonBaseActivity, so only the shop home is on
        // screen.
        MainScHomeFragment fragment = shown(new MainScHomeFragment());
        View root = fragment.requireView();
        // On the default screen the header leaves the grid one short row; dragging the grid scrolls
        // the header away first, then the goods.
        RecyclerView grid = root.findViewById(R.id.rv_content_list);
        // Opening loads the goods twice, on resume and once the categories have emptied the grid,
        // so three lists are shown in all; the replies can land in either order.
        int[] listsShown = {0};
        // The default onChanged fires only for whole-list notifications, so the count covers the
        // full lists set and not the row updates; the observer is registered before the wait so no
        // list is missed.
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                listsShown[0]++;
            }
        });
        // Besides the count, the wait needs titles and the 食品 category to be shown, so the checks
        // run on a laid-out screen.
        waitFor(() -> listsShown[0] == 3 && !texts(root, R.id.tv_1).isEmpty() && texts(root, R.id.tv_con).contains("食品"));
        // Before dragging, the grid begins less than 100 px above the root's bottom. One drag must
        // then bring the grid's top to 0, so the header has scrolled away fully.
        assertTrue(root.getHeight() - grid.getTop() < 100);
        Host.drag(grid, 1000);
        assertEquals(0, grid.getTop());
        waitFor(() -> texts(root, R.id.tv_1).contains("牛肉干"));
        assertEquals(asList("推荐", "数码", "食品", "手机", "耳机"), texts(root, R.id.tv_con));
        assertEquals(3, ((BannerViewPager<?>) root.findViewById(R.id.banner_view)).getAdapter().getCount());

        // The category 食品 shows three goods, and its sub-category 零食 narrows them to two.
        click(root, "食品");
        waitFor(() -> texts(root, R.id.tv_1).equals(asList("坚果礼盒", "每日果汁", "牛肉干")));
        click(root, "零食");
        waitFor(() -> texts(root, R.id.tv_1).equals(asList("坚果礼盒", "牛肉干")));
        EditText search = root.findViewById(R.id.tv_login_hint);
        // Typing searches once the text has rested 400 ms; the search key searches at once and
        // empties the list first. Both replies are waited for, so none lands after setData below.
        search.setText("牛");
        waitFor(() -> texts(root, R.id.tv_1).equals(asList("牛肉干")));
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Right after the search key the grid must already be empty, so the list is cleared before
        // the reply arrives.
        assertEquals(0, grid.getAdapter().getItemCount());
        waitFor(() -> grid.getAdapter().getItemCount() == 1 && texts(root, R.id.tv_1).equals(asList("牛肉干")));
        // The row shows the server's price as "29.90", with two decimals and no currency sign.
        assertEquals("29.90", texts(root, R.id.tv_4).get(0));
        // The goods picture has no placeholder: it shows once the server has answered its address.
        ImageView picture = row(root, "牛肉干").findViewById(R.id.iv_logo);
        waitFor(() -> picture.getDrawable() != null);

        click(root, "牛肉干");
        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(HHDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The home passes goods_id as a String, while the details screen passes it on to the order
        // screen as an int.
        assertEquals("5", next.getStringExtra("goods_id"));

        // Goods without a SKU, bound in the row that showed 牛肉干, show no price.
        fragment.setData(new Gson().fromJson("{\"data\":[{\"goods_id\":7,\"goods_name\":\"礼品卡\"}]}", HHConListBean.class));
        waitFor(() -> texts(root, R.id.tv_1).equals(asList("礼品卡")));
        // The row still shows its tv_4 view, with empty text and not the earlier 29.90.
        assertEquals(asList(""), texts(root, R.id.tv_4));
    }

    /** The shop home, noting the pages of goods it asks for instead of asking the server. */
    public static class PagedHome extends MainScHomeFragment {
        final List<Integer> pages = new ArrayList<>();

        @Override
        protected ScHomePresenter createPresenter() {
            return new ScHomePresenter(getContext(), this) {
                @Override
                public void goods_lists(String search, String categoryId, String limit, int page) {
                    pages.add(page);
                }
            };
        }
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void s1_nextGoodsPageOnlyAtTheEnd() {
        PagedHome fragment = shown(new PagedHome());
        RecyclerView grid = fragment.requireView().findViewById(R.id.rv_content_list);
        // Two requests for page 1 are expected before any paging.
        waitFor(() -> fragment.pages.size() == 2); // on resume and for the categories
        StringBuilder goods = new StringBuilder();
        // Builds 20 goods named "商品1" to "商品20", with a comma before every entry but the first.
        for (int i = 1; i <= 20; i++) goods.append(i == 1 ? "" : ",").append("{\"goods_id\":").append(i).append(",\"goods_name\":\"商品").append(i).append("\"}");
        fragment.setData(new Gson().fromJson("{\"data\":[" + goods + "]}", HHConListBean.class)); // a full page
        // Three 300 px drags don't reach the end of the grid, so no further page may be requested.
        for (int i = 0; i < 3; i++) Host.drag(grid, 300);
        Host.idle(200);
        assertEquals(asList(1, 1), fragment.pages);
        while (grid.canScrollVertically(1)) Host.drag(grid, 1000);
        Host.drag(grid, 100);
        Host.idle(200);
        assertEquals(asList(1, 1, 2), fragment.pages);
    }

    @Test
    public void s2_categoryListShowsTabsAndTheirGoods() {
        // parent_id "2" opens 食品 with the tabs 零食 and 饮料, and the first tab's goods are shown.
        Activity a = Robolectric.buildActivity(HHListActivity.class, new Intent().putExtra("parent_id", "2")).setup().get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> texts(root, R.id.tv_1).equals(asList("坚果礼盒", "牛肉干")));
        assertTrue(find(root, "食品") != null);
        assertEquals(asList("零食", "饮料"), texts(root, R.id.tv_tab_name));
        click(root, "饮料");
        waitFor(() -> texts(root, R.id.tv_1).equals(asList("每日果汁")));

        // A category without sub-categories (no child list) shows its title and no tabs.
        HHListActivity leafList = Robolectric.buildActivity(HHListActivity.class, new Intent().putExtra("parent_id", "3")).setup().get();
        HHTitleBean leaf = new HHTitleBean();
        leaf.setCategory_id(3);
        leaf.setName("图书");
        leafList.setList(asList(leaf));
        assertTrue(find(leafList.getWindow().getDecorView(), "图书") != null);
        assertEquals(asList(), texts(leafList.getWindow().getDecorView(), R.id.tv_tab_name));
    }

    @Test
    public void s2_categoryGridRowWithoutPictureShowsNone() {
        // A bare CommonBaseActivity hosts a four-column grid with the adapter, so a picture can be
        // checked in a row that is bound twice.
        Activity host = Robolectric.buildActivity(CommonBaseActivity.class).setup().get();
        JsonArray categories = call("api/category/index", null).getAsJsonObject("data").getAsJsonArray("list");
        // Only the second category loses its image. The first is bound first, so its row really
        // holds a drawable, then setList rebinds the row with the second, whose image must come
        // out empty.
        categories.get(1).getAsJsonObject().remove("image");
        List<HHTitleBean> beans = asList(new Gson().fromJson(categories, HHTitleBean[].class));
        HHContentItemListAdapter adapter = new HHContentItemListAdapter(beans.subList(0, 1), host);
        RecyclerView grid = new RecyclerView(host);
        grid.setLayoutManager(new GridLayoutManager(host, 4));
        grid.setAdapter(adapter);
        host.setContentView(grid);
        waitFor(() -> grid.getChildCount() == 1 && ((ImageView) grid.findViewById(R.id.iv_img)).getDrawable() != null);
        adapter.setList(beans.subList(1, 2));
        waitFor(() -> texts(grid, R.id.tv_con).equals(asList("食品")));
        assertNull(((ImageView) grid.findViewById(R.id.iv_img)).getDrawable());
    }

    @Test
    public void s3_detailsShowSkuChoiceAndBuyNow() {
        Activity a = Robolectric.buildActivity(HHDetailsActivity.class, new Intent().putExtra("goods_id", "5")).setup().get();
        View root = a.getWindow().getDecorView();
        // Goods 5 has two SKUs, and the first is selected at start: 规格1 with 95 monthly sales.
        // Choosing 香辣 switches to 规格2 and 88, so the sales figure follows the SKU.
        waitFor(() -> "牛肉干".equals(text(root, R.id.tv_subject)) && texts(root, R.id.tv_sku_name).size() == 2);
        assertEquals("¥29.90", text(root, R.id.tv_4));
        assertEquals("月销95", text(root, R.id.tv_5));
        assertEquals("规格1", text(root, R.id.tv_selected_sku));
        assertEquals(asList("原味", "香辣"), texts(root, R.id.tv_sku_name));
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_4).getVisibility());

        click(root, "香辣");
        waitFor(() -> "规格2".equals(text(root, R.id.tv_selected_sku)));
        assertEquals("月销88", text(root, R.id.tv_5));

        click(root, "客服");
        assertEquals(CustomerServiceActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // 立即购买 passes goods_id as the int 5 and the chosen SKU "502", then finishes the details
        // screen.
        click(root, "立即购买");
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(HHOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(5, order.getIntExtra("goods_id", 0));
        assertEquals("502", order.getStringExtra("goods_sku_id"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void s4_orderConfirmLocatesPicksAddressAndPays() {
        // A default address for user 1, later returned as the picked result.
        JsonObject address = addAddress(token, "李四", 1);
        Intent intent = new Intent().putExtra("goods_id", 5).putExtra("coupon_id", 0).putExtra("goods_num", 1).putExtra("goods_sku_id", "502");
        HHOrderActivity a = Robolectric.buildActivity(HHOrderActivity.class, intent).setup().get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> "牛肉干".equals(text(root, R.id.tv_subject)));
        // Freight 6.00 plus the price 29.90 gives the 35.90 total; paying stays disabled until an
        // address is picked.
        assertEquals("6.00", text(root, R.id.tv_6));
        assertEquals("￥35.90", text(root, R.id.tv_14));
        assertEquals("￥35.90", text(root, R.id.tv_bottom_price));
        assertEquals("含运费 ￥6.00", text(root, R.id.tv_bottom_tip));
        assertFalse(root.findViewById(R.id.cl_pay).isEnabled());

        // No location permission: the screen falls back to the last known position.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5);
        here.setLongitude(114.3);
        shadowOf((LocationManager) a.getSystemService(LocationManager.class)).simulateLocation(here);
        // Request code 1001 with -1, PERMISSION_DENIED, for fine location. The simulated position
        // is set first, so the screen can read it as the last known one into the static latitude.
        a.onRequestPermissionsResult(1001, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, new int[]{-1});
        waitFor(() -> HHOrderActivity.latitude == 30.5);

        // Self-pickup shows the ll_smzt block; switching back to express delivery brings back the
        // address picker.
        click(root, "到店自提");
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_smzt).getVisibility());
        click(root, "快递配送");
        click(root, "请选择收货地址");
        // The address is picked through startActivityForResult. The result carries the address
        // JSON with status 1 and an area string, after which the screen shows the name and phone
        // three spaces apart and enables paying.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MyAddressActivity.class.getName(), pick.getComponent().getClassName());
        address.addProperty("status", 1);
        address.addProperty("area", "上海市,上海市,浦东新区");
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", address.toString()));
        assertEquals("李四   13900001111", text(root, R.id.tv_psdz_user));
        assertTrue(root.findViewById(R.id.cl_pay).isEnabled());

        // Submitting finishes the screen and opens the order details; the order is then read on
        // the server as 待发货 with total 35.90 and SKU 502 香辣.
        click(root, "提交订单");
        waitFor(() -> a.isFinishing());
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        JsonObject order = call("api/user.order/detail?token=" + token + "&order_id=" + details.getIntExtra("order_id", 0), null)
                .getAsJsonObject("data").getAsJsonObject("order");
        assertEquals("待发货", order.get("state_text").getAsString());
        assertEquals("35.90", order.get("total_price").getAsString());
        JsonObject sku = order.getAsJsonArray("goods").get(0).getAsJsonObject().getAsJsonObject("goods_sku");
        assertEquals("502 香辣", sku.get("spec_sku_id").getAsString() + " " + sku.get("spec_name").getAsString());
    }

    @Test
    public void s5_orderListPaysReceivesAndAsksRefund() {
        String token2 = login("13800000002", "abc123");
        AccountUtils.saveToken(token2);
        int addressId = addAddress(token2, "周八", 0).get("address_id").getAsInt();
        // Three orders for user 2, created in this order: goods 6 unpaid, goods 3 paid, and goods
        // 4 paid and shipped through the admin deliver call.
        int unpaid = buy(token2, 6, addressId);
        int paid = buy(token2, 3, addressId);
        int shipped = buy(token2, 4, addressId);
        call("api/user.order/pay?token=" + token2 + "&order_id=" + paid, "{}");
        call("api/user.order/pay?token=" + token2 + "&order_id=" + shipped, "{}");
        call("admin/order/deliver?order_id=" + shipped, "{}");

        Activity a = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> texts(root, R.id.tv_goods_name).size() == 3);
        // The list shows the newest order first: the shipped goods 4, then the paid goods 3, then
        // the unpaid goods 6, each with the button for its state.
        assertEquals(asList("每日果汁", "坚果礼盒", "运动耳机"), texts(root, R.id.tv_goods_name));
        assertEquals(asList("确认收货", "申请退款", "去付款"), texts(root, R.id.tv_btn_primary));
        assertEquals("¥67.90", texts(root, R.id.tv_total_amount).get(1)); // 59.90 and 8.00 freight

        // Paying the unpaid order turns its button into 申请退款, and confirming receipt turns the
        // shipped one into 再来一单.
        click(root, "去付款");
        waitFor(() -> texts(root, R.id.tv_btn_primary).equals(asList("确认收货", "申请退款", "申请退款")));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        click(root, "确认收货");
        waitFor(() -> texts(root, R.id.tv_btn_primary).equals(asList("再来一单", "申请退款", "申请退款")));

        // click takes the first shown 申请退款, the paid goods-3 order. The dialog's input takes the
        // reason and tv_right sends it. The order then shows 退款审核中, and the 售后 tab lists only it.
        click(root, "申请退款");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("不想要了");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor(() -> texts(root, R.id.tv_order_status).contains("退款审核中"));
        click(root, "售后");
        waitFor(() -> texts(root, R.id.tv_goods_name).equals(asList("坚果礼盒")));

        // A tab list from the presenter, on a list opened without parent_id, checks none.
        OrderListActivity1 other = Robolectric.buildActivity(OrderListActivity1.class).setup().get();
        HHTitleBean tab = new HHTitleBean();
        tab.setName("全部");
        other.setList(new ArrayList<>(asList(tab)));
        waitFor(() -> texts(other.getWindow().getDecorView(), R.id.tv_tab_name).equals(asList("全部")));
    }

    @Test
    public void s6_orderDetailsPayThenRefund() {
        // A single unpaid order of goods 3 for user 1, at the same 67.90 total as in S5.
        int orderId = buy(token, 3, addAddress(token, "吴九", 0).get("address_id").getAsInt());
        Activity a = Robolectric.buildActivity(OrderDetailsActivity.class, new Intent().putExtra("order_id", orderId)).setup().get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> "待付款".equals(text(root, R.id.tv_status)));
        assertEquals("立即支付", text(root, R.id.btn_primary));
        assertEquals("取消订单", text(root, R.id.btn_secondary));
        assertEquals("坚果礼盒", text(root, R.id.tv_subject));
        assertEquals("¥67.90", text(root, R.id.tv_amount_total));
        assertEquals("吴九  13900001111", text(root, R.id.tv_psdz_user));

        // Paying through btn_primary moves the order to 待发货, and the primary button becomes 申请退款.
        root.findViewById(R.id.btn_primary).performClick();
        waitFor(() -> "申请退款".equals(text(root, R.id.btn_primary)));
        assertEquals("待发货", text(root, R.id.tv_status));
        // The click is repeated on each poll until a refund dialog is showing, so the test doesn't
        // depend on when the button starts opening it.
        waitFor(() -> {
            root.findViewById(R.id.btn_primary).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("买错了");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // Once the refund is sent, the button reads 退款中 and is disabled.
        waitFor(() -> "退款中".equals(text(root, R.id.btn_primary)));
        assertFalse(root.findViewById(R.id.btn_primary).isEnabled());
    }

    @Test
    public void s7_addressesListDefaultDeleteAddAndEdit() {
        // Two addresses, the second one default. The list must show the default first and exactly
        // one default label.
        addAddress(token, "王五", 0);
        addAddress(token, "赵六", 1);
        Activity a = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> texts(root, R.id.tv_name).contains("王五"));
        assertEquals("赵六", texts(root, R.id.tv_name).get(0));
        assertEquals(1, texts(root, R.id.tv_default_address).size());

        // 管理 switches the list into editing, with 删除 on each row. Setting the other address as
        // default must change the server's default_id, and a reopened list must then show that
        // address first.
        click(root, "管理");
        waitFor(() -> !texts(root, R.id.tv_name).isEmpty() && find(root, "删除") != null);
        row(root, "王五").findViewById(R.id.ll_set_default).performClick();
        JsonObject wang = address(token, "王五");
        waitFor(() -> call("api/address/lists?token=" + token, null).getAsJsonObject("data").get("default_id").equals(wang.get("address_id")));
        View reopened = Robolectric.buildActivity(MyAddressActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(reopened, R.id.tv_name).size() == 2);
        assertEquals("王五", texts(reopened, R.id.tv_name).get(0));
        // Deleting asks for confirmation, and tv_right confirms.
        row(root, "王五").findViewById(R.id.ll_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor(() -> !texts(root, R.id.tv_name).contains("王五"));

        click(root, "新增收货地址");
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(MyAddressAddActivity.class.getName(), add.getComponent().getClassName());
        // The add form is started from the intent the list sent, filled field by field in the
        // order of ids, and saved. The server must then hold the region under region.region.
        Activity adding = Robolectric.buildActivity(MyAddressAddActivity.class, add).setup().get();
        View form = adding.getWindow().getDecorView();
        String[] values = {"孙七", "13700002222", "广东省", "深圳市", "南山区", "科技园1号"};
        int[] ids = {R.id.et_name, R.id.et_phone, R.id.et_province, R.id.et_city, R.id.et_region, R.id.et_detail};
        for (int i = 0; i < ids.length; i++) ((EditText) form.findViewById(ids[i])).setText(values[i]);
        form.findViewById(R.id.btn_save).performClick();
        waitFor(adding::isFinishing);
        JsonObject saved = address(token, "孙七");
        assertEquals("南山区", saved.getAsJsonObject("region").get("region").getAsString());

        // The edit screen takes the saved address JSON as the "addressBean" extra. The new detail
        // and the ticked default checkbox must both reach the server.
        Activity editing = Robolectric.buildActivity(MyAddressEditActivity.class, new Intent().putExtra("addressBean", saved.toString())).setup().get();
        View editForm = editing.getWindow().getDecorView();
        assertEquals("科技园1号", text(editForm, R.id.et_detail));
        ((EditText) editForm.findViewById(R.id.et_detail)).setText("科技园2号");
        editForm.findViewById(R.id.cb_default).performClick();
        editForm.findViewById(R.id.btn_save).performClick();
        waitFor(editing::isFinishing);
        JsonObject list = call("api/address/lists?token=" + token, null).getAsJsonObject("data");
        assertEquals("科技园2号", address(token, "孙七").get("detail").getAsString());
        assertEquals(saved.get("address_id"), list.get("default_id"));
    }

    @Test
    public void s8_storesNearestFirstAndPicked() {
        // The static position is set before the store list opens with type 2, which sorts the
        // stores nearest first.
        HHOrderActivity.latitude = 31.2;
        HHOrderActivity.longitude = 121.5;
        Activity a = Robolectric.buildActivity(MenDianActivity.class, new Intent().putExtra("type", 2)).setup().get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> texts(root, R.id.tv_name).size() == 3);
        assertEquals(asList("浦东门店", "朝阳门店", "海淀门店"), texts(root, R.id.tv_name));
        // The store phone is shown masked, with a label in front.
        assertEquals("联系电话：139****6666", texts(root, R.id.tv_phone).get(0));
        // Picking a store returns RESULT_OK with the store's JSON in "data" and finishes the list.
        click(root, "浦东门店");
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getStringExtra("data").contains("\"shop_name\":\"浦东门店\""));
    }

    // ---------------------------------------------------------------- server set-up

    private static JsonObject addAddress(String token, String name, int isDefault) {
        // Every address shares the same phone and location fields; only the name and the default
        // flag vary, so the name alone finds it again.
        call("api/address/add", "{\"token\":\"" + token + "\",\"name\":\"" + name + "\",\"phone\":\"13900001111\",\"province\":\"上海市\","
                + "\"city\":\"上海市\",\"region\":\"浦东新区\",\"detail\":\"世纪大道1号\",\"is_default\":" + isDefault + "}");
        return address(token, name);
    }

    private static JsonObject address(String token, String name) {
        // Returns the first listed address with the name, and throws an AssertionError when none
        // has it.
        for (com.google.gson.JsonElement e : call("api/address/lists?token=" + token, null).getAsJsonObject("data").getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) return e.getAsJsonObject();
        }
        throw new AssertionError("no address " + name);
    }

    private static int buy(String token, int goodsId, int addressId) {
        // buyNow with one item and SKU "0"; returns the new order's id.
        return call("api/order/buyNow", "{\"token\":\"" + token + "\",\"goods_id\":" + goodsId + ",\"goods_num\":1,\"goods_sku_id\":\"0\",\"address_id\":" + addressId + "}")
                .getAsJsonObject("data").get("order_id").getAsInt();
    }

    // ---------------------------------------------------------------- views

    /** The shop home on a screen of its own. */
    private static <F extends MainScHomeFragment> F shown(F fragment) {
        // commitNow adds the fragment at once, so its view exists when this returns.
        CommonBaseActivity host = Robolectric.buildActivity(CommonBaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Texts of the shown views with this id, in layout order. */
    private static List<String> texts(View root, int id) {
        List<String> found = new ArrayList<>();
        walk(root, v -> {
            // isShown drops views that are hidden themselves or sit in a hidden parent; only
            // TextViews with the id are collected.
            if (v.getId() == id && v instanceof TextView && v.isShown()) found.add(((TextView) v).getText().toString());
        });
        return found;
    }

    /** Clicks the first shown text, or the nearest container that takes its clicks. */
    private static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("not shown: " + text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** The list row that shows the text. */
    private static View row(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
