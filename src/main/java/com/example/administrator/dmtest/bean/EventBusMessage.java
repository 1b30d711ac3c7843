package com.example.administrator.dmtest.bean;

/**
 * General event (avatar changed, post added or deleted, paid, "close").
 */
public class EventBusMessage {
    public String message;

    public EventBusMessage() {
    }

    public EventBusMessage(String message) {
        this.message = message;
    }
}
