package forms.ui;

import androidx.fragment.app.FragmentManager;

import com.lorrovia.sdk.ubform.sdk.page.model.PageModel;

/**
 * Represents an entity that has to have the knowledge on how to
 * show and process a form page.
 */
public interface FormPageNavigator {
  /**
   * Attach the fragment that hosts the form and shows it
   *
   * @param fragmentManager to be used to attach the fragment
   */
  void showFragment(FragmentManager fragmentManager);

  /**
   * Shows a page in the navigator.
   *
   * @param pageModel to show.
   */
  void showPage(PageModel pageModel);

  /**
   * Goes to a certain page in the navigator.
   */
  void goToPage(int destPageIndex);

  /** Attempts to dismiss the form shown by the navigator */
  void dismiss();
}
