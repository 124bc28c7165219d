package o1;


/** Stand-in for the minified name o1.d_2: kotlin.Pair. kotlin.Pair is final, and the first commit names the one saved-preset pair (AppSettings) by several aliases, so the aliases form one chain: pairs.ValuePair <- core.ValuePair <- util.Pair <- o1.d_2 (and lang.Pair <- pairs.ValuePair); toPair() gives the real kotlin.Pair. Here first and second are also read as a and b. */
public class d_2 extends util.Pair {
    public final Object a;
    public final Object b;

    public d_2(Object a, Object b) {
        super(a, b);
        this.a = a;
        this.b = b;
    }
}
