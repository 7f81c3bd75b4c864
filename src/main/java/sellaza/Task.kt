/*
 * Declares a single call that produces a result of type R.
 */
package sellaza

interface Task<R>
{
    fun call(): R
}
