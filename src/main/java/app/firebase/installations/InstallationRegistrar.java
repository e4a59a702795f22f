/*
 * Runs one Firebase Installations registrar job, chosen by kind: kinds 0 and 1 both call refresh,
 * and any other kind reads the persisted installation entry and moves it forward. That path reads
 * the entry under locks, then either registers or generates a new entry. It saves the result and
 * logs the transition, saves the auth token once registered, and ends in notifySuccess or
 * notifyFailure.
 */
package app.firebase.installations;

import com.google.android.gms.internal.measurement.U1_2;

import core.AppInfo;
import storage.InstallationEntry;
import storage.RegistrationState;

import java.io.IOException;

public final class InstallationRegistrar implements Runnable {
    public final int kind;
    public final Registrar registrar;

    public InstallationRegistrar(Registrar registrar, int kind) {
        this.kind = kind;
        this.registrar = registrar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.registrar.refresh();
                return;
            case 1:
                this.registrar.refresh();
                return;
            default:
                Registrar registrar = this.registrar;
                InstallationEntry persistedInstallationFid;
                // The static lock serialises reads within the process, and the cross-process lock
                // is released in finally even if readPersisted throws; a null lock skips the
                // release.
                synchronized (Registrar.lock) {
                    AppInfo firebaseApp = registrar.firebaseApp;
                    firebaseApp.checkNotDeleted();
                    U1_2 crossProcessLock = U1_2.a(firebaseApp.applicationContext);
                    try {
                        persistedInstallationFid = registrar.persistence.readPersisted();
                    } finally {
                        if (crossProcessLock != null) {
                            crossProcessLock.q();
                        }
                    }
                }
                RegistrationState registrationStatus2 = RegistrationState.REGISTER_ERROR;
                InstallationEntry updatedInstallationFid;
                try {
                    RegistrationState registrationStatus = persistedInstallationFid.status;
                    // Entries in REGISTER_ERROR or UNREGISTERED are registered again, while other
                    // statuses go through the validator, and a rejected entry ends the job with
                    // nothing saved or notified.
                    if (registrationStatus == registrationStatus2 || registrationStatus == RegistrationState.UNREGISTERED) {
                        updatedInstallationFid = registrar.register(persistedInstallationFid);
                    } else {
                        if (!registrar.validator.isValid(persistedInstallationFid)) {
                            return;
                        }
                        updatedInstallationFid = registrar.generate(persistedInstallationFid);
                    }
                } catch (InstallationsException e) {
                    registrar.notifyFailure(e);
                    return;
                }
                registrar.saveEntry(updatedInstallationFid);
                registrar.logTransition(persistedInstallationFid, updatedInstallationFid);
                if (updatedInstallationFid.status == RegistrationState.REGISTERED) {
                    registrar.saveToken(updatedInstallationFid.authToken);
                }
                RegistrationState registrationStatus4 = updatedInstallationFid.status;
                // A REGISTER_ERROR result is saved and logged first, then reported as a failure.
                if (registrationStatus4 == registrationStatus2) {
                    InstallationsErrorStatus status = InstallationsErrorStatus.BAD_CONFIG;
                    registrar.notifyFailure(new InstallationsException());
                    return;
                }
                boolean needsNewId = true;
                // needsNewId stays true only for NOT_GENERATED or ATTEMPT_MIGRATION, so for
                // example a NOT_GENERATED result fails with a request to retry.
                if (registrationStatus4 != RegistrationState.NOT_GENERATED && registrationStatus4 != RegistrationState.ATTEMPT_MIGRATION) {
                    needsNewId = false;
                }
                if (needsNewId) {
                    registrar.notifyFailure(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    return;
                }
                // Only the remaining statuses reach success, for example REGISTERED after its
                // token was saved.
                registrar.notifySuccess(updatedInstallationFid);
                return;
        }
    }
}
