package theme;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import themes.ParagraphTheme;
import views.BaseView;

/**
 * This interface represents the view for the paragraph submission.
 */
public interface ParagraphContentView extends BaseView
{
	/**
	 * Loads text in the view.
	 * @param text to set
	 */
	void setParagraphText(String text);

	/**
	 * Shows the content text on the view using the theme.
	 * @param paragraphText to set
	 * @param theme to use
	 */
	void showContent(String paragraphText, ParagraphTheme theme);

	/**
	 * Shows an image on the view.
	 * @param imageAlignment alignment
	 * @param imageUrl bitmap to show
	 */
	void showImage(ParagraphTheme.Alignment imageAlignment, @Nullable Bitmap imageUrl);

	/**
	 * This will reset image and paragraph existence in the view.
	 */
	void reset();
}
