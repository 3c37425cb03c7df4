package jsonpath;

public final class ParsedFilter {
    public final of.d_2 compiledPath;

    /**
     * The path is compiled once here. compiledPath is final and never replaced.
     */
    public ParsedFilter(String str, Filter[] filterArr) {
        this.compiledPath = of.g_2.b(str, filterArr);
    }
}
