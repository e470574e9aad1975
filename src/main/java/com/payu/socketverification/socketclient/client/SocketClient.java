package com.payu.socketverification.socketclient.client;

import com.payu.payuanalytics.analytics.network.MultiCallbackHandler;
import com.payu.socketverification.socketclient.parser.Packet;

import java.util.ArrayList;
import java.util.List;

/**
 * Socket client: sends packets over its connection one at a time; a packet sent while another is
 * being written waits in queue.
 */
public final class SocketClient {
    public final SocketConnection connection;
    public boolean busy;
    public final List<Object> queue = new ArrayList<>();

    public SocketClient(SocketConnection connection) {
        this.connection = connection;
    }

    public void sendPacket(Packet packet) {
        if (busy) {
            queue.add(packet);
            return;
        }
        busy = true;
        new MultiCallbackHandler(this, 0).handleSocketMessages(packet.encode());
    }
}
