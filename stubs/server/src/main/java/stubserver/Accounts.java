// Stand-in for the game backend's accounts (part of the stand-in server, StubServer).
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.q;

import com.lorverix.sportstravel.common.utils.DateConverterUtil;
import com.lorverix.sportstravel.common.utils.MD5;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Accounts: users kept in memory under their phone (or open id), the seed's first. A user who
 * registers can log in; the password is compared as the app sends it. Each login gives the user a
 * new token, and a call the app signs with an older one is refused (StubServer). The SMS code "sent" to a
 * phone is random and held until it is checked (smsCode reads it). Also the user's gold and
 * cards, game records (seed "game_records"), the nickname's forbidden words (seed
 * "forbidden_words") and QQ's union-id
 * lookup.
 */
public final class Accounts {

    private final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    private final AtomicInteger lastUid = new AtomicInteger(1000);
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    Accounts(StubServer server) throws Exception {
        JSONArray seeded = server.seed.getJSONArray("users");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject user = seeded.getJSONObject(i);
            users.put(user.getString("phone"), user);
            // new users' uids follow the seed's
            lastUid.accumulateAndGet(user.getInt("uid"), Math::max);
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
            return ok(answer(newToken(user)));
        });
        // WeChat / QQ: the first sign-in makes the account.
        server.route("User/topsLogin", r -> {
            String key = "open:" + q(r, "type") + ":" + q(r, "open_id");
            JSONObject user = users.get(key);
            if (user == null) {
                user = add(key, "", q(r, "nickname"), q(r, "head_img")).put("phone", "");
            }
            return ok(answer(newToken(user)));
        });
        server.route("Message/sendMessages", r -> {
            String phone = q(r, "phone");
            if (!phone.matches("\\d{11}")) {
                return fail(201, "手机号格式不正确");
            }
            smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
            return ok("");
        });
        server.route("Message/regIscode", r -> {
            String code = q(r, "code");
            if (code.isEmpty() || !smsCodes.remove(q(r, "phone"), code)) {
                return fail(204, "验证码错误");
            }
            return ok("");
        });
        server.route("User/backPassword", r -> {
            JSONObject user = users.get(q(r, "phone"));
            if (user == null) {
                return fail(202, "该手机号未注册");
            }
            user.put("password", q(r, "password"));
            return ok("");
        });
        server.route("User/bindPhone", r -> {
            JSONObject user = byUid(q(r, "uid"));
            String phone = q(r, "phone");
            if (user == null) {
                return fail(205, "用户不存在");
            }
            if (phone.isEmpty() || (users.containsKey(phone) && users.get(phone) != user)) {
                return fail(206, "该手机号已被绑定");
            }
            user.put("phone", phone).put("password", q(r, "password"));
            users.put(phone, user);
            return ok("");
        });
        server.route("User/updateNickname", r -> {
            JSONObject user = byUid(q(r, "uid"));
            if (user == null) {
                return fail(205, "用户不存在");
            }
            user.put("nickname", q(r, "nickname"));
            return ok("");
        });
        server.route("User/updateHeadimg", r -> {
            JSONObject user = byUid(q(r, "uid"));
            if (user == null) {
                return fail(205, "用户不存在");
            }
            user.put("head_img", q(r, "head_img"));
            return ok("");
        });
        server.route("User/updatePassword", r -> {
            JSONObject user = byUid(q(r, "uid"));
            if (user == null) {
                return fail(205, "用户不存在");
            }
            if (!user.optString("password").equals(q(r, "password"))) {
                return fail(207, "原密码错误");
            }
            user.put("password", q(r, "new_password"));
            return ok("");
        });
        server.route("Public/forbiddenWords", r -> {
            JSONArray words = server.seed.getJSONArray("forbidden_words");
            for (int i = 0; i < words.length(); i++) {
                if (q(r, "value").contains(words.getString(i))) {
                    return fail(208, "昵称含有敏感词，请修改");
                }
            }
            return ok("");
        });
        server.route("Activity/getDocumentary", r -> {
            List<Object> mine = new ArrayList<>();
            JSONArray records = server.seed.getJSONArray("game_records");
            for (int i = 0; i < records.length(); i++) {
                if (records.getJSONObject(i).optString("uid").equals(q(r, "uid"))) {
                    mine.add(records.get(i));
                }
            }
            int limit = Math.max(1, StubServer.qInt(r, "limit", 10));
            int from = Math.min(mine.size(), (Math.max(1, StubServer.qInt(r, "page", 1)) - 1) * limit);
            return ok(new JSONObject().put("list", new JSONArray(mine.subList(from, Math.min(mine.size(), from + limit)))));
        });
        // QQ's open API: the union id of an access token, as JSONP.
        server.route("qq/oauth2.0/me", r -> "callback( {\"client_id\":\"stub\",\"openid\":\"qq-" + q(r, "access_token")
                + "\",\"unionid\":\"union-" + q(r, "access_token") + "\"} );");
    }

    private JSONObject add(String key, String password, String nickname, String headImg) throws Exception {
        String uid = String.valueOf(lastUid.incrementAndGet());
        JSONObject user = new JSONObject().put("uid", uid).put("phone", key).put("username", key)
                .put("password", password).put("nickname", nickname).put("head_img", headImg)
                .put("gold", 0).put("card_number", 0).put("token", "token" + uid);
        users.put(key, user);
        return user;
    }

    /** A login's token, new each time: the phone that logged in before signs with the old one. */
    private JSONObject newToken(JSONObject user) throws Exception {
        return user.put("token", "token" + user.get("uid") + "-" + Long.toHexString(random.nextLong()));
    }

    /** Whether the request's Sign is MD5(token + uid + today) of a user's current token, as ApiClient.getSign() makes it. */
    public boolean signed(RecordedRequest r) {
        for (JSONObject user : users.values()) {
            if (MD5.md5(user.optString("token") + user.optString("uid") + DateConverterUtil.getToday()).equals(r.getHeader("Sign"))) {
                return true;
            }
        }
        return false;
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

    /** The SMS code last "sent" to this phone and not yet checked, or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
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

    /** The user with this uid, or null. */
    public JSONObject byUid(String uid) {
        return userBy("uid", uid);
    }
}
