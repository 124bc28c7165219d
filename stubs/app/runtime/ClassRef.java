package app.runtime;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KClass;

/** Stand-in for the minified name app.runtime.ClassRef: kotlin.reflect.KClass (a Kotlin class reference). KClass's implementation is final, so the factory that returns this type gives a view that hands every call on to the real KClass; ClassBasedDeclarationContainer keeps JvmClassMappingKt.getJavaClass working on it. */
public interface ClassRef<T> extends KClass<T>, ClassBasedDeclarationContainer {
}
