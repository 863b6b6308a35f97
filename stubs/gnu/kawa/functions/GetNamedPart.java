// Stand-in for Kawa 1.x gnu.kawa.functions.GetNamedPart (see README, "Stand-ins"): (obj:name)
// gives a procedure that calls obj's public method of that name.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart {
    public static final Procedure getNamedPart = new Procedure() {
        @Override
        public Object apply2(Object target, Object memberName) {
            String methodName = memberName.toString();
            return new Procedure() {
                @Override
                public Object applyN(Object[] args) throws Throwable {
                    for (Method method : target.getClass().getMethods()) {
                        // Picks the first public method with this name and argument count, unlike
                        // Kawa, which chooses among overloads by argument type.
                        if (method.getName().equals(methodName) && method.getParameterCount() == args.length) {
                            try {
                                return method.invoke(target, args);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        }
                    }
                    throw new IllegalArgumentException("no method " + methodName + " with "
                            + args.length + " arguments in " + target.getClass().getName());
                }
            };
        }
    };
}
