// Parts of MainActivity.kt (first commit) left out of the build, kept here verbatim: library code that R8
// merged or inlined into the file, which no job calls and which cannot compile against the
// libraries' public APIs. README ("Files left out of the build") lists them; excluded-sources.txt
// keeps this file out of the compilers.

// first commit lines 129-135
        val updateComponent = synchronized(pe.r_2::class.java) {
            if (pe.r_2.g == null) {
                pe.r_2.g = y3.g1_2(pe.h_2(applicationContext ?: this, 0))
            }
            pe.r_2.g
        }
        appUpdateManager = (updateComponent.f as ve.t_2).b() as pe.b_2
// first commit lines 185-278
            androidx.navigation.r_2.b(v.b_2.e(this))
                ?: throw IllegalStateException("Activity $this does not have a NavController set on 2131362394")
        }

        // Find the start destination of the graph
        var currentDestination: k? = finalNavController.g()
        val startDestinationIds: MutableSet<Int> = HashSet()
        while (currentDestination is l_2) {
            currentDestination = currentDestination.p(currentDestination.p, true)
        }
        // Throws if the controller has no graph.
        startDestinationIds.add(currentDestination!!.i)

        finalNavController.e()
        if (finalNavController.f() == 1) {
            // Only one entry on the back stack: start the parent's task from a deep link
            val currentEntry = finalNavController.e()
            var destinationId = currentEntry.i
            var parent: l_2? = currentEntry.h
            while (parent != null) {
                // A destination that is its parent's start destination is skipped; the walk moves
                // one level up.
                if (parent.p != destinationId) {
                    val bundle = Bundle()
                    val activity = finalNavController.b
                    // The launch intent and its deep-link arguments are copied only when it
                    // carried data.
                    if (activity != null && activity.intent != null && finalNavController.b.intent.data != null) {
                        bundle.putParcelable("android-support-nav:controller:deepLinkIntent", finalNavController.b.intent)
                        val match = finalNavController.d.m(j_2(finalNavController.b.intent))
                        if (match != null) {
                            bundle.putAll(match.g.e(match.h))
                        }
                    }
                    val context = finalNavController.a_5
                    // An Activity context relaunches its own class; otherwise the package launch
                    // intent, or an empty Intent, is used.
                    val intent: Intent = if (context is Activity) {
                        Intent(context, context.javaClass)
                    } else {
                        context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
                    }
                    intent.addFlags(268468224)
                    val graph = finalNavController.g()
                    val parentId = parent.i
                    if (graph != null) {
                        // Look up the parent destination in the graph
                        val deque = ArrayDeque<k>()
                        deque.add(graph)
                        // Breadth-first search that stops at the first node with the parent's id.
                        while (!deque.isEmpty() && destinationMatch == null) {
                            val node = deque.poll()
                            if (node.i == parentId) {
                                destinationMatch = node
                                continue
                            }
                            if (node is l_2) {
                                val iterator = l_2.a(node)
                                while (iterator.hasNext()) {
                                    deque.add(iterator.next() as k)
                                }
                            }
                        }
                        if (destinationMatch == null) {
                            val displayName = k.k(context, parentId)
                            throw IllegalArgumentException(
                                "Navigation destination $displayName cannot be found in the navigation graph $graph"
                            )
                        }
                        intent.putExtra("android-support-nav:controller:deepLinkIds", destinationMatch.h())
                    }
                    intent.putExtra("android-support-nav:controller:deepLinkExtras", bundle)
                    // Without a graph no ids were set, so the graph error is reported first.
                    if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                        if (graph == null) {
                            throw IllegalStateException("You must call setGraph() before constructing the deep link")
                        }
                        throw IllegalStateException("You must call setDestination() before constructing the deep link")
                    }
                    val taskStackBuilder = v.p_2(context)
                    taskStackBuilder.e(Intent(intent))
                    // Every intent in the stack carries the deep-link intent.
                    for (index in 0 until taskStackBuilder.g.size) {
                        taskStackBuilder.g[index].putExtra("android-support-nav:controller:deepLinkIntent", intent)
                    }
                    taskStackBuilder.i()
                    // This activity finishes so the rebuilt task stands in its place.
                    finalNavController.b?.finish()
                    return true
                }
                destinationId = parent.i
                parent = parent.h
            }
            return false
