/*
 * Launches through a registry by looking up this launcher's key, recording the key before the
 * launch call, and passing the registry the looked-up int, the contract and the input. Both kind
 * branches of the launch method run identical steps, so kind does not change the outcome.
 * unregister passes the same key to the registry's f method, so the key fixed at construction ties
 * launch and unregister to one registry entry.
 */
package activity.result;

import b.l_2;
import androidx.activity.result.contract.ActivityResultContract;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityResultLauncherImpl extends c_2 {
    public final String key;
    public final int kind;
    public final l_2 registry;
    public final g_2 contract;

    public ActivityResultLauncherImpl(l_2 resultRegistry, String str, g_2 contract, int i) {
        super();
        this.kind = i;
        this.registry = resultRegistry;
        this.key = str;
        this.contract = contract;
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 0:
                l_2 resultRegistry = this.registry;
                // The registry's b map is keyed by launcher key; a present value is read as a
                // Number whose int value becomes the first argument of the registry's b call, and
                // an absent value leads to the exception below.
                LinkedHashMap linkedHashMap = resultRegistry.b;
                String str = this.key;
                Object obj2 = linkedHashMap.get(str);
                g_2 contract = this.contract;
                if (obj2 != null) {
                    int intValue = ((Number) obj2).intValue();
                    ArrayList arrayList = resultRegistry.d_3;
                    // The key is added to the registry's d_3 list before the call and removed
                    // again if the call throws, so a failed launch leaves the list as it was;
                    // ArrayList.remove drops only the first matching entry.
                    arrayList.add(str);
                    try {
                        resultRegistry.b(intValue, contract, obj);
                        return;
                    } catch (Exception e) {
                        arrayList.remove(str);
                        throw e;
                    }
                }
                // Reached only when the key has no entry in the map; the message names the
                // contract and input.
                StringBuilder sb = new StringBuilder("Attempting to launch an unregistered ActivityResultLauncher with contract ");
                sb.append(contract);
                sb.append(" and input ");
                sb.append(obj);
                sb.append(". You must ensure the ActivityResultLauncher is registered before calling launch().");
                throw new IllegalStateException(sb.toString().toString());
            default:
                // Runs the same steps as the kind 0 branch.
                l_2 resultRegistry2 = this.registry;
                LinkedHashMap linkedHashMap2 = resultRegistry2.b;
                String str2 = this.key;
                Object obj3 = linkedHashMap2.get(str2);
                g_2 contract2 = this.contract;
                if (obj3 != null) {
                    int intValue2 = ((Number) obj3).intValue();
                    ArrayList arrayList2 = resultRegistry2.d_3;
                    arrayList2.add(str2);
                    try {
                        resultRegistry2.b(intValue2, contract2, obj);
                        return;
                    } catch (Exception e) {
                        arrayList2.remove(str2);
                        throw e;
                    }
                }
                StringBuilder sb2 = new StringBuilder("Attempting to launch an unregistered ActivityResultLauncher with contract ");
                sb2.append(contract2);
                sb2.append(" and input ");
                sb2.append(obj);
                sb2.append(". You must ensure the ActivityResultLauncher is registered before calling launch().");
                throw new IllegalStateException(sb2.toString().toString());
        }
    }

    @Override
    public ActivityResultContract getContract() {
        return this.contract;
    }

    @Override
    public void unregister() {
        this.registry.f(this.key);
    }
}
