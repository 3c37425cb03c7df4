package json.databind.config;

/**
 * Configuration feature that has a bit mask and a default state.
 */
public interface ConfigFeature
{
    /**
     * @return The mask encoding of this Feature
     */
    public int getMask();

    /**
     * Method for checking whether this feature is enabled by
     * default.
     *
     * @return {@code True} if this entry is enabled by default; {@code false} if not
     */
    public boolean enabledByDefault();
}
