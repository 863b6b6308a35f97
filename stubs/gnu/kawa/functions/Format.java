// Stand-in for Kawa 1.x gnu.kawa.functions.Format (see README, "Stand-ins"): Scheme's format,
// with the ~A directive (each argument as display shows it) and ~~ (a tilde).
package gnu.kawa.functions;

import java.util.Arrays;

public class Format {
    /** The format string is the first element of formatAndArgs. */
    public static String formatToString(int column, Object[] formatAndArgs) {
        return formatToString(column, formatAndArgs[0], Arrays.copyOfRange(formatAndArgs, 1, formatAndArgs.length));
    }

    public static String formatToString(int column, Object format, Object[] args) {
        String text = format.toString();
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '~' && i + 1 < text.length()) {
                char directive = text.charAt(++i);
                if (directive == 'A' || directive == 'a') {
                    out.append(args[next++]);
                    continue;
                } else if (directive != '~') {
                    // Kawa's format also takes ~S, ~D, ~% and other directives; here they are an
                    // error.
                    throw new IllegalArgumentException("unsupported format directive ~" + directive);
                }
            }
            out.append(c);
        }
        return out.toString();
    }
}
