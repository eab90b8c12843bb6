// Stand-in for AndroidSocketClient's SocketClient (com.vilyever:AndroidSocketClient, not served): a TCP
// client over java.net.Socket to the address set in getAddress(). connect() connects and reads on a
// thread of its own; incoming bytes are cut into packets at the receive trailer (the trailer dropped,
// the rest read in the charset) and every packet goes to the delegates; sendString writes the string's
// bytes as they are, in order, off the caller's thread. A failed connect, a closed connection or
// disconnect() reports onDisconnected. Delegates are called on the main looper.
package com.vilyever.socketclient;

import android.os.Handler;
import android.os.Looper;

import com.vilyever.socketclient.helper.SocketClientAddress;
import com.vilyever.socketclient.helper.SocketClientDelegate;
import com.vilyever.socketclient.helper.SocketClientReceivingDelegate;
import com.vilyever.socketclient.helper.SocketHeartBeatHelper;
import com.vilyever.socketclient.helper.SocketPacketHelper;
import com.vilyever.socketclient.helper.SocketResponsePacket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The heartbeat settings are stored but never used, so no heartbeat is ever sent, while the
 * library sends them on a timer. The read strategy is ignored as well. Receive delegates never get
 * onReceivingPacketInProgress, which the library calls while a packet is still arriving.
 */
public class SocketClient {
    private final SocketClientAddress address = new SocketClientAddress();
    private final SocketHeartBeatHelper heartBeatHelper = new SocketHeartBeatHelper();
    private final SocketPacketHelper socketPacketHelper = new SocketPacketHelper();
    private final List<SocketClientDelegate> delegates = new CopyOnWriteArrayList<>();
    private final List<SocketClientReceivingDelegate> receiveDelegates = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private String charsetName = "UTF-8";
    private volatile Socket socket;

    public SocketClientAddress getAddress() {
        return address;
    }

    public SocketHeartBeatHelper getHeartBeatHelper() {
        return heartBeatHelper;
    }

    public SocketPacketHelper getSocketPacketHelper() {
        return socketPacketHelper;
    }

    public void setCharsetName(String charsetName) {
        this.charsetName = charsetName;
    }

    public void registerSocketClientDelegate(SocketClientDelegate delegate) {
        delegates.add(delegate);
    }

    public void registerSocketClientReceiveDelegate(SocketClientReceivingDelegate delegate) {
        receiveDelegates.add(delegate);
    }

    public boolean isConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    /** Does nothing while a connection is open or being opened. */
    public synchronized void connect() {
        if (socket != null) {
            return;
        }
        final Socket s = new Socket();
        socket = s;
        new Thread(() -> run(s), "SocketClient").start();
    }

    public void disconnect() {
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void sendString(final String message) {
        final Socket s = socket;
        if (s == null) {
            return;
        }
        sender.execute(() -> {
            try {
                s.getOutputStream().write(message.getBytes(charsetName));
                s.getOutputStream().flush();
            } catch (IOException e) {
                disconnect();
            }
        });
    }

    private void run(Socket s) {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        try {
            s.connect(new InetSocketAddress(address.getRemoteIP(), Integer.parseInt(address.getRemotePort())),
                    address.getConnectionTimeout());
            mainHandler.post(() -> {
                for (SocketClientDelegate d : delegates) d.onConnected(this);
            });
            InputStream in = s.getInputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (packet.size() == 0 && n > 0) {
                    final SocketResponsePacket begun = new SocketResponsePacket(null);
                    mainHandler.post(() -> {
                        for (SocketClientReceivingDelegate d : receiveDelegates) d.onReceivePacketBegin(this, begun);
                    });
                }
                packet.write(buffer, 0, n);
                cutPackets(packet);
            }
        } catch (Exception ignored) {
            // connect failed or the connection closed
        }
        try {
            s.close();
        } catch (IOException ignored) {
        }
        synchronized (this) {
            if (socket == s) {
                socket = null;
            }
        }
        if (packet.size() > 0) {
            final SocketResponsePacket cancelled = new SocketResponsePacket(null);
            mainHandler.post(() -> {
                for (SocketClientReceivingDelegate d : receiveDelegates) d.onReceivePacketCancel(this, cancelled);
            });
        }
        mainHandler.post(() -> {
            for (SocketClientDelegate d : delegates) d.onDisconnected(this);
        });
    }

    /** Hands on every whole packet in the buffer, keeping the rest. */
    private void cutPackets(ByteArrayOutputStream packet) throws IOException {
        byte[] trailer = socketPacketHelper.getReceiveTrailerData();
        byte[] data = packet.toByteArray();
        int start = 0;
        while (true) {
            int end = trailer == null || trailer.length == 0 ? (start < data.length ? data.length : -1)
                    : indexOf(data, trailer, start);
            if (end < 0) {
                break;
            }
            byte[] body = Arrays.copyOfRange(data, start, end);
            final SocketResponsePacket response = new SocketResponsePacket(new String(body, charsetName));
            mainHandler.post(() -> {
                for (SocketClientReceivingDelegate d : receiveDelegates) d.onReceivePacketEnd(this, response);
                for (SocketClientDelegate d : delegates) d.onResponse(this, response);
            });
            start = end + (trailer == null ? 0 : trailer.length);
        }
        packet.reset();
        packet.write(data, start, data.length - start);
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
