/*
 * Immutable record of a Firebase installation: its id, registration status, auth and refresh
 * tokens, token lifetime and creation time in seconds, and an error string. a() copies every field
 * into a new mutable PaymentHandler. equals and hashCode both work over the same seven fields,
 * with null-safe checks for the strings. Both also dereference registrationStatus, so it must not
 * be null.
 */
package unnamed;

import com.google.firebase.installations.local.PersistedInstallation;

public final class PersistedInstallationEntry {
  public final String authToken;
  public final long expiresInSecs;
  public final String fisError;
  public final String firebaseInstallationId;
  public final String refreshToken;
  public final PersistedInstallation.RegistrationStatus registrationStatus;
  public final long tokenCreationEpochInSecs;

  public PersistedInstallationEntry(String firebaseInstallationId, PersistedInstallation.RegistrationStatus registrationStatus, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
    this.firebaseInstallationId = firebaseInstallationId;
    this.registrationStatus = registrationStatus;
    this.authToken = authToken;
    this.refreshToken = refreshToken;
    this.expiresInSecs = expiresInSecs;
    this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
    this.fisError = fisError;
  }

  /**
   * Builds a fresh PaymentHandler on each call; the two long fields are boxed with Long.valueOf,
   * so the handler receives non-null Long values.
   */
  public final PaymentHandler a() {
    PaymentHandler paymentHandler = new PaymentHandler();
      paymentHandler.installationId = this.firebaseInstallationId;
      paymentHandler.registrationStatus = this.registrationStatus;
      paymentHandler.authToken = this.authToken;
      paymentHandler.refreshToken = this.refreshToken;
      paymentHandler.expiresInSecs = Long.valueOf(this.expiresInSecs);
      paymentHandler.tokenCreationEpochInSecs = Long.valueOf(this.tokenCreationEpochInSecs);
      paymentHandler.fisError = this.fisError;
    return paymentHandler;
  }

  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // instanceof is false for null, so null and objects of other types fall through to false.
    if (obj instanceof PersistedInstallationEntry) {
      PersistedInstallationEntry persistedInstallationEntry = (PersistedInstallationEntry)obj;
      String str = persistedInstallationEntry.firebaseInstallationId;
      String str2 = this.firebaseInstallationId;
      if ((str2 == null ? str == null: str2.equals(str))
              && this.registrationStatus.equals(persistedInstallationEntry.registrationStatus)) {
        str = persistedInstallationEntry.authToken;
        str2 = this.authToken;
        if ((str2 == null ? str == null: str2.equals(str))) {
          str = persistedInstallationEntry.refreshToken;
          str2 = this.refreshToken;
          if ((str2 == null ? str == null: str2.equals(str))
                  && this.expiresInSecs == persistedInstallationEntry.expiresInSecs
                  && this.tokenCreationEpochInSecs == persistedInstallationEntry.tokenCreationEpochInSecs) {
            // str2 now holds the other entry's fisError and str3 holds this entry's, the reverse
            // of the earlier roles.
            str2 = persistedInstallationEntry.fisError;
            String str3 = this.fisError;
            if ((str3 == null ? str2 == null: str3.equals(str2))) {
              return true;
            }
          }
        }
      }
    }

    return false;
  }

  public final int hashCode() {
    int i;
    int j;
    String str = this.firebaseInstallationId;
    int k = 0;
    int m = 0;
    if (str == null) {
      i = 0;
    } else {
      i = str.hashCode();
    }
    str = this.authToken;
    if (str == null) {
      j = 0;
    } else {
      j = str.hashCode();
    }
    str = this.refreshToken;
    if (str != null) {
      k = str.hashCode();
    }
    str = this.fisError;
    if (str != null) {
      m = str.hashCode();
    }
    // Starts from the id hash xor 1000003, then for each later field multiplies by 1000003 and
    // xors in that field's hash. Longs fold their high and low halves together, so an
    // expiresInSecs of 3600 contributes 3600.
    return ((((((i ^ 1000003) * 1000003 ^ this.registrationStatus.hashCode()) * 1000003 ^ j) * 1000003 ^ k) * 1000003 ^ (int)(this.expiresInSecs >>> 32L ^ this.expiresInSecs)) * 1000003 ^ (int)(this.tokenCreationEpochInSecs >>> 32L ^ this.tokenCreationEpochInSecs)) * 1000003 ^ m;
  }

  /**
   * Lists all seven fields in constructor order, the token values included.
   */
  public final String toString() {
    StringBuilder sb = new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=");
    sb.append(this.firebaseInstallationId);
    sb.append(", registrationStatus=");
    sb.append(this.registrationStatus);
    sb.append(", authToken=");
    sb.append(this.authToken);
    sb.append(", refreshToken=");
    sb.append(this.refreshToken);
    sb.append(", expiresInSecs=");
    sb.append(this.expiresInSecs);
    sb.append(", tokenCreationEpochInSecs=");
    sb.append(this.tokenCreationEpochInSecs);
    sb.append(", fisError=");
    return StringUtils.concat(sb, this.fisError, "}");
  }
}
