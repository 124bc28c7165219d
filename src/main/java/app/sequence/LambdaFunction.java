package app.sequence;

import activity.result.RequestCodeGenerator;

import app.callbacks.EntryCallback;

import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;


import androidx.navigation.NavDeepLink;
import androidx.navigation.NavDeepLink.ParamQuery;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import androidx.navigation.fragment.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LambdaFunction extends Lambda implements Function1 {
    public final int mode;
    public final Object owner;

    /**
     * Mode 0 with RequestCodeGenerator.INSTANCE, which invoke casts to Function0.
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
                // The argument is only null-checked; the result comes from the supplier.
                Intrinsics.checkNotNullParameter(obj, "it");
                return ((Function0) this.owner).invoke();
            case 1:
                int intValue = ((Number) obj).intValue();
                PluginGeneratedSerialDescriptor descriptor = (PluginGeneratedSerialDescriptor) this.owner;
                // Example: index 1 with name "id" and serial name "Int" gives "id: Int".
                return descriptor.getElementName(intValue) + ": " + descriptor.getElementDescriptor(intValue).getSerialName();
            case 2:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "key");
                NavDeepLink pattern = (NavDeepLink) this.owner;
                ArrayList pathArguments = pattern.pathArguments;
                Iterable parameters = ((Map) pattern.queryParameters.getValue()).values();
                ArrayList list = new ArrayList<>();
                for (ParamQuery parameter : (Iterable<ParamQuery>) parameters) {
                    CollectionsKt.addAll(list, parameter.arguments);
                }
                // True when key is not among the path, query or fragment arguments. Query
                // arguments are first gathered from every parameter.
                return !CollectionsKt.plus((java.util.Collection) CollectionsKt.plus((java.util.Collection) pathArguments, (Iterable) list), (Iterable) (List) pattern.fragmentArguments.getValue()).contains(str);
            case 3:
                NavBackStackEntry entry = (NavBackStackEntry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                return new EntryCallback((FragmentNavigator) this.owner, 1, entry);
            default:
                // A collection that contains itself prints this marker instead of its own text.
                return obj == ((AbstractCollection) this.owner) ? "(this Collection)" : String.valueOf(obj);
        }
    }

    public LambdaFunction(int i, Object obj) {
        super(1);
        this.mode = i;
        this.owner = obj;
    }
}
