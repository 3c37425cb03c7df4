package app.lorrovia.events;

/**
 * Told on the main thread when Lorrovia.resetCampaignData has reset the campaign data
 * (ResetCampaignHandler).
 */
public interface DataBaseRepository {
    void onReset();
}
