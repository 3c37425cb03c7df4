package forms.db;

/**
 * Access to the forms table (FormsDatabaseHelper); the callers in the tree only hold it.
 */
public interface FormDao {
}
