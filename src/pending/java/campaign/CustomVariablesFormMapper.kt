/*
 * Turns a service response into a FormModel by parsing the body as JSON with the parser registered
 * for FormModel. It then returns a copy whose customVariables is a new Bundle holding every entry
 * of the given map. It throws IllegalStateException when no parser yields a FormModel.
 */
package campaign

import android.os.Bundle
import app.campaign.network.ServiceResponse
import app.ext.parsers
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import org.json.JSONObject
import java.util.concurrent.ConcurrentMap

class CustomVariablesFormMapper(private val customVariables: ConcurrentMap<String, String>):Function1<ServiceResponse, FormModel> {
    override fun invoke(response:ServiceResponse):FormModel {
        val jsonString = JSONObject(response.body())
        val formModel:FormModel = parsers[FormModel::class]?.invoke(jsonString) as? FormModel
            ?: throw IllegalStateException("Parser not found")

        val bundleWithCustomVariables = Bundle()
        for (key in customVariables.keys) {
            bundleWithCustomVariables.putString(key, customVariables[key])
        }
        return formModel.copy(customVariables = bundleWithCustomVariables)
    }
}
