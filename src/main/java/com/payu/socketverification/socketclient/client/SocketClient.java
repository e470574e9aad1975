package com.payu.socketverification.socketclient.client;

import androidx.webkit.internal.i;

import com.payu.payuanalytics.analytics.network.MultiCallbackHandler;
import com.payu.socketverification.socketclient.engineio.client.TransportState;
import com.payu.socketverification.socketclient.engineio.client.transports.Transport;
import com.payu.socketverification.socketclient.engineio.parser.EngineIoPacket;
import com.payu.socketverification.socketclient.parser.Packet;
import com.payu.socketverification.socketclient.thread.SocketExecutor;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Socket client: opens its web socket to the payment-status server (emitting "open" or "error" on the
 * socket thread), hands each engine.io packet that it receives to its transport (emitted on as
 * "packet"; a "close" packet closes it), sends packets over its connection one at a time (a packet
 * sent while another is being written waits in queue), and closes.
 */
public final class SocketClient extends Emitter {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /** The engine.io packet types, by the digit that leads a message. */
    private static final String[] PACKET_TYPES = {"open", "close", "ping", "pong", "message", "upgrade", "noop"};

    public final URI uri;
    public SocketConnection connection;
    public boolean busy;
    public final List<Object> queue = new ArrayList<>();
    public volatile boolean closed;
    public final Transport transport = new Transport();

    public SocketClient(SocketConnection connection) {
        this.uri = null;
        this.connection = connection;
    }

    public SocketClient(URI uri) {
        this.uri = uri;
    }

    public void sendPacket(Packet packet) {
        if (busy) {
            queue.add(packet);
            return;
        }
        busy = true;
        new MultiCallbackHandler(this, 0).handleSocketMessages(packet.encode());
    }

    public void open() {
        transport.state = TransportState.OPENING;
        transport.on("packet", args -> emit("packet", args));
        CLIENT.newWebSocket(new Request.Builder().url(uri.toString()).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                SocketExecutor.execute(() -> {
                    if (closed) {
                        webSocket.close(1000, null);
                    } else {
                        connection = new SocketConnection(webSocket);
                        emit("open");
                    }
                });
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                int type = text.isEmpty() ? -1 : text.charAt(0) - '0';
                EngineIoPacket packet = new EngineIoPacket(type >= 0 && type < PACKET_TYPES.length ? PACKET_TYPES[type] : "error", text.isEmpty() ? "" : text.substring(1));
                SocketExecutor.execute(() -> {
                    if (!closed && !new i(transport).a(packet)) {
                        close();
                    }
                });
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable error, Response response) {
                SocketExecutor.execute(() -> {
                    if (!closed) {
                        emit("error", error);
                    }
                });
            }
        });
    }

    public void close() {
        closed = true;
        if (connection != null) {
            connection.webSocket.close(1000, null);
        }
        emit("close");
    }
}
