package unnamed;

/**
 * The inventory of a hopper cart, which the server's player opens in a hopper window. The code
 * names no cart that has one.
 */
public interface MinecartHopper extends StateSource {
}
