package app.ble;

/**
 * Process-wide UI and sound state held in static fields.
 */
public abstract class AppSettings2 {
    public static boolean bleActive; // ble: cleared by the screens' menus while no device is ready
    public static boolean bleReady; // ble: cleared with bleActive
    public static boolean initialized; // home: sound state synced from the device
    public static int port; // settings/dialog: MIDI IN port 0 A / 1 B (0x5a)
    public static int currentTone;
    public static int currentToneLo;
    public static int currentReverbLevel;
    public static int currentEffectType;
    public static int currentEffectLevel;
    public static int currentPresetIndex;
    public static int currentPage;
    public static int calibrationState; // ble: device mode from the 45/1 reply (0 keyboard check, 1 normal, 2 calibration)
    public static boolean tempoLocked;
    public static boolean metronomeOn;
    public static double firmwareVersion; // ble: firmware version from the 48/1 reply (e.g. 1.0)
    public static int selectedBank;
    public static byte currentEqBank;
    public static int B;
    public static int recording;
    public static int playState;
    public static int beatCount;
    public static int measureCount;
    public static int trackIndex; // demo: selected demo song 0..20 (0x44 reply [10])
    public static int volume; // demo: volume 0..11 (volumeSeekBar, 0x59; 0x44 reply [11])
    public static int demoMode; // demo: row taps are ignored while 1
    public static byte mode; // metronome: beat pattern 0..6 (btn1..btn7, 0x03 [12])
    public static byte firstLevel; // metronome: first level 0..9 (beatBar, 0x03 [13])
    public static byte secondLevel; // metronome: second level 0..9 (resBar, 0x03 [14])
    public static int selectedKey; // settings: key 0..87 chosen in the per-key editor and the tuning-curve editor
    public static final int[] customModes = new int[3]; // settings/tuning: custom mode 0/1 of each tuning table (0x08)
    public static boolean settingsLoaded; // settings: the 24 device reads of DeviceSettingsLoader completed
    public static int pinoType; // settings: piano type 0 grand / 1 upright (0x1b)
    public static int tuning; // settings: master tuning -26..26 (0x01)
    public static int touchLevel = 4; // settings: touch 1..8 (0x09)
    public static int damperEffect; // settings: damper mode 0/1 (0x47)
    public static int selectedLevel; // settings: soft-pedal level -5..5 (0x7b)
    public static int keyDepth; // settings: note repeat depth -2..2 (0x05)
    public static int E; // settings: temporary keys 0/1 (0x49)
    public static final int[] levels = {50, 73, 50}; // settings: soft-effect calibration 0..100 (0x15 values)
    public static final byte[] code21Keys = new byte[3]; // settings: indexes echoed by the 0x15 reads
    public static final Integer[] tuningOffsets; // ble: 45/2 reply words [10..22] for steps 0..2 (callers' tableA)
    public static final Integer[] savedTuningOffsets; // ble: 45/2 reply words [10..22] for step 3 (callers' tableB)
    public static SoundData soundData; // ble: the current sound (callers' soundData / sound)
    public static byte eqLowGain;
    public static byte eqMidGain;
    public static byte eqHighGain;
    public static byte eqLowMid;
    public static byte octave;
    public static int tempo;
    public static byte attackTime;
    public static byte releaseTime;
    public static int delayTime;
    public static int decayTime;
    public static int chorusDepth;
    public static int chorusRate;
    public static int lfoShape;
    public static final int[] keyOffsets;
    public static final int[] keyStates;
    public static int noteRepeatValue;
    public static final int[] layerTones;
    public static final int[] layerVolumes;
    public static int layerCount;
    public static int levelSetting; // settings/dialog and levels: damper resonance (0x79)
    public static int speedSetting; // settings/dialog and levels: string resonance (0x7a)
    public static int[] layerOctaves;
    public static final int[][] tuningTables; // ble: 07/1 tuning-curve tables [3][88] (callers' tuningTables / dataTables)
    public static int secondaryLevel; // settings/dialog and levels: panel LED (0x5c)
    public static int primaryLevel; // settings/dialog and levels: auto power off (0x71)
    public static final String[] bankTitles;
    public static final Boolean[] bankLocks;
    public static int gs;
    public static int initMarker;
    public static int currentIndex; // rec: bank the device plays or records (0x3f reply [10])
    public static int busy; // rec: 1 while the 0x3f reply says busy (state 3)
    public static int busyFirst; // rec: 0x3f reply [10] while busy
    public static int busySecond; // rec: 0x3f reply [11] while busy
    public static int primaryIndex; // rec: first level bar seek_rec_song (0..10)
    public static int secondaryIndex; // rec: second level bar seek_calibration (0..11)
    public static int rangeStart; // rec: [11] of the 0x41 play/stop frame
    public static int rangeEnd; // rec: [12] of the 0x41 play/stop frame
    public static int playPosition; // rec: cleared when the Rec screen pauses

    static {
        // New boxed arrays hold nulls. Filling them with 0 and FALSE keeps later unboxing from
        // throwing.
        Integer[] offsets = new Integer[13];
        for (int i = 0; i < 13; i++) {
            offsets[i] = 0;
        }
        tuningOffsets = offsets;
        Integer[] savedOffsets = new Integer[13];
        for (int i = 0; i < 13; i++) {
            savedOffsets[i] = 0;
        }
        savedTuningOffsets = savedOffsets;
        // The octaves, volumes, split settings, EQ at 10 and transpose 64 match the fixed values
        // PresetData prints.
        SoundData soundData = new SoundData();
        soundData.dual = 0;
        soundData.tone = 0;
        soundData.toneLo = 0;
        soundData.fixedVelocityUp = 0;
        soundData.fixedVelocityLo = 0;
        soundData.soundPreset = 0;
        soundData.octaveUp = 3;
        soundData.octaveLo = 3;
        soundData.volumeUp = 9;
        soundData.volumeLo = 9;
        soundData.splitMode = 1;
        soundData.splitPoint = 24;
        soundData.pedal = 0;
        soundData.reverbType = 0;
        soundData.reverbLevel = 0;
        soundData.effectType = 0;
        soundData.effectLevel = 0;
        soundData.eqBank = 0;
        soundData.eqLow = 10;
        soundData.eqLMid = 10;
        soundData.eqHMid = 10;
        soundData.eqHigh = 10;
        soundData.transpose = 64;
        AppSettings2.soundData = soundData;
        eqLowGain = 10;
        eqMidGain = 10;
        eqHighGain = 10;
        eqLowMid = 10;
        octave = 3;
        tempo = 120;
        attackTime = 6;
        releaseTime = 6;
        delayTime = 5;
        decayTime = 11;
        chorusDepth = 11;
        chorusRate = 1;
        lfoShape = 4;
        // 88 entries, one per key, covering the 0 to 87 key numbers sent with KEY_SELECT.
        keyOffsets = new int[88];
        keyStates = new int[88];
        noteRepeatValue = 19;
        layerTones = new int[3];
        layerVolumes = new int[3];
        layerCount = 1;
        levelSetting = 7;
        speedSetting = 3;
        layerOctaves = new int[3];
        // Each of the three layers gets its own 88-entry key map, the same layer count as
        // layerTones and layerVolumes.
        int[][] keyMaps = new int[3][];
        for (int i = 0; i < 3; i++) {
            keyMaps[i] = new int[88];
        }
        tuningTables = keyMaps;
        secondaryLevel = 4;
        primaryLevel = 2;
        // 20 preset slots start titled "No Title" and unflagged.
        String[] titles = new String[20];
        for (int i = 0; i < 20; i++) {
            titles[i] = "No Title";
        }
        bankTitles = titles;
        Boolean[] flags = new Boolean[20];
        for (int i = 0; i < 20; i++) {
            flags[i] = Boolean.FALSE;
        }
        bankLocks = flags;
    }
}
