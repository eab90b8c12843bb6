// Stand-in for the game backend's accounts (part of the stand-in server, StubServer).
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.q;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Accounts: users kept in memory under their phone (or open id), the seed's first. A user who
 * registers can log in; the password is compared as the app sends it.
 */
public final class Accounts {

    private final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    private final AtomicInteger lastUid = new AtomicInteger(1000);

    Accounts(StubServer server) throws Exception {
        JSONArray seeded = server.seed.getJSONArray("users");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject user = seeded.getJSONObject(i);
            users.put(user.getString("phone"), user);
        }
        server.route("User/register", r -> {
            String phone = q(r, "phone");
            if (phone.isEmpty() || users.containsKey(phone)) {
                return fail(201, "该手机号已注册");
            }
            return ok(answer(add(phone, q(r, "password"), "用户" + phone.substring(Math.max(0, phone.length() - 4)), "")));
        });
        server.route("User/login", r -> {
            JSONObject user = users.get(q(r, "phone"));
            if (user == null) {
                return fail(202, "该手机号未注册");
            }
            if (!user.optString("password").equals(q(r, "password"))) {
                return fail(203, "密码错误");
            }
            return ok(answer(user));
        });
        // WeChat / QQ: the first sign-in makes the account.
        server.route("User/topsLogin", r -> {
            String key = "open:" + q(r, "type") + ":" + q(r, "open_id");
            JSONObject user = users.get(key);
            if (user == null) {
                user = add(key, "", q(r, "nickname"), q(r, "head_img")).put("phone", "");
            }
            return ok(answer(user));
        });
    }

    private JSONObject add(String key, String password, String nickname, String headImg) throws Exception {
        String uid = String.valueOf(lastUid.incrementAndGet());
        JSONObject user = new JSONObject().put("uid", uid).put("phone", key).put("username", key)
                .put("password", password).put("nickname", nickname).put("head_img", headImg)
                .put("gold", 0).put("card_number", 0).put("token", "token" + uid);
        users.put(key, user);
        return user;
    }

    /** The user as the login answers carry it: everything but the password. */
    private static JSONObject answer(JSONObject user) throws Exception {
        JSONObject data = new JSONObject().put("code_url", "").put("is_test", 0).put("is_debug", 0);
        for (Iterator<String> keys = user.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!key.equals("password")) {
                data.put(key, user.get(key));
            }
        }
        return data;
    }

    /** The user the server holds under this phone, or null. */
    public JSONObject user(String phone) {
        return users.get(phone);
    }

    /** The user whose value under the key (uid, token, ...) is this one, or null. */
    public JSONObject userBy(String key, String value) {
        for (JSONObject user : users.values()) {
            if (user.optString(key).equals(value)) {
                return user;
            }
        }
        return null;
    }
}
