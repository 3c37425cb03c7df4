/*
 * Shows the contact-us screen as a dialog fragment on the FragmentManager it is given.
 */
package app.callbacks;

import app.components.ContactUsFragment;

/**
 * Implementation of {@link ContactDialogShower} using ContactUsFragment.
 */
public final class ContactDialogShowerImpl implements ContactDialogShower {

    @Override
    public final void showContactDialog(androidx.fragment.app.FragmentManager fm) {
        // The tag lets the FragmentManager find this dialog later by name.
        new ContactUsFragment().show(fm, "fragment_contact_us");
    }
}
