package com.payu.socketverification.socketclient.parser;

/**
 * A socket packet: its type and text, and the binary attachments that follow it on the wire.
 */
public final class Packet {
    public final int type;
    public final String data;
    public final byte[][] attachments;

    public Packet(int type, String data, byte[]... attachments) {
        this.type = type;
        this.data = data;
        this.attachments = attachments;
    }

    /** The messages to write: the text, led by the type and any attachment count, then each attachment. */
    public Object[] encode() {
        Object[] messages = new Object[1 + attachments.length];
        messages[0] = attachments.length == 0 ? type + data : type + "" + attachments.length + "-" + data;
        System.arraycopy(attachments, 0, messages, 1, attachments.length);
        return messages;
    }
}
