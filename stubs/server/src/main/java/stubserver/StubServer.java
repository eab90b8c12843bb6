// Stand-in for the game's backend (API, resource, H5 and team hosts), in-process on loopback (DESIGN.md "The server").
package stubserver;

import com.lorverix.sportstravel.common.constants.UrlConfig;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

import org.json.JSONObject;

/**
 * Starts once on a free loopback port and points the app at itself through the setting
 * (UrlConfig's system properties), so it must start before the app's client classes load.
 * Hosts by path prefix: API at /, resources at /res/, H5 pages at /h5/, team host at /game/,
 * scan JSON at /json/. Paths are matched without regard to case, as the real servers do. Answers
 * are {"code":200,"msg":..,"data":..}, built from seed.json and from what the app has sent.
 * Any .png/.jpg path answers with the picture uploaded under it (also under /res/), else with a
 * small picture of a colour taken from its name. The game's TCP
 * socket (TeamZs, with the handlers of Sockets) listens on a port of its own, which the socket host
 * and port of the setting name.
 */
public final class StubServer {

    /** Answers one request with a JSON text (or a whole MockResponse). */
    public interface Route {
        Object answer(RecordedRequest request) throws Exception;
    }

    private static StubServer instance;
    /** Held here: a logger nobody holds may be dropped, and its level with it. */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    public final JSONObject seed;
    public final Accounts accounts;
    public final Games games;
    public final TeamRooms teamRooms;
    public final TeamZs teamZs;
    public final MapGame mapGame;
    public final Sockets sockets = new Sockets();
    public final Classic classic;
    public final Camps camps;
    public final GameExtras gameExtras;
    final Map<String, Route> routes = new ConcurrentHashMap<>();
    /** The pictures sent to Public/upload, by the path answered. */
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final MockWebServer web = new MockWebServer();

    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        // A test run may hold sandboxes of both graphics modes, each with its own server: the
        // setting names the one of the sandbox whose app starts now.
        instance.point();
        return instance;
    }

    private StubServer() throws Exception {
        File file = new File(System.getProperty("basedir", "."), "stubs/server/seed.json");
        seed = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        accounts = new Accounts(this);
        new Homes(this);
        new Ar(this);
        new Cards(this);
        games = new Games(this);
        teamRooms = new TeamRooms(this);
        teamZs = new TeamZs(this, teamRooms);
        mapGame = new MapGame(this);
        new OldHome(this);
        classic = new Classic(this);
        camps = new Camps(this, teamRooms);
        gameExtras = new GameExtras(this);
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // the app reads the server's time from this header
                return answer(request).setHeader("Date",
                        DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
            }
        });
        LOG.setLevel(Level.WARNING);
        web.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    private void point() {
        String host = "127.0.0.1:" + web.getPort() + "/";
        System.setProperty(UrlConfig.KEY_API, "http://" + host);
        System.setProperty(UrlConfig.KEY_RES, "http://" + host + "res/");
        System.setProperty(UrlConfig.KEY_H5, "http://" + host + "h5/");
        System.setProperty(UrlConfig.KEY_TEAM, "http://" + host + "game/");
        System.setProperty(UrlConfig.KEY_WS, "ws://" + host + "game/");
        System.setProperty(UrlConfig.KEY_JSON, "http://" + host + "json/");
        System.setProperty(UrlConfig.KEY_SOCKET_HOST, "127.0.0.1");
        System.setProperty(UrlConfig.KEY_SOCKET_PORT, String.valueOf(teamZs.port()));
        System.setProperty(UrlConfig.KEY_QQ, "http://" + host + "qq/");
    }

    /** Adds an endpoint; team-host paths start with "game/"; a path ending "/*" takes all below it. */
    public void route(String path, Route route) {
        routes.put(path.toLowerCase(Locale.ROOT), route);
    }

    private MockResponse answer(RecordedRequest request) {
        // "a//b" is "a/b", as on the real hosts (UrlFactory.getDxRankUrl doubles a slash)
        String path = request.getRequestUrl().pathSegments().stream().filter(s -> !s.isEmpty())
                .collect(Collectors.joining("/"));
        try {
            if (path.matches("(?i).*\\.(png|jpe?g)")) {
                byte[] upload = uploads.get(path.replaceFirst("(?i)^res/", ""));
                return upload == null ? image(path) : new MockResponse().setBody(new Buffer().write(upload));
            }
            if (path.matches("(?i).*\\.html?")) {
                return page(path);
            }
            Route route = routes.get(path.toLowerCase(Locale.ROOT));
            // "a/*" answers every path under a/
            for (String p = path.toLowerCase(Locale.ROOT); route == null && p.contains("/"); ) {
                p = p.substring(0, p.lastIndexOf('/'));
                route = routes.get(p + "/*");
            }
            if (route == null) {
                return new MockResponse().setResponseCode(404).setBody(fail(404, "无此接口: " + path).toString());
            }
            // a call the app signs needs a user's current token (the start check answers all; the start meets the rule)
            Object answer = request.getHeader("Sign") == null || path.equalsIgnoreCase("Room/regRoomOvertime")
                    || accounts.signed(request) ? route.answer(request) : fail(571, "登录已失效");
            if (answer instanceof MockResponse) {
                return (MockResponse) answer;
            }
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(answer.toString());
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(e.toString());
        }
    }

    /** A plain web page (the H5 pages and agreements that web views open). */
    static MockResponse page(String title) {
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>");
    }

    static MockResponse image(String path) throws Exception {
        BufferedImage picture = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int colour = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                picture.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
    }

    /** The bytes of the multipart request's part of this name (a file the app sends). */
    static byte[] part(RecordedRequest request, String name) throws Exception {
        Buffer body = request.getBody().clone();
        String boundary = "\r\n--" + request.getHeader("Content-Type").replaceFirst(".*boundary=", "");
        body.skip(body.indexOf(ByteString.encodeUtf8("name=\"" + name + "\"")));
        body.skip(body.indexOf(ByteString.encodeUtf8("\r\n\r\n")) + 4);
        return body.readByteArray(body.indexOf(ByteString.encodeUtf8(boundary)));
    }

    public static String q(RecordedRequest request, String name) {
        String value = request.getRequestUrl().queryParameter(name);
        return value == null ? "" : value;
    }

    public static int qInt(RecordedRequest request, String name, int otherwise) {
        try {
            return Integer.parseInt(q(request, name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    public static JSONObject ok(Object data) throws Exception {
        return new JSONObject().put("code", 200).put("msg", "成功").put("data", data);
    }

    public static JSONObject fail(int code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
