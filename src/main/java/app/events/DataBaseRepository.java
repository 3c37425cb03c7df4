package app.events;

/**
 * What the app hands to Lorrovia.initialize (feedback.submission.ByteSliceAdapter): the one member
 * of that adapter no other of its interfaces declares.
 */
public interface DataBaseRepository {
    void activate();
}
