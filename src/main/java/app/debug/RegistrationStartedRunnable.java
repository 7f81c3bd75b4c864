/*
 * A Task whose run only logs the fixed message "registrationStarted" through Logger2.
 */
package app.debug;

import actions.Task;

import events.Logger2;

public final class RegistrationStartedRunnable implements Task {
    @Override // actions.Task
    public final void run() {
        Logger2.log("registrationStarted");
    }
}
