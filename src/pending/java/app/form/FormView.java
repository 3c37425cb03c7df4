/*
 * Form screen contract over a FormContentView, adding access to the form model, messages, closing
 * and screenshot display.
 */
package app.form;

import app.mvp.BaseContract;

import com.lorrovia.sdk.ubform.sdk.UbScreenshot;
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel;

public interface FormView extends BaseContract<FormContentView> {

    FormModel getFormModel();

    void showMessage(String str);

    void close();

    void showScreenshot(UbScreenshot screenshot);
}
