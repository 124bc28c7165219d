/*
 * Refreshes the tempo widgets from a new tempo value. It writes the number into the text, moves
 * the seek bar, enables or disables the minus and plus buttons at the limits and shows an Italian
 * tempo marking.
 */
package metronome;

import app.ble.AppSettings2;

import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import core.VoidValue;
import app.marker.ValueHandler;

public final class TempoDisplayUpdater implements Function1 {
    public final TextView tempoText;
    public final SeekBar tempoSeekBar;
    public final ImageButton tempoMinusButton;
    public final ImageButton tempoPlusButton;
    public final TextView tempoIndication;

    public TempoDisplayUpdater(TextView textView, SeekBar seekBar, ImageButton imageButton, ImageButton imageButton2, TextView textView2) {
        this.tempoText = textView;
        this.tempoSeekBar = seekBar;
        this.tempoMinusButton = imageButton;
        this.tempoPlusButton = imageButton2;
        this.tempoIndication = textView2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        TextView textView = this.tempoText;
        SeekBar seekBar = this.tempoSeekBar;
        ImageButton imageButton = this.tempoMinusButton;
        ImageButton imageButton2 = this.tempoPlusButton;
        TextView textView2 = this.tempoIndication;
        textView.setText(num.toString());
        // The bar's progress is offset by 30, so 120 shows as 90 and 30 as 0.
        seekBar.setProgress(num.intValue() - 30);
        int i = AppSettings2.tempo;
        // The limits are checked against AppSettings2.tempo, not the passed value. At 30 only
        // minus is disabled and plus keeps its earlier state; at 250 it is the reverse.
        if (i == 30) {
            imageButton.setEnabled(false);
        } else if (i != 250) {
            imageButton.setEnabled(true);
            imageButton2.setEnabled(true);
        } else {
            imageButton2.setEnabled(false);
        }
        int i2 = AppSettings2.tempo;
        // Each name covers values below its bound; for example, 120 fails < 120 and passes < 152,
        // giving "Allegro".
        textView2.setText(i2 < 50 ? "Largo" : i2 < 56 ? "Lento" : i2 < 63 ? "Adagio" : i2 < 76 ? "Andante" : i2 < 96 ? "Moderato" : i2 < 120 ? "Allegretto" : i2 < 152 ? "Allegro" : i2 < 176 ? "Vivace" : i2 < 192 ? "Presto" : "Prestissimo");
        return VoidValue.INSTANCE;
    }
}
