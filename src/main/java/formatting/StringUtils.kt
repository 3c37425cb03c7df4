package formatting

/**
 * Text helpers for showing user data.
 */
object StringUtils {
    /**
     * Formats a first or last name for display: each part separated by a space or a hyphen starts
     * with a capital letter and goes on in lower case ("jean-pierre DUPONT" gives
     * "Jean-Pierre Dupont").
     */
    @JvmStatic
    fun formatName(name: String): String {
        val result = StringBuilder(name.length)
        var startOfPart = true
        for (c in name) {
            result.append(if (startOfPart) c.titlecaseChar() else c.lowercaseChar())
            startOfPart = c == ' ' || c == '-'
        }
        return result.toString()
    }
}
