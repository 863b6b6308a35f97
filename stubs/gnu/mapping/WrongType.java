// Stand-in for Kawa 1.x gnu.mapping.WrongType (see README, "Stand-ins"): an argument of the wrong
// type was passed to the named procedure.
package gnu.mapping;

public class WrongType extends IllegalArgumentException {
    public WrongType(ClassCastException cause, String procname, int argno, Object argValue) {
        super("Argument " + argno + " (" + argValue + ") to '" + procname + "' has the wrong type", cause);
    }
}
