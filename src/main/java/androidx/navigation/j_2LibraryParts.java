// Parts of j_2.java (first commit) left out of the build, kept here verbatim: library code that R8
// merged or inlined into the file, which no job calls and which cannot compile against the
// libraries' public APIs. README ("Files left out of the build") lists them; excluded-sources.txt
// keeps this file out of the compilers.

// first commit lines 25-29
import drawable.AnimatedDrawable;
import events.ResultHolder;
import factory.Factory;
import factory.Lazy;
import factory.Providers;
// first commit lines 48-51
import tasks.Task;
import tasks.TaskContinuation;
import tasks.Tasks;
import token.TokenRefresher;
// first commit lines 53-58
import transcode.ResourceTranscoder;
import user.UserInfo;
import views.ViewFinder;
import app.zip.BaseContext;
import zip.ZipContextChecker;
import zip.ZipResult;
// first commit lines 243-272
    /**
     * Returns a task holding FALSE when the first user task failed or has no user, or when both
     * tasks name the same uid. If the second task failed or has no user, a token is still fetched
     * for the first user.
     */
    @Override
    public final Object then(Task task) {
        TokenRefresher refresher = (TokenRefresher) first;
        Task userTask = (Task) second;
        Task otherUserTask = (Task) third;
        Task result;
        if (userTask.isSuccessful() && userTask.getResult() != null) {
            UserInfo user = (UserInfo) userTask.getResult();
            if (otherUserTask.isSuccessful()) {
                UserInfo otherUser = (UserInfo) otherUserTask.getResult();
                // Same user in both tasks: nothing to refresh.
                if (otherUser != null && user.uid.equals(otherUser.uid)) {
                    return Tasks.forResult(Boolean.FALSE);
                }
            }
            // The continuation runs on the refresher's executor, not on the thread that completed
            // the fetch.
            result = refresher.tokenSource.fetchToken(user)
                    .continueWithTask(refresher.executor, new TokenContinuation(refresher));
        } else {
            result = Tasks.forResult(Boolean.FALSE);
        }
        return result;
    }

// first commit lines 312-324

    @Override
    public final Object provide() {
        Context context = ((BaseContext) first).provide();
        // Both lazies are created, but only the one chosen by ZipContextChecker.find calls its
        // factory.
        Lazy lazy = Providers.lazy((Factory) second);
        Lazy otherLazy = Providers.lazy((Factory) third);
        ZipResult result = (ZipResult) (ZipContextChecker.find(context) == null ? lazy.get() : otherLazy.get());
        // A null result from either factory fails this check and is never returned.
        ResultChecks.checkNotNull(result);
        return result;
    }
