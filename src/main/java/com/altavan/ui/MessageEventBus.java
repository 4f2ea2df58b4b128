/*
 * An immutable EventBus message. Subscribers compare messageType, for example "短剧观看完毕", then cast
 * message to the payload that type implies.
 */
package com.altavan.ui;

/**
 * An EventBus message: a type that subscribers switch on and its payload.
 */
public class MessageEventBus {
    private final String messageType;
    private final Object message;

    public MessageEventBus(String messageType, Object message) {
        this.messageType = messageType;
        this.message = message;
    }

    public String getMessageType() {
        return messageType;
    }

    public Object getMessage() {
        return message;
    }
}
