/*
 * Holds one integer resource id constant, assigned in a static initializer.
 */
package app.viewmodel;

public final class ViewIds {
    public static final int view_tree_view_model_store_owner;

    static {
        view_tree_view_model_store_owner = 2131297193;
    }
}
