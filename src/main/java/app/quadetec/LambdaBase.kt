package app.quadetec

import java.io.Serializable
import app.quadetec.f_2
import app.quadetec.m_2

/* Base class for lambdas with a fixed arity; rendered through the reflection factory. */
public abstract class LambdaBase<out R>(
        val arity: Int): f_2<R>, Serializable {

    /**
     * Text form comes from m_2.a rather than the default Object form.
     */
    override fun toString(): String = m_2.a.a(this)
}
