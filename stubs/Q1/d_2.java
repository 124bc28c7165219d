package Q1;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Stand-in for the minified name Q1.d_2: kotlinx.serialization.descriptors.SerialDescriptor. */
public interface d_2 extends SerialDescriptor {
}
