// Stand-in for Firebase Installations' registration status of a persisted entry (renamed).
package app.install;

public enum RegistrationStatus {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
