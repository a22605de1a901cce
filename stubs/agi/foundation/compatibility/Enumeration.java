// Stand-in for the outside library: an enum with an integer value.
package agi.foundation.compatibility;

public interface Enumeration
{
    int getValue();
}
