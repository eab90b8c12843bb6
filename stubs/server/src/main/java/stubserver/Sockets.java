// Stand-in for the game server's TCP socket (part of the stand-in server, StubServer).
package stubserver;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * One TCP listener on a free loopback port for the app's socket clients, which both read the one
 * host and port setting. A client writes JSON objects one after another with nothing between
 * them; each is handed to the handler registered for its "type" (areas register theirs, as
 * Classic does), and each frame the handler returns goes back on that connection ended by "\r\n",
 * the trailer the clients cut packets at. A type nobody handles gets no answer.
 */
public final class Sockets {

    /** Answers one message; the frames go back in order (none for a message that needs no answer). */
    public interface Handler {
        List<JSONObject> answer(JSONObject message) throws Exception;
    }

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final ServerSocket listener;

    Sockets() throws Exception {
        listener = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket s = listener.accept();
                    Thread t = new Thread(() -> serve(s), "StubSocket");
                    t.setDaemon(true);
                    t.start();
                } catch (Exception e) {
                    return;
                }
            }
        }, "StubSocketAccept");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return listener.getLocalPort();
    }

    public void route(String type, Handler handler) {
        handlers.put(type, handler);
    }

    private void serve(Socket s) {
        try (Socket socket = s) {
            Reader in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
            OutputStream out = socket.getOutputStream();
            StringBuilder message = new StringBuilder();
            int depth = 0;
            boolean quoted = false;
            boolean escaped = false;
            int c;
            while ((c = in.read()) != -1) {
                if (depth == 0 && c != '{') {
                    continue;
                }
                message.append((char) c);
                if (escaped) {
                    escaped = false;
                } else if (quoted) {
                    escaped = c == '\\';
                    quoted = c != '"';
                } else if (c == '"') {
                    quoted = true;
                } else if (c == '{') {
                    depth++;
                } else if (c == '}' && --depth == 0) {
                    JSONObject json = new JSONObject(message.toString());
                    message.setLength(0);
                    Handler handler = handlers.get(json.optString("type"));
                    List<JSONObject> frames = handler == null ? null : handler.answer(json);
                    if (frames != null) {
                        for (JSONObject frame : frames) {
                            out.write((frame + "\r\n").getBytes(StandardCharsets.UTF_8));
                        }
                        out.flush();
                    }
                }
            }
        } catch (Exception ignored) {
            // the client went away
        }
    }
}
