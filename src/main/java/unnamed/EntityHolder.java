/*
 * Final class holding one private Listener field and no methods.
 */
package unnamed;

public final class
    EntityHolder
{
    private
        Listener
            entity;
}
