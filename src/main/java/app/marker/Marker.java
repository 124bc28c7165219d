package app.marker;

import contract.Contract;

/**
 * Marker Contract
 */
public interface Marker extends Contract
{
}
