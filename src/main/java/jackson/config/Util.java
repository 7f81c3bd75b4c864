/*
 * Uninstantiable holder: final, with only a private constructor.
 */
package jackson.config;

public final class Util
{
    private Util()
    {
    }
}
