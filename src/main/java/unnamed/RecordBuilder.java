/*
 * A mutable builder whose public fields are set directly, one by one, and then turned into an
 * InstallationEntry by build.
 */
package unnamed;

public final class RecordBuilder {
    public final int kind;
    public String fid;
    public RegistrationStatus status;
    public String authToken;
    public String refreshToken;
    public long tokenCreationEpochInSecs;
    public long expiresInSecs;
    public String fisError;

    public RecordBuilder(int kind) {
        this.kind = kind;
    }

    public void setStatus(RegistrationStatus status) {
        this.status = status;
    }

    /**
     * Passes the fields in the order the entry's constructor expects; any field left unset goes in
     * as null or 0.
     */
    public InstallationEntry build() {
        return new InstallationEntry(fid, status, authToken, refreshToken, tokenCreationEpochInSecs, expiresInSecs, fisError);
    }
}
