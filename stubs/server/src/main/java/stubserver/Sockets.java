// Stand-in for the game server's TCP socket messages (part of the stand-in server, StubServer).
package stubserver;

import java.io.Reader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The handlers of the game socket's messages by their "type" (areas register theirs, as Classic
 * does). The app's socket clients both read the one host and port setting, so TeamZs is the one
 * TCP listener: it hands each message its own team messages do not take to the handler here, and
 * each frame the handler returns goes back on that connection ended by "\r\n", the trailer the
 * clients cut packets at. A type nobody handles gets no answer.
 */
public final class Sockets {

    /** Answers one message; the frames go back in order (none for a message that needs no answer). */
    public interface Handler {
        List<JSONObject> answer(JSONObject message) throws Exception;
    }

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    public void route(String type, Handler handler) {
        handlers.put(type, handler);
    }

    List<JSONObject> answer(JSONObject message) throws Exception {
        Handler handler = handlers.get(message.optString("type"));
        return handler == null ? null : handler.answer(message);
    }

    /** One JSON object a client wrote, taken as it is read. */
    interface Message {
        void take(JSONObject message) throws Exception;
    }

    /**
     * Reads the JSON objects a client writes one after another, with line ends or nothing between
     * them, until it closes.
     */
    static void read(Reader in, Message each) throws Exception {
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
                String text = message.toString();
                message.setLength(0);
                try {
                    each.take(new JSONObject(text));
                } catch (Exception ignored) {
                    // not a message this server knows
                }
            }
        }
    }
}
