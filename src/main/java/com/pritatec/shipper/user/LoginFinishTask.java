/*
 * Runs after a successful login that needs no verification prompt, setting result code 501 on
 * LoginActivity and then finishing it.
 */
package com.pritatec.shipper.user;

class LoginFinishTask implements Runnable {

    final LoginHandler loginHandler;

    LoginFinishTask(LoginHandler handler) {
        loginHandler = handler;
    }

    @Override
    public void run() {
        loginHandler.loginActivity.setResult(501);
        loginHandler.loginActivity.finish();
    }

}
