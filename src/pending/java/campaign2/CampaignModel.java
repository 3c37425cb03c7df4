/*
 * Holds a campaign's identifiers, status, timestamps, display position, targeting options and
 * display counters, and offers a recursive search through a rule tree. equals, hashCode and
 * toString all walk the same twelve fields in the same order; the constant version field takes
 * part in none of them. The second constructor fills some trailing fields with defaults chosen by
 * a bit mask and then delegates to the primary one.
 */
package campaign2;

import androidx.activity.o_2;
import androidx.camera.core.impl.b2_2;

import banner.BannerPosition;
import app.rules.Rule;
import app.rules.RuleType;

import com.lorrovia.sdk.ubform.eventengine.TargetingOptionsModel;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignModel {
    public final BannerPosition bannerPosition;
    public final String campaignFormId;
    public final String campaignId;
    public final String campaignStatus;
    public final String createdAt;
    public final String lastModified;
    public final long lastShown;
    public final int percentage;
    public final long resetDuration;
    /**
     * The only non-final field; because equals and hashCode read it, changing it on an instance
     * stored in a hash-based set or map changes that instance's hash.
     */
    public int timesShown;
    public final TargetingOptionsModel targetingOptions;
    public final String targetingId;
    public final int version = 1;

    /**
     * Depth-first pre-order search: the node itself is tested before its children, and children
     * are tried in iteration order, so the first match wins. Example: root A with children [B with
     * child C, C], searching for C, returns B's child. Returns null when nothing matches; rule
     * must be non-null, and a null child throws.
     */
    public static Rule findRule(Rule rule, RuleType ruleType) {
        Intrinsics.checkNotNullParameter(ruleType, "ruleType");
        if (ruleType == rule.getRuleType()) {
            return rule;
        }
        if (!rule.getChildren().isEmpty()) {
            for (Rule child : rule.getChildren()) {
                Intrinsics.checkNotNullExpressionValue(child, "rule");
                Rule found = findRule(child, ruleType);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CampaignModel)) {
            return false;
        }
        CampaignModel campaignModel = (CampaignModel) obj;
        if (!Intrinsics.areEqual(this.campaignId, campaignModel.campaignId) || !Intrinsics.areEqual(this.campaignStatus, campaignModel.campaignStatus) || this.timesShown != campaignModel.timesShown || !Intrinsics.areEqual(this.targetingId, campaignModel.targetingId) || !Intrinsics.areEqual(this.campaignFormId, campaignModel.campaignFormId) || !Intrinsics.areEqual(this.createdAt, campaignModel.createdAt) || !Intrinsics.areEqual(this.lastModified, campaignModel.lastModified) || this.bannerPosition != campaignModel.bannerPosition || !Intrinsics.areEqual(this.targetingOptions, campaignModel.targetingOptions) || this.resetDuration != campaignModel.resetDuration || this.lastShown != campaignModel.lastShown || this.percentage != campaignModel.percentage) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Fields combine with multiplier 31 in equals order. Each long is folded to an int as (v ^
        // (v >>> 32)), and a null targetingOptions adds 0. campaignId and bannerPosition are
        // dereferenced directly, so both must be non-null.
        return ((((((((o_2.a(this.lastModified, o_2.a(this.createdAt, o_2.a(this.campaignFormId, o_2.a(this.targetingId, (o_2.a(this.campaignStatus, this.campaignId.hashCode() * 31, 31) + this.timesShown) * 31, 31), 31), 31), 31) + this.bannerPosition.hashCode()) * 31) + (this.targetingOptions == null ? 0 : this.targetingOptions.hashCode())) * 31) + (int) (this.resetDuration ^ (this.resetDuration >>> 32))) * 31) + (int) (this.lastShown ^ (this.lastShown >>> 32))) * 31) + this.percentage;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder b = new StringBuilder("CampaignModel(campaignId=");
        b.append(this.campaignId);
        b.append(", campaignStatus=");
        b.append(this.campaignStatus);
        // The label reads campaignTimesShown, although the field is timesShown.
        b.append(", campaignTimesShown=");
        b.append(this.timesShown);
        b.append(", targetingId=");
        b.append(this.targetingId);
        b.append(", campaignFormId=");
        b.append(this.campaignFormId);
        b.append(", createdAt=");
        b.append(this.createdAt);
        b.append(", lastModified=");
        b.append(this.lastModified);
        b.append(", bannerPosition=");
        b.append(this.bannerPosition);
        b.append(", targetingOptions=");
        b.append(this.targetingOptions);
        b.append(", resetDuration=");
        b.append(this.resetDuration);
        b.append(", lastShown=");
        b.append(this.lastShown);
        b.append(", percentage=");
        return b2_2.c(b, this.percentage, ')');
    }

    public CampaignModel(String campaignId, String campaignStatus, int timesShown, String targetingId, String campaignFormId, String createdAt, String lastModified, BannerPosition bannerPosition, TargetingOptionsModel targetingOptions, long resetDuration, long lastShown, int percentage) {
        // Only bannerPosition is null-checked; the other references are stored as given.
        Intrinsics.checkNotNullParameter(bannerPosition, "bannerPosition");
        this.campaignId = campaignId;
        this.campaignStatus = campaignStatus;
        this.timesShown = timesShown;
        this.targetingId = targetingId;
        this.campaignFormId = campaignFormId;
        this.createdAt = createdAt;
        this.lastModified = lastModified;
        this.bannerPosition = bannerPosition;
        this.targetingOptions = targetingOptions;
        this.resetDuration = resetDuration;
        this.lastShown = lastShown;
        this.percentage = percentage;
    }

    // Bits set in mask select default values for the trailing arguments
    public CampaignModel(String campaignId, String campaignStatus, int timesShown, String targetingId, String campaignFormId, String createdAt, String lastModified, BannerPosition bannerPosition, TargetingOptionsModel targetingOptions, long resetDuration, long lastShown, int mask, int unused) {
        // Example: mask 256 | 2048 yields targetingOptions null and percentage 1000, while
        // resetDuration and lastShown pass through; with bit 2048 clear, percentage is 0.
        this(campaignId, campaignStatus, timesShown, targetingId, campaignFormId, createdAt, lastModified, bannerPosition, (mask & 256) != 0 ? null : targetingOptions, (mask & 512) != 0 ? 0L : resetDuration, (mask & 1024) != 0 ? 0L : lastShown, (mask & 2048) != 0 ? 1000 : 0);
    }
}
