/*
 * Runs a single websocket connection and passes its events to a bound object through reflection.
 * Commands (base data, connect, disconnect, reconnect, close) and events all arrive as messages on
 * one Handler. They are handled in the order posted, on the looper of the thread that first built
 * the client. The socket listener and the convert proxy post ON_CONNECT, ALL_JSON, ON_RECEIVE_MSG,
 * ON_ERROR and ON_DISCONNECT back to that Handler, which looks up annotated methods on the bound
 * object. BASE_DATA must be handled before CONNECT, because connect() reads the url, token and
 * convert that it stores.
 */
package com.lorverix.sportstravel.common.websocket;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.lorverix.sportstravel.common.websocket.annotation.WebSocketAllJson;
import com.lorverix.sportstravel.common.websocket.annotation.WebSocketOnConnect;
import com.lorverix.sportstravel.common.websocket.annotation.WebSocketOnDisconnect;
import com.lorverix.sportstravel.common.websocket.annotation.WebSocketOnError;
import com.lorverix.sportstravel.common.websocket.annotation.WebSocketReceive;
import com.lorverix.sportstravel.common.websocket.convert.WebSocketConvert;
import com.lorverix.sportstravel.common.websocket.receiver.NetWorkChangedReceiverControl;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

/**
 * The client acts as the InvocationHandler behind the convert proxy from getConvert, so it can see
 * every call the converter makes back.
 */
public class WebSocketClient implements InvocationHandler {

    private static final String TAG = "WebSocketClient";

    private static WebSocketClient sInstance = null;
    private String mBaseUrl;
    private String mToken;
    /**
     * This is the object whose annotated methods receive events. While it is null, every event
     * case in MyHandler returns without doing anything.
     */
    private Object mClass;
    private boolean isBinding;//是否绑定
    /**
     * Set by disconnect() to block reConnect(). connect() and closeConnect() clear it, which
     * allows reconnecting again.
     */
    private boolean isInitiative;//主动关闭
    private WebSocketAdapter mListener;

    private WebSocketClient() {
    }

    public static WebSocketClient getInstance() {
        if (sInstance == null) {
            synchronized (WebSocketClient.class) {
                if (sInstance == null) {
                    sInstance = new WebSocketClient();
                }
            }
        }
        return sInstance;
    }

    /**
     * No check is made for an earlier binding, so a second call simply replaces the target object.
     */
    public void bindWebService(Object mClass) {
        this.mClass = mClass;
        isBinding = true;
    }

    /**
     * Unbinding when nothing is bound throws, so every unbind has to be matched by an earlier
     * bind.
     */
    public void unBindWebService() {
        if (sInstance == null || !isBinding) {
            throw new RuntimeException("解绑前需要先绑定");
        }
        isBinding = false;
        mClass = null;
    }

    private WebSocket mWebSocket;
    /**
     * The Handler is created with no looper argument, so it uses the looper of the thread that
     * constructs the singleton.
     */
    private Handler mHandler = new MyHandler(this);
    private WebSocketConvert mConvert;
    private NetWorkChangedReceiverControl mNetWorkChangedReceiverControl;

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * The client is held weakly, so messages that arrive after it has been collected are dropped.
     */
    private static class MyHandler extends Handler {
        WeakReference<WebSocketClient> weakReference;

        public MyHandler(WebSocketClient webSocketClient) {
            weakReference = new WeakReference<>(webSocketClient);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference == null || weakReference.get() == null) {
                return;
            }
            WebSocketClient webSocketClient = weakReference == null ? null : weakReference.get();
            if (webSocketClient == null) {
                return;
            }
            switch (msg.what) {
                // Each method declared on the bound class and carrying @WebSocketOnDisconnect is
                // called with the reason text. Inherited methods are not seen, and any exception a
                // callback throws is swallowed.
                case WebSocketStatue.ON_DISCONNECT://断开了
                    if (webSocketClient.mClass == null) {
                        return;
                    }
                    Method[] onDisconnectMethods = webSocketClient.mClass.
                            getClass().getDeclaredMethods();
                    for (Method method : onDisconnectMethods) {
                        method.setAccessible(true);
                        WebSocketOnDisconnect webSocketOnDisconnect = method.
                                getAnnotation(WebSocketOnDisconnect.class);
                        if (webSocketOnDisconnect != null) {
                            //是onDisconnect的方法
                            try {
                                String messsage = (String) msg.obj;
                                method.invoke(webSocketClient.mClass, messsage);
                            } catch (Exception e) {
                            }
                        }
                    }
                    break;
                // Unlike disconnect and connect, the break below stops after the first annotated
                // method found. getDeclaredMethods has no fixed order, so a class should declare
                // only one error callback.
                case WebSocketStatue.ON_ERROR://发生错误了
                    if (webSocketClient.mClass == null) {
                        return;
                    }
                    Method[] onErrorMthods = webSocketClient.mClass.
                            getClass().getDeclaredMethods();
                    for (Method method : onErrorMthods) {
                        method.setAccessible(true);
                        WebSocketOnError webSocketOnError = method.
                                getAnnotation(WebSocketOnError.class);
                        if (webSocketOnError != null) {
                            try {
                                String messsage = (String) msg.obj;
                                method.invoke(webSocketClient.mClass, messsage);
                            } catch (Exception e) {
                            }
                            break;
                        }
                    }
                    break;
                // Each connect callback receives the same fixed text instead of any data from the
                // server.
                case WebSocketStatue.ON_CONNECT://连接成功
                    if (webSocketClient.mClass == null) {
                        return;
                    }
                    Method[] onConnectMethods = webSocketClient.mClass.
                            getClass().getDeclaredMethods();
                    for (Method method : onConnectMethods) {
                        method.setAccessible(true);
                        WebSocketOnConnect webSocketOnConnect = method.
                                getAnnotation(WebSocketOnConnect.class);
                        if (webSocketOnConnect != null) {
                            //是onConnect的方法
                            try {
                                String messsage = "连接成功啦";
                                method.invoke(webSocketClient.mClass, messsage);
                            } catch (Exception e) {
                            }
                        }
                    }
                    break;
                case WebSocketStatue.ON_RECEIVE_MSG://收到消息了
                    if (webSocketClient.mClass == null) {
                        return;
                    }
                    Method[] onReceiveMsgMethods = webSocketClient.mClass.
                            getClass().getDeclaredMethods();
                    for (Method method : onReceiveMsgMethods) {
                        method.setAccessible(true);
                        WebSocketReceive webSocketReceive = method.
                                getAnnotation(WebSocketReceive.class);
                        // For example, a message of "chat###{...}" calls only the methods whose
                        // annotation value is "chat", and passes them "{...}". A method whose
                        // annotation has an empty value makes this case throw.
                        if (webSocketReceive != null) {
                            try {
                                String messsage = (String) msg.obj;
                                // Splits at the first "###" separator; without one it throws and
                                // an error is reported, so no receiver is called.
                                String[] jsonFormat = messsage.split("###", 2);
                                if (jsonFormat.length != 2) {
                                    throw new RuntimeException("result或者action是空的");
                                }
                                String action = jsonFormat[0];
                                String result = jsonFormat[1];
                                String value = webSocketReceive.value();
                                if (TextUtils.isEmpty(value)) {
                                    throw new RuntimeException("注解需要设置对应的action为value");
                                }
                                if (value.equals(action)) {
                                    method.invoke(webSocketClient.mClass, result);
                                }
                                //是receive的方法,表明要接受这个标志消息
                            } catch (Exception e) {
                                // A failure is reposted as ON_ERROR once for each annotated method
                                // that fails. A message without a separator therefore produces one
                                // error per receive method.
                                webSocketClient.mHandler.obtainMessage(WebSocketStatue.ON_ERROR,
                                        "接收消息失败:" + e).sendToTarget();
                            }
                        }
                    }
                    break;
                // The raw frame text goes to the first @WebSocketAllJson method only, and no
                // action split is done.
                case WebSocketStatue.ALL_JSON:
                    if (webSocketClient.mClass == null) {
                        return;
                    }
                    Method[] onReceiveAllsonMethods = webSocketClient.mClass.
                            getClass().getDeclaredMethods();
                    for (Method method : onReceiveAllsonMethods) {
                        method.setAccessible(true);
                        WebSocketAllJson webSocketAllJson = method.
                                getAnnotation(WebSocketAllJson.class);
                        if (webSocketAllJson != null) {
                            try {
                                String messsage = (String) msg.obj;
                                method.invoke(webSocketClient.mClass, messsage);
                            } catch (Exception e) {
                            }
                            break;
                        }
                    }
                    break;
                // Copies the url, token and convert out of the setting. closeConnect later blanks
                // the url and token, so BASE_DATA must be sent again before the next connect.
                case WebSocketStatue.BASE_DATA:
                    WebSocketSetting t = (WebSocketSetting) msg.obj;
                    webSocketClient.mBaseUrl = t.getBaseUrl();
                    webSocketClient.mToken = t.getToken();
                    webSocketClient.mConvert = t.getConvert();
                    break;
                // These four cases run the socket operations on the handler thread, in the order
                // the control posted them.
                case WebSocketStatue.CONNECT:
                    webSocketClient.connect();
                    break;
                case WebSocketStatue.DISCONNECT:
                    webSocketClient.disconnect();
                    break;
                case WebSocketStatue.RECONNECT:
                    webSocketClient.reConnect();
                    break;
                case WebSocketStatue.CLOSECONNECT:
                    webSocketClient.closeConnect();
                    break;
            }
        }
    }

    /**
     * The status is 0 when idle, 1 while a connect or reconnect is in progress, and 2 once the
     * socket has connected or received text.
     */
    public int getConnectState() {
        return connectStatus;
    }

    /**
     * Each call builds a new proxy over the interfaces that the converter's class declares
     * directly, with this client as the handler. When no converter is set, the call reports an
     * error and returns null.
     */
    public WebSocketConvert getConvert() {
        if (mConvert == null) {
            mHandler.obtainMessage(WebSocketStatue.ON_ERROR, "还没有解析器呢,获得不了").sendToTarget();
            return null;
        }
        Class<?> aClass = mConvert.getClass();
        WebSocketConvert mProxy = (WebSocketConvert) Proxy.newProxyInstance(aClass.getClassLoader(), aClass.getInterfaces(), this);
        return mProxy;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        method.invoke(mConvert, args);
        if (method.getName().equals("error")) {//发生错误了就向handler发送给用户使用
            String arg = (String) args[0];
            mHandler.obtainMessage(WebSocketStatue.ON_ERROR, arg).sendToTarget();
        }
        if (method.getName().equals("sendResult")) {
            String result1 = (String) args[0];
            String action = (String) args[1];
            StringBuilder stringBuilder = new StringBuilder();
            // Args arrive as (result, action) and are joined as action###result. The receive case
            // reads the first part as the action, so these two must stay in agreement.
            stringBuilder.append(action).append("###").append(result1);
            // For example, sendResult("{\"id\":1}", "login") posts "login###{\"id\":1}", which the
            // receive case routes to the methods annotated with "login".
            mHandler.obtainMessage(WebSocketStatue.ON_RECEIVE_MSG, stringBuilder.toString()).sendToTarget();
        }
        return null;
    }

    /**
     * The field is volatile because the listener callbacks update it from the socket's threads,
     * while connect() reads it on the handler thread.
     */
    private volatile int connectStatus = 0;

    /**
     * Any status other than 0 rejects the call, so a second connect needs a disconnect, a close or
     * a failed attempt in between. An empty url or token resets the status before reporting the
     * error.
     */
    private void connect() {
        if (connectStatus != 0) {
            mHandler.obtainMessage(WebSocketStatue.ON_ERROR, "已经开始连接了,不要重复连接,想再次连接就先断开").sendToTarget();
            return;
        }
        connectStatus = 1;
        try {
            if (TextUtils.isEmpty(mBaseUrl)) {
                connectStatus = 0;
                mHandler.obtainMessage(WebSocketStatue.ON_ERROR, "websocket中没有baseurl").sendToTarget();
                return;
            }
            if (TextUtils.isEmpty(mToken)) {
                connectStatus = 0;
                mHandler.obtainMessage(WebSocketStatue.ON_ERROR, "websocket中没有token").sendToTarget();
                return;
            }
            WebSocketFactory factory = new WebSocketFactory();
            // The connection timeout is 10 * 1000 = 10000 ms, and the ping interval set below is
            // 3000 ms.
            factory.setConnectionTimeout(10 * 1000);
            mWebSocket = factory.createSocket(mBaseUrl);
            // The token is sent as a websocket subprotocol with a fixed prefix.
            mWebSocket.addProtocol("gbc-auth-" + mToken);
            mWebSocket.sendPing();
            mWebSocket.setPingInterval(3000);
            mListener = new WebSocketAdapter() {
                @Override
                public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
                    super.onConnected(websocket, headers);
                    connectStatus = 2;
                    mHandler.sendEmptyMessage(WebSocketStatue.ON_CONNECT);//连接成功
                }

                @Override
                public void onTextMessage(WebSocket websocket, String text) throws Exception {
                    super.onTextMessage(websocket, text);
                    // Any incoming text also marks the connection as connected. An empty frame is
                    // reported as an error and never reaches ALL_JSON or the converter.
                    connectStatus = 2;
                    if (TextUtils.isEmpty(text)) {
                        mHandler.obtainMessage(WebSocketStatue.ON_ERROR, "获取数据失败:是空的").sendToTarget();
                        return;
                    }
                    // The raw text is posted before the converter check, so the ALL_JSON callback
                    // receives frames even when no converter is set.
                    mHandler.obtainMessage(WebSocketStatue.ALL_JSON, text).sendToTarget();
                    if (mConvert == null) {
                        mHandler.obtainMessage(WebSocketStatue.ON_ERROR, "没有解析器啊").sendToTarget();
                        return;
                    }
                    // The converter is handed a proxy as its callback. Its own calls to error or
                    // sendResult therefore pass through invoke() and become handler messages.
                    getConvert().convert(text, getConvert());
                }

                @Override
                public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
                    super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
                    // Both a disconnect and a close frame reset the status to 0. This lets a later
                    // connect or reconnect proceed past its guard.
                    connectStatus = 0;
                    mHandler.obtainMessage(WebSocketStatue.ON_DISCONNECT
                            , "服务端主动断开：" + (closedByServer ? "是" : "否")).sendToTarget();
                }

                @Override
                public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
                    super.onConnectError(websocket, exception);
                    connectStatus = 0;
                    mHandler.obtainMessage(WebSocketStatue.ON_ERROR
                            , "连接失败:" + exception.getMessage()).sendToTarget();
                }

                @Override
                public void onCloseFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
                    super.onCloseFrame(websocket, frame);
                    connectStatus = 0;
                }
            };
            mWebSocket.addListener(mListener);
            mWebSocket.connectAsynchronously();
            // Clearing the flag re-enables reConnect() after an earlier manual disconnect.
            isInitiative = false;
            // Any receiver left from a previous connect is unregistered before a new one is made,
            // so at most one network receiver from this client stays registered.
            if (mNetWorkChangedReceiverControl != null) {
                mNetWorkChangedReceiverControl.unregister();
            }
            mNetWorkChangedReceiverControl = new NetWorkChangedReceiverControl(this);
            mNetWorkChangedReceiverControl.register();
        } catch (Exception e) {
            connectStatus = 0;
            mHandler.obtainMessage(WebSocketStatue.ON_ERROR, "连接失败:" + e.getMessage()).sendToTarget();
        }
    }

    /**
     * reConnect needs an earlier connect that was not ended by disconnect(). It does not check
     * connectStatus first, and it keeps the existing network receiver.
     */
    private void reConnect() {
        if (isInitiative) {
            mHandler.obtainMessage(WebSocketStatue.ON_ERROR, "重连失败:由于程序手动断开,无法使用重连").sendToTarget();
            return;
        }
        try {
            connectStatus = 1;
            if (mWebSocket == null) {
                connectStatus = 0;
                throw new RuntimeException("重连前需要先前连接过");
            }
            // recreate() builds a new socket from the previous one, and the previous socket is
            // replaced by it.
            mWebSocket = mWebSocket.recreate();
            mWebSocket.connectAsynchronously();
        } catch (Exception e) {
            connectStatus = 0;
            mHandler.obtainMessage(WebSocketStatue.ON_ERROR, "重连失败:" + e.getMessage()).sendToTarget();
        }
    }

    /**
     * The url and token are kept, so a later connect can reuse them. Setting isInitiative blocks
     * reConnect until connect runs again.
     */
    private void disconnect() {
        if (mWebSocket != null) {
            mWebSocket.disconnect();
            if (mListener != null) {
                mWebSocket.removeListener(mListener);
                mListener = null;
            }
        }
        connectStatus = 0;
        if (mNetWorkChangedReceiverControl != null) {
            mNetWorkChangedReceiverControl.unregister();
            mNetWorkChangedReceiverControl = null;
        }
        isInitiative = true;
        mWebSocket = null;
    }

    /**
     * Unlike disconnect, this blanks the url and token, so connect fails until BASE_DATA is sent
     * again. It also leaves reConnect unblocked, which will then fail because the socket reference
     * is null.
     */
    private void closeConnect() {
        if (mWebSocket != null) {
            mWebSocket.disconnect();
            if (mListener != null) {
                mWebSocket.removeListener(mListener);
                mListener = null;
            }
            mWebSocket.sendClose();
        }
        if (mNetWorkChangedReceiverControl != null) {
            mNetWorkChangedReceiverControl.unregister();
            mNetWorkChangedReceiverControl = null;
        }
        connectStatus = 0;
        isInitiative = false;
        mWebSocket = null;
        mBaseUrl = "";
        mToken = "";
    }
}
