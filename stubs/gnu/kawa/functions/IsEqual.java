// Stand-in for Kawa 1.x gnu.kawa.functions.IsEqual (see README, "Stand-ins"): Scheme's equal?;
// strings of any kind compare by their characters.
package gnu.kawa.functions;

public class IsEqual {
    public static boolean apply(Object first, Object second) {
        if (first instanceof CharSequence && second instanceof CharSequence) {
            return first.toString().equals(second.toString());
        }
        // Pairs compare by identity here, unlike Scheme's equal?, which compares them element by
        // element.
        return first == second || first != null && first.equals(second);
    }
}
