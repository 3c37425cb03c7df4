package theme;

import views.BaseView;

/**
 * This interface models a view that can be refreshed.
 */
public interface Refreshable extends BaseView
{
	/**
	 * Refreshes the view.
	 */
	void refresh();
}
