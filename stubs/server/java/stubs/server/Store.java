/*
 * Stand-in for the practice's GraphQL server: the in-memory store, loaded from seed.json, and the
 * small helpers the resolvers share (look-ups, text search, cursor paging, money). Not the real
 * server.
 */
package stubs.server;

import graphql.schema.DataFetchingEnvironment;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

@SuppressWarnings("unchecked")
final class Store {
    /** An error the server reports to the client as a GraphQL error with this message. */
    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    final Map<String, Object> practice;
    final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    final Jwt jwt = new Jwt();
    long tokenTtlSeconds = 3600;
    boolean acceptPayments;
    /** The stand-in's outbox: the last password-reset token per e-mail. */
    final Map<String, String> resetTokens = new HashMap<>();
    private int seq = 9000;

    Store(Map<String, Object> seed) {
        practice = (Map<String, Object>) seed.remove("practice");
        seed.forEach((k, v) -> tables.put(k, (List<Map<String, Object>>) v));
        List<Map<String, Object>> breeds = new ArrayList<>();
        for (Map<String, Object> kind : all("petKinds")) {
            for (Map<String, Object> b : (List<Map<String, Object>>) kind.remove("breeds")) {
                b.put("kindId", kind.get("id"));
                breeds.add(b);
            }
        }
        tables.put("petBreeds", breeds);
    }

    List<Map<String, Object>> all(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    Map<String, Object> find(String table, Object id) {
        if (id == null) return null;
        String key = str(id);
        for (Map<String, Object> row : all(table)) if (key.equals(str(row.get("id")))) return row;
        return null;
    }

    Map<String, Object> get(String table, Object id) {
        Map<String, Object> row = find(table, id);
        if (row == null) throw new Fail("No " + table.replaceAll("(ss)es$|s$", "$1") + " with id " + id + ".");
        return row;
    }

    List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> test) {
        return all(table).stream().filter(test).toList();
    }

    /** Adds a row with a fresh id such as "O9001" and returns it. */
    Map<String, Object> add(String table, String prefix, Map<String, Object> row) {
        row.put("id", prefix + (++seq));
        all(table).add(row);
        return row;
    }

    int next() {
        return ++seq;
    }

    Map<String, Object> user(DataFetchingEnvironment env) {
        return env.getGraphQlContext().get("user");
    }

    // --- values

    static String str(Object o) {
        if (o instanceof Number n && n.doubleValue() == Math.rint(n.doubleValue())) return Long.toString(n.longValue());
        return o == null ? null : o.toString();
    }

    static boolean yes(Object o) {
        return Boolean.TRUE.equals(o);
    }

    static boolean blank(Object o) {
        return o == null || o.toString().isBlank();
    }

    static BigDecimal dec(Object o) {
        return o == null ? BigDecimal.ZERO : new BigDecimal(str(o));
    }

    static Map<String, Object> money(BigDecimal amount) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("currency", "USD");
        m.put("amount", amount.setScale(2, RoundingMode.HALF_UP));
        return m;
    }

    static String now() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(Instant.now().atOffset(ZoneOffset.UTC));
    }

    static String today() {
        return LocalDate.now(ZoneOffset.UTC).toString();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> error(String field, String message) {
        return map("field", field, "message", message);
    }

    /** Copies the given keys that the input holds (even when null) into the row. */
    static void copy(Map<String, Object> input, Map<String, Object> row, String... keys) {
        for (String k : keys) if (input.containsKey(k)) row.put(k, input.get(k));
    }

    static String name(Map<String, Object> user) {
        return user == null ? "" : user.get("firstName") + " " + user.get("lastName");
    }

    /** True when every word of the query occurs, ignoring case, in one of the texts. */
    static boolean matches(String query, Object... texts) {
        if (blank(query)) return true;
        StringBuilder all = new StringBuilder();
        for (Object t : texts) if (t != null) all.append(str(t).toLowerCase(Locale.ROOT)).append(' ');
        for (String word : query.toLowerCase(Locale.ROOT).trim().split("\\s+")) if (all.indexOf(word) < 0) return false;
        return true;
    }

    static <T> Comparator<T> order(Comparator<T> c, Object direction) {
        return "DESC".equals(direction) ? c.reversed() : c;
    }

    // --- cursor paging (edges / node / pageInfo)

    static String cursor(int index) {
        return Base64.getEncoder().encodeToString(("cursor:" + index).getBytes(StandardCharsets.UTF_8));
    }

    static int index(String cursor) {
        try {
            return Integer.parseInt(new String(Base64.getDecoder().decode(cursor), StandardCharsets.UTF_8).substring(7));
        } catch (RuntimeException e) {
            throw new Fail("Invalid cursor " + cursor + ".");
        }
    }

    static Map<String, Object> page(List<?> rows, DataFetchingEnvironment env) {
        Integer first = env.getArgument("first"), last = env.getArgument("last");
        String after = env.getArgument("after"), before = env.getArgument("before");
        if ((first != null && first < 0) || (last != null && last < 0)) throw new Fail("first and last must not be negative.");
        int start = after == null ? 0 : Math.max(0, index(after) + 1);
        int end = before == null ? rows.size() : Math.min(rows.size(), index(before));
        if (first != null) end = Math.min(end, start + first);
        if (last != null) start = Math.max(start, end - last);
        List<Object> edges = new ArrayList<>();
        for (int i = start; i < end; i++) edges.add(map("cursor", cursor(i), "node", rows.get(i)));
        Map<String, Object> pageInfo = map("hasNextPage", end < rows.size(), "endCursor", end > start ? cursor(end - 1) : null);
        return map("edges", edges, "pageInfo", pageInfo, "totalCount", rows.size());
    }

    static List<Map<String, Object>> sorted(List<Map<String, Object>> rows, Comparator<Map<String, Object>> c) {
        List<Map<String, Object>> copy = new ArrayList<>(rows);
        copy.sort(c);
        return copy;
    }

    static Comparator<Map<String, Object>> by(String key) {
        return Comparator.comparing(r -> Objects.toString(r.get(key), ""));
    }
}
