/*
 * Operations a form content view exposes: showing pages, moving the current page and progress,
 * applying a theme and three colours, attaching a FormPresenter, and signalling the end of loading
 * or a submission.
 */
package app.form;

import app.presenter.FormPresenter;

import com.lorrovia.sdk.ubform.sdk.form.model.UbInternalTheme;

import java.util.ArrayList;

public interface FormContentView {

    void hideLoading();

    void setColors(int firstColor, int secondColor, int thirdColor);

    void setCurrentPage(int page);

    void setProgress(int progress);

    void setTheme(UbInternalTheme ubInternalTheme);

    void setFormPresenter(FormPresenter formPresenter);

    void showPages(ArrayList pages);

    void showSubmitted();
}
