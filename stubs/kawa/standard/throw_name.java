// Stand-in for Kawa 1.x kawa.standard.throw_name (see README, "Stand-ins"): Scheme's throw. A
// throwable is thrown as it is; any other key is thrown inside an exception naming it.
package kawa.standard;

import gnu.mapping.Procedure;

public class throw_name {
    public static final Procedure throwName = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            if (args.length == 1 && args[0] instanceof Throwable) {
                throw (Throwable) args[0];
            }
            throw new RuntimeException("uncaught throw: " + java.util.Arrays.toString(args));
        }
    };
}
