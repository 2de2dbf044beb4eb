// ac.c_2: R8 name of com.f2prateek.rx.preferences2.RxSharedPreferences (the files also pass it by its public name).
package ac

import com.f2prateek.rx.preferences2.RxSharedPreferences

typealias c_2 = RxSharedPreferences
