package app.mapped;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Stand-in for the minified name app.mapped.MappedMarker: kotlin.jvm.internal.markers.KMappedMarker (marker interface). */
public interface MappedMarker extends KMappedMarker {
}
