// Stand-in for Kawa 1.x gnu.expr.Language (see README, "Stand-ins"): the language in force.
package gnu.expr;

public abstract class Language {
    private static Language defaultLanguage;

    public static void setDefaults(Language language) {
        // Kawa also sets the global environment; this only records it.
        defaultLanguage = language;
    }
}
