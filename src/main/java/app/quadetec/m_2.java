// kotlin.jvm.internal.Reflection: its factory field (a) and the factory's renderLambdaToString (a).
package app.quadetec;

public class m_2 {
    public static final m_2 a = new m_2();

    /** A lambda's text form: its class and the function type it implements. */
    public String a(Object lambda) {
        java.lang.reflect.Type[] types = lambda.getClass().getGenericInterfaces();
        return types.length > 0 ? types[0].getTypeName() : lambda.getClass().getName();
    }
}
