/*
 * Static helpers that build sequences and collect them: wrapping an iterator, generating from a
 * seed, and copying a sequence into a list.
 */
package app.sequence;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.common.CommonUtils;
import app.marker.ValueHandler;
import app.collections.NoElementsList;
import app.internal.NullChecks;

public abstract class Sequences {

   public static Sequence asSequence(Iterator $this$asSequence) {
      NullChecks.checkParameter("<this>", $this$asSequence);
      // The iterator can be walked only once, so the wrapper is limited to a single iteration.
      return new ConstrainedOnceSequence(new IterableSequence(0, $this$asSequence));
   }

   public static Sequence generateSequence(Object seed, Function1 nextFunction) {
      // A null seed returns the empty sequence at once; otherwise mode 3 pairs a seed source with
      // nextFunction for the generator iterator.
      return seed == null ? EmptySequence.INSTANCE : new FilterSequence(new SeedLambda(0, seed), nextFunction, 3);
   }

   public static List toList(Sequence sequenceOf) {
      Iterator iterator = sequenceOf.iterator();
      // Sizes 0 and 1 return dedicated lists without allocating an ArrayList; only two or more
      // elements are copied into a new ArrayList.
      if(!iterator.hasNext()) {
         return NoElementsList.INSTANCE;
      } else {
         Object firstElement = iterator.next();
         if(!iterator.hasNext()) {
            return CommonUtils.listOfSingle(firstElement);
         } else {
            ArrayList list = new ArrayList();
            list.add(firstElement);

            do {
               list.add(iterator.next());
            } while(iterator.hasNext());

            return list;
         }
      }
   }
}
