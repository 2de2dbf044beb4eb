/*
 * Stand-in for the practice's GraphQL server: serves schema.graphqls with graphql-java over HTTP
 * on localhost (POST /graphql/ with the JSON body Apollo sends), with data in memory from
 * seed.json. Sign-in, search, paging, prescriptions and draft orders are worked out from that
 * data. Not the real server.
 *
 * Run: java stubs.server.StubServer [port]   (default 8080; the app signs in with the domain
 * http://dev.localhost:PORT). Tests: StubServer.start(0), port(), stop().
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.GraphqlErrorBuilder;
import graphql.execution.CoercedVariables;
import graphql.execution.DataFetcherExceptionHandlerResult;
import graphql.language.FloatValue;
import graphql.language.IntValue;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.CoercingParseLiteralException;
import graphql.schema.CoercingParseValueException;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.idl.FieldWiringEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.WiringFactory;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

@SuppressWarnings("unchecked")
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    /** Root fields answered without a signed-in user. */
    private static final Set<String> PUBLIC = Set.of("tokenCreate", "tokenRefresh", "passwordReset", "setPassword", "practice");
    /** Field -> "table.key": the row of the table whose id the source holds under key (a list for "...Ids"). */
    private static final Map<String, String> REFS = Map.ofEntries(
            Map.entry("kind", "petKinds.kindId"), Map.entry("breed", "petBreeds.breedId"),
            Map.entry("telroTia", "users.ownerId"), Map.entry("client", "users.clientId"),
            Map.entry("user", "users.userId"), Map.entry("assignedVet", "users.assignedVetId"),
            Map.entry("rxApprovedBy", "users.rxApprovedById"), Map.entry("vet", "users.vetId"),
            Map.entry("createdBy", "users.createdById"), Map.entry("pet", "pets.petId"),
            Map.entry("prescriptionPet", "pets.petId"), Map.entry("item", "variants.variantId"),
            Map.entry("variant", "variants.variantId"), Map.entry("product", "products.productId"),
            Map.entry("order", "orders.orderId"), Map.entry("prescription", "prescriptions.prescriptionId"),
            Map.entry("addresses", "addresses.addressIds"), Map.entry("shippingAddress", "addresses.shippingAddressId"),
            Map.entry("billingAddress", "addresses.billingAddressId"),
            Map.entry("defaultShippingAddress", "addresses.defaultShippingAddressId"),
            Map.entry("defaultBillingAddress", "addresses.defaultBillingAddressId"),
            Map.entry("preexistingConditions", "petConditions.conditionIds"),
            Map.entry("currentMedications", "petMedications.medicationIds"), Map.entry("allergies", "allergies.allergyIds"));

    private final Store store;
    private final GraphQL graphQL;
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        store = new Store(GSON.fromJson(read("seed.json"), Map.class));
        Map<String, DataFetcher<?>> fetchers = new HashMap<>();
        Accounts.wire(store, fetchers);
        Catalog.wire(store, fetchers);
        Prescriptions.wire(store, fetchers);
        Orders.wire(store, fetchers);
        WiringFactory wiring = new WiringFactory() {
            @Override
            public boolean providesDataFetcher(FieldWiringEnvironment env) {
                return true;
            }

            @Override
            public DataFetcher<?> getDataFetcher(FieldWiringEnvironment env) {
                String type = env.getParentType().getName(), field = env.getFieldDefinition().getName();
                DataFetcher<?> f = fetchers.getOrDefault(type + "." + field, this::field);
                if (!type.equals("Query") && !type.equals("Mutation") || PUBLIC.contains(field)) return f;
                return e -> {
                    if (store.user(e) == null) throw new Store.Fail(e.getGraphQlContext().getOrDefault("authError", "You need to sign in."));
                    return f.get(e);
                };
            }

            /** A plain field: the source map's value, or the row its id refers to. */
            private Object field(DataFetchingEnvironment env) {
                Map<String, Object> src = env.getSource();
                String name = env.getFieldDefinition().getName();
                if (src == null || src.containsKey(name) || !REFS.containsKey(name)) return src == null ? null : src.get(name) != null ? src.get(name) : blankText(env);
                String[] ref = REFS.get(name).split("\\.");
                Object id = src.get(ref[1]);
                if (!(id instanceof List<?> ids)) return store.find(ref[0], id);
                return ids.stream().map(i -> store.find(ref[0], i)).filter(r -> r != null).toList();
            }
        };
        RuntimeWiring.Builder rw = RuntimeWiring.newRuntimeWiring().wiringFactory(wiring);
        for (String s : List.of("Date", "DateTime", "Decimal", "SemVer")) rw.scalar(scalar(s));
        graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(read("schema.graphqls")), rw.build()))
                .defaultDataFetcherExceptionHandler(p -> {
                    Throwable e = p.getException() instanceof CompletionException c ? c.getCause() : p.getException();
                    if (!(e instanceof Store.Fail)) e.printStackTrace();
                    return CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult(GraphqlErrorBuilder.newError()
                            .message("%s", String.valueOf(e.getMessage())).path(p.getPath()).location(p.getSourceLocation()).build()).build());
                }).build();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.createContext("/pie/", new PieKeyPage()::handle);
    }

    /** A required text field that a row leaves out reads as the empty string, as the server's address fields do. */
    private static Object blankText(DataFetchingEnvironment env) {
        return env.getFieldType() instanceof graphql.schema.GraphQLNonNull n && n.getWrappedType() == graphql.Scalars.GraphQLString ? "" : null;
    }

    /** Starts a server with a fresh copy of the seed on the port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Whether card payments go through. Default false: every charge is declined. For tests. */
    public void setAcceptPayments(boolean accept) {
        synchronized (store) {
            store.acceptPayments = accept;
        }
    }

    /** Whether the practice offers autoship (recurring delivery); the seed's does. For tests. */
    @SuppressWarnings("unchecked")
    public void setOfferMivelia(boolean offer) {
        synchronized (store) {
            ((Map<String, Object>) store.practice.get("settings")).put("offerMivelia", offer);
        }
    }

    /** How long sign-in tokens last (default 3600 s). For tests. */
    public void setTokenTtlSeconds(long seconds) {
        synchronized (store) {
            store.tokenTtlSeconds = seconds;
        }
    }

    /** The last password-reset token sent to the e-mail (the stand-in's outbox), or null. */
    public String passwordResetToken(String email) {
        synchronized (store) {
            return store.resetTokens.get(email);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in GraphQL server at http://localhost:" + s.port() + "/graphql/ (sign in with domain http://dev.localhost:" + s.port() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        Object body;
        if (!path.equals("/graphql/") && !path.equals("/graphql")) {
            status = 404;
            body = Map.of("errors", List.of(Map.of("message", "Not found: " + path)));
        } else if (!ex.getRequestMethod().equals("POST")) {
            status = 405;
            body = Map.of("errors", List.of(Map.of("message", "Use POST")));
        } else {
            try (InputStreamReader in = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
                Map<String, Object> req = GSON.fromJson(in, Map.class);
                Map<String, Object> vars = (Map<String, Object>) req.get("variables");
                Map<String, Object> context = new HashMap<>();
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                synchronized (store) {
                    if (auth != null && auth.startsWith("JWT ") && !auth.substring(4).isBlank()) {
                        try {
                            Map<String, Object> user = Accounts.byEmail(store, store.jwt.check(auth.substring(4).trim(), "access"));
                            if (user != null && Store.yes(user.get("isActive"))) context.put("user", user);
                        } catch (Store.Fail f) {
                            context.put("authError", f.getMessage());
                        }
                    }
                    body = graphQL.execute(ExecutionInput.newExecutionInput().query((String) req.get("query"))
                            .operationName((String) req.get("operationName")).variables(vars == null ? Map.of() : vars)
                            .graphQLContext(context).build()).toSpecification();
                    store.notifyAll(); // wakes awaitClient
                }
            } catch (JsonParseException | ClassCastException e) {
                status = 400;
                body = Map.of("errors", List.of(Map.of("message", "Expected a JSON body {\"query\": ..., \"variables\": {...}}")));
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                body = Map.of("errors", List.of(Map.of("message", String.valueOf(e))));
            }
        }
        byte[] out = GSON.toJson(tree(body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** The result as a JSON tree (Gson cannot reflect on the JDK's and graphql-java's own collections). */
    private static JsonElement tree(Object value) {
        if (value instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, v) -> o.add(String.valueOf(k), tree(v)));
            return o;
        }
        if (value instanceof Iterable<?> list) {
            JsonArray a = new JsonArray();
            list.forEach(v -> a.add(tree(v)));
            return a;
        }
        if (value instanceof Number n) return new JsonPrimitive(n);
        if (value instanceof Boolean b) return new JsonPrimitive(b);
        return value == null ? JsonNull.INSTANCE : new JsonPrimitive(value.toString());
    }

    private static String read(String resource) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream(resource)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Date, DateTime and SemVer travel as strings; Decimal as a string such as "24.99". */
    private static GraphQLScalarType scalar(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object value, GraphQLContext context, Locale locale) {
                return name.equals("Decimal") ? Store.dec(value).setScale(2, RoundingMode.HALF_UP).toPlainString() : Store.str(value);
            }

            @Override
            public Object parseValue(Object input, GraphQLContext context, Locale locale) {
                try {
                    String s = Store.str(input);
                    switch (name) {
                        case "Date" -> LocalDate.parse(s);
                        case "DateTime" -> {
                            if (s.length() == 10) LocalDate.parse(s);
                            else OffsetDateTime.parse(s);
                        }
                        case "Decimal" -> {
                            return new BigDecimal(s);
                        }
                        default -> {
                            if (!s.matches("\\d+\\.\\d+\\.\\d+.*")) throw new IllegalArgumentException();
                        }
                    }
                    return s;
                } catch (RuntimeException e) {
                    throw new CoercingParseValueException("Not a valid " + name + ": " + input);
                }
            }

            @Override
            public Object parseLiteral(Value<?> input, CoercedVariables variables, GraphQLContext context, Locale locale) {
                Object v = input instanceof StringValue s ? s.getValue() : input instanceof IntValue i ? i.getValue()
                        : input instanceof FloatValue f ? f.getValue() : null;
                if (v == null) throw new CoercingParseLiteralException("Not a valid " + name);
                return parseValue(v, context, locale);
            }
        }).build();
    }

    /** Adds an active client with the name and e-mail, without pets or addresses. For tests. */
    public void addClient(String firstName, String lastName, String email) {
        synchronized (store) {
            store.add("users", "C", Store.map("isStaff", false, "isVet", false, "isActive", true,
                    "addressIds", new java.util.ArrayList<>(), "firstName", firstName, "lastName", lastName, "email", email));
        }
    }

    /** The approval PIN the staff user with the e-mail has set, or null (none yet). For tests. */
    public String pin(String email) {
        synchronized (store) {
            Map<String, Object> user = Accounts.byEmail(store, email);
            return user == null || user.get("pin") == null ? null : user.get("pin").toString();
        }
    }

    /**
     * The client with the e-mail as "First Last | street, city, state zip, phone" (its default
     * shipping address), or null if there is none. For tests.
     */
    public String client(String email) {
        synchronized (store) {
            Map<String, Object> user = Accounts.byEmail(store, email);
            if (user == null) return null;
            Map<String, Object> a = store.find("addresses", user.get("defaultShippingAddressId"));
            return user.get("firstName") + " " + user.get("lastName") + " | " + (a == null ? "no address"
                    : a.get("streetAddress1") + ", " + a.get("city") + ", " + a.get("countryArea") + " " + a.get("postalCode") + ", " + a.get("phone"));
        }
    }

    /**
     * Waits until a request has left a client with the e-mail, at most timeoutMillis, without
     * running the app's main thread; then client(email), or null if none came. For tests.
     */
    public String awaitClient(String email, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (store) {
            while (Accounts.byEmail(store, email) == null) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) return null;
                store.wait(left);
            }
            return client(email);
        }
    }

    /**
     * The shop account the client (by e-mail) is linked to, as "account e-mail #customer id", or
     * null if none. For tests.
     */
    public String shopAccount(String email) {
        synchronized (store) {
            Map<String, Object> user = Accounts.byEmail(store, email);
            return user == null || user.get("chewyCustomerId") == null ? null
                    : user.get("chewyAccountEmail") + " #" + user.get("chewyCustomerId");
        }
    }

    /** Takes the client's (by e-mail) link to its shop account off, as the shop's side could. For tests. */
    public void unlinkShopAccount(String email) {
        synchronized (store) {
            Map<String, Object> user = Accounts.byEmail(store, email);
            user.remove("chewyCustomerId");
            user.remove("chewyAccountEmail");
        }
    }

    /** A copy of the pet with the name (any case), or null. For tests. */
    public Map<String, Object> pet(String name) {
        synchronized (store) {
            return store.where("pets", p -> String.valueOf(p.get("name")).equalsIgnoreCase(name)).stream()
                    .findFirst().map(p -> (Map<String, Object>) new java.util.HashMap<>(p)).orElse(null);
        }
    }

    /**
     * The client's (by e-mail) draft orders, each as "number | street of its shipping address |
     * mivelia every N weeks or no mivelia | sku x quantity, ...". For tests.
     */
    public List<String> drafts(String email) {
        synchronized (store) {
            Map<String, Object> user = Accounts.byEmail(store, email);
            List<String> out = new java.util.ArrayList<>();
            for (Map<String, Object> o : store.where("orders", o -> "DRAFT".equals(o.get("compoundState")) && user != null && user.get("id").equals(o.get("userId")))) {
                Map<String, Object> a = store.find("addresses", o.get("shippingAddressId"));
                StringBuilder lines = new StringBuilder();
                for (Object l : (List<?>) o.get("lines")) {
                    Map<?, ?> line = (Map<?, ?>) l;
                    if (lines.length() > 0) lines.append(", ");
                    lines.append(store.find("variants", line.get("variantId")).get("sku")).append(" x ").append(line.get("quantity"));
                }
                out.add(o.get("number") + " | " + (a == null ? "no address" : a.get("streetAddress1")) + " | "
                        + (Boolean.TRUE.equals(o.get("isMivelia")) ? "mivelia every " + o.get("frequency") + " weeks" : "no mivelia") + " | " + lines);
            }
            return out;
        }
    }

    /** How many orders the server holds (placed, draft or awaiting payment). For tests. */
    public int orderCount() {
        synchronized (store) {
            return store.all("orders").size();
        }
    }

    /** Whether the server holds the order (a deleted draft is gone). For tests. */
    public boolean hasOrder(String id) {
        synchronized (store) {
            return store.find("orders", id) != null;
        }
    }

    /**
     * Opens a draft order for the client with the e-mail, shipped to its default address, as the
     * order flow's first step does; returns its id. For tests.
     */
    public String draftOrder(String clientEmail) {
        synchronized (store) {
            Map<String, Object> user = Accounts.byEmail(store, clientEmail);
            Map<String, Object> order = Store.map("number", String.valueOf(store.next()), "created", Store.now(),
                    "userId", user.get("id"), "status", "DRAFT", "compoundState", "DRAFT", "rxApproval", "PENDING",
                    "paymentStatus", "NOT_CHARGED", "isPaid", false, "isMivelia", false, "hidden", false,
                    "shippingAddressId", user.get("defaultShippingAddressId"), "billingAddressId", user.get("defaultBillingAddressId"),
                    "lines", new java.util.ArrayList<>());
            store.add("orders", "O", order);
            return order.get("id").toString();
        }
    }

    /** A copy of the order with the id, its lines copied too, or null. For tests. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> order(String id) {
        synchronized (store) {
            Map<String, Object> order = store.find("orders", id);
            if (order == null) return null;
            Map<String, Object> copy = new java.util.HashMap<>(order);
            java.util.List<Map<String, Object>> lines = new java.util.ArrayList<>();
            for (Map<String, Object> l : (java.util.List<Map<String, Object>>) order.get("lines")) lines.add(new java.util.HashMap<>(l));
            copy.put("lines", lines);
            return copy;
        }
    }

    /** The order's payment status (CHARGED once a card went through), or null. For tests. */
    public Object paymentStatus(String orderId) {
        synchronized (store) {
            Map<String, Object> order = store.find("orders", orderId);
            return order == null ? null : order.get("paymentStatus");
        }
    }
}
