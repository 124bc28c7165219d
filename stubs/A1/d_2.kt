package A1

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KCallable
import kotlin.reflect.KClass

/** Stand-in for the minified name A1.d_2: kotlin.reflect.KClass, wrapping the KClass that Reflection gives and handing every call on to it. */
class d_2<T : Any>(val real: KClass<T>) : KClass<T> by real, ClassBasedDeclarationContainer {
    override val jClass: Class<*> get() = (real as ClassBasedDeclarationContainer).jClass
    override val members: Collection<KCallable<*>> get() = real.members
    override fun equals(other: Any?): Boolean = real == (if (other is d_2<*>) other.real else other)
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()
}
