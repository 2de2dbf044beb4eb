// R8 name of androidx.navigation.NavOptions: a_2() is its Builder's constructor; the constructor holds real options.
package androidx.navigation;

public final class p_2 {
    /** The real options this one holds. */
    public final NavOptions options;

    private p_2() { options = null; }

    /** new NavOptions(singleTop, popUpTo, popUpToInclusive, enterAnim, exitAnim, popEnterAnim, popExitAnim) */
    public p_2(boolean singleTop, int popUpTo, boolean popUpToInclusive, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        options = new NavOptions.Builder().setLaunchSingleTop(singleTop).setPopUpTo(popUpTo, popUpToInclusive)
                .setEnterAnim(enterAnim).setExitAnim(exitAnim).setPopEnterAnim(popEnterAnim).setPopExitAnim(popExitAnim).build();
    }

    /** new NavOptions.Builder() */
    public static NavOptions.Builder a_2() { return new NavOptions.Builder(); }
}
