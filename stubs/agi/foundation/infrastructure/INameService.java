// Stand-in for the outside library: the service of an object that has a name.
package agi.foundation.infrastructure;

public interface INameService
{
    String getName();
}
