// Stand-in for the outside library: a reference frame. The stand-ins know one frame, the Earth-fixed frame,
// in which every point, vector and axes is evaluated.
package agi.foundation.geometry;

public final class ReferenceFrame
{
}
