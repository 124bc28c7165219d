package lang;


/** Stand-in for the minified name lang.Pair: kotlin.Pair. kotlin.Pair is final, and the first commit names the one saved-preset pair (AppSettings) by several aliases, so the aliases form one chain: pairs.ValuePair <- core.ValuePair <- util.Pair <- o1.d_2 (and lang.Pair <- pairs.ValuePair); toPair() gives the real kotlin.Pair. */
public class Pair extends pairs.ValuePair {
    public Pair(Object first, Object second) { super(first, second); }
}
