// Shop part of the stand-in backend: categories, banner, goods, orders, addresses and pickup stores, with real state per user.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.ApiServer.ok;

/**
 * Goods, categories, banners and stores come from stubs/server/shop.json; addresses and orders are
 * made by the calls and kept per user. Image paths of the seed are served as URLs below the
 * server's "static/" path (ApiServer answers each with a plain PNG). An order goes 待付款 -> (pay)
 * 待发货 -> (merchant: admin/order/deliver) 待收货 -> (receipt) 已完成; cancel ends an unpaid order
 * (已取消) and turns a paid one into a refund request (order_status 待取消).
 */
final class ShopApi {
    static final String SHOP_FILE = "stubs/server/shop.json";
    static final int PAGE_SIZE = 20;

    private final ApiServer server;
    private final JsonObject seed;
    private final Map<Integer, Integer> parentOf = new HashMap<>();
    private final Map<String, Map<Integer, JsonObject>> addresses = new HashMap<>();
    private final Map<String, Integer> defaultAddress = new HashMap<>();
    private final Map<String, List<JsonObject>> orders = new HashMap<>();
    private int nextAddressId = 1;
    private int nextOrderId = 1;

    ShopApi(ApiServer server, JsonObject seed, Map<String, ApiServer.Handler> routes) {
        this.server = server;
        this.seed = seed;
        for (JsonElement top : seed.getAsJsonArray("categories")) {
            for (JsonElement child : top.getAsJsonObject().getAsJsonArray("child")) {
                parentOf.put(child.getAsJsonObject().get("category_id").getAsInt(), top.getAsJsonObject().get("category_id").getAsInt());
            }
        }
        routes.put("api/category/index", r -> ok("ok", object("list", withImages(seed.getAsJsonArray("categories").deepCopy()))));
        routes.put("api/page/banner", r -> ok("ok", withImages(seed.getAsJsonArray("banners").deepCopy())));
        routes.put("api/Goods/lists", this::goodsLists);
        routes.put("api/goods/detail", this::goodsDetail);
        routes.put("api/order/buyNow", r -> r.body.size() == 0 ? ok("ok", preview(r)) : createOrder(r));
        routes.put("api/user.order/lists", this::orderLists);
        routes.put("api/user.order/detail", r -> ok("ok", object("order", order(r))));
        routes.put("api/user.order/pay", r -> changeOrder(r, "待付款", "待发货", "进行中", "支付成功"));
        routes.put("api/user.order/cancel", this::cancelOrder);
        routes.put("api/user.order/receipt", r -> changeOrder(r, "待收货", "已完成", "已完成", "已确认收货"));
        routes.put("api/address/lists", this::addressList);
        routes.put("api/address/add", r -> saveAddress(r, new JsonObject()));
        routes.put("api/address/edit", r -> saveAddress(r, address(r)));
        routes.put("api/address/setDefault", r -> {
            defaultAddress.put(userId(r), address(r).get("address_id").getAsInt());
            return ok("设置成功", null);
        });
        routes.put("api/address/delete", this::deleteAddress);
        routes.put("api/shop/lists", this::storeList);
        // The merchant's side, which the app never calls: ship a paid order.
        routes.put("admin/order/deliver", r -> {
            for (List<JsonObject> list : orders.values()) {
                for (JsonObject o : list) {
                    if (o.get("order_id").getAsString().equals(r.param("order_id")) && "待发货".equals(o.get("state_text").getAsString())) {
                        setState(o, "待收货", "进行中");
                        return ok("已发货", null);
                    }
                }
            }
            throw new ApiServer.ApiError(0, "没有待发货的该订单");
        });
    }

    // ---------------------------------------------------------------- goods

    private JsonObject goodsLists(ApiServer.Request r) {
        String search = r.param("search");
        String category = r.param("category_id");
        int page = r.param("page") == null ? 1 : Integer.parseInt(r.param("page"));
        JsonArray all = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            int c = g.get("category_id").getAsInt();
            if (search != null && !g.get("goods_name").getAsString().contains(search)) continue;
            if (category != null && !category.equals("" + c) && !category.equals("" + parentOf.get(c))) continue;
            all.add(summary(g, firstSku(g)));
        }
        JsonArray data = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * PAGE_SIZE; i < Math.min(all.size(), Math.max(page, 1) * PAGE_SIZE); i++) data.add(all.get(i));
        JsonObject list = object("data", data);
        list.addProperty("total", all.size());
        list.addProperty("current_page", page);
        list.addProperty("per_page", PAGE_SIZE);
        return ok("ok", object("list", list));
    }

    /** Public, but a token that is given must be known. */
    private JsonObject goodsDetail(ApiServer.Request r) {
        if (r.param("token") != null) server.requireUser(r);
        JsonObject g = goods(r.param("goods_id"));
        JsonObject detail = summary(g, firstSku(g));
        detail.addProperty("content", g.get("content").getAsString());
        JsonArray images = new JsonArray();
        for (JsonElement path : g.getAsJsonArray("images")) images.add(image(path.getAsString()));
        detail.add("image", images);
        JsonArray skus = new JsonArray();
        for (JsonElement s : g.getAsJsonArray("sku")) skus.add(sku(g, s.getAsJsonObject()));
        detail.add("sku", skus);
        return ok("ok", object("detail", detail));
    }

    private JsonObject goods(String goodsId) {
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("goods_id").getAsString().equals(goodsId)) return e.getAsJsonObject();
        }
        throw new ApiServer.ApiError(0, "商品不存在");
    }

    private static JsonObject firstSku(JsonObject g) {
        return g.getAsJsonArray("sku").get(0).getAsJsonObject();
    }

    /** The SKU the id names; "0" or none means the goods' first. */
    private static JsonObject findSku(JsonObject g, String skuId) {
        if (skuId == null || "0".equals(skuId)) return firstSku(g);
        for (JsonElement s : g.getAsJsonArray("sku")) {
            if (s.getAsJsonObject().get("spec_sku_id").getAsString().equals(skuId)) return s.getAsJsonObject();
        }
        throw new ApiServer.ApiError(0, "商品规格不存在");
    }

    private JsonObject summary(JsonObject g, JsonObject sku) {
        JsonObject o = new JsonObject();
        o.addProperty("goods_id", g.get("goods_id").getAsInt());
        o.addProperty("goods_name", g.get("goods_name").getAsString());
        o.addProperty("goods_image", image(g.getAsJsonArray("images").get(0).getAsString()).get("file_path").getAsString());
        o.add("goods_status", object("text", g.get("status")));
        o.add("goods_sku", sku(g, sku));
        return o;
    }

    private JsonObject sku(JsonObject g, JsonObject sku) {
        JsonObject o = sku.deepCopy();
        o.add("image", image(g.getAsJsonArray("images").get(0).getAsString()));
        return o;
    }

    // ---------------------------------------------------------------- orders

    /** What goods_id x goods_num of the SKU costs: the goods line, freight, coupon and total. */
    private JsonObject preview(ApiServer.Request r) {
        server.requireUser(r);
        JsonObject g = goods(r.param("goods_id"));
        JsonObject sku = findSku(g, r.param("goods_sku_id"));
        int num = r.param("goods_num") == null ? 1 : Integer.parseInt(r.param("goods_num"));
        if (num < 1) throw new ApiServer.ApiError(0, "购买数量不正确");
        if (sku.get("stock").getAsInt() < num) throw new ApiServer.ApiError(0, "库存不足");
        BigDecimal goodsPrice = new BigDecimal(sku.get("goods_price").getAsString()).multiply(BigDecimal.valueOf(num));
        BigDecimal express = new BigDecimal(g.get("express_price").getAsString());
        JsonObject line = summary(g, sku);
        line.addProperty("total_num", num);
        line.addProperty("total_pay_price", money(goodsPrice));
        JsonObject o = new JsonObject();
        o.add("goods_list", array(line));
        o.addProperty("order_total_price", money(goodsPrice));
        o.addProperty("express_price", money(express));
        o.addProperty("coupon_money", "0.00");
        o.addProperty("order_pay_price", money(goodsPrice.add(express)));
        return o;
    }

    private JsonObject createOrder(ApiServer.Request r) {
        String user = userId(r);
        JsonObject p = preview(r);
        JsonObject line = p.getAsJsonArray("goods_list").get(0).getAsJsonObject();
        JsonObject order = new JsonObject();
        int id = nextOrderId++;
        order.addProperty("order_id", id);
        order.addProperty("order_no", String.format("2024%08d", id));
        JsonObject goods = new JsonObject();
        for (String key : new String[]{"goods_id", "goods_name", "goods_status", "goods_sku", "total_num", "total_pay_price"}) goods.add(key, line.get(key));
        goods.add("image", object("file_path", line.get("goods_image")));
        order.add("goods", array(goods));
        order.add("order_price", p.get("order_total_price"));
        order.addProperty("remark", r.param("remark") == null ? "" : r.param("remark"));
        String shopId = r.param("shop_id");
        if (shopId != null && !"0".equals(shopId)) {
            if (r.param("linkman") == null || r.param("phone") == null) throw new ApiServer.ApiError(0, "请填写提货人和联系电话");
            order.add("extract_shop", store(shopId));
            order.addProperty("linkman", r.param("linkman"));
            order.addProperty("phone", r.param("phone"));
            order.addProperty("express_price", "0.00");
            order.add("total_price", p.get("order_total_price"));
        } else {
            String addressId = r.param("address_id");
            Map<Integer, JsonObject> mine = addresses.getOrDefault(user, new HashMap<>());
            if (addressId == null || !mine.containsKey(Integer.parseInt(addressId))) throw new ApiServer.ApiError(0, "请选择收货地址");
            order.add("address", mine.get(Integer.parseInt(addressId)).deepCopy());
            order.add("express_price", p.get("express_price"));
            order.add("total_price", p.get("order_pay_price"));
        }
        setState(order, "待付款", "进行中");
        orders.computeIfAbsent(user, k -> new ArrayList<>()).add(0, order);
        return ok("下单成功", object("order_id", new JsonPrimitive(id)));
    }

    private JsonObject orderLists(ApiServer.Request r) {
        String type = r.param("dataType") == null ? "all" : r.param("dataType");
        JsonArray data = new JsonArray();
        for (JsonObject o : orders.getOrDefault(userId(r), new ArrayList<>())) {
            String state = o.get("state_text").getAsString();
            String status = o.getAsJsonObject("order_status").get("text").getAsString();
            boolean keep;
            switch (type) {
                case "payment": keep = state.equals("待付款"); break;
                case "delivery": keep = state.equals("待发货"); break;
                case "received": keep = state.equals("待收货"); break;
                case "comment": keep = state.equals("已完成"); break;
                case "refund": keep = status.equals("待取消"); break;
                default: keep = true;
            }
            if (keep) data.add(o);
        }
        return ok("ok", object("list", object("data", data)));
    }

    private JsonObject order(ApiServer.Request r) {
        for (JsonObject o : orders.getOrDefault(userId(r), new ArrayList<>())) {
            if (o.get("order_id").getAsString().equals(r.param("order_id"))) return o;
        }
        throw new ApiServer.ApiError(0, "订单不存在");
    }

    private JsonObject changeOrder(ApiServer.Request r, String from, String to, String status, String msg) {
        JsonObject o = order(r);
        if (!from.equals(o.get("state_text").getAsString()) || "待取消".equals(o.getAsJsonObject("order_status").get("text").getAsString())) {
            throw new ApiServer.ApiError(0, "订单状态已变化，请刷新");
        }
        setState(o, to, status);
        return ok(msg, null);
    }

    private JsonObject cancelOrder(ApiServer.Request r) {
        JsonObject o = order(r);
        String state = o.get("state_text").getAsString();
        if (state.equals("待付款")) {
            setState(o, "已取消", "已取消");
            return ok("订单已取消", null);
        }
        if (!state.equals("待发货") || "待取消".equals(o.getAsJsonObject("order_status").get("text").getAsString())) {
            throw new ApiServer.ApiError(0, "该订单不能取消");
        }
        setState(o, state, "待取消");
        o.addProperty("apply_reason", r.param("apply_reason") == null ? "" : r.param("apply_reason"));
        return ok("退款申请已提交", null);
    }

    private static void setState(JsonObject order, String state, String status) {
        order.addProperty("state_text", state);
        order.add("order_status", object("text", new JsonPrimitive(status)));
    }

    // ---------------------------------------------------------------- addresses and stores

    private JsonObject addressList(ApiServer.Request r) {
        String user = userId(r);
        JsonObject data = object("list", new JsonArray());
        for (JsonObject a : addresses.getOrDefault(user, new LinkedHashMap<>()).values()) data.getAsJsonArray("list").add(a);
        data.addProperty("default_id", defaultAddress.getOrDefault(user, 0));
        return ok("ok", data);
    }

    private JsonObject address(ApiServer.Request r) {
        String id = r.param("address_id");
        JsonObject a = id == null ? null : addresses.getOrDefault(userId(r), new LinkedHashMap<>()).get(Integer.parseInt(id));
        if (a == null) throw new ApiServer.ApiError(0, "地址不存在");
        return a;
    }

    /** Fills a new (empty) or existing address from the body; the first one, or is_default 1, becomes the default. */
    private JsonObject saveAddress(ApiServer.Request r, JsonObject a) {
        String user = userId(r);
        for (String key : new String[]{"name", "phone", "province", "city", "region", "detail"}) {
            if (r.param(key) == null) throw new ApiServer.ApiError(0, "请填写完整的收货地址");
        }
        boolean added = !a.has("address_id");
        if (added) a.addProperty("address_id", nextAddressId++);
        a.addProperty("name", r.param("name"));
        a.addProperty("phone", r.param("phone"));
        a.addProperty("detail", r.param("detail"));
        JsonObject region = new JsonObject();
        for (String key : new String[]{"province", "city", "region"}) region.addProperty(key, r.param(key));
        a.add("region", region);
        Map<Integer, JsonObject> mine = addresses.computeIfAbsent(user, k -> new LinkedHashMap<>());
        mine.put(a.get("address_id").getAsInt(), a);
        if (mine.size() == 1 || "1".equals(r.param("is_default"))) defaultAddress.put(user, a.get("address_id").getAsInt());
        return ok(added ? "添加成功" : "修改成功", null);
    }

    private JsonObject deleteAddress(ApiServer.Request r) {
        String user = userId(r);
        Map<Integer, JsonObject> mine = addresses.get(user);
        int id = address(r).get("address_id").getAsInt();
        mine.remove(id);
        if (defaultAddress.getOrDefault(user, 0) == id) {
            defaultAddress.put(user, mine.isEmpty() ? 0 : mine.keySet().iterator().next());
        }
        return ok("删除成功", null);
    }

    /** Stores nearest to latitude/longitude first. */
    private JsonObject storeList(ApiServer.Request r) {
        server.requireUser(r);
        double lat = r.param("latitude") == null ? 0 : Double.parseDouble(r.param("latitude"));
        double lng = r.param("longitude") == null ? 0 : Double.parseDouble(r.param("longitude"));
        List<JsonObject> stores = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("stores")) stores.add(e.getAsJsonObject());
        stores.sort(Comparator.comparingDouble(s -> Math.hypot(s.get("latitude").getAsDouble() - lat, s.get("longitude").getAsDouble() - lng)));
        JsonArray list = new JsonArray();
        for (JsonObject s : stores) list.add(s);
        return ok("ok", object("list", list));
    }

    private JsonObject store(String shopId) {
        for (JsonElement e : seed.getAsJsonArray("stores")) {
            if (e.getAsJsonObject().get("shop_id").getAsString().equals(shopId)) return e.getAsJsonObject();
        }
        throw new ApiServer.ApiError(0, "门店不存在");
    }

    // ---------------------------------------------------------------- helpers

    private String userId(ApiServer.Request r) {
        return server.requireUser(r).get("user_id").getAsString();
    }

    /** Replaces every "file_path" below e by its URL. */
    private JsonArray withImages(JsonArray e) {
        for (JsonElement item : e) {
            JsonObject o = item.getAsJsonObject();
            if (o.has("file_path")) o.add("file_path", image(o.get("file_path").getAsString()).get("file_path"));
            if (o.has("image")) o.add("image", image(o.getAsJsonObject("image").get("file_path").getAsString()));
            if (o.has("child")) withImages(o.getAsJsonArray("child"));
        }
        return e;
    }

    private JsonObject image(String path) {
        return object("file_path", new JsonPrimitive(server.pictureUrl(path)));
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonArray array(JsonElement item) {
        JsonArray a = new JsonArray();
        a.add(item);
        return a;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
