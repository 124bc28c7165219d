package androidx.lifecycle;

/** Stand-in for the minified name androidx.lifecycle.T_2: androidx.lifecycle.ViewModel (subclassed). */
public abstract class T_2 extends ViewModel {
}
