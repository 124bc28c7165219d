package runtime;

import kotlin.jvm.internal.Lambda;

/** Stand-in for the minified name runtime.LambdaBase: kotlin.jvm.internal.Lambda (base of compiled lambdas, takes the arity). */
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) { super(arity); }
}
