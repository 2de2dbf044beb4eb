// R8 name of androidx.fragment.app.BackStackRecord (the FragmentTransaction that fm.beginTransaction() gives):
// forwards to a real one. The fields b, c, d, e are its enter, exit, pop-enter and pop-exit animations, taken by each
// operation added after they are set, and p is reordering allowed, applied at commit; e is attach, r
// setPrimaryNavigationFragment, k detach, d addToBackStack, f commit.
package androidx.fragment.app;

public final class a_2 {
    private final FragmentTransaction transaction;

    /** mEnterAnim */
    public int b;
    /** mExitAnim */
    public int c;
    /** mPopEnterAnim */
    public int d;
    /** mPopExitAnim */
    public int e;
    /** mReorderingAllowed */
    public boolean p;

    public a_2(FragmentManager fragmentManager) { transaction = fragmentManager.beginTransaction(); }

    private FragmentTransaction withAnimations() { return transaction.setCustomAnimations(b, c, d, e); }

    /** attach */
    public a_2 e(Fragment fragment) { withAnimations().attach(fragment); return this; }

    /** setPrimaryNavigationFragment */
    public a_2 r(Fragment fragment) { withAnimations().setPrimaryNavigationFragment(fragment); return this; }

    /** detach */
    public a_2 k(Fragment fragment) { withAnimations().detach(fragment); return this; }

    /** addToBackStack */
    public a_2 d(String name) { transaction.addToBackStack(name); return this; }

    /** commit */
    public int f() { return transaction.setReorderingAllowed(p).commit(); }
}
