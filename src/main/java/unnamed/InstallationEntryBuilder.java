/*
 * Gathers the parts of an installation entry in untyped fields and builds it once three required
 * ones are set; by the casts and messages, entrance carries the registration status, productId the
 * expiry in seconds and categoryStyle the token creation time in seconds.
 */
package unnamed;

import com.google.firebase.installations.local.PersistedInstallation;

/**
 * Builds an installation entry from the fields set on it. It stood inside BillingPopupController,
 * which the decompiler had merged from several classes.
 */
public final class InstallationEntryBuilder {
   public Object popupWindow;
   public Object productId;
   public Object activity;
   public Object categoryStyle;
   public Object categoryId;
   public Object actionType;
   public Object entrance;

   public InstallationEntry build() {
      String missing;
      // Each unset required field appends a space and its property name, so with entrance and
      // categoryStyle null the message ends in " registrationStatus tokenCreationEpochInSecs".
      if ((PersistedInstallation.RegistrationStatus) this.entrance == null) {
         missing = " registrationStatus";
      } else {
         missing = "";
      }

      if ((Long) this.productId == null) {
         missing = missing.concat(" expiresInSecs");
      }

      if ((Long) this.categoryStyle == null) {
         missing = missing.concat(" tokenCreationEpochInSecs");
      }

      if (missing.isEmpty()) {
         return new InstallationEntry((String) this.activity, (PersistedInstallation.RegistrationStatus) this.entrance, (String) this.actionType, (String) this.popupWindow, (Long) this.productId, (Long) this.categoryStyle, (String) this.categoryId);
      }

      Diagnostics.fail("Missing required properties:".concat(missing));
      return null;
   }
}
