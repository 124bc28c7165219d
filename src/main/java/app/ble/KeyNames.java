package app.ble;

import java.util.ArrayList;
import java.util.List;

/**
 * Static label tables shown next to seek bars and lists. Each area adds its own members below, one
 * block each, with a short comment naming the area.
 */
public final class KeyNames {
    // ble (KEY_SELECT key 0..87): the 88 piano keys A0..C8, '#' on the black keys
    public static final List<String> labels = new ArrayList<>();

    static {
        String[] notes = {"A", "A#", "B", "C", "C#", "D", "D#", "E", "F", "F#", "G", "G#"};
        for (int key = 0; key < 88; key++) {
            labels.add(notes[key % 12] + ((key + 9) / 12));
        }
    }

    // rec: labels of the two level bars, seek_rec_song 0..10 and seek_calibration 0..11
    public static final List<String> primaryLabels = new ArrayList<>();
    public static final List<String> secondaryLabels = new ArrayList<>();

    static {
        for (int level = 0; level <= 10; level++) {
            primaryLabels.add(String.valueOf(level));
        }
        for (int level = 0; level <= 11; level++) {
            secondaryLabels.add(String.valueOf(level));
        }
    }

    // sound dialogs (tone list of LevelSettingsDialog, tone names on the panels): the repo gives no
    // tone names, so plain numbered ones; japaneseNames is read at the same index when the
    // language is "ja"
    public static final List<ToneClass> tones = new ArrayList<>();
    public static final List<String> japaneseNames = new ArrayList<>();

    static {
        for (int tone = 0; tone < 16; tone++) {
            tones.add(new ToneClass("Tone " + (tone + 1), false));
            japaneseNames.add("Tone " + (tone + 1));
        }
    }

    // home (split point 0..48 of the dual panel): the split key names, C2 (0) to C6 (48)
    public static final List<String> names = new ArrayList<>();

    static {
        String[] notes = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};
        for (int point = 0; point <= 48; point++) {
            names.add(notes[point % 12] + (point / 12 + 2));
        }
    }

    // demo (DemoFragment rows 0..20): the demo titles and authors are not in the repo, so the rows
    // get plain numbered names
    public static final List<String> titles = new ArrayList<>();
    public static final List<String> authors = new ArrayList<>();

    static {
        for (int i = 1; i <= 21; i++) {
            titles.add("Demo " + i);
            authors.add("Author " + i);
        }
    }

    // settings (master tuning -26..26, read at level + 26): the repo gives no texts, so the pitch
    // of A4 in 0.5 Hz steps around 440.0 Hz
    public static final List<String> levelLabels = new ArrayList<>();

    static {
        for (int level = -26; level <= 26; level++) {
            levelLabels.add(String.format(java.util.Locale.US, "%.1f Hz", 440.0 + level * 0.5));
        }
    }

    private KeyNames() {
    }
}
