package callbacks;

/**
 * What a demo row tap needs: the DemoFragment (its items), the ItemAdapter to notify and the
 * DeviceProtocol to send with. HomeClickListener kind 0 reads these fields and does the work.
 */
public final class DemoCallbacks {
    public final Object fragment;
    public final Object adapter;
    public final Object midi;
    public final int kind;

    public DemoCallbacks(Object fragment, Object adapter, Object midi, int kind) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.midi = midi;
        this.kind = kind;
    }
}
