/*
 * Builds a report line for an entity from the name ClassRegistry gives it and its class's
 * canonical name, joined by two fixed strings.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ClassNameReport implements Callable {
    private Entity entity;

    @Override
    public final Object call() {
        ClassNameReport report = this;
        return ClassRegistry.getNameOf(report.entity) + LiteralStrings.strings[484] + report.entity.getClass().getCanonicalName() + LiteralStrings.strings[56];
    }

    public ClassNameReport(Entity entity) {
        this.entity = entity;
    }

}
