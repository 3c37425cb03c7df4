/*
 * Checks Utils2's input rules: the strong-password test against the looser pattern, e-mail and
 * mobile-number shapes, and the ISO date round trip with its null results.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

/** The app's input rules: password strength, e-mail and phone shapes, the dates it stores. */
public class Utils2Test {
    @Test
    public void strongPasswordNeedsTenCharactersAnUppercaseADigitAndASymbol() {
        // Abcdefgh1! just passes: ten characters with an uppercase, a digit and a symbol. Each
        // false case below takes one of these away.
        assertTrue(Utils2.isStrongPassword("Abcdefgh1!"));
        assertFalse(Utils2.isStrongPassword("Abcdefg1!"));      // nine characters
        assertFalse(Utils2.isStrongPassword("abcdefgh1!"));     // no uppercase
        assertFalse(Utils2.isStrongPassword("Abcdefghi!"));     // no digit
        assertFalse(Utils2.isStrongPassword("Abcdefgh1é"));     // an accented letter is no symbol
        assertFalse(Utils2.isStrongPassword(""));
        assertFalse(Utils2.isStrongPassword(null));
        // This eight-character value would fail isStrongPassword, so the pattern is the looser
        // rule.
        assertTrue(Utils2.PASSWORD_PATTERN.matches("Abcdef1!"));  // the ordinary rule takes eight
    }

    @Test
    public void emailAndPhoneShapes() {
        assertTrue(Utils2.isValidEmail("jane.doe@mail.example"));
        assertFalse(Utils2.isValidEmail("jane.doe@"));
        assertFalse(Utils2.isValidEmail(""));
        // Ten digits from 06 pass, while the same length from 05 fails.
        assertTrue(Utils2.PHONE_PATTERN.matches("0612345678"));
        assertFalse(Utils2.PHONE_PATTERN.matches("0512345678"));
    }

    @Test
    public void isoDatesRoundTripAndBadTextGivesNull() {
        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        c.set(2026, Calendar.MARCH, 4, 5, 6, 7);
        // Milliseconds are zeroed because the format keeps whole seconds only. Otherwise the round
        // trip could not compare equal.
        c.set(Calendar.MILLISECOND, 0);
        Date date = c.getTime();
        String iso = Utils2.formatDateIso(date);
        // Parsing with the pattern that formatDateIso writes, literal Z included, gives back the
        // same instant, so the two methods agree on the zone.
        assertEquals(date, Utils2.parseDate(iso, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
        assertEquals("", Utils2.formatDateIso(null));
        // Unparseable or empty text gives null rather than throwing.
        assertNull(Utils2.parseDate("not a date", "yyyy-MM-dd'T'HH:mm:ss'Z'"));
        assertNull(Utils2.parseDate("", "yyyy-MM-dd"));
    }
}
