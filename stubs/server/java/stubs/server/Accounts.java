/*
 * Stand-in for the practice's GraphQL server: sign-in tokens, passwords and PINs, staff and
 * clients, and their addresses. Not the real server.
 */
package stubs.server;

import static stubs.server.Store.blank;
import static stubs.server.Store.error;
import static stubs.server.Store.map;
import static stubs.server.Store.matches;
import static stubs.server.Store.page;
import static stubs.server.Store.str;
import static stubs.server.Store.yes;

import graphql.schema.DataFetcher;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings("unchecked")
final class Accounts {
    static final String[] ADDRESS_KEYS = {"firstName", "lastName", "companyName", "streetAddress1", "streetAddress2", "city",
            "cityArea", "postalCode", "country", "countryArea", "phone", "pimId", "chewyId"};
    private static final Comparator<Map<String, Object>> BY_NAME = Store.by("lastName").thenComparing(Store.by("firstName"));

    private Accounts() {
    }

    static void wire(Store s, Map<String, DataFetcher<?>> f) {
        f.put("Mutation.tokenCreate", env -> {
            Map<String, Object> user = byEmail(s, env.getArgument("email"));
            if (user == null || !Objects.equals(user.get("password"), env.getArgument("password")) || !yes(user.get("isActive"))) {
                return map("token", null, "refreshToken", null, "errors", List.of(error("email", "Please, enter valid credentials")), "user", null);
            }
            return tokens(s, user);
        });
        f.put("Mutation.tokenRefresh", env -> {
            Map<String, Object> user = byEmail(s, s.jwt.check(env.getArgument("refreshToken"), "refresh"));
            if (user == null || !yes(user.get("isActive"))) throw new Store.Fail("The user of this token no longer exists.");
            return tokens(s, user);
        });
        f.put("Mutation.passwordReset", env -> {
            Map<String, Object> user = byEmail(s, env.getArgument("email"));
            if (user == null) throw new Store.Fail("No user with the e-mail " + env.getArgument("email") + ".");
            sendReset(s, user);
            return map("success", true);
        });
        f.put("Mutation.setPassword", env -> {
            Map<String, Object> input = env.getArgument("input");
            String email;
            try {
                email = s.jwt.check((String) input.get("token"), "reset");
            } catch (Store.Fail e) {
                throw new Store.Fail("This password reset link is invalid or has expired.");
            }
            Map<String, Object> user = byEmail(s, email);
            String password = (String) input.get("password");
            if (user == null || !input.get("token").equals(s.resetTokens.get(user.get("email")))) {
                throw new Store.Fail("This password reset link is invalid or has expired.");
            }
            if (password.length() < 8) throw new Store.Fail("The password must have at least 8 characters.");
            user.put("password", password);
            s.resetTokens.remove(user.get("email"));
            return map("success", true);
        });
        f.put("Mutation.setPIN", env -> {
            Map<String, Object> me = s.user(env), user = s.get("users", env.getArgument("id")), input = env.getArgument("input");
            if (user != me) throw new Store.Fail("You can only set your own PIN.");
            if (!Objects.equals(input.get("password"), me.get("password"))) throw new Store.Fail("Incorrect password.");
            if (!str(input.get("pin")).matches("\\d{4}")) throw new Store.Fail("The PIN must be 4 digits.");
            me.put("pin", input.get("pin"));
            return me;
        });

        f.put("Query.me", s::user);
        f.put("Query.user", env -> s.get("users", env.getArgument("id")));
        f.put("Query.staffUsers", env -> {
            Map<String, Object> by = env.getArgument("filters") == null ? Map.of() : env.getArgument("filters");
            return page(Store.sorted(s.where("users", u -> yes(u.get("isStaff"))
                    && (by.get("isActive") == null || by.get("isActive").equals(yes(u.get("isActive"))))
                    && (by.get("isVet") == null || by.get("isVet").equals(yes(u.get("isVet"))))
                    && (by.get("isVetVerified") == null || by.get("isVetVerified").equals(yes(u.get("isVetVerified"))))
                    && matches(env.getArgument("query"), u.get("firstName"), u.get("lastName"), u.get("email"))), BY_NAME), env);
        });
        f.put("Query.customers", env -> {
            Boolean active = env.getArgument("isActive");
            return page(Store.sorted(s.where("users", u -> !yes(u.get("isStaff"))
                    && (active == null || active == yes(u.get("isActive")))
                    && matches(env.getArgument("query"), u.get("firstName"), u.get("lastName"), u.get("email"), u.get("chewyAccountEmail"),
                            u.get("chewyCustomerId"), phone(s, u), s.where("pets", p -> Objects.equals(p.get("ownerId"), u.get("id"))).stream()
                                    .map(p -> p.get("name")).toList())), BY_NAME), env);
        });
        f.put("Query.chewyCustomerId", env -> {
            String email = env.getArgument("email");
            return s.where("users", u -> !yes(u.get("isStaff")) && (email.equalsIgnoreCase(str(u.get("email")))
                    || email.equalsIgnoreCase(str(u.get("chewyAccountEmail"))))).stream()
                    .map(u -> u.get("chewyCustomerId")).filter(Objects::nonNull).findFirst()
                    .orElse(shopAccountId(s, email));
        });

        f.put("Mutation.customerCreate", env -> {
            Map<String, Object> input = env.getArgument("input");
            List<Map<String, Object>> errors = check(s, input, null, true);
            if (!errors.isEmpty()) return map("errors", errors, "user", null);
            Map<String, Object> user = s.add("users", "C", map("isStaff", false, "isVet", false, "isActive", true, "addressIds", new ArrayList<>()));
            update(s, user, input);
            if (yes(input.get("sendPasswordEmail"))) sendReset(s, user);
            return map("errors", List.of(), "user", user);
        });
        f.put("Mutation.customerUpdate", env -> {
            Map<String, Object> user = s.get("users", env.getArgument("id")), input = env.getArgument("input");
            List<Map<String, Object>> errors = check(s, input, user, false);
            if (errors.isEmpty()) update(s, user, input);
            return map("errors", errors, "user", user);
        });
        f.put("Mutation.setChewyCustomerEmail", env -> {
            Map<String, Object> user = s.get("users", env.getArgument("id"));
            String email = (String) ((Map<String, Object>) env.getArgument("input")).get("chewyAccountEmail");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Store.Fail("Enter a valid e-mail address.");
            // The client is linked to the shop account with this e-mail, or to one created for it.
            Object account = shopAccountId(s, email);
            if (account == null) {
                account = 40000 + s.next();
                s.all("shopAccounts").add(map("id", account, "email", email));
            }
            user.put("chewyAccountEmail", email);
            user.put("chewyCustomerId", account);
            return user;
        });
        f.put("Mutation.addressCreate", env -> {
            Map<String, Object> input = env.getArgument("input"), user = s.find("users", input.get("userId"));
            List<Map<String, Object>> errors = new ArrayList<>();
            if (user == null) errors.add(error("userId", "No user with id " + input.get("userId") + "."));
            for (String k : List.of("streetAddress1", "city", "postalCode")) if (blank(input.get(k))) errors.add(error(k, "This field is required."));
            if (!errors.isEmpty()) return map("errors", errors, "address", null);
            Map<String, Object> address = newAddress(s, user, input);
            // A new address becomes the client's default shipping address unless the input says
            // otherwise (the app's AddressCreateInput never sends setAsDefaultShipping).
            if (!Boolean.FALSE.equals(input.get("setAsDefaultShipping"))) user.put("defaultShippingAddressId", address.get("id"));
            user.putIfAbsent("defaultBillingAddressId", address.get("id"));
            return map("errors", List.of(), "address", address);
        });
        f.put("Mutation.addressUpdate", env -> {
            Map<String, Object> address = s.find("addresses", env.getArgument("id")), input = env.getArgument("input");
            if (address == null) return map("errors", List.of(error("id", "No address with id " + env.getArgument("id") + ".")), "address", null);
            Store.copy(input, address, ADDRESS_KEYS);
            if (yes(input.get("setAsDefaultShipping"))) {
                s.where("users", u -> ((List<Object>) u.getOrDefault("addressIds", List.of())).contains(address.get("id")))
                        .forEach(u -> u.put("defaultShippingAddressId", address.get("id")));
            }
            return map("errors", List.of(), "address", address);
        });

        f.put("User.needsPIN", env -> yes(((Map<String, Object>) env.getSource()).get("isVet")) && blank(((Map<String, Object>) env.getSource()).get("pin")));
        f.put("User.permissions", env -> ((List<String>) ((Map<String, Object>) env.getSource()).getOrDefault("permissions", List.of())).stream()
                .map(code -> ((List<Map<String, Object>>) s.practice.get("permissions")).stream().filter(p -> code.equals(p.get("code")))
                        .findFirst().orElse(map("code", code, "name", code))).toList());
        f.put("User.preference", env -> ((Map<String, Object>) env.getSource()).getOrDefault("preference", List.of()));
        f.put("User.pimExceptions", env -> ((Map<String, Object>) env.getSource()).getOrDefault("pimExceptions", List.of()));
        f.put("User.pets", env -> s.where("pets", p -> Objects.equals(p.get("ownerId"), ((Map<String, Object>) env.getSource()).get("id"))));
        f.put("User.orders", env -> page(s.where("orders", o -> !yes(o.get("hidden"))
                && Objects.equals(o.get("userId"), ((Map<String, Object>) env.getSource()).get("id"))), env));
        f.put("User.autoshipments", env -> page(s.where("autoships", a -> Objects.equals(a.get("userId"),
                ((Map<String, Object>) env.getSource()).get("id"))), env));
        f.put("Address.country", env -> map("code", Objects.requireNonNullElse(((Map<String, Object>) env.getSource()).get("country"), "US")));
    }

    static Map<String, Object> byEmail(Store s, String email) {
        return s.where("users", u -> str(u.get("email")).equalsIgnoreCase(email)).stream().findFirst().orElse(null);
    }

    /** Checks a vet's PIN (or password); a Fail says which is wrong. */
    static Map<String, Object> checkVet(Store s, Object vetId, Object pin, Object password) {
        Map<String, Object> vet = s.get("users", vetId);
        if (!yes(vet.get("isVet"))) throw new Store.Fail(Store.name(vet) + " is not a vet.");
        if (pin != null ? !pin.equals(vet.get("pin")) : password == null || !password.equals(vet.get("password"))) {
            throw new Store.Fail(pin != null ? "Incorrect PIN." : "Incorrect password.");
        }
        return vet;
    }

    static Map<String, Object> newAddress(Store s, Map<String, Object> user, Map<String, Object> input) {
        Map<String, Object> address = map("country", "US");
        Store.copy(input, address, ADDRESS_KEYS);
        s.add("addresses", "A", address);
        if (user != null) ((List<Object>) user.computeIfAbsent("addressIds", k -> new ArrayList<>())).add(address.get("id"));
        return address;
    }

    private static Map<String, Object> tokens(Store s, Map<String, Object> user) {
        String email = str(user.get("email"));
        return map("token", s.jwt.make(email, "access", s.tokenTtlSeconds), "refreshToken", s.jwt.make(email, "refresh", 30L * 24 * 3600),
                "errors", List.of(), "user", user);
    }

    private static void sendReset(Store s, Map<String, Object> user) {
        String token = s.jwt.make(str(user.get("email")), "reset", 3600);
        s.resetTokens.put(str(user.get("email")), token);
        // The stub does not send the reset e-mail that passwordReset and customerCreate ask for;
        // it only stores the token and prints it to standard output, so the token must be taken
        // from the log.
        System.out.println("[stub mail] password reset for " + user.get("email") + ": token " + token);
    }

    private static String phone(Store s, Map<String, Object> user) {
        Map<String, Object> a = s.find("addresses", user.get("defaultShippingAddressId"));
        return a == null ? null : str(a.get("phone"));
    }

    private static List<Map<String, Object>> check(Store s, Map<String, Object> input, Map<String, Object> self, boolean create) {
        List<Map<String, Object>> errors = new ArrayList<>();
        for (String k : List.of("email", "firstName", "lastName")) {
            if ((create || input.containsKey(k)) && blank(input.get(k))) errors.add(error(k, "This field is required."));
        }
        Object email = input.get("email");
        if (!blank(email) && !str(email).matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.add(error("email", "Enter a valid email address."));
        Map<String, Object> other = blank(email) ? null : byEmail(s, str(email));
        if (other != null && other != self) errors.add(error("email", "User with this Email already exists."));
        return errors;
    }

    private static void update(Store s, Map<String, Object> user, Map<String, Object> input) {
        Store.copy(input, user, "firstName", "lastName", "email", "note", "pimId");
        if (input.get("isActive") != null) user.put("isActive", input.get("isActive"));
        for (String which : List.of("defaultShippingAddress", "defaultBillingAddress")) {
            Map<String, Object> in = (Map<String, Object>) input.get(which), old = s.find("addresses", user.get(which + "Id"));
            if (in == null) continue;
            if (old != null) Store.copy(in, old, ADDRESS_KEYS);
            else user.put(which + "Id", newAddress(s, user, in).get("id"));
        }
        if (user.get("defaultShippingAddressId") != null) user.putIfAbsent("defaultBillingAddressId", user.get("defaultShippingAddressId"));
    }

    /** The id of the shop's account with this e-mail (the shopAccounts table), or null. */
    static Object shopAccountId(Store s, String email) {
        return s.where("shopAccounts", a -> email.equalsIgnoreCase(str(a.get("email")))).stream()
                .map(a -> a.get("id")).findFirst().orElse(null);
    }
}
