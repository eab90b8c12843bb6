// Stand-in for the game backend's AR endpoints (part of the stand-in server, StubServer).
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.q;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * AR scanning: the image targets the scanner knows (EasyAr/search by target id, from the seed's
 * arTargets), and each target's model and game-scene packs on the resource host: a zip holding
 * NAME/NAME, the file that the Unity scene loads. A web target's page is on this server.
 */
final class Ar {

    Ar(StubServer server) throws Exception {
        JSONArray targets = server.seed.getJSONArray("arTargets");
        for (int i = 0; i < targets.length(); i++) {
            JSONObject target = targets.getJSONObject(i);
            JSONObject content = target.optJSONObject("content");
            pack(server, target.optString("android_url"), target.optString("model_name"));
            if (content != null) {
                pack(server, content.optString("u3dgame_android_url"), content.optString("u3dgame_name"));
            }
        }
        server.route("EasyAr/search", r -> {
            for (int i = 0; i < targets.length(); i++) {
                JSONObject target = targets.getJSONObject(i);
                if (target.getString("target_id").equals(q(r, "target_id"))) {
                    JSONObject data = new JSONObject(target.toString());
                    JSONObject content = data.optJSONObject("content");
                    if (content != null && content.has("skip_url")) {
                        content.put("skip_url", r.getRequestUrl().resolve("/" + content.getString("skip_url")).toString());
                    }
                    return ok(data);
                }
            }
            return fail(201, "未找到该识别图");
        });
    }

    private static void pack(StubServer server, String path, String name) throws Exception {
        if (path.isEmpty()) {
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name + "/" + name));
            zip.write(("unity asset bundle " + name).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        server.route("res/" + path, r -> new MockResponse().setHeader("Content-Type", "application/zip")
                .setBody(new Buffer().write(bytes.toByteArray())));
    }
}
