/*
 * Counts calls per evaluation name and id, keeping the running total as a string under one key.
 */
package eventengine.evaluation

import kotlinx.coroutines.flow.first

suspend fun OccurrenceEvaluation.getOccurrence(id: Int) : Int {
    val key = "Occurrence:${this.name}${id}"
    val existingValue = this.dao.observe(key).first()

    // With "4" stored, the result is 5; with nothing stored, it is 1.
    val newCount = existingValue?.toInt() ?: 0
    val incrementedCount = newCount +1
    this.dao.save(true, key, "${incrementedCount}").first()

    return incrementedCount
}
