// Stand-in for Kawa 1.x gnu.kawa.reflect.SlotGet (see README, "Stand-ins"): field reads the
// public field of an object named by a symbol or string.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

public class SlotGet {
    public static final Procedure field = new Procedure() {
        @Override
        public Object apply2(Object target, Object fieldName) throws Throwable {
            return target.getClass().getField(fieldName.toString()).get(target);
        }
    };
}
