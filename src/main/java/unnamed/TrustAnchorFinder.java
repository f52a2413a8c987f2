/*
 * Finds the trusted certificate that anchors a given certificate by invoking a reflected method on
 * an X509TrustManager and unwrapping the TrustAnchor it returns. Equality and hashing use both the
 * trust manager and the method, so two finders are equal only when they wrap an equal pair.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class TrustAnchorFinder implements CertificateCleaner {
   public final X509TrustManager trustManager;
   // Reflective lookup of the trust anchor for a certificate.
   public final Method findMethod;

   public TrustAnchorFinder(X509TrustManager trustManager, Method findMethod) {
      this.findMethod = findMethod;
      this.trustManager = trustManager;
   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (!(other instanceof TrustAnchorFinder)) {
            return false;
         }

         if (!this.trustManager.equals(((TrustAnchorFinder)other).trustManager) || !this.findMethod.equals(((TrustAnchorFinder)other).findMethod)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int hash = this.trustManager.hashCode();
      return this.findMethod.hashCode() * 31 + hash;
   }

   @Override
   public final X509Certificate findTrustedCert(X509Certificate certificate) {
      try {
         // The reflected method must accept the certificate and return a TrustAnchor or null, or
         // the cast throws.
         TrustAnchor anchor = (TrustAnchor)this.findMethod.invoke(this.trustManager, certificate);
         if (anchor != null) {
            X509Certificate trusted = anchor.getTrustedCert();
            return trusted;
         } else {
            return null;
         }
      } catch (IllegalAccessException e) {
         // An access failure is rethrown through ErrorFactory, while an exception raised inside
         // the invoked method counts as no anchor and yields null.
         throw ErrorFactory.create("unable to get issues and signature", e);
      } catch (InvocationTargetException e) {
         return null;
      }
   }
}
