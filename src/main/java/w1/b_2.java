// R8 name of com.apollographql.apollo.rx3.Rx3Apollo: a is from(ApolloCall), the Observable as an ei.j_2.
package w1;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.rx3.Rx3Apollo;

public final class b_2 {
    private b_2() {}

    public static <T> ei.j_2<Response<T>> a(ApolloCall<T> call) { return ei.j_2.adapt(Rx3Apollo.from(call)); }
}
