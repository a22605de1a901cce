// Stand-in for the outside library: the service of a GPS satellite's pseudo random number.
package agi.foundation.navigation;

public interface IGpsPrnService
{
    int getPseudoRandomNumber();
}
