package S1;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** Stand-in for the minified name S1.p_2: kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
 *  l(name) = addElement(name, true). */
public class p_2 extends PluginGeneratedSerialDescriptor implements Q1.d_2 {
    public p_2(String serialName, GeneratedSerializer generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    /**
     * Always passes true, so every element added here is marked optional.
     */
    public final void l(String name) {
        addElement(name, true);
    }
}
