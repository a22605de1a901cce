// Stand-in for the outside library: the point that a propagator creates.
package agi.foundation.propagators;

import agi.foundation.geometry.Point;

public abstract class PropagatorPoint extends Point
{
}
