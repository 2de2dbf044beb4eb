/*
 * Defines a closed set of payload variants under one sealed base, so a when over p_2 can be
 * exhaustive. Most variants carry strings, flags or maps, while g_2, h_2, i_2 and e are data-free
 * singletons.
 */
package com.bugsnag.android

import app.core2.User

sealed class p_2() {
    class n(val user: User): p_2()
    class m_2(val a: String?): p_2()
    class l_2(val a: Boolean, val b: String?): p_2()
    class k(val a: String?): p_2()
    class j_2(val id: String, val startedAt: String, val c: Int, val d: Int): p_2()
    object g_2: p_2()
    object h_2: p_2()
    object i_2: p_2()
    class a_2(val a: String?, val b: BreadcrumbType?, val c: String?, val d: Map<String, Any>?): p_2()
    class d_2(val section: String, val b: String?): p_2()
    class c_2(val section: String): p_2()
    class b_2(val section: String, val b: String?, val c: Any?): p_2()
    object e: p_2()
    class f_2(val apiKey: String, val b: Boolean, val c: String?, val d: String?, val e_3: String?): p_2()
}
