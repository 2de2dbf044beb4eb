/*
 * Stand-in for the practice's GraphQL server: orders (list, filter, sort, page), draft orders and
 * their lines, completing them (pay now or later, approve now or later), orders from approved
 * prescriptions, totals, and autoships. Card payments are a billing service: here every charge is
 * declined unless a test turns on StubServer.setAcceptPayments(true). Not the real server.
 */
package stubs.server;

import static stubs.server.Store.dec;
import static stubs.server.Store.error;
import static stubs.server.Store.map;
import static stubs.server.Store.money;
import static stubs.server.Store.str;
import static stubs.server.Store.yes;

import graphql.GraphqlErrorBuilder;
import graphql.execution.DataFetcherResult;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings("unchecked")
final class Orders {
    private static final String[] LINE_KEYS = {"quantity", "usageInstructions", "refills", "unlimitedRefills", "notesToPharmacist",
            "expirationDate", "compoundingReasons", "compoundingReasonComment"};
    private static final String DECLINED = "The card was declined.";

    private Orders() {
    }

    static void wire(Store s, Map<String, DataFetcher<?>> f) {
        for (Map<String, Object> o : s.all("orders")) lines(o).forEach(l -> l.put("orderId", o.get("id")));

        f.put("Query.order", env -> s.get("orders", env.getArgument("id")));
        f.put("Query.orders", env -> {
            Map<String, Object> by = env.getArgument("filters") == null ? Map.of() : env.getArgument("filters");
            Map<String, Object> sort = env.getArgument("sortBy") == null ? Map.of() : env.getArgument("sortBy");
            Object status = "PENDING_APPROVAL".equals(by.get("status")) ? "PENDING_REQUESTS"
                    : "ORDER_CONFIRMED".equals(by.get("status")) ? "ORDER_PLACED" : by.get("status");
            List<Object> petIds = (List<Object>) by.get("petIds");
            List<Map<String, Object>> rows = s.where("orders", o -> !yes(o.get("hidden"))
                    && (status == null || status.equals("ALL") || status.equals(o.get("compoundState")))
                    && (by.get("rxApprovalStatus") == null || by.get("rxApprovalStatus").equals(o.get("rxApproval")))
                    && (by.get("start") == null || str(o.get("created")).compareTo(str(by.get("start"))) >= 0)
                    && (by.get("stop") == null || str(o.get("created")).substring(0, 10).compareTo(str(by.get("stop")).substring(0, 10)) <= 0)
                    && (by.get("customerId") == null || by.get("customerId").equals(o.get("userId")))
                    && (by.get("vetId") == null || by.get("vetId").equals(o.get("rxApprovedById"))
                            || lines(o).stream().anyMatch(l -> by.get("vetId").equals(l.get("vetId"))))
                    && (petIds == null || lines(o).stream().anyMatch(l -> petIds.contains(l.get("petId"))))
                    && Store.matches(env.getArgument("query"), o.get("number"), Store.name(s.find("users", o.get("userId"))),
                            lines(o).stream().map(l -> s.get("pets", l.get("petId")).get("name") + " " + s.get("variants", l.get("variantId")).get("name")).toList()));
            Comparator<Map<String, Object>> c = switch (String.valueOf(sort.get("field"))) {
                case "ID" -> Store.by("id");
                case "CLIENT" -> Comparator.comparing(o -> Store.name(s.find("users", o.get("userId"))));
                case "ORDER_NUMBER" -> Comparator.comparing(o -> Long.parseLong(str(o.get("number"))));
                case "PET" -> Comparator.comparing(o -> lines(o).isEmpty() ? "" : str(s.get("pets", lines(o).get(0).get("petId")).get("name")));
                case "PRODUCT" -> Comparator.comparing(o -> lines(o).isEmpty() ? "" : str(s.get("variants", lines(o).get(0).get("variantId")).get("name")));
                case "STATUS" -> Store.by("compoundState");
                default -> Store.by("created");
            };
            return Store.page(Store.sorted(rows, Store.order(c, sort.get("field") == null ? "DESC" : sort.get("direction"))), env);
        });
        f.put("Query.calculateOrderSummary", env -> {
            Map<String, Object> in = env.getArgument("input"), client = s.get("users", in.get("client"));
            if (!((List<Object>) client.getOrDefault("addressIds", List.of())).contains(s.get("addresses", in.get("shippingAddress")).get("id"))) {
                throw new Store.Fail("The shipping address is not one of " + Store.name(client) + "'s.");
            }
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Map<String, Object> l : (List<Map<String, Object>>) in.get("lines")) {
                lines.add(map("variantId", Catalog.bySku(s, l.get("sku")).get("id"), "quantity", quantity(l.get("quantity"))));
            }
            Map<String, BigDecimal> t = totals(s, lines, BigDecimal.ZERO, yes(in.get("mivelia")));
            return map("subtotal", money(t.get("subtotal")), "salesTax", money(t.get("salesTax")),
                    "shippingPrice", money(t.get("shippingPrice")), "total", money(t.get("total")));
        });

        f.put("Mutation.draftOrderCreate", env -> {
            Map<String, Object> in = env.getArgument("input");
            if (in.get("user") == null) throw new Store.Fail("A draft order needs a client.");
            Map<String, Object> user = s.get("users", in.get("user"));
            Map<String, Object> order = map("number", str(s.next()), "created", Store.now(), "createdById", s.user(env).get("id"),
                    "userId", user.get("id"), "status", "DRAFT", "compoundState", "DRAFT", "rxApproval", "PENDING",
                    "paymentStatus", "NOT_CHARGED", "isPaid", false, "isMivelia", false, "hidden", yes(in.get("hidden")),
                    "shippingAddressId", user.get("defaultShippingAddressId"), "billingAddressId", user.get("defaultBillingAddressId"),
                    "lines", new ArrayList<>());
            s.add("orders", "O", order);
            try {
                List<Map<String, Object>> errors = update(s, order, in);
                if (!errors.isEmpty()) throw new Store.Fail(errors.get(0).get("message").toString());
                if (in.get("lines") != null) for (Map<String, Object> l : (List<Map<String, Object>>) in.get("lines")) addLine(s, order, l);
            } catch (Store.Fail e) {
                s.all("orders").remove(order);
                throw e;
            }
            return map("order", order);
        });
        f.put("Mutation.draftOrderUpdate", env -> {
            Map<String, Object> order = s.get("orders", env.getArgument("id"));
            List<Map<String, Object>> errors = "DRAFT".equals(order.get("compoundState"))
                    ? update(s, order, env.getArgument("input")) : List.of(error("id", "Only a draft order can be changed."));
            return map("order", order, "errors", errors);
        });
        f.put("Mutation.draftOrderDelete", env -> {
            Map<String, Object> order = s.get("orders", env.getArgument("id"));
            if (!"DRAFT".equals(order.get("compoundState"))) return map("order", order, "errors", List.of(error("id", "Only a draft order can be deleted.")));
            s.all("orders").remove(order);
            return map("order", order, "errors", List.of());
        });
        f.put("Mutation.draftOrderLineCreate", env -> map("orderLine", addLine(s, draft(s, env.getArgument("id")), env.getArgument("input"))));
        f.put("Mutation.draftOrderLineUpdate", env -> {
            Map<String, Object> line = line(s, env.getArgument("id")), in = env.getArgument("input");
            Map<String, Object> order = draft(s, line.get("orderId"));
            if (in.containsKey("quantity")) quantity(in.get("quantity"));
            if (in.get("variantId") != null || in.get("partNumber") != null) line.put("variantId", variant(s, in).get("id"));
            if (in.get("petId") != null) line.put("petId", pet(s, order, in.get("petId")).get("id"));
            Store.copy(in, line, LINE_KEYS);
            return map("orderLine", line);
        });
        f.put("Mutation.draftOrderLineDelete", env -> {
            Map<String, Object> line = line(s, env.getArgument("id"));
            lines(draft(s, line.get("orderId"))).remove(line);
            return map("orderLine", line);
        });
        f.put("Mutation.draftOrderCompletePayNowApproveNow", env -> complete(s, env, true, true));
        f.put("Mutation.draftOrderCompletePayNowApproveLater", env -> complete(s, env, true, false));
        f.put("Mutation.draftOrderCompletePayLaterApproveNow", env -> complete(s, env, false, true));
        f.put("Mutation.draftOrderCompletePayLaterApproveLater", env -> complete(s, env, false, false));
        f.put("Mutation.orderCreateFromPrescriptions", env -> {
            Map<String, Object> in = env.getArgument("input");
            List<Map<String, Object>> rxs = ((List<Object>) in.get("prescriptions")).stream().map(id -> s.get("prescriptions", id)).toList();
            if (rxs.isEmpty()) throw new Store.Fail("Choose at least one prescription.");
            for (Map<String, Object> rx : rxs) {
                Map<String, Object> earlier = s.find("orders", rx.get("orderId"));
                if (!"APPROVED".equals(rx.get("status")) || earlier != null && !"PAYMENT_DECLINED".equals(earlier.get("compoundState"))) throw new Store.Fail("Prescription " + rx.get("number") + " is not approved or is already ordered.");
                if (!rx.get("clientId").equals(rxs.get(0).get("clientId"))) throw new Store.Fail("The prescriptions belong to different clients.");
            }
            Map<String, Object> user = s.get("users", rxs.get(0).get("clientId"));
            if (user.get("defaultShippingAddressId") == null) throw new Store.Fail(Store.name(user) + " has no shipping address.");
            Map<String, Object> order = s.add("orders", "O", map("number", str(s.next()), "created", Store.now(), "createdById", s.user(env).get("id"),
                    "userId", user.get("id"), "status", "UNFULFILLED", "rxApproval", "APPROVED", "rxApprovedById", rxs.get(0).get("assignedVetId"),
                    "isMivelia", false, "shippingAddressId", user.get("defaultShippingAddressId"),
                    "billingAddressId", user.get("defaultBillingAddressId"), "lines", new ArrayList<>()));
            for (Map<String, Object> rx : rxs) {
                Map<String, Object> line = map("id", "L" + s.next(), "orderId", order.get("id"), "displayId", lines(order).size() + 1,
                        "variantId", rx.get("variantId"), "petId", rx.get("petId"), "vetId", rx.get("assignedVetId"),
                        "prescriptionId", rx.get("id"), "rxApproval", "APPROVED");
                Store.copy(rx, line, LINE_KEYS);
                lines(order).add(line);
                rx.put("orderId", order.get("id"));
            }
            boolean paid = pay(s, order, (Map<String, Object>) in.get("payment"));
            order.put("compoundState", paid ? "ORDER_PLACED" : "PAYMENT_DECLINED");
            return paid ? order : DataFetcherResult.newResult().data(order)
                    .error(GraphqlErrorBuilder.newError(env).message("%s", DECLINED).build()).build();
        });
        f.put("Mutation.miveliaUpdateRecurringDate", env -> {
            Map<String, Object> autoship = s.get("autoships", env.getArgument("id"));
            if (!yes(autoship.get("active"))) throw new Store.Fail("This autoship is not active.");
            if (env.<String>getArgument("recurringDate").compareTo(Store.today()) <= 0) throw new Store.Fail("The next delivery date must be after today.");
            autoship.put("recurringDate", env.getArgument("recurringDate"));
            return autoship;
        });

        for (String field : List.of("subtotal", "discountAmount", "shippingPrice", "salesTax", "total", "totalAuthorized", "totalBalance")) {
            f.put("Order." + field, env -> money(totals(s, env.getSource()).get(field)));
        }
        f.put("Order.isValid", env -> valid(s, env.getSource()));
        f.put("Order.canFinalize", env -> "DRAFT".equals(((Map<String, Object>) env.getSource()).get("compoundState")) && valid(s, env.getSource()));
        f.put("OrderLine.productName", env -> s.get("variants", ((Map<String, Object>) env.getSource()).get("variantId")).get("name"));
        f.put("OrderLine.productSku", env -> s.get("variants", ((Map<String, Object>) env.getSource()).get("variantId")).get("sku"));
        f.put("OrderLine.unitPrice", env -> {
            Map<String, Object> line = env.getSource(), order = s.find("orders", line.get("orderId"));
            return money(price(s, line, order != null && yes(order.get("isMivelia"))));
        });
        f.put("OrderLine.isValid", env -> lineValid(env.getSource()));
        f.put("MiveliaType.items", env -> {
            Map<String, Object> order = s.find("orders", ((Map<String, Object>) env.getSource()).get("orderId"));
            return order == null ? List.of() : lines(order).stream().map(l -> map("lastShipment", l)).toList();
        });
    }

    /** The approval of a prescription on an order decides the order once all its lines are decided. */
    static void prescriptionDecided(Store s, Map<String, Object> rx) {
        Map<String, Object> order = s.find("orders", rx.get("orderId"));
        if (order == null) return;
        lines(order).stream().filter(l -> rx.get("id").equals(l.get("prescriptionId"))).forEach(l -> l.put("rxApproval", rx.get("status")));
        if ("DENIED".equals(rx.get("status"))) {
            order.putAll(map("rxApproval", "DECLINED", "compoundState", "CANCELED", "status", "CANCELED"));
        } else if (lines(order).stream().allMatch(l -> "APPROVED".equals(l.get("rxApproval")))) {
            order.putAll(map("rxApproval", "APPROVED", "rxApprovedById", rx.get("assignedVetId"),
                    "compoundState", yes(order.get("isPaid")) ? "ORDER_PLACED" : "PENDING_PAYMENT"));
        }
    }

    static List<Map<String, Object>> lines(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("lines");
    }

    /** Subtotal, discount, shipping (free from the practice's threshold), tax and total, from prices and quantities. */
    static Map<String, BigDecimal> totals(Store s, Map<String, Object> order) {
        Map<String, BigDecimal> t = totals(s, lines(order), dec(order.get("discount")), yes(order.get("isMivelia")));
        t.put("totalAuthorized", yes(order.get("isPaid")) ? t.get("total") : BigDecimal.ZERO);
        t.put("totalBalance", t.get("total").subtract(t.get("totalAuthorized")));
        return t;
    }

    private static Map<String, BigDecimal> totals(Store s, List<Map<String, Object>> lines, BigDecimal discount, boolean mivelia) {
        Map<String, Object> p = (Map<String, Object>) s.practice.get("pricing");
        BigDecimal subtotal = BigDecimal.ZERO;
        for (Map<String, Object> l : lines) subtotal = subtotal.add(price(s, l, mivelia).multiply(dec(l.get("quantity"))));
        discount = discount.min(subtotal);
        BigDecimal net = subtotal.subtract(discount);
        BigDecimal shipping = lines.isEmpty() || net.compareTo(dec(p.get("freeShippingFrom"))) >= 0 ? BigDecimal.ZERO : dec(p.get("shipping"));
        BigDecimal tax = net.multiply(dec(p.get("taxRate"))).setScale(2, RoundingMode.HALF_UP);
        return new HashMap<>(Map.of("subtotal", subtotal, "discountAmount", discount, "shippingPrice", shipping,
                "salesTax", tax, "total", net.add(shipping).add(tax)));
    }

    private static BigDecimal price(Store s, Map<String, Object> line, boolean mivelia) {
        Map<String, Object> v = s.get("variants", line.get("variantId"));
        return dec(v.get(mivelia ? "miveliaPrice" : "price"));
    }

    private static boolean lineValid(Map<String, Object> l) {
        return l.get("petId") != null && ((Number) l.get("quantity")).intValue() > 0 && !Store.blank(l.get("usageInstructions"));
    }

    private static boolean valid(Store s, Map<String, Object> o) {
        return !lines(o).isEmpty() && lines(o).stream().allMatch(Orders::lineValid) && s.find("addresses", o.get("shippingAddressId")) != null;
    }

    private static Map<String, Object> draft(Store s, Object id) {
        Map<String, Object> order = s.get("orders", id);
        if (!"DRAFT".equals(order.get("compoundState"))) throw new Store.Fail("Order " + order.get("number") + " is not a draft.");
        return order;
    }

    private static Map<String, Object> line(Store s, Object id) {
        return s.all("orders").stream().flatMap(o -> lines(o).stream()).filter(l -> l.get("id").equals(id)).findFirst()
                .orElseThrow(() -> new Store.Fail("No order line with id " + id + "."));
    }

    private static int quantity(Object q) {
        if (q == null || ((Number) q).intValue() < 1) throw new Store.Fail("The quantity must be at least 1.");
        return ((Number) q).intValue();
    }

    private static Map<String, Object> variant(Store s, Map<String, Object> in) {
        if (in.get("variantId") != null) return s.get("variants", in.get("variantId"));
        return s.where("variants", v -> Objects.equals(v.get("partNumber"), in.get("partNumber"))).stream().findFirst()
                .orElseThrow(() -> new Store.Fail("No product with part number " + in.get("partNumber") + "."));
    }

    private static Map<String, Object> pet(Store s, Map<String, Object> order, Object petId) {
        Map<String, Object> pet = s.get("pets", petId);
        if (!Objects.equals(pet.get("ownerId"), order.get("userId"))) throw new Store.Fail(pet.get("name") + " is not a pet of this order's client.");
        return pet;
    }

    private static Map<String, Object> addLine(Store s, Map<String, Object> order, Map<String, Object> in) {
        quantity(in.get("quantity"));
        if (in.get("vetId") != null && !yes(s.get("users", in.get("vetId")).get("isVet"))) throw new Store.Fail("The line's vet is not a vet.");
        Map<String, Object> line = map("id", "L" + s.next(), "orderId", order.get("id"), "displayId", lines(order).size() + 1,
                "variantId", variant(s, in).get("id"), "petId", pet(s, order, in.get("petId")).get("id"), "vetId", in.get("vetId"),
                "refills", 0, "unlimitedRefills", false, "rxApproval", "PENDING");
        Store.copy(in, line, LINE_KEYS);
        lines(order).add(line);
        return line;
    }

    /** Applies a DraftOrderInput; returns the field errors (nothing changes when there are any). */
    private static List<Map<String, Object>> update(Store s, Map<String, Object> order, Map<String, Object> in) {
        Map<String, Object> user = in.get("user") == null ? s.get("users", order.get("userId")) : s.find("users", in.get("user"));
        Map<String, Object> mivelia = (Map<String, Object>) in.get("mivelia");
        List<Map<String, Object>> errors = new ArrayList<>();
        if (user == null) errors.add(error("user", "No client with id " + in.get("user") + "."));
        if (in.get("discount") != null && ((BigDecimal) in.get("discount")).signum() < 0) errors.add(error("discount", "The discount cannot be negative."));
        if (mivelia != null && yes(mivelia.get("isMivelia")) && !yes(((Map<String, Object>) s.practice.get("settings")).get("offerMivelia"))) {
            errors.add(error("mivelia", "This practice does not offer autoship."));
        }
        for (String which : List.of("shippingAddressId", "billingAddressId")) {
            if (in.get(which) != null && (user == null || !((List<Object>) user.getOrDefault("addressIds", List.of())).contains(in.get(which)))) {
                errors.add(error(which, "The address is not one of the client's."));
            }
        }
        if (!errors.isEmpty()) return errors;
        if (!user.get("id").equals(order.get("userId"))) {
            if (lines(order).stream().anyMatch(l -> !Objects.equals(s.get("pets", l.get("petId")).get("ownerId"), user.get("id")))) {
                return List.of(error("user", "The order has pets of another client."));
            }
            order.putAll(map("userId", user.get("id"), "shippingAddressId", user.get("defaultShippingAddressId"),
                    "billingAddressId", user.get("defaultBillingAddressId")));
        }
        for (String which : List.of("shipping", "billing")) {
            if (in.get(which + "AddressId") != null) order.put(which + "AddressId", in.get(which + "AddressId"));
            if (in.get(which + "Address") != null) {
                order.put(which + "AddressId", Accounts.newAddress(s, user, (Map<String, Object>) in.get(which + "Address")).get("id"));
            }
        }
        if (in.containsKey("discount")) {
            order.put("discount", in.get("discount"));
            order.put("discountName", in.get("discount") == null || dec(in.get("discount")).signum() == 0 ? null : "Clinic discount");
        }
        if (mivelia != null) order.putAll(map("isMivelia", yes(mivelia.get("isMivelia")), "frequency", yes(mivelia.get("isMivelia")) ? mivelia.get("frequency") : null));
        return List.of();
    }

    /** Completes a draft: the vet approves now (with PIN or password) or later; the card is charged now or later. */
    private static Object complete(Store s, DataFetchingEnvironment env, boolean payNow, boolean approveNow) {
        Map<String, Object> in = env.getArgument("input"), order = s.get("orders", in.get("orderId"));
        Map<String, Object> creds = (Map<String, Object>) in.get("vetCredentials"), payment = (Map<String, Object>) in.get("payment");
        List<Map<String, Object>> errors = new ArrayList<>();
        if (!"DRAFT".equals(order.get("compoundState"))) errors.add(error("orderId", "Order " + order.get("number") + " is not a draft."));
        else if (!valid(s, order)) errors.add(error("orderId", "Every line needs a pet, a quantity and directions, and the order a shipping address."));
        if (payNow && payment == null) errors.add(error("payment", "A card is required to pay now."));
        Map<String, Object> vet = s.find("users", in.get("vetId"));
        if (vet == null || !yes(vet.get("isVet"))) errors.add(error("vetId", "Choose a vet."));
        else if (approveNow) {
            try {
                Accounts.checkVet(s, vet.get("id"), creds == null ? null : creds.get("pin"), creds == null ? null : creds.get("password"));
            } catch (Store.Fail e) {
                errors.add(error("vetCredentials", e.getMessage()));
            }
        }
        // A refusal (a wrong PIN, no vet, no card) places nothing and comes back as the request's error, as the app reads it.
        if (!errors.isEmpty()) throw new Store.Fail((String) errors.get(0).get("message"));
        String status = approveNow ? "APPROVED" : "PENDING";
        for (Map<String, Object> line : lines(order)) {
            Map<String, Object> rx = map("number", "RX-" + s.next(), "rev", 1L, "status", status, "type", Catalog.kind(s, line.get("variantId")), "submitted", Store.now(),
                    "clientId", order.get("userId"), "petId", line.get("petId"), "variantId", line.get("variantId"),
                    "assignedVetId", vet.get("id"), "orderId", order.get("id"));
            Store.copy(line, rx, LINE_KEYS);
            line.putAll(map("vetId", vet.get("id"), "rxApproval", status, "prescriptionId", s.add("prescriptions", "RX", rx).get("id")));
        }
        order.putAll(map("status", "UNFULFILLED", "rxApproval", approveNow ? "APPROVED" : "PENDING", "rxApprovedById", approveNow ? vet.get("id") : null));
        if (!payNow) {
            order.put("compoundState", approveNow ? "PENDING_PAYMENT" : "PENDING_REQUESTS");
        } else if (pay(s, order, payment)) {
            order.put("compoundState", approveNow ? "ORDER_PLACED" : "PENDING_REQUESTS");
        } else {
            order.put("compoundState", "PAYMENT_DECLINED");
            // A declined card is reported twice here, once in the payload's errors list and once
            // as a request error, while the order stays in PAYMENT_DECLINED.
            return DataFetcherResult.newResult().data(map("order", order, "errors", List.of(error("payment", DECLINED))))
                    .error(GraphqlErrorBuilder.newError(env).message("%s", DECLINED).build()).build();
        }
        return map("order", order, "errors", errors);
    }

    /** Records the card (and the encrypted values as sent) and asks the billing stand-in to charge it; true when the charge went through. */
    private static boolean pay(Store s, Map<String, Object> order, Map<String, Object> payment) {
        Map<String, Object> billing = (Map<String, Object>) payment.get("billingAddress");
        if (billing.get("billingAddressId") != null) order.put("billingAddressId", s.get("addresses", billing.get("billingAddressId")).get("id"));
        if (billing.get("addressDetails") != null) {
            order.put("billingAddressId", Accounts.newAddress(s, s.find("users", order.get("userId")), (Map<String, Object>) billing.get("addressDetails")).get("id"));
        }
        Map<String, Object> address = s.find("addresses", order.get("billingAddressId"));
        String first = str(payment.get("cardFirstDigits"));
        order.put("paymentMethod", map("cardholderName", address == null ? Store.name(s.find("users", order.get("userId"))) : Store.name(address),
                "type", first.startsWith("4") ? "VISA" : first.matches("5[1-5].*|2[2-7].*") ? "MASTERCARD" : first.matches("3[47].*") ? "AMEX"
                        : first.startsWith("6") ? "DISCOVER" : "OTHER",
                "expirationMonth", payment.get("cardExpirationMonth"), "expirationYear", payment.get("cardExpirationYear"),
                "lastFourDigits", payment.get("cardLastDigits")));
        order.put("encryptedCard", map("encryptedCardNumber", payment.get("encryptedCardNumber"), "encryptedCvv", payment.get("encryptedCvv"),
                "integrityCheck", payment.get("integrityCheck")));
        // No card is charged in this stub: the card number, CVV and integrity check are only
        // stored on the order, and isPaid, paymentStatus and the return value all come from
        // s.acceptPayments alone, so every card gets the same outcome whatever its digits or type.
        // This differs from the billing service that the file's header says the real server
        // charges through.
        order.put("isPaid", s.acceptPayments);
        order.put("paymentStatus", s.acceptPayments ? "CHARGED" : "NOT_CHARGED");
        return s.acceptPayments;
    }
}
