package com.example.administrator.dmtest.bean;

/**
 * Posted when an order changed so order lists reload.
 */
public class EventBusFlushMessage {
}
