/*
 * Holds the metronome screen's mode and tempo as z_2 values; mode and tempo refer to the same
 * objects as modeLive and tempoLive, so either name reaches the same value.
 */
package metronome;

import androidx.lifecycle.T_2;
import androidx.lifecycle.z_2;

public final class MetronomeViewModel extends T_2 {
    public final z_2<Integer> modeLive = new z_2<>(Integer.valueOf(3));
    public final z_2<Integer> mode = modeLive;
    public final z_2<Integer> tempoLive;
    public final z_2<Integer> tempo;

    public MetronomeViewModel() {
        z_2<Integer> data = new z_2<>();
        data.f(120);
        this.tempoLive = data;
        this.tempo = this.tempoLive;
    }

    public final void setTempo(int i) {
        Integer num = i;
        this.tempoLive.e(num);
    }
}
