// kotlin.Function: the function-type marker interface the lambda base implements.
package app.quadetec

interface f_2<out R> : Function<R>
