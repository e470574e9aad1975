package com.payu.socketverification.socketclient.engineio.parser;

/** An engine.io packet: its type and data. */
public class EngineIoPacket {
    public final String type;
    public final Object data;

    public EngineIoPacket(String type, Object data) {
        this.type = type;
        this.data = data;
    }
}
