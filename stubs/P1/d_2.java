package P1;

import kotlinx.serialization.SerializationException;

/** Stand-in for the minified name P1.d_2: kotlinx.serialization.UnknownFieldException(int) (a final class, so this
 *  is a SerializationException with the same message, "An unknown field for index " + index). */
public final class d_2 extends SerializationException {
    public d_2(int index) {
        super("An unknown field for index " + index);
    }
}
