package com.example.administrator.dmtest.bean;

/**
 * Posted after a like so other lists can refresh.
 */
public class EventBusAddStarMessage {
}
