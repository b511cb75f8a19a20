package unnamed;

/**
 * Only index files cause work; both element callbacks do nothing.
 */
public class VisitorAdapter extends Visitor {
    @Override
    public final void handle(IndexFile indexFile) {
        IndexFile.saveIndexFile();
    }

    @Override
    public final void process(Element element) {
    }

    @Override
    public final void handle(Element element) {
    }
}
