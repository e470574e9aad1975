package com.payu.socketverification.socketclient.client;

/** A connect attempt under its timeout: the socket, its manager, and how to drop the attempt's listeners. */
public class ConnectTimeoutState {
    public interface Subscription {
        void destroy();
    }

    public final long timeout;

    public final SocketClient socket;

    public final SocketManager manager;

    public Subscription openSubscription;

    public ConnectTimeoutState(long timeout, SocketClient socket, SocketManager manager) {
        this.timeout = timeout;
        this.socket = socket;
        this.manager = manager;
    }
}
