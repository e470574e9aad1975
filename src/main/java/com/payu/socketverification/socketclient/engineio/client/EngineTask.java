package com.payu.socketverification.socketclient.engineio.client;

import com.payu.socketverification.socketclient.client.SocketClient;

/** Socket work for the socket thread; role 4 closes the socket. */
public final class EngineTask implements Runnable {
    private final SocketClient socket;

    private final int role;

    public EngineTask(SocketClient socket, int role) {
        this.socket = socket;
        this.role = role;
    }

    @Override
    public void run() {
        if (role == 4) {
            socket.close();
        }
    }
}
