// Stand-in for the game backend's gold, cards and certificates (part of the stand-in server, StubServer).
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.q;
import static stubserver.StubServer.qInt;

import com.lorverix.sportstravel.common.constants.UrlConfig;

import java.net.URLEncoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each user's wallet, by uid: the gold (the seed user's own), the gold log (newest first), the
 * coupons (status 1 usable, 2 expired, 3 used) and the certificates, from the seed's "wallets".
 * A user the seed does not name has an empty wallet. A share earns the seed's "shareGold"; the
 * gold and card screens' help pages.
 */
final class Cards {

    private final Map<String, JSONObject> wallets = new ConcurrentHashMap<>();
    /** The shares paid: uid/line_id. */
    private final Set<String> shared = ConcurrentHashMap.newKeySet();

    Cards(StubServer server) throws Exception {
        JSONObject seeded = server.seed.getJSONObject("wallets");
        JSONArray users = server.seed.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            wallet(user.getString("uid")).put("gold", user.optInt("gold"));
        }
        for (Iterator<String> uids = seeded.keys(); uids.hasNext(); ) {
            String uid = uids.next();
            JSONObject wallet = wallet(uid);
            for (Iterator<String> keys = seeded.getJSONObject(uid).keys(); keys.hasNext(); ) {
                String key = keys.next();
                wallet.put(key, seeded.getJSONObject(uid).get(key));
            }
        }
        server.route("User/getUserCardGold", r -> {
            JSONObject wallet = wallet(q(r, "uid"));
            int usable = 0;
            for (JSONObject card : each(wallet.getJSONArray("cards"))) {
                usable += card.getInt("status") == 1 ? 1 : 0;
            }
            return ok(new JSONObject().put("gold", wallet.getInt("gold")).put("card_number", usable));
        });
        server.route("User/userLog", r -> ok(new JSONObject().put("list",
                page(each(wallet(q(r, "uid")).getJSONArray("gold_log")), qInt(r, "p", 1), qInt(r, "limit", 15)))));
        server.route("ShopPing/getShopPingUrl", r -> {
            String shop = System.getProperty(UrlConfig.KEY_H5) + "shop/index.html?uid=" + q(r, "uid");
            return ok(new JSONObject().put("url", URLEncoder.encode(shop, "utf-8")));
        });
        // card_status 1: the usable ones; 2: the rest (expired or used).
        server.route("ShopPingUserCard/getList", r -> {
            boolean usable = qInt(r, "card_status", 1) == 1;
            List<JSONObject> cards = new ArrayList<>();
            for (JSONObject card : each(wallet(q(r, "uid")).getJSONArray("cards"))) {
                if ((card.getInt("status") == 1) == usable) {
                    cards.add(card);
                }
            }
            return ok(new JSONObject().put("list", page(cards, qInt(r, "p", 1), qInt(r, "limit", 10))));
        });
        server.route("ShopPingUserCard/useCard", r -> {
            for (JSONObject card : each(wallet(q(r, "uid")).getJSONArray("cards"))) {
                if (card.getString("shopping_user_card_id").equals(q(r, "shopping_user_card_id"))) {
                    if (card.getInt("status") != 1) {
                        return fail(201, "该卡券已失效或已使用");
                    }
                    card.put("status", 3);
                    return ok(new JSONObject());
                }
            }
            return fail(202, "卡券不存在");
        });
        // A share (a certificate, a web page) earns the seed's share gold, logged as the newest change;
        // the user's next share of the same activity (line_id) earns nothing (207).
        server.route("Public/addGold", r -> {
            if (server.accounts.byUid(q(r, "uid")) == null) {
                return fail(201, "用户不存在");
            }
            if (!shared.add(q(r, "uid") + "/" + q(r, "line_id"))) {
                return fail(207, "已分享过");
            }
            int gold = server.seed.getInt("shareGold");
            JSONObject wallet = wallet(q(r, "uid"));
            synchronized (wallet) {
                LocalDateTime now = LocalDateTime.now();
                JSONArray log = new JSONArray().put(new JSONObject().put("content", "分享").put("gold", gold).put("is_income", 1)
                        .put("date", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
                        .put("time", now.format(DateTimeFormatter.ofPattern("HH:mm"))));
                for (JSONObject entry : each(wallet.getJSONArray("gold_log"))) {
                    log.put(entry);
                }
                wallet.put("gold", wallet.getInt("gold") + gold).put("gold_log", log);
            }
            return ok(new JSONObject().put("gold", gold));
        });
        // the help pages that the gold and card screens open
        server.route("Temp/goldUsage", r -> StubServer.page("金币说明"));
        server.route("Temp/cardHelp", r -> StubServer.page("卡券说明"));
        server.route("Activity/getCert", r -> ok(new JSONObject().put("list",
                page(each(wallet(q(r, "uid")).getJSONArray("certificates")), qInt(r, "page", 1), qInt(r, "limit", 100)))));
    }

    private synchronized JSONObject wallet(String uid) throws Exception {
        JSONObject wallet = wallets.get(uid);
        if (wallet == null) {
            wallet = new JSONObject().put("gold", 0).put("gold_log", new JSONArray())
                    .put("cards", new JSONArray()).put("certificates", new JSONArray());
            wallets.put(uid, wallet);
        }
        return wallet;
    }

    private static List<JSONObject> each(JSONArray array) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            out.add(array.getJSONObject(i));
        }
        return out;
    }

    /** Page p (from 1) of the given size. */
    private static JSONArray page(List<JSONObject> items, int p, int limit) {
        JSONArray out = new JSONArray();
        for (int i = Math.max(0, (p - 1) * limit); i < Math.min(items.size(), p * limit); i++) {
            out.put(items.get(i));
        }
        return out;
    }
}
