package metronome;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class MetronomeViewModel extends ViewModel {
    /**
     * Mode starts at 3; mode is the same object as modeLive.
     */
    public final MutableLiveData<Integer> modeLive = new MutableLiveData<>(Integer.valueOf(3));
    public final MutableLiveData<Integer> mode = modeLive;
    public final MutableLiveData<Integer> tempoLive;
    public final MutableLiveData<Integer> tempo;

    public MetronomeViewModel() {
        MutableLiveData<Integer> data = new MutableLiveData<>();
        // The start tempo of 120 matches the reset in TempoButtonListener.
        data.setValue(120);
        this.tempoLive = data;
        this.tempo = this.tempoLive;
    }

    public final void setTempo(int i) {
        Integer num = i;
        this.tempoLive.setValue(num);
    }
}
