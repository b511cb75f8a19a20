package unnamed;

public final class ClassContextProbe extends SecurityManager
{
    // Makes the protected call stack of classes reachable from outside
    @Override
    public final Class<?>[] getClassContext() {
        return super.getClassContext();
    }

    public ClassContextProbe() {
    }

    /**
     * The byte argument is ignored, so this behaves like the no-argument constructor.
     */
    public ClassContextProbe(final byte b) {
        this();
    }
}
