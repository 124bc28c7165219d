package contract;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Stand-in for the minified name contract.Contract: kotlin.jvm.internal.markers.KMappedMarker (marker interface). */
public interface Contract extends KMappedMarker {
}
