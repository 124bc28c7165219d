/*
 * Callback contract for reporting an install result code and a compressed-profile diagnostic.
 */
package app.profile;

import java.io.Serializable;

public interface ProfileInstallListener {
   void onResult(int resultCode, Serializable diagnostic);

   void onProfileCompressed();
}
