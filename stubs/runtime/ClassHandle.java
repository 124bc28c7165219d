package runtime;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KClass;

/** Stand-in for the minified name runtime.ClassHandle: kotlin.reflect.KClass (a Kotlin class reference). KClass's implementation is final, so the factory that returns this type gives a view that hands every call on to the real KClass; ClassBasedDeclarationContainer keeps JvmClassMappingKt.getJavaClass working on it. */
public interface ClassHandle<T> extends KClass<T>, ClassBasedDeclarationContainer {
}
