package marker;

import kotlin.jvm.functions.Function0;

/** Stand-in for the minified name marker.ViewModelCreator: kotlin.jvm.functions.Function0; implementers override create(), which invoke() calls. */
public interface ViewModelCreator extends Function0 {
    Object create();

    @Override
    default Object invoke() { return create(); }
}
