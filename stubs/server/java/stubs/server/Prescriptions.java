/*
 * Stand-in for the practice's GraphQL server: prescription requests (list, filter, sort, page),
 * their creation, edits, vet assignment, approval with the vet's PIN, and decline. Not the real
 * server.
 */
package stubs.server;

import static stubs.server.Store.map;
import static stubs.server.Store.str;
import static stubs.server.Store.yes;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings("unchecked")
final class Prescriptions {
    static final String[] EDITABLE = {"quantity", "usageInstructions", "refills", "unlimitedRefills", "notesToPharmacist",
            "expirationDate", "compoundingReasons", "compoundingReasonComment"};

    private Prescriptions() {
    }

    static void wire(Store s, Map<String, DataFetcher<?>> f) {
        f.put("Query.prescriptions", env -> {
            Map<String, Object> by = env.getArgument("filters") == null ? Map.of() : env.getArgument("filters");
            Map<String, Object> sort = env.getArgument("sortBy") == null ? Map.of() : env.getArgument("sortBy");
            List<Object> statuses = (List<Object>) by.get("statuses");
            List<Map<String, Object>> rows = s.where("prescriptions", rx -> (statuses == null || statuses.isEmpty() || statuses.contains(rx.get("status")))
                    && (by.get("clientId") == null || by.get("clientId").equals(rx.get("clientId")))
                    && (by.get("vetId") == null || by.get("vetId").equals(rx.get("assignedVetId")))
                    && (by.get("petId") == null || by.get("petId").equals(rx.get("petId")))
                    && Store.matches(env.getArgument("query"), rx.get("number"), Store.name(s.find("users", rx.get("clientId"))),
                            s.get("pets", rx.get("petId")).get("name"), s.get("variants", rx.get("variantId")).get("name"),
                            Store.name(s.find("users", rx.get("assignedVetId")))));
            Comparator<Map<String, Object>> c = switch (String.valueOf(sort.get("field"))) {
                case "ID" -> Comparator.comparing(rx -> str(rx.get("id")));
                case "CLIENT" -> Comparator.comparing(rx -> Store.name(s.find("users", rx.get("clientId"))));
                case "ORDER_NUMBER" -> Store.by("number");
                case "PET" -> Comparator.comparing(rx -> str(s.get("pets", rx.get("petId")).get("name")));
                case "PRODUCT" -> Comparator.comparing(rx -> str(s.get("variants", rx.get("variantId")).get("name")));
                case "STATUS" -> Store.by("status");
                default -> Store.by("submitted");
            };
            return Store.page(Store.sorted(rows, Store.order(c, sort.get("field") == null ? "DESC" : sort.get("direction"))), env);
        });
        f.put("Query.prescription", env -> s.get("prescriptions", env.getArgument("id")));
        f.put("Query.rxRequestDeclineReasons", env -> s.all("declineReasons"));

        f.put("Mutation.prescriptionsCreate", env -> {
            Map<String, Object> vet = s.get("users", env.getArgument("vet"));
            if (!yes(vet.get("isVet"))) throw new Store.Fail(Store.name(vet) + " is not a vet.");
            return map("prescriptions", create(s, env, vet, "PENDING"));
        });
        f.put("Mutation.prescriptionsCreateAndApprove", env -> {
            Map<String, Object> vet = env.getArgument("vet");
            return map("prescriptions", create(s, env, Accounts.checkVet(s, vet.get("id"), vet.get("pin"), null), "APPROVED"));
        });
        f.put("Mutation.prescriptionUpdate", env -> {
            Map<String, Object> rx = pending(s, env);
            Map<String, Object> input = env.getArgument("input");
            if (input.get("quantity") != null && (Integer) input.get("quantity") < 1) throw new Store.Fail("The quantity must be at least 1.");
            Store.copy(input, rx, EDITABLE);
            return changed(rx);
        });
        f.put("Mutation.prescriptionAssign", env -> {
            Map<String, Object> rx = s.get("prescriptions", env.getArgument("id"));
            Object assignee = env.getArgument("assignee");
            if (assignee != null && !yes(s.get("users", assignee).get("isVet"))) throw new Store.Fail("Only a vet can be assigned.");
            rx.put("assignedVetId", assignee);
            return changed(rx);
        });
        f.put("Mutation.prescriptionApprove", env -> {
            Map<String, Object> vetInput = env.getArgument("vet");
            Map<String, Object> vet = Accounts.checkVet(s, vetInput.get("id"), vetInput.get("pin"), null);
            Map<String, Object> rx = pending(s, env);
            if (!etag(rx).equals(env.getArgument("etag"))) {
                throw new Store.Fail("Rx request details do not match. Please update your local information.");
            }
            rx.put("status", "APPROVED");
            rx.put("assignedVetId", vet.get("id"));
            Orders.prescriptionDecided(s, rx);
            return changed(rx);
        });
        f.put("Mutation.prescriptionDecline", env -> {
            Map<String, Object> reason = s.get("declineReasons", env.getArgument("declineReasonId"));
            Map<String, Object> rx = pending(s, env);
            rx.put("status", "DENIED");
            rx.put("declineReason", reason.get("display"));
            rx.put("declineNote", env.getArgument("note"));
            Orders.prescriptionDecided(s, rx);
            return changed(rx);
        });

        f.put("PrescriptionType.etag", env -> etag(env.getSource()));
        f.put("PrescriptionType.vetDisplayName", env -> {
            Map<String, Object> vet = s.find("users", ((Map<String, Object>) env.getSource()).get("assignedVetId"));
            return vet == null ? null : "Dr. " + Store.name(vet);
        });
        f.put("PrescriptionType.compounded", env -> !((List<?>) ((Map<String, Object>) env.getSource()).getOrDefault("compoundingReasons", List.of())).isEmpty());
        f.put("Pet.prescriptions", env -> s.where("prescriptions", rx -> "APPROVED".equals(rx.get("status"))
                && Objects.equals(rx.get("petId"), ((Map<String, Object>) env.getSource()).get("id"))));
        f.put("Pet.activePrescriptions", env -> s.where("prescriptions", rx -> "APPROVED".equals(rx.get("status"))
                && Objects.equals(rx.get("petId"), ((Map<String, Object>) env.getSource()).get("id")) && !expired(rx)));
        f.put("Pet.expiredPrescriptions", env -> s.where("prescriptions", rx -> "APPROVED".equals(rx.get("status"))
                && Objects.equals(rx.get("petId"), ((Map<String, Object>) env.getSource()).get("id")) && expired(rx)));
        f.put("Prescription.unlimited", env -> ((Map<String, Object>) env.getSource()).get("unlimitedRefills"));
        f.put("Prescription.expiration", env -> ((Map<String, Object>) env.getSource()).get("expirationDate"));
        f.put("Prescription.notes", env -> ((Map<String, Object>) env.getSource()).get("notesToPharmacist"));
        f.put("Prescription.directions", env -> ((Map<String, Object>) env.getSource()).get("usageInstructions"));
    }

    /** An expiration date (yyyy-MM-dd) before today; a prescription without one never expires. */
    private static boolean expired(Map<String, Object> rx) {
        Object expiration = rx.get("expirationDate");
        return expiration != null && str(expiration).compareTo(Store.today()) < 0;
    }

    private static String etag(Map<String, Object> rx) {
        return rx.get("id") + "-" + str(rx.get("rev"));
    }

    private static Map<String, Object> pending(Store s, DataFetchingEnvironment env) {
        Map<String, Object> rx = s.get("prescriptions", env.getArgument("id"));
        if (!"PENDING".equals(rx.get("status"))) {
            throw new Store.Fail("Prescription " + rx.get("number") + " is already " + str(rx.get("status")).toLowerCase() + ".");
        }
        return rx;
    }

    private static Map<String, Object> changed(Map<String, Object> rx) {
        rx.put("rev", ((Number) rx.get("rev")).longValue() + 1);
        return map("prescription", rx);
    }

    private static List<Map<String, Object>> create(Store s, DataFetchingEnvironment env, Map<String, Object> vet, String status) {
        List<Map<String, Object>> created = new ArrayList<>();
        for (Map<String, Object> in : (List<Map<String, Object>>) env.getArgument("prescriptions")) {
            Map<String, Object> client = s.get("users", in.get("client")), pet = s.get("pets", in.get("pet"));
            if (!Objects.equals(pet.get("ownerId"), client.get("id"))) {
                throw new Store.Fail(pet.get("name") + " is not a pet of " + Store.name(client) + ".");
            }
            if ((Integer) in.get("quantity") < 1) throw new Store.Fail("The quantity must be at least 1.");
            Object variantId = Catalog.bySku(s, in.get("sku")).get("id");
            Map<String, Object> rx = map("number", "RX-" + s.next(), "rev", 1L, "status", status, "type", Catalog.kind(s, variantId), "submitted", Store.now(),
                    "clientId", client.get("id"), "petId", pet.get("id"), "variantId", variantId,
                    "assignedVetId", vet.get("id"), "refills", 0, "unlimitedRefills", false, "usageInstructions", "", "compoundingReasons", List.of());
            Store.copy(in, rx, EDITABLE);
            rx.values().removeIf(Objects::isNull);
            rx.putIfAbsent("refills", 0);
            rx.putIfAbsent("usageInstructions", "");
            created.add(s.add("prescriptions", "RX", rx));
        }
        return created;
    }
}
