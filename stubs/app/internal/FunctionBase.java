package app.internal;

import kotlin.jvm.internal.Lambda;

/** Stand-in for the minified name app.internal.FunctionBase: kotlin.jvm.internal.Lambda (base of compiled lambdas, takes the arity). */
public abstract class FunctionBase extends Lambda {
    public FunctionBase(int arity) { super(arity); }
}
