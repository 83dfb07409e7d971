// Stand-in for the Mapbox map SDK's style Expression under its shrunk name: an operator with arguments. b(key) is
// Expression.get(key), f() is toArray(); the nested a_2 is ExpressionLiteral.
package f.e.d.c0.a;

import java.util.ArrayList;
import java.util.List;

public class a {
    private final String operator;
    private final a[] arguments;

    public a(String operator, a[] arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    /** get(key): the feature property named key */
    public static a b(String key) {
        return new a("get", new a[]{new a_2(key)});
    }

    /** toArray: the form the native style takes ([operator, arguments...], literals as their values) */
    public Object[] f() {
        List<Object> array = new ArrayList<>();
        array.add(operator);
        if (arguments != null) {
            for (a argument : arguments) {
                array.add(argument instanceof a_2 ? ((a_2) argument).literal : argument.f());
            }
        }
        return array.toArray();
    }

    public static class a_2 extends a {
        final Object literal;

        public a_2(Object literal) {
            super("literal", null);
            this.literal = literal;
        }

        @Override
        public Object[] f() {
            return new Object[]{"literal", literal};
        }
    }
}
