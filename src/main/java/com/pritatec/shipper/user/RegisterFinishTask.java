/*
 * Posted with a one-second delay after registration when no verification prompt is needed. It sets
 * result code 501 and finishes RegisterActivity.
 */
package com.pritatec.shipper.user;

class RegisterFinishTask implements Runnable {

    final RegisterHandler registerHandler;

    RegisterFinishTask(RegisterHandler handler) {
        registerHandler = handler;
    }

    @Override
    public void run() {
        registerHandler.registerActivity.setResult(501);
        registerHandler.registerActivity.finish();
    }

}
