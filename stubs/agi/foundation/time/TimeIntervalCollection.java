// Stand-in for the outside library: a list of time intervals.
package agi.foundation.time;

import java.util.ArrayList;

public class TimeIntervalCollection extends ArrayList<TimeInterval>
{
    private static final long serialVersionUID = 1L;
}
