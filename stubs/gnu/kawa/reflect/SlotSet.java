// Stand-in for Kawa 1.x gnu.kawa.reflect.SlotSet (see README, "Stand-ins"): set-field! sets the
// public field of an object named by a symbol or string.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import gnu.mapping.Values;

public class SlotSet {
    public static final Procedure set$Mnfield$Ex = new Procedure() {
        @Override
        public Object apply3(Object target, Object fieldName, Object value) throws Throwable {
            target.getClass().getField(fieldName.toString()).set(target, value);
            return Values.empty;
        }
    };
}
