package theme;

import androidx.annotation.StringRes;

import com.lorrovia.sdk.ubform.sdk.form.model.MoodAmount;
import com.lorrovia.sdk.ubform.sdk.form.model.ThemeImages;

import views.BaseView;

/**
 * This interface represents the view for the mood submission.
 */
public interface MoodThemeView extends BaseView
{
	/**
	 * Sets the view's theme and mood.
	 * @param themeImages container for the images to show for each possible mood
	 * @param moodAmount the feedback mood
	 */
	void showThemeAndMood(ThemeImages themeImages, MoodAmount moodAmount);

	void setAccessibilityLabels(@StringRes int docRef);
}
