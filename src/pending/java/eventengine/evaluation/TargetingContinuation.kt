/*
 * Decides and saves whether the evaluation name and id are targeted. A baseline of 1000 uses a
 * stored earlier match or a random threshold; any other baseline is compared directly.
 */
package eventengine.evaluation

import kotlinx.coroutines.flow.first

suspend fun TargetingEvaluation.getTargeting(id: Int,baseline: Int,current:Int): Boolean {
    val key = "Targeting:${name}${id}"
    // a baseline of 1000 draws a random threshold between 1 and 100 unless already targeted
    if(baseline == 1000){
        val isTargeted = this.dao.observe(key).first()

        if(isTargeted?.toBoolean() == true){
            this.dao.updateCount(0, name).first()
            return true
        }

        val percentThreshold = (1..100).random()
        this.dao.updateCount(percentThreshold, name).first()

        // current + 1 > threshold means current >= threshold: with threshold 30, current 29 fails
        // and 30 passes.
        val meetTargeting = current + 1 > percentThreshold
        this.dao.save(true, key, meetTargeting.toString()).first()
        return meetTargeting
    }

    val meetTargeting = current + 1 > baseline
    this.dao.save(true, key, meetTargeting.toString()).first()

    return meetTargeting
}
