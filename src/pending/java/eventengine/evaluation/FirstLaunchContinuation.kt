/*
 * Reports whether this is the first launch for the evaluation name and id, then saves under the
 * same key.
 */
package eventengine.evaluation

import kotlinx.coroutines.flow.first

suspend fun FirstLaunchEvaluation.isFirstLaunch(id: Int): Boolean {
    val key = "FirstLaunch:${this.name}${id}"
    val existingValue = this.dao.observe(key).first()

    // A missing value counts as true; a stored string is true only if it equals "true", ignoring
    // case.
    val result = existingValue == null || existingValue.toBoolean()
    this.dao.save(true, key, "false").first()
    return result

}
