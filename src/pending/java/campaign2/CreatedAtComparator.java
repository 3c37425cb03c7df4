/*
 * Orders CampaignModel instances by creation time, parsing each createdAt with DateUtils.parseDate
 * and comparing with compareValues, which places a null result first.
 */
package campaign2;

import dates.DateUtils;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CreatedAtComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(DateUtils.parseDate(((CampaignModel) t).createdAt), DateUtils.parseDate(((CampaignModel) t2).createdAt));
    }
}
