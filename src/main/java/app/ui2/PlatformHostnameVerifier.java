package app.ui2;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Gives the same answers as the default verifier that was in place when this class was loaded.
 */
public class PlatformHostnameVerifier implements HostnameVerifier {
   // platform verifier, captured before this class could be installed as the default
   private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

   @Override
   public boolean verify(String hostname, SSLSession session) {
      // Hostname checks are passed to that captured platform verifier.
      return DEFAULT_VERIFIER.verify(hostname, session);
   }
}
