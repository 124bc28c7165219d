/*
 * Builds fixed-layout request frames for an external device, hands them to
 * AppSettings.instance.send and, for queries, polls AppSettings.receive until a matching reply
 * arrives or the attempt budget runs out, with several queries copying decoded fields into static
 * AppSettings2 state. A frame is the header from fillFrameHeader, a command byte at offset 6, a
 * byte 7 of 1, 2 or 3, a byte 8 of 1, the payload and a closing 0xf7; a reply matches when it
 * echoes bytes 6 and 7 and carries 2 at offset 8. Polling sleeps 10 ms per attempt on the calling
 * thread, so each wait blocks it for about 0.3 s up to about 4 s. Instances, told apart by kind,
 * also serve as platform callbacks for preference summaries, window-inset padding,
 * profile-installer logging and menus. Two static helpers build a calendar item style from theme
 * attributes and delete text around a cursor without splitting surrogate pairs or replacement
 * spans.
 */
package device.protocol;

import styles.StyleableAttrs;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.internal.ViewUtils.RelativePadding;

import app.recorder.PageItem;

import androidx.core.view.WindowInsetsCompat;

import android.text.style.ReplacementSpan;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import java.io.Serializable;
import java.util.UUID;

import app.profile.ProfileInstallListener;
import app.ble.AppSettings;
import app.ble.AppSettings2;

import layout.LayoutSpec;
import androidx.core.util.Preconditions;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.ShapeAppearanceModel;


import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import android.util.Pair;
import insets.InsetsListener;
import insets.PaddingState;
import compat.InsetsSnapshot;
import text.TextEncoding;
import ui.menu.CalibrationFragment;

public class DeviceProtocol implements InsetsListener, ProfileInstallListener, CalibrationFragment {
   /**
    * Selects per-instance behavior: provideSummary checks for 23, the profile-installer callbacks
    * check for 25, and the two specialized constructors fix it at 21 and 2; being final, it cannot
    * change after construction.
    */
   public final int kind;

   public static DeviceProtocol primaryInstance;
   public static DeviceProtocol secondaryInstance;
   public static DeviceProtocol tertiaryInstance;

   /**
    * Sends parameter and value as single bytes under command 0x08 with byte 7 set to 2, then polls
    * up to 100 times for a reply echoing 0x08, 2 and 2 in bytes 6 to 8. Returns true on that reply
    * and false after roughly a second without one; the reply payload is not read.
    */
   public static boolean setParameterAndVerify(int parameter, int value) {
      // The buffer holds 32 bytes but only the first 12 are sent; in every frame here the length
      // passed to send counts up to and including the 0xf7 byte, and the unused tail stays zero.
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x08;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) parameter;
      bytes[10] = (byte) value;
      bytes[11] = (byte) 0xf7;
      AppSettings.instance.send(12, bytes);

      // Each pass sleeps 10 ms before polling, so even a reply already waiting is seen only after
      // the first sleep; an interrupt during the sleep is ignored and the loop carries on.
      for (int i1 = 0; i1 < 0x64; ++i1) {
         try {
            Thread.sleep(0xaL);
         } catch (InterruptedException ignored) {
         }

         // A packet counts only when its first element is nonzero and bytes 6, 7 and 8 equal the
         // request's command, the same byte 7 and 2 in place of the request's 1; any other packet
         // is passed over and polling continues.
         Pair packet = AppSettings.receive();
         if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 8
                 && ((byte[]) packet.second)[7] == 2 && ((byte[]) packet.second)[8] == 2) {
            return true;
         }
      }

      return false;
   }

   /**
    * Requests command 0x45 with byte 7 = 2 and i in byte 9, waiting up to 150 polls, about 1.5 s.
    * On a match it copies 13 reply bytes, offsets 10 to 22, into one of two AppSettings2 arrays
    * and returns the reply's byte 9; on timeout it returns -1 and leaves both arrays untouched.
    */
   public static int readTableFor(int i) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x45;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) i;
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);

      for (int i1 = 0; i1 < 0x96; ++i1) {
         try {
            Thread.sleep(0xaL);
         } catch (InterruptedException ignored) {
         }

         Pair packet = AppSettings.receive();
         if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 69
                 && ((byte[]) packet.second)[7] == 2 && ((byte[]) packet.second)[8] == 2) {
            // Index 3 fills savedTuningOffsets; every other index, including out-of-range ones,
            // fills tuningOffsets. Reply bytes are signed, so a byte 0xfe is stored as -2.
            boolean swap = i == 3;
            if (swap) {
               for (int m = 0; m < 0xd; ++m) {
                  AppSettings2.savedTuningOffsets[m] = (int) ((byte[]) packet.second)[m + 10];
               }
            } else {
               for (int m = 0; m < 0xd; ++m) {
                  AppSettings2.tuningOffsets[m] = (int) ((byte[]) packet.second)[m + 10];
               }
            }
            // Returned as a signed byte, so the result lies between -128 and 127.
            return (int) ((byte[]) packet.second)[9];
         }
      }

      return -1;
   }

   /**
    * Only b is split into two 4-bit fields: b = 0xAB sends 0x0A in byte 11 and 0x0B in byte 12. r,
    * g and brightness go out as single bytes, keeping only their low 8 bits.
    */
   public static void sendRgbColor(int r, int g, int b, int brightness) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x07;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) r;
      bytes[10] = (byte) g;
      bytes[11] = (byte) ((b >> 4) & 0x0f);
      bytes[12] = (byte) (b & 0x0f);
      bytes[13] = (byte) brightness;
      bytes[14] = (byte) 0xf7;
      AppSettings.instance.send(15, bytes);
   }

   /**
    * Sends command 0x42 with i in byte 9 and does not wait for a reply; the other void send and
    * store methods below follow the same send-only pattern.
    */
   public static void sendSetChannel(int i) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x42;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) i;
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);
   }

   /**
    * Store frames use byte 7 = 3 with no payload and share their command byte with a byte-7-2
    * setter; 0x05 here pairs with sendKeyDepth.
    */
   public static void saveKeyDepth() {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x05;
      bytes[7] = (byte) 0x03;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) 0xf7;
      AppSettings.instance.send(10, bytes);
   }

   /**
    * Shares command 0x01 with sendTuning.
    */
   public static void storeTuning() {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x01;
      bytes[7] = (byte) 0x03;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) 0xf7;
      AppSettings.instance.send(10, bytes);
   }

   /**
    * Shares command 0x7a with sendSpeedSetting.
    */
   public static void storeSpeedSetting() {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x7a;
      bytes[7] = (byte) 0x03;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) 0xf7;
      AppSettings.instance.send(10, bytes);
   }

   /**
    * The device value is one less than the argument: 1 sends 0. The same applies to sendTouchLevel,
    * sendSecondaryLevel and sendLevelSetting.
    */
   public static void sendSpeedSetting(int i) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x7a;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      // For i = 0 the cast yields (byte) -1, which goes out as 0xff.
      bytes[9] = (byte) (i - 1);
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);
   }

   /**
    * Shares command 0x15 with sendLevel.
    */
   public static void commitLevels() {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x15;
      bytes[7] = (byte) 0x03;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) 0xf7;
      AppSettings.instance.send(10, bytes);
   }

   /**
    * Shares command 0x47 with sendDamperEffect.
    */
   public static void commitDamperEffect() {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x47;
      bytes[7] = (byte) 0x03;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) 0xf7;
      AppSettings.instance.send(10, bytes);
   }

   /**
    * The volume goes out unchanged; arguments above 127 travel as negative bytes, and values above
    * 255 lose their high bits.
    */
   public static void sendSetVolume(int i) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x59;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) i;
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);
   }

   /**
    * Pairs with storeTouchLevel under command 0x09.
    */
   public static void sendTouchLevel(int i) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x09;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) (i - 1);
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);
   }

   /**
    * Pairs with storeSecondaryLevel under command 0x5c.
    */
   public static void sendSecondaryLevel(int i) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x5c;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) (i - 1);
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);
   }

   /**
    * Pairs with storeLevelSetting under command 0x79.
    */
   public static void sendLevelSetting(int i) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x79;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) (i - 1);
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);
   }

   /**
    * Offsets the argument by 26 (0x1a) so that negative inputs travel as non-negative bytes: i =
    * -26 sends 0, i = 0 sends 26, i = 26 sends 52.
    */
   public static void sendTuning(int i) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x01;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) (i + 0x1a);
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);
   }

   /**
    * Adds 2 before sending: i = -2 sends 0 and i = 3 sends 5.
    */
   public static void sendKeyDepth(int i) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x05;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) (i + 2);
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);
   }

   /**
    * Adds 5 before sending: -5 sends 0, 0 sends 5 and 5 sends 10; storeTranspose shares command
    * 0x04.
    */
   public static void sendTranspose(int i) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x04;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) (i + 5);
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);
   }

   /**
    * Sends i unchanged under 0x49, which storeTemporaryKeys shares.
    */
   public static void sendTemporaryKeys(int i) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x49;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) i;
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);
   }

   /**
    * i goes into byte 9 unchanged while offset is shifted by 10: offset -10 sends 0, 0 sends 10
    * and 3 sends 13.
    */
   public static void sendSetOffset(int i, int offset) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x06;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) i;
      bytes[10] = (byte) (offset + 0xa);
      bytes[11] = (byte) 0xf7;
      AppSettings.instance.send(12, bytes);
   }

   /**
    * Adds 5 like sendTranspose: -5 sends 0 and 2 sends 7; storeSelectedLevel shares command 0x7b.
    */
   public static void sendSelectedLevel(int i) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x7b;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) (i + 5);
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);
   }

   /**
    * Uses byte 7 = 3 with a payload, under the same command 0x08 that setParameterAndVerify sends
    * with byte 7 = 2.
    */
   public static void sendSetModeA(int i) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x08;
      bytes[7] = (byte) 0x03;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) i;
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);
   }

   /**
    * Uses byte 7 = 3 with a payload under 0x06, the command sendSetOffset sends with byte 7 = 2.
    */
   public static void sendSetModeB(int i) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x06;
      bytes[7] = (byte) 0x03;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) i;
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);
   }

   /**
    * Sends i unchanged under command 0x1b; no store frame for this command appears here.
    */
   public static void sendPinoType(int i) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x1b;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) i;
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);
   }

   /**
    * Pairs with storePort under command 0x5a.
    */
   public static void sendPort(int i) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x5a;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) i;
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);
   }

   /**
    * Subtracts 5 before sending: i = 5 sends 0 and i = 12 sends 7; storeNoteRepeat shares command
    * 0x0d.
    */
   public static void sendNoteRepeat(int i) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x0d;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) (i - 5);
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);
   }

   /**
    * The value goes out as is; commitDamperEffect sends the matching byte-7-3 frame.
    */
   public static void sendDamperEffect(int i) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x47;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) i;
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);
   }

   public static void storeLevelSetting() {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x79;
      bytes[7] = (byte) 0x03;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) 0xf7;
      AppSettings.instance.send(10, bytes);
   }

   /**
    * Sends i unchanged; storePrimaryLevel shares command 0x71.
    */
   public static void sendPrimaryLevel(int i) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x71;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) i;
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);
   }

   /**
    * Sends i unchanged under 0x58; no store frame for this command appears here.
    */
   public static void sendSetSpeed(int i) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x58;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) i;
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);
   }

   /**
    * Sends two raw bytes in bytes 9 and 10; commitLevels shares command 0x15.
    */
   public static void sendLevel(int first, int second) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x15;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) first;
      bytes[10] = (byte) second;
      bytes[11] = (byte) 0xf7;
      AppSettings.instance.send(12, bytes);
   }

   public static void storeTemporaryKeys() {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x49;
      bytes[7] = (byte) 0x03;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) 0xf7;
      AppSettings.instance.send(10, bytes);
   }

   public static void storeSelectedLevel() {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x7b;
      bytes[7] = (byte) 0x03;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) 0xf7;
      AppSettings.instance.send(10, bytes);
   }

   public static void storeSecondaryLevel() {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x5c;
      bytes[7] = (byte) 0x03;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) 0xf7;
      AppSettings.instance.send(10, bytes);
   }

   // Common header bytes of every request frame.
   public static void fillFrameHeader(byte[] bytes) {
      // Writes only bytes 0 to 5; every caller then fills byte 6 onward and the terminator itself.
      bytes[0] = (byte) 0xf0;
      bytes[1] = (byte) 0x00;
      bytes[2] = (byte) 0x20;
      bytes[3] = (byte) 0x00;
      bytes[4] = (byte) 0x08;
      bytes[5] = (byte) 0x02;
   }

   /**
    * Requests command 0x02 with byte 7 = 1 and polls up to 50 times, about 0.5 s. On a match it
    * stores byte 9 as reverbType and byte 10 minus one as reverbLevel, so a reply of 5 stores 4
    * and a reply of 0 stores -1; on timeout soundData is left unchanged.
    */
   public static boolean readParamsA() {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x02;
      bytes[7] = (byte) 0x01;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) 0xf7;
      AppSettings.instance.send(10, bytes);

      for (int i = 0; i < 0x32; ++i) {
         try {
            Thread.sleep(0xaL);
         } catch (InterruptedException ignored) {
         }

         Pair packet = AppSettings.receive();
         if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 2
                 && ((byte[]) packet.second)[7] == 1 && ((byte[]) packet.second)[8] == 2) {
            AppSettings2.soundData.reverbType = ((byte[]) packet.second)[9];
            AppSettings2.soundData.reverbLevel = (byte) (((byte[]) packet.second)[10] - 1);
            return true;
         }
      }

      return false;
   }

   /**
    * Polls up to 50 times for the 0x75 reply. dual, tone and fixedVelocityUp come from bytes 9, 10
    * and 12 on every match; the other nine fields, from byte 11 and bytes 13 to 20, are written
    * only when byte 9 is 1 and otherwise keep their earlier values.
    */
   public static boolean readSettingsA() {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x75;
      bytes[7] = (byte) 0x01;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) 0xf7;
      AppSettings.instance.send(10, bytes);

      for (int i = 0; i < 0x32; ++i) {
         try {
            Thread.sleep(0xaL);
         } catch (InterruptedException ignored) {
         }

         Pair packet = AppSettings.receive();
         if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 117
                 && ((byte[]) packet.second)[7] == 1 && ((byte[]) packet.second)[8] == 2) {
            AppSettings2.soundData.dual = ((byte[]) packet.second)[9];
            AppSettings2.soundData.tone = ((byte[]) packet.second)[10];
            AppSettings2.soundData.fixedVelocityUp = ((byte[]) packet.second)[12];
            if (((byte[]) packet.second)[9] == 1) {
               AppSettings2.soundData.toneLo = ((byte[]) packet.second)[11];
               AppSettings2.soundData.fixedVelocityLo = ((byte[]) packet.second)[13];
               AppSettings2.soundData.octaveUp = ((byte[]) packet.second)[14];
               AppSettings2.soundData.octaveLo = ((byte[]) packet.second)[15];
               AppSettings2.soundData.volumeUp = ((byte[]) packet.second)[16];
               AppSettings2.soundData.volumeLo = ((byte[]) packet.second)[17];
               AppSettings2.soundData.splitMode = ((byte[]) packet.second)[18];
               AppSettings2.soundData.splitPoint = ((byte[]) packet.second)[19];
               AppSettings2.soundData.pedal = ((byte[]) packet.second)[20];
            }

            return true;
         }
      }

      return false;
   }

   /**
    * Puts index in byte 9 and routes reply byte 10 into the soundData field chosen by index 0 to
    * 9, with index 6 also taking byte 11 as splitPoint. Any other index still returns true once a
    * reply arrives, storing nothing; sendTripleB writes under the same command 0x76.
    */
   public static boolean readSettingByIndex(byte index) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x76;
      bytes[7] = (byte) 0x01;
      bytes[8] = (byte) 0x01;
      bytes[9] = index;
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);

      for (int i = 0; i < 0x32; ++i) {
         try {
            Thread.sleep(0xaL);
         } catch (InterruptedException ignored) {
         }

         Pair packet = AppSettings.receive();
         if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 118
                 && ((byte[]) packet.second)[7] == 1 && ((byte[]) packet.second)[8] == 2) {
            switch (index) {
               case 0:
                  AppSettings2.soundData.tone = ((byte[]) packet.second)[10];
                  break;
               case 1:
                  AppSettings2.soundData.toneLo = ((byte[]) packet.second)[10];
                  break;
               case 2:
                  AppSettings2.soundData.octaveUp = ((byte[]) packet.second)[10];
                  break;
               case 3:
                  AppSettings2.soundData.octaveLo = ((byte[]) packet.second)[10];
                  break;
               case 4:
                  AppSettings2.soundData.volumeUp = ((byte[]) packet.second)[10];
                  break;
               case 5:
                  AppSettings2.soundData.volumeLo = ((byte[]) packet.second)[10];
                  break;
               case 6:
                  AppSettings2.soundData.splitMode = ((byte[]) packet.second)[10];
                  AppSettings2.soundData.splitPoint = ((byte[]) packet.second)[11];
                  break;
               case 7:
                  AppSettings2.soundData.pedal = ((byte[]) packet.second)[10];
                  break;
               case 8:
                  AppSettings2.soundData.fixedVelocityUp = ((byte[]) packet.second)[10];
                  break;
               case 9:
                  AppSettings2.soundData.fixedVelocityLo = ((byte[]) packet.second)[10];
                  break;
               default:
                  break;
            }
            return true;
         }
      }

      return false;
   }

   /**
    * Works like readParamsA for command 0x0a, except that effectLevel is clamped at zero: reply 3
    * stores 2, reply 1 stores 0 and reply 0 stores 0.
    */
   public static boolean readSettingsB() {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x0a;
      bytes[7] = (byte) 0x01;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) 0xf7;
      AppSettings.instance.send(10, bytes);

      for (int i = 0; i < 0x32; ++i) {
         try {
            Thread.sleep(0xaL);
         } catch (InterruptedException ignored) {
         }

         Pair packet = AppSettings.receive();
         if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 10
                 && ((byte[]) packet.second)[7] == 1 && ((byte[]) packet.second)[8] == 2) {
            AppSettings2.soundData.effectType = ((byte[]) packet.second)[9];
            AppSettings2.soundData.effectLevel = (byte) (((byte[]) packet.second)[10] - 1);
            // Replaces the -1 that the subtraction above yields when byte 10 is 0.
            if (((byte[]) packet.second)[10] == 0) {
               AppSettings2.soundData.effectLevel = (byte) 0x0;
            }

            return true;
         }
      }

      return false;
   }

   /**
    * Sends a zero in byte 9, then copies five consecutive reply bytes, 9 to 13, into eqBank and
    * the four eq band fields. sendPacketFour writes under the same command 0x57 with byte 7 = 2.
    */
   public static boolean readSettingsC() {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x57;
      bytes[7] = (byte) 0x01;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) 0;
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);

      for (int i = 0; i < 0x32; ++i) {
         try {
            Thread.sleep(0xaL);
         } catch (InterruptedException ignored) {
         }

         Pair packet = AppSettings.receive();
         if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 87
                 && ((byte[]) packet.second)[7] == 1 && ((byte[]) packet.second)[8] == 2) {
            AppSettings2.soundData.eqBank = ((byte[]) packet.second)[9];
            AppSettings2.soundData.eqLow = ((byte[]) packet.second)[10];
            AppSettings2.soundData.eqLMid = ((byte[]) packet.second)[11];
            AppSettings2.soundData.eqHMid = ((byte[]) packet.second)[12];
            AppSettings2.soundData.eqHigh = ((byte[]) packet.second)[13];
            return true;
         }
      }

      return false;
   }

   /**
    * Reads command 0x0c and stores reply byte 9 as soundData.transpose; sendSetLimitB writes under
    * the same command with byte 7 = 2.
    */
   public static boolean readValueFlag() {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x0c;
      bytes[7] = (byte) 0x01;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) 0xf7;
      AppSettings.instance.send(10, bytes);

      for (int i = 0; i < 0x32; ++i) {
         try {
            Thread.sleep(0xaL);
         } catch (InterruptedException ignored) {
         }

         Pair packet = AppSettings.receive();
         if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 12
                 && ((byte[]) packet.second)[7] == 1 && ((byte[]) packet.second)[8] == 2) {
            AppSettings2.soundData.transpose = ((byte[]) packet.second)[9];
            return true;
         }
      }

      return false;
   }

   /**
    * Reads 0x45 with byte 7 = 1 and stores byte 9 in calibrationState; readTableFor uses the same
    * command with byte 7 = 2.
    */
   public static boolean readStatusByte() {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x45;
      bytes[7] = (byte) 0x01;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) 0xf7;
      AppSettings.instance.send(10, bytes);

      for (int i = 0; i < 0x32; ++i) {
         try {
            Thread.sleep(0xaL);
         } catch (InterruptedException ignored) {
         }

         Pair packet = AppSettings.receive();
         if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 69
                 && ((byte[]) packet.second)[7] == 1 && ((byte[]) packet.second)[8] == 2) {
            AppSettings2.calibrationState = (int) ((byte[]) packet.second)[9];
            return true;
         }
      }

      return false;
   }

   /**
    * Waits only 30 polls, about 0.3 s. Reply bytes 9 to 12 are decoded with TextEncoding.charset
    * and the text is parsed into firmwareVersion.
    */
   public static boolean readVersionString() {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x48;
      bytes[7] = (byte) 0x01;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) 0xf7;
      AppSettings.instance.send(10, bytes);

      for (int i = 0; i < 0x1e; ++i) {
         try {
            Thread.sleep(0xaL);
         } catch (InterruptedException ignored) {
         }

         Pair packet = AppSettings.receive();
         if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 72
                 && ((byte[]) packet.second)[7] == 1 && ((byte[]) packet.second)[8] == 2) {
            byte[] digits = {((byte[]) packet.second)[9], ((byte[]) packet.second)[10],
                    ((byte[]) packet.second)[11], ((byte[]) packet.second)[12]};
            String text = new String(digits, TextEncoding.charset);
            // Double.parseDouble throws NumberFormatException when the four characters do not form
            // a number; nothing catches it here, so it reaches the caller instead of a false
            // return.
            AppSettings2.firmwareVersion = Double.parseDouble(text);
            return true;
         }
      }

      return false;
   }

   /**
    * Fetches 88 (0x58) entries of one table, one request per entry, each waiting up to 50 polls.
    * Results collect in a local buffer and are copied to AppSettings2.tuningTables[table] only
    * after all 88 arrive; a single timed-out entry returns false and leaves the stored table as it
    * was.
    */
   public static boolean readDataTable(int table) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x07;
      bytes[7] = (byte) 0x01;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) table;
      // Byte 10 stays open here and receives the entry index before each send, so one frame is
      // reused for all 88 requests.
      bytes[11] = (byte) 0xf7;
      byte[] buffer = new byte[0x58];

      for (int i = 0; i < 0x58; ++i) {
         bytes[10] = (byte) i;
         AppSettings.instance.send(12, bytes);

         int i1;
         for (i1 = 0; i1 < 0x32; ++i1) {
            try {
               Thread.sleep(0xaL);
            } catch (InterruptedException ignored) {
            }

            Pair packet = AppSettings.receive();
            if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 7
                    && ((byte[]) packet.second)[7] == 1 && ((byte[]) packet.second)[8] == 2) {
               // Each entry arrives as two 4-bit halves: byte 11 = 0x3 and byte 12 = 0x7 combine
               // to 0x37.
               buffer[i] = (byte) (((byte[]) packet.second)[11] << 4 | ((byte[]) packet.second)[12]);
               break;
            }
         }

         // i1 reaching 50 means the inner loop ran out without a break, so this entry got no
         // reply.
         if (i1 >= 0x32) {
            return false;
         }
      }

      for (int k = 0; k < 0x58; ++k) {
         // table indexes the first dimension directly, so it must name an existing row of
         // tuningTables holding at least 88 entries.
         AppSettings2.tuningTables[table][k] = buffer[k];
      }

      return true;
   }

   /**
    * Sends flag under 0x6a with byte 7 = 3 and reports only whether a matching reply came within
    * 100 polls; the reply content is not read.
    */
   public static boolean checkFlagA(byte flag) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x6a;
      bytes[7] = (byte) 0x03;
      bytes[8] = (byte) 0x01;
      bytes[9] = flag;
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);

      for (int i = 0; i < 0x64; ++i) {
         try {
            Thread.sleep(0xaL);
         } catch (InterruptedException ignored) {
         }

         Pair packet = AppSettings.receive();
         if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 106
                 && ((byte[]) packet.second)[7] == 3 && ((byte[]) packet.second)[8] == 2) {
            return true;
         }
      }

      return false;
   }

   /**
    * Same as checkFlagA but with byte 7 = 2 in both the request and the expected reply.
    */
   public static boolean checkFlagB(byte flag) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x6a;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = flag;
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);

      for (int i = 0; i < 0x64; ++i) {
         try {
            Thread.sleep(0xaL);
         } catch (InterruptedException ignored) {
         }

         Pair packet = AppSettings.receive();
         if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 106
                 && ((byte[]) packet.second)[7] == 2 && ((byte[]) packet.second)[8] == 2) {
            return true;
         }
      }

      return false;
   }

   /**
    * Waits up to 400 polls, about 4 s. When reply byte 9 is 0, bytes 10 to 14 are joined as five
    * 4-bit fields with byte 10 on top, so 1, 2, 3, 4, 5 give 0x12345; a nonzero byte 9 yields 0
    * and a timeout yields -1.
    */
   public static int readStatusWord(int index) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x50;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) index;
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);

      for (int i = 0; i < 0x190; ++i) {
         try {
            Thread.sleep(0xaL);
         } catch (InterruptedException ignored) {
         }

         Pair packet = AppSettings.receive();
         if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 80
                 && ((byte[]) packet.second)[7] == 2 && ((byte[]) packet.second)[8] == 2) {
            // readCounterValue splits values into this same five-field layout before sending.
            return ((byte[]) packet.second)[9] == 0 ? (((byte[]) packet.second)[10] << 0x10)
                    | (((byte[]) packet.second)[11] << 0xc) | (((byte[]) packet.second)[12] << 8)
                    | (((byte[]) packet.second)[13] << 4) | ((byte[]) packet.second)[14] : 0;
         }
      }

      return -1;
   }

   /**
    * Index 0 gets the long wait of 400 polls, about 4 s, and any other index gets 50. Returns
    * reply byte 9, or -1 on timeout.
    */
   public static int queryValue(int index, int value) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x40;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) index;
      bytes[10] = (byte) value;
      bytes[11] = (byte) 0xf7;
      AppSettings.instance.send(12, bytes);

      int k = index == 0 ? 0x190 : 0x32;

      for (int i = 0; i < k; ++i) {
         try {
            Thread.sleep(0xaL);
         } catch (InterruptedException ignored) {
         }

         Pair packet = AppSettings.receive();
         if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 64
                 && ((byte[]) packet.second)[7] == 2 && ((byte[]) packet.second)[8] == 2) {
            return (int) ((byte[]) packet.second)[9];
         }
      }

      return -1;
   }

   // Rebuilds each byte from its 7-bit payload and the matching bit of the trailing high-bit bytes.
   public static int readBlockA(int block, byte[] buffer) {
      // Only 11 bytes of this frame are sent. The reply carries 35 data bytes at offsets 10 to 44
      // and 5 high-bit bytes at 45 to 49, so buffer must hold at least 35 bytes.
      byte[] bytes = new byte[64];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x5e;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) block;
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);

      for (int i = 0; i < 0x32; ++i) {
         try {
            Thread.sleep(0xaL);
         } catch (InterruptedException ignored) {
         }

         Pair packet = AppSettings.receive();
         if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 94
                 && ((byte[]) packet.second)[7] == 2 && ((byte[]) packet.second)[8] == 2) {
            int out = 0;

            for (int k = 0; k < 5; ++k) {
               for (int l = 0; l < 7; ++l) {
                  // For entry l of group k, bit l of byte k + 45 is shifted by 7 - l into bit 7: l
                  // = 2 takes mask 0x04 and shifts it 5 places to 0x80. This undoes the packing
                  // that writeBlockA applies.
                  buffer[out] = (byte) ((((byte[]) packet.second)[k * 7 + l + 10])
                     | ((((byte[]) packet.second)[k + 45] & (1 << l)) << (7 - l)));
                  ++out;
               }
            }

            return 0;
         }
      }

      return -1;
   }

   /**
    * Decodes like readBlockA but over ten groups: 70 data bytes at reply offsets 10 to 79 and ten
    * high-bit bytes at 80 to 89, so buffer needs at least 70 bytes. Returns 0 on success and -1 on
    * timeout, leaving buffer untouched in that case.
    */
   public static int readBlockB(int block, byte[] buffer) {
      byte[] bytes = new byte[128];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x77;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) block;
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);

      for (int i = 0; i < 0x32; ++i) {
         try {
            Thread.sleep(0xaL);
         } catch (InterruptedException ignored) {
         }

         Pair packet = AppSettings.receive();
         if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 119
                 && ((byte[]) packet.second)[7] == 2 && ((byte[]) packet.second)[8] == 2) {
            int out = 0;

            for (int k = 0; k < 0xa; ++k) {
               for (int l = 0; l < 7; ++l) {
                  buffer[out] = (byte) ((((byte[]) packet.second)[k * 7 + l + 10])
                     | ((((byte[]) packet.second)[k + 80] & (1 << l)) << (7 - l)));
                  ++out;
               }
            }

            return 0;
         }
      }

      return -1;
   }

   /**
    * Four single-byte arguments fill bytes 9 to 12 with the terminator at 13; waits up to 400
    * polls and returns reply byte 9, or -1 on timeout.
    */
   public static int readCalibrationValue(int first, int second, int third, int fourth) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x41;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) first;
      bytes[10] = (byte) second;
      bytes[11] = (byte) third;
      bytes[12] = (byte) fourth;
      bytes[13] = (byte) 0xf7;
      AppSettings.instance.send(14, bytes);

      for (int i1 = 0; i1 < 0x190; ++i1) {
         try {
            Thread.sleep(0xaL);
         } catch (InterruptedException ignored) {
         }

         Pair packet = AppSettings.receive();
         if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 65
                 && ((byte[]) packet.second)[7] == 2 && ((byte[]) packet.second)[8] == 2) {
            return (int) ((byte[]) packet.second)[9];
         }
      }

      return -1;
   }

   // Sends the low 7 bits of each byte; the high bits of every group of 7 are packed into trailing bytes.
   public static int writeBlockA(int block, byte[] data) {
      // data must supply at least 35 bytes, five groups of seven, or the packing loop throws
      // ArrayIndexOutOfBoundsException.
      byte[] bytes = new byte[64];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x5f;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) block;
      byte[] highBits = new byte[5];
      int pos = 10;

      for (int i = 0; i < 5; ++i) {
         highBits[i] = 0;

         for (int k = 0; k < 7; ++k) {
            byte value = data[i * 7 + k];
            bytes[pos] = (byte) (value & 0x7f);
            // value & 0x80 is 0x80 or 0 after int promotion; shifting it right by 7 - k moves it
            // to bit k, so for k = 2 a set top bit becomes 0x04 in highBits[i].
            highBits[i] = (byte) (highBits[i] | ((value & 0x80) >> (7 - k)));
            ++pos;
         }
      }

      for (int i = 0; i < 5; ++i) {
         bytes[pos] = highBits[i];
         ++pos;
      }

      // pos ends at 10 + 35 + 5 = 50, so the terminator sits at index 50 and 51 bytes are sent.
      bytes[pos] = (byte) 0xf7;
      AppSettings.instance.send(pos + 1, bytes);

      for (int i = 0; i < 0x32; ++i) {
         try {
            Thread.sleep(0xaL);
         } catch (InterruptedException ignored) {
         }

         Pair packet = AppSettings.receive();
         if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 95
                 && ((byte[]) packet.second)[7] == 2 && ((byte[]) packet.second)[8] == 2) {
            // Returns the reply's byte 9 rather than a boolean; -1 means no reply arrived.
            return (int) ((byte[]) packet.second)[9];
         }
      }

      return -1;
   }

   /**
    * Packs like writeBlockA over ten groups: data needs at least 70 bytes, followed by ten
    * high-bit bytes, which puts the terminator at index 90 and sends 91 bytes of the 128-byte
    * frame.
    */
   public static int writeBlockB(int block, byte[] data) {
      byte[] bytes = new byte[128];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x78;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) block;
      byte[] highBits = new byte[10];
      int pos = 10;

      for (int i = 0; i < 10; ++i) {
         highBits[i] = 0;

         for (int k = 0; k < 7; ++k) {
            byte value = data[i * 7 + k];
            bytes[pos] = (byte) (value & 0x7f);
            highBits[i] = (byte) (highBits[i] | ((value & 0x80) >> (7 - k)));
            ++pos;
         }
      }

      for (int i = 0; i < 10; ++i) {
         bytes[pos] = highBits[i];
         ++pos;
      }

      bytes[pos] = (byte) 0xf7;
      AppSettings.instance.send(pos + 1, bytes);

      for (int i = 0; i < 0x32; ++i) {
         try {
            Thread.sleep(0xaL);
         } catch (InterruptedException ignored) {
         }

         Pair packet = AppSettings.receive();
         if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 120
                 && ((byte[]) packet.second)[7] == 2 && ((byte[]) packet.second)[8] == 2) {
            return (int) ((byte[]) packet.second)[9];
         }
      }

      return -1;
   }

   /**
    * Sends 0x55 and polls up to 300 times, about 3 s, for the matching reply. It returns nothing
    * in either case, so the caller cannot tell a reply from a timeout.
    */
   public static void waitForAckA() {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x55;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) 0xf7;
      AppSettings.instance.send(10, bytes);

      for (int i = 0; i < 0x12c; ++i) {
         try {
            Thread.sleep(0xaL);
         } catch (InterruptedException ignored) {
         }

         Pair packet = AppSettings.receive();
         if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 85
                 && ((byte[]) packet.second)[7] == 2 && ((byte[]) packet.second)[8] == 2) {
            return;
         }
      }
   }

   /**
    * Same pattern as waitForAckA for command 0x52, with only 50 polls.
    */
   public static void waitForAckB() {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x52;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) 0xf7;
      AppSettings.instance.send(10, bytes);

      for (int i = 0; i < 0x32; ++i) {
         try {
            Thread.sleep(0xaL);
         } catch (InterruptedException ignored) {
         }

         Pair packet = AppSettings.receive();
         if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 82
                 && ((byte[]) packet.second)[7] == 2 && ((byte[]) packet.second)[8] == 2) {
            return;
         }
      }
   }

   /**
    * Splits value into the five-field layout readStatusWord decodes, so 0x12345 sends 1, 2, 3, 4,
    * 5 in bytes 10 to 14. Byte 10 takes value >> 16 without a mask, keeping bits 16 to 23 after
    * the byte cast. Returns reply byte 9, or -1 after 50 polls.
    */
   public static int readCounterValue(int index, int value) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x53;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) index;
      bytes[10] = (byte) (value >> 0x10);
      bytes[11] = (byte) ((value >> 0xc) & 0x0f);
      bytes[12] = (byte) ((value >> 8) & 0x0f);
      bytes[13] = (byte) ((value >> 4) & 0x0f);
      bytes[14] = (byte) (value & 0x0f);
      bytes[15] = (byte) 0xf7;
      AppSettings.instance.send(16, bytes);

      for (int i = 0; i < 0x32; ++i) {
         try {
            Thread.sleep(0xaL);
         } catch (InterruptedException ignored) {
         }

         Pair packet = AppSettings.receive();
         if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 83
                 && ((byte[]) packet.second)[7] == 2 && ((byte[]) packet.second)[8] == 2) {
            return (int) ((byte[]) packet.second)[9];
         }
      }

      return -1;
   }

   /**
    * Five raw bytes under 0x57 with byte 7 = 2; readSettingsC reads the same command with byte 7 =
    * 1.
    */
   public static void sendPacketFour(byte count, byte first, byte second, byte third, byte fourth) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x57;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) count;
      bytes[10] = (byte) first;
      bytes[11] = (byte) second;
      bytes[12] = (byte) third;
      bytes[13] = (byte) fourth;
      bytes[14] = (byte) 0xf7;
      AppSettings.instance.send(15, bytes);
   }

   /**
    * value is split into value >> 4 and its low 4 bits, so 0x5A sends 0x05 and 0x0A; above 0xfff
    * the upper part loses bits at the byte cast.
    */
   public static void sendPacketFive(byte count, int value, byte first, byte second, byte third) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x03;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) count;
      bytes[10] = (byte) (value >> 4);
      bytes[11] = (byte) (value & 0x0f);
      bytes[12] = (byte) first;
      bytes[13] = (byte) second;
      bytes[14] = (byte) third;
      bytes[15] = (byte) 0xf7;
      AppSettings.instance.send(16, bytes);
   }

   /**
    * Twelve bytes fill offsets 9 to 20 with the terminator at 21, so 22 bytes are sent;
    * readSettingsA reads the same command 0x75 with byte 7 = 1.
    */
   public static void sendLongPacket(byte byte1, byte byte2, byte byte3, byte byte4,
                                       byte byte5, byte byte6, byte byte7, byte byte8,
                                       byte byte9, byte byte10, byte byte11, byte byte12) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x75;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) byte1;
      bytes[10] = (byte) byte2;
      bytes[11] = (byte) byte3;
      bytes[12] = (byte) byte4;
      bytes[13] = (byte) byte5;
      bytes[14] = (byte) byte6;
      bytes[15] = (byte) byte7;
      bytes[16] = (byte) byte8;
      bytes[17] = (byte) byte9;
      bytes[18] = (byte) byte10;
      bytes[19] = (byte) byte11;
      bytes[20] = (byte) byte12;
      bytes[21] = (byte) 0xf7;
      AppSettings.instance.send(22, bytes);
   }

   public static void sendTriple(int first, int second, int third) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x44;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) first;
      bytes[10] = (byte) second;
      bytes[11] = (byte) third;
      bytes[12] = (byte) 0xf7;
      AppSettings.instance.send(13, bytes);
   }

   /**
    * Shares command 0x76 with readSettingByIndex, with byte 7 = 2 instead of 1.
    */
   public static void sendTripleB(byte first, byte second, byte third) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x76;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) first;
      bytes[10] = (byte) second;
      bytes[11] = (byte) third;
      bytes[12] = (byte) 0xf7;
      AppSettings.instance.send(13, bytes);
   }

   public static void sendSingleByte(byte value) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x14;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) value;
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);
   }

   /**
    * Adds 1 to value, so 0 sends 1 and 4 sends 5; readParamsA reads command 0x02 and subtracts 1
    * from the same byte position.
    */
   public static void sendPairWrite(byte select, byte value) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x02;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) select;
      bytes[10] = (byte) (value + 0x01);
      bytes[11] = (byte) 0xf7;
      AppSettings.instance.send(12, bytes);
   }

   /**
    * Adds 1 like sendPairWrite; readSettingsB reads command 0x0a and subtracts 1 from byte 10.
    */
   public static void sendPairWriteB(byte select, byte value) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x0a;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) select;
      bytes[10] = (byte) (value + 0x01);
      bytes[11] = (byte) 0xf7;
      AppSettings.instance.send(12, bytes);
   }

   public static void storeTouchLevel() {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x09;
      bytes[7] = (byte) 0x03;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) 0xf7;
      AppSettings.instance.send(10, bytes);
   }

   public static void storePort() {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x5a;
      bytes[7] = (byte) 0x03;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) 0xf7;
      AppSettings.instance.send(10, bytes);
   }

   public static void storeNoteRepeat() {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x0d;
      bytes[7] = (byte) 0x03;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) 0xf7;
      AppSettings.instance.send(10, bytes);
   }

   /**
    * Sends limit unchanged under 0x0c, the command readValueFlag queries with byte 7 = 1.
    */
   public static void sendSetLimitB(byte limit) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x0c;
      bytes[7] = (byte) 0x02;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) limit;
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);
   }

   /**
    * Sends slot under 0x07 with byte 7 = 3 and waits up to 100 polls; it returns true only for a
    * reply echoing 0x07, 3 and 2. readDataTable uses the same command with byte 7 = 1.
    */
   public static boolean verifyStateOk(int slot) {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x07;
      bytes[7] = (byte) 0x03;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) slot;
      bytes[10] = (byte) 0xf7;
      AppSettings.instance.send(11, bytes);

      for (int i = 0; i < 0x64; ++i) {
         try {
            Thread.sleep(0xaL);
         } catch (InterruptedException ignored) {
         }

         Pair packet = AppSettings.receive();
         if (((Number) packet.first).intValue() != 0 && ((byte[]) packet.second)[6] == 7
                 && ((byte[]) packet.second)[7] == 3 && ((byte[]) packet.second)[8] == 2) {
            return true;
         }
      }

      return false;
   }

   public static void storePrimaryLevel() {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x71;
      bytes[7] = (byte) 0x03;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) 0xf7;
      AppSettings.instance.send(10, bytes);
   }

   public static void storeTranspose() {
      byte[] bytes = new byte[32];
      DeviceProtocol.fillFrameHeader(bytes);
      bytes[6] = (byte) 0x04;
      bytes[7] = (byte) 0x03;
      bytes[8] = (byte) 0x01;
      bytes[9] = (byte) 0xf7;
      AppSettings.instance.send(10, bytes);
   }

   public DeviceProtocol(int k) {
      this.kind = k;
   }

   private final void noOperation() {
   }

   private void onEvent(int ignored, Serializable payload) {
      // No-op
   }

   /**
    * Casts to PageItem, so any other argument type throws ClassCastException, and a null argument
    * fails when selected is read.
    */
   public boolean matchesItem(Object itemA) {
      return ((PageItem) itemA).selected;
   }

   /**
    * Sets kind to 21 and passes the four edges of bounds to a_2.g in the order left, top, right,
    * bottom; bounds must not be null.
    */
   public DeviceProtocol(ColorStateList colorStateList, ColorStateList ignored,
                          ColorStateList ignored2, int ignored3, ShapeAppearanceModel ignored4, Rect bounds) {
      this.kind = 21;
      android.support.v4.media.session.a_2.g(bounds.left);
      android.support.v4.media.session.a_2.g(bounds.top);
      android.support.v4.media.session.a_2.g(bounds.right);
      android.support.v4.media.session.a_2.g(bounds.bottom);
   }

   /**
    * Preconditions.checkArgument throws IllegalArgumentException for styleResId 0. The four
    * offsets default to 0 when an attribute is absent.
    */
   public static DeviceProtocol createCalendarItemStyle(Context context, int styleResId) {
      Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
      TypedArray array = context.obtainStyledAttributes(styleResId, StyleableAttrs.calendarItem);
      int left = array.getDimensionPixelOffset(0, 0);
      // Attribute index 2 gives the top and index 1 the right, so the indices are not read in
      // left, top, right, bottom order.
      int top = array.getDimensionPixelOffset(2, 0);
      int right = array.getDimensionPixelOffset(1, 0);
      int bottom = array.getDimensionPixelOffset(3, 0);
      Rect rect = new Rect(left, top, right, bottom);
      ColorStateList list = android.support.v4.media.session.a_2.G(context, array, 4);
      ColorStateList list1 = android.support.v4.media.session.a_2.G(context, array, 9);
      ColorStateList list2 = android.support.v4.media.session.a_2.G(context, array, 7);
      int dimensionPixelSize = array.getDimensionPixelSize(8, 0);
      // The shape comes from the two resource ids at indices 5 and 6, each 0 when absent.
      ShapeAppearanceModel shapeAppearance = ShapeAppearanceModel.builder(context, array.getResourceId(5, 0),
              array.getResourceId(6, 0)).build();
      // Recycled after the last read and before construction, since a TypedArray must not be read
      // once recycled.
      array.recycle();
      return new DeviceProtocol(list, list1, list2, dimensionPixelSize, shapeAppearance, rect);
   }

   public DeviceProtocol(LayoutSpec first, LayoutSpec second) {
      this.kind = 2;
      // Constant range check; it never throws.
      if (!(0.0F <= 0.0F)) {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Returns 1 for any pair of inputs.
    */
   public float getScaleFactor(float first, float second) {
      return 1.0f;
   }

   /**
    * 0x40 is PackageManager.GET_SIGNATURES, which asks for the signatures field to be filled; an
    * unknown package name throws NameNotFoundException.
    */
   public Signature[] getSignatures(PackageManager packageManager, String name)
           throws PackageManager.NameNotFoundException {
      return packageManager.getPackageInfo(name, 0x40).signatures;
   }

   /**
    * Casts to PageItem and returns its state; other argument types throw ClassCastException.
    */
   public int getItemCode(Object itemA) {
      return ((PageItem) itemA).state;
   }

   /**
    * Returns false for any text, including empty text.
    */
   public boolean isTextEmpty(CharSequence text) {
      return false;
   }

   public CharSequence provideSummary(Preference preference) {
      // Both branches return the fixed resource string when no value is set, else the value.
      // Only the cast differs: kind 23 needs an EditTextPreference, every other kind a
      // ListPreference, or a ClassCastException is thrown.
      switch (this.kind) {
         case 23:
            EditTextPreference editPreference = (EditTextPreference) preference;
            return TextUtils.isEmpty(editPreference.getText()) ? editPreference.getContext().getString(2131820946) : editPreference.getText();
         default:
            ListPreference listPreference = (ListPreference) preference;
            return TextUtils.isEmpty(listPreference.getEntry()) ? listPreference.getContext().getString(2131820946) : listPreference.getEntry();
      }
   }

   /**
    * Adds the insets onto the padding passed in and applies the result, so padding must hold the
    * view's base values on each call; passing the same PaddingState twice adds the insets twice.
    * The top inset is not used, and the insets are returned unchanged.
    */
   @Override
   public InsetsSnapshot onApplyWindowInsets(View view,
                                             InsetsSnapshot windowInsets,
                                             PaddingState padding) {
      padding.bottom += windowInsets.bottomInset();

      // 1 is View.LAYOUT_DIRECTION_RTL. With left inset 10 and right inset 20, RTL adds 20 to
      // start and 10 to end, while LTR adds 10 to start and 20 to end.
      boolean isRtl = view.getLayoutDirection() == 1;
      int left = windowInsets.leftInset();
      int right = windowInsets.rightInset();
      padding.start += isRtl ? right : left;
      padding.end += isRtl ? left : right;
      view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
      return windowInsets;
   }

   /**
    * Deletes n units before and m after a collapsed cursor, counted as code points when codePoints
    * is true and as chars otherwise. Null arguments, negative counts, a missing selection or a
    * non-empty selection return false with nothing changed.
    */
   public static boolean deleteSurroundingCodePoints(InputConnection inputConnection,
                                                      Editable editable, int n, int m, boolean codePoints) {
      if (editable == null || inputConnection == null || n < 0 || m < 0) {
         return false;
      }

      int selectionStart = Selection.getSelectionStart(editable);
      int selectionEnd = Selection.getSelectionEnd(editable);

      if (selectionStart == -1 || selectionEnd == -1) {
         return false;
      }
      if (selectionStart != selectionEnd) {
         return false;
      }

      // Walking back, a low surrogate sets highSeen and the char before it must then be a high
      // surrogate, so a pair counts as one code point: with "ab", a pair at 2 and 3, the cursor at
      // 4 and n = 1, the walk steps over 3 and then 2 and stops at 2.
      if (codePoints) {
         int remainingBefore = Math.max(n, 0);
         int length = editable.length();

         if (selectionStart >= 0 && length >= selectionStart && remainingBefore >= 0) {
            int index = selectionStart;
            boolean highSeen = false;

            while (true) {
               if (remainingBefore == 0) break;
               int pos = index - 1;
               // Reaching the start of the text mid-pair gives -1; otherwise the walk stops at 0
               // even if fewer than n code points were passed.
               if (pos < 0) {
                  index = highSeen ? -1 : 0;
                  break;
               }

               char c = editable.charAt(pos);
               if (highSeen) {
                  if (!Character.isHighSurrogate(c)) { index = -1; break; }
                  --remainingBefore;
                  index = pos;
                  highSeen = false;
               } else if (!Character.isSurrogate(c)) {
                  --remainingBefore;
                  index = pos;
               } else if (Character.isHighSurrogate(c)) {
                  // A high surrogate reached with no low surrogate after it is unpaired; -1 then
                  // makes the method return false.
                  index = -1;
                  break;
               } else {
                  highSeen = true;
                  index = pos;
               }
            }
            selectionStart = index;
         } else {
            selectionStart = -1;
         }

         int remainingAfter = Math.max(m, 0);
         int length2 = editable.length();

         // The forward walk mirrors the backward one: a high surrogate sets lowSeen and the next
         // char must be a low surrogate. The end of the text stops the walk at length2, or gives
         // -1 when a pair is cut off there.
         if (selectionEnd >= 0 && length2 >= selectionEnd && remainingAfter >= 0) {
            int index2 = selectionEnd;
            boolean lowSeen = false;
            while (remainingAfter != 0) {
               if (index2 >= length2) {
                  index2 = lowSeen ? -1 : length2;
                  break;
               }
               char c = editable.charAt(index2);
               if (lowSeen) {
                  if (!Character.isLowSurrogate(c)) { index2 = -1; break; }
                  --remainingAfter;
                  ++index2;
                  lowSeen = false;
               } else if (!Character.isSurrogate(c)) {
                  --remainingAfter;
                  ++index2;
               } else if (Character.isLowSurrogate(c)) {
                  index2 = -1;
                  break;
               } else {
                  lowSeen = true;
                  ++index2;
               }
            }
            selectionEnd = index2;
         } else {
            selectionEnd = -1;
         }

         if (selectionStart == -1 || selectionEnd == -1) {
            return false;
         }
      } else {
         // Char mode clamps to the text bounds: cursor 4 with n = 10 starts at 0, and cursor 4
         // with m = 10 in a 6-char text ends at 6.
         selectionStart = Math.max(selectionStart - n, 0);
         selectionEnd = Math.min(selectionEnd + m, editable.length());
      }

      ReplacementSpan[] spans = editable.getSpans(selectionStart, selectionEnd, ReplacementSpan.class);
      // Text is deleted only when at least one glyph span (emoji2's EmojiSpan is a ReplacementSpan) lies in the range. The range is then
      // widened to cover every such span whole, so no span is cut.
      if (spans != null && spans.length > 0) {
         for (ReplacementSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            selectionStart = Math.min(spanStart, selectionStart);
            selectionEnd = Math.max(spanEnd, selectionEnd);
         }
         // The clamps keep the widened range between 0 and the text length before delete is
         // called.
         selectionStart = Math.max(selectionStart, 0);
         selectionEnd = Math.min(selectionEnd, editable.length());
         // The batch edit makes the input method see the deletion as one update.
         inputConnection.beginBatchEdit();
         editable.delete(selectionStart, selectionEnd);
         inputConnection.endBatchEdit();
         return true;
      }

      return false;
   }

   /**
    * Kind 25 stays silent; every other kind logs the compressed-profile diagnostic at debug level.
    */
   @Override
   public void onProfileCompressed() {
      switch (this.kind) {
         case 25:
            break;
         default:
            Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
            break;
      }
   }

   /**
    * Kind 25 ignores every result. Other kinds map codes 1 to 8, 10 and 11 to a name; any other
    * code, such as 9, is logged with an empty message.
    */
   @Override
   public void onResult(int resultCode, Serializable payload) {
      switch (this.kind) {
         case 25:
            break;
         default:
            String tag = "";
            switch (resultCode) {
               case 1:
                  tag = "RESULT_INSTALL_SUCCESS";
                  break;
               case 2:
                  tag = "RESULT_ALREADY_INSTALLED";
                  break;
               case 3:
                  tag = "RESULT_UNSUPPORTED_ART_VERSION";
                  break;
               case 4:
                  tag = "RESULT_NOT_WRITABLE";
                  break;
               case 5:
                  tag = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                  break;
               case 6:
                  tag = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                  break;
               case 7:
                  tag = "RESULT_IO_EXCEPTION";
                  break;
               case 8:
                  tag = "RESULT_PARSE_EXCEPTION";
                  break;
               case 10:
                  tag = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                  break;
               case 11:
                  tag = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                  break;
            }
            // Codes 6, 7 and 8 are logged at error level with payload cast to Throwable, so for
            // them payload must be a Throwable or null; other codes log at debug level and ignore
            // payload.
            if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
               Log.e("ProfileInstaller", tag, (Throwable) payload);
            } else {
               Log.d("ProfileInstaller", tag);
            }
            break;
      }
   }

   /**
    * Returns false for every submenu.
    */
   @Override
   public boolean onOpenSubMenu(MenuBuilder menuEntry) {
      return false;
   }

   @Override
   public void onCloseMenu(MenuBuilder menuEntry, boolean b) {
      // No-op
   }
}
