package app.marker;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Marker Contract
 */
public interface Marker extends KMappedMarker
{
}
