package com.payu.socketverification.socketclient.client;

import okhttp3.WebSocket;
import okio.ByteString;

/**
 * The open connection of a socket client: writes text and binary messages to its web socket.
 */
public final class SocketConnection {
    public final WebSocket webSocket;

    public SocketConnection(WebSocket webSocket) {
        this.webSocket = webSocket;
    }

    public void write(String message) {
        webSocket.send(message);
    }

    public void write(byte[] message) {
        webSocket.send(ByteString.of(message));
    }
}
