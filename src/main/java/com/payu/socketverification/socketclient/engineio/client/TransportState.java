package com.payu.socketverification.socketclient.engineio.client;

/** The state of an engine.io transport. */
public enum TransportState {
    OPENING, OPEN, CLOSED
}
