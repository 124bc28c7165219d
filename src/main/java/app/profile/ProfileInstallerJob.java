/*
 * Holds what one baseline-profile install needs: the executor that results are posted to, the
 * listener, the asset name and the target file. The constructor picks the profile header expected
 * on this device's SDK level. openProfile opens the asset and turns a missing or compressed asset
 * into a null stream. postResult hands each result code to the executor inside a ResultTask, so
 * results arrive on the executor's thread and not on the caller's.
 */
package app.profile;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

import tasks.ResultTask;

public final class ProfileInstallerJob {
   public byte[] buffer;
   public ProfileData[] profile;
   public boolean done;
   /**
    * Null on SDK levels outside 24 to 34. Within that range the levels are grouped, for example
    * SDK 29 falls in 28 to 30 and gets HEADER_28, and SDK 33 gets HEADER_31.
    */
   public final byte[] expectedHeader;
   public final Executor executor;
   public final File profileFile;
   public final String profileName;
   public final ProfileInstallListener resultListener;

   public ProfileInstallerJob(AssetManager assetManager, Executor executor, ProfileInstallListener resultListener, String profileName, File profileFile) {
      byte[] expectedHeader;
      this.executor = executor;
      this.resultListener = resultListener;
      this.profileName = profileName;
      this.profileFile = profileFile;
      if (Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT <= 34) {
         switch (Build.VERSION.SDK_INT) {
            case 24:
            case 25:
                  expectedHeader = ProfileHeaders.HEADER_24;
                  break;
            case 26:
                  expectedHeader = ProfileHeaders.HEADER_26;
                  break;
            case 27:
                  expectedHeader = ProfileHeaders.HEADER_27;
                  break;
            case 28:
            case 29:
            case 30:
                  expectedHeader = ProfileHeaders.HEADER_28;
                  break;
            case 31:
            case 32:
            case 33:
            case 34:
                  expectedHeader = ProfileHeaders.HEADER_31;
                  break;
            default:
                  expectedHeader = null;
                  break;
         }
      } else {
         expectedHeader = null;
      }

      this.expectedHeader = expectedHeader;
   }

   /**
    * Returns null instead of throwing when the asset is missing. AssetManager.openFd throws
    * FileNotFoundException for assets stored compressed, and a message containing "compressed" is
    * reported to the listener first. Other IOExceptions propagate to the caller.
    */
   public final FileInputStream openProfile(AssetManager assetManager, String profileName) throws IOException {
      try {
         return assetManager.openFd(profileName).createInputStream();
      } catch (FileNotFoundException exception) {
         String message = exception.getMessage();
         if (message != null && message.contains("compressed")) {
            this.resultListener.onProfileCompressed();
         }

         return null;
      }
   }

   /**
    * Runs on the executor rather than inline, so the listener is never called on the caller's
    * stack by this method.
    */
   public final void postResult(int resultCode, Serializable diagnostic) {
      this.executor.execute(new ResultTask(resultCode, 2, this, diagnostic));
   }
}
