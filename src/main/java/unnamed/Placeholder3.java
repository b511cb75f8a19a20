/*
 * Concrete subclass of ModelHolder5 with an empty body.
 */
package unnamed;

public class Placeholder3 extends ModelHolder5 {}
