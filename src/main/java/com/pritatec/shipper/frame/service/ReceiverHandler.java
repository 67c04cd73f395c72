package com.pritatec.shipper.frame.service;

/**
 * Marks a screen that PushMessageReceiver keeps in its receiverHandlers list while the screen lives.
 */
public interface ReceiverHandler {
}
