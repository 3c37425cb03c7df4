/*
 * Presents a mood field whose view must be a MoodThemeView: updateView derives the mood amount and
 * accessibility label from the size of fieldModel.j, and each selected position is passed to
 * fieldModel.e and reported to the listener.
 */
package app.mood

import app.listener.FieldListener
import app.presenter.FieldPresenter
import app.lorrovia.events.UbElements
import com.lorrovia.sdk.ubform.sdk.field.model.MoodModel
import com.lorrovia.sdk.ubform.sdk.form.model.MoodAmount
import theme.MoodThemeView

class MoodFieldPresenter(model: MoodModel, listener: FieldListener) : FieldPresenter<MoodModel, Int>(model, listener) {

    private val TWO_MOODS_COUNT = 2
    private val THREE_MOODS_COUNT = 3

    override fun updateView() {
        // Any size other than 2 or 3 falls back to FIVE, so a size of 4 yields FIVE.
        val moodAmount = when (fieldModel.j.size) {
            TWO_MOODS_COUNT -> MoodAmount.TWO
            THREE_MOODS_COUNT -> MoodAmount.THREE
            else -> MoodAmount.FIVE
        }
        (view as MoodThemeView).showThemeAndMood(fieldModel.i.images, moodAmount)
        // -1 when the mood count has no accessibility label
        (view as MoodThemeView).setAccessibilityLabels(when (fieldModel.j.size) {
            2 -> UbElements.ub_element_mood_two
            3 -> UbElements.ub_element_mood_three
            5 -> UbElements.ub_element_mood_five
            else -> -1
        })
        super.updateView()
    }

    fun selectMood(position: Int) {
        fieldModel.e(position)
        // The position is sent as its decimal string, so 3 becomes listOf("3").
        listener.updateFieldValue(fieldModel.id, listOf(position.toString()))
    }

    override fun onValueChanged(newValue: Int) = selectMood(position = newValue)
}
