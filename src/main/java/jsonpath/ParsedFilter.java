/*
 * Compiles a path string with its filters once, at construction, and holds the compiled result in
 * a public final field.
 */
package jsonpath;

public final class ParsedFilter {
    public final com.jayway.jsonpath.internal.Path compiledPath;

    public ParsedFilter(String str, Filter[] filterArr) {
        this.compiledPath = com.jayway.jsonpath.internal.path.PathCompiler.compile(str, filterArr);
    }
}
