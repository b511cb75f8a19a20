package unnamed;

/**
 * Plain holder of one private ThrottledProgressLogger field, with no methods.
 */
public class StateHolder9 {

    private ThrottledProgressLogger holder;

}
