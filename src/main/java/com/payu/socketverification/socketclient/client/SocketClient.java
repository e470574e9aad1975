package com.payu.socketverification.socketclient.client;

import com.payu.socketverification.socketclient.thread.SocketExecutor;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

/** The connection to the payment-status socket server: opens, emits "open" or "error", and closes. */
public class SocketClient extends Emitter {
    public final URI uri;

    public volatile Socket socket;

    public volatile boolean closed;

    public SocketClient(URI uri) {
        this.uri = uri;
    }

    /** Connects on its own thread; the outcome is emitted on the socket thread. */
    public void open() {
        new Thread(() -> {
            Socket connection = new Socket();
            try {
                connection.connect(new InetSocketAddress(uri.getHost(), uri.getPort()));
                socket = connection;
                SocketExecutor.execute(() -> {
                    if (closed) {
                        closeQuietly(connection);
                    } else {
                        emit("open");
                    }
                });
            } catch (IOException e) {
                SocketExecutor.execute(() -> {
                    if (!closed) {
                        emit("error", e);
                    }
                });
            }
        }, "SocketClient-open").start();
    }

    public void close() {
        closed = true;
        if (socket != null) {
            closeQuietly(socket);
        }
        emit("close");
    }

    private static void closeQuietly(Socket connection) {
        try {
            connection.close();
        } catch (IOException ignored) {
        }
    }
}
