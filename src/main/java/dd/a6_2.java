// R8 name dd.a6_2: kotlin.NoWhenBranchMatchedException.
package dd;

public class a6_2 extends kotlin.NoWhenBranchMatchedException {
    public a6_2() {}
}
