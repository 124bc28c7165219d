/*
 * One function class whose mode, fixed at construction, selects among unrelated one-argument
 * behaviours, each reading owner as a different type. The mode decides which argument and owner
 * types are expected, and a mismatch fails with a ClassCastException when invoke runs. Results
 * range from a supplied value to a description string, a membership test and a new callback.
 */
package app.sequence;

import activity.result.RequestCodeGenerator;

import app.callbacks.EntryCallback;

import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;


import app.internal.FunctionBase;
import androidx.navigation.NavDeepLink.ParamQuery;
import app.internal.NullChecks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import app.state.EntryStateHolder;

import androidx.navigation.fragment.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import app.internal.FunctionBase;
import app.marker.ValueHandler;

public final class LambdaFunction extends Lambda implements Function1 {
    public final int mode;
    public final Object owner;

    /**
     * Mode 0 with the shared request-code generator as owner: invoke checks that the argument is
     * non-null, then ignores it and returns what the owner supplies.
     */
    public LambdaFunction() {
        super(1);
        this.mode = 0;
        this.owner = RequestCodeGenerator.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                NullChecks.checkParameter("it", obj);
                return ((ValueSupplier) this.owner).invoke();
            case 1:
                int intValue = ((Number) obj).intValue();
                GeneratedDescriptor descriptor = (GeneratedDescriptor) this.owner;
                // Example: for index 2 this yields elementNames[2], a colon and a space, then the
                // serial name of that element's descriptor.
                return descriptor.elementNames[intValue] + ": " + descriptor.getElementDescriptor(intValue).getSerialName();
            case 2:
                String str = (String) obj;
                NullChecks.checkParameter("key", str);
                LinkPattern pattern = (LinkPattern) this.owner;
                ArrayList pathArguments = pattern.pathArguments;
                Iterable parameters = ((Map) pattern.queryParameters.getValue()).values();
                ArrayList list = new ArrayList<>();
                for (QueryParameter parameter : (Iterable<QueryParameter>) parameters) {
                    MutableCollectionHelpers.addAll(list, parameter.arguments);
                }
                // Returns true only when key is absent from the combined path, query and fragment
                // argument names; the query argument names are first gathered from every
                // parameter.
                return !CollectionHelpers.plus(CollectionHelpers.plus(pathArguments, list), (List) pattern.fragmentArguments.getValue()).contains(str);
            case 3:
                StackEntry entry = (StackEntry) obj;
                NullChecks.checkParameter("entry", entry);
                return new EntryCallback((EntryStateHolder) this.owner, 1, entry);
            default:
                // A collection that contains itself prints a placeholder instead of recursing into
                // itself.
                return obj == ((BaseCollection) this.owner) ? "(this Collection)" : String.valueOf(obj);
        }
    }

    public LambdaFunction(int i, Object obj) {
        super(1);
        this.mode = i;
        this.owner = obj;
    }
}
