// Parts of Presenter.kt (BehaviorProcessor.offer, inlined)
// (first commit) left out of the build, kept here verbatim: library code that R8 merged or
// inlined into the file, which no job calls and which cannot compile against the
// libraries' public APIs. README ("Files left out of the build") lists them; excluded-sources.txt
// keeps this file out of the compilers.

// Presenter.kt, first commit lines 39-54 (the body of the state subscriber)
                val processor = stateSubject
                vi.b_2.c(state, "offer called with a null value.")
                val subscriptions = processor.h.get()
                // The state is dropped while any subscriber has nothing requested
                for (subscription in subscriptions) {
                    if (subscription.get() == 0L) {
                        return
                    }
                }
                // Emitting only after the request check means every subscriber receives a state,
                // or none does.
                processor.R(state)
                for (subscription in subscriptions) {
                    subscription.a(state, processor.n)
                }
