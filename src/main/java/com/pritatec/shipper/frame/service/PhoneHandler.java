package com.pritatec.shipper.frame.service;

/**
 * Marks a screen that PhoneReceiver keeps in its phoneHandlers list while the screen lives.
 */
public interface PhoneHandler {
}
