package pairs;

import java.io.Serializable;
import java.util.Objects;
import kotlin.Pair;

/** Stand-in for the minified name pairs.ValuePair: kotlin.Pair. kotlin.Pair is final, and the first commit names the one saved-preset pair (AppSettings) by several aliases, so the aliases form one chain: pairs.ValuePair <- core.ValuePair <- util.Pair <- o1.d_2 (and lang.Pair <- pairs.ValuePair); toPair() gives the real kotlin.Pair. */
public class ValuePair implements Serializable {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final Object getFirst() { return first; }

    public final Object getSecond() { return second; }

    public final Object component1() { return first; }

    public final Object component2() { return second; }

    public final Pair toPair() { return new Pair(first, second); }

    @Override
    public String toString() { return "(" + first + ", " + second + ")"; }

    @Override
    public int hashCode() { return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode()); }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ValuePair && Objects.equals(first, ((ValuePair) other).first) && Objects.equals(second, ((ValuePair) other).second));
    }
}
