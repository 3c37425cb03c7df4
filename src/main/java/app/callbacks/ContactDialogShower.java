package app.callbacks;

/**
 * Displays the contact dialog.
 */
public interface ContactDialogShower {
    /**
     * Shows the contact dialog.
     */
    void showContactDialog(androidx.fragment.app.FragmentManager fm);
}
