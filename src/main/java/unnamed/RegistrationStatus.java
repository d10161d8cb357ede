/*
 * Lists the five states that an InstallationEntry's status can take.
 */
package unnamed;

public enum RegistrationStatus {
    ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR
}
