package app.marker;

import kotlin.jvm.internal.markers.KMappedMarker;
import contract.Contract;

/**
 * Marker Contract
 */
public interface Marker extends Contract
{
}
