package debugmenu;

/**
 * Told which debug menu item was clicked (DebugMenuAdapter); DebugListParamsFragment routes the id.
 */
public interface DebugMenuClickListener {
    void onDebugItemClick(int id);
}
