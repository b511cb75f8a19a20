package unnamed;

/**
 * The outcome of trying to lie down in a bed: tileEntities when it worked, otherwise why not.
 */
public enum Evaluator2
{
    tileEntities,
    notPossibleHere,
    notPossibleNow,
    tooFarAway,
    otherProblem,
    notSafe;
}
