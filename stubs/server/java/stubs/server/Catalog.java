/*
 * Stand-in for the practice's GraphQL server: the practice, pets and their kinds, and the
 * product catalogue (search, categories and facets, items by attribute). Not the real server.
 */
package stubs.server;

import static stubs.server.Store.blank;
import static stubs.server.Store.dec;
import static stubs.server.Store.map;
import static stubs.server.Store.matches;
import static stubs.server.Store.money;
import static stubs.server.Store.page;
import static stubs.server.Store.str;
import static stubs.server.Store.yes;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
final class Catalog {
    private Catalog() {
    }

    static void wire(Store s, Map<String, DataFetcher<?>> f) {
        f.put("Query.practice", env -> s.practice);
        f.put("Practice.petKinds", env -> s.all("petKinds"));
        f.put("Practice.petConditions", env -> s.all("petConditions"));
        f.put("Practice.petMedications", env -> s.all("petMedications"));
        f.put("Practice.petAllergies", env -> s.all("allergies"));
        f.put("PetKind.breeds", env -> s.where("petBreeds", b -> b.get("kindId").equals(src(env).get("id"))));

        f.put("Query.pets", env -> {
            Integer kindId = env.getArgument("kindId");
            return page(Store.sorted(s.where("pets", p -> (kindId == null || kindId.longValue() == ((Number) p.get("kindId")).longValue())
                    && matches(env.getArgument("query"), p.get("name"), Store.name(s.find("users", p.get("ownerId"))),
                            s.get("petKinds", p.get("kindId")).get("name"), s.get("petBreeds", p.get("breedId")).get("name"))),
                    Store.by("name")), env);
        });
        f.put("Query.pet", env -> s.get("pets", env.getArgument("id")));
        f.put("Mutation.petCreate", env -> {
            Map<String, Object> pet = map("active", true, "altered", false);
            savePet(s, pet, env.getArgument("input"));
            return map("pet", s.add("pets", "P", pet));
        });
        f.put("Mutation.petUpdate", env -> {
            Map<String, Object> pet = s.get("pets", env.getArgument("id"));
            savePet(s, pet, env.getArgument("input"));
            return map("pet", pet);
        });

        f.put("Query.products", env -> page(Store.sorted(s.where("products", p -> yes(p.get("isPublished"))
                && matches(env.getArgument("query"), p.get("name"), p.get("partNumber"), variants(s, p).stream().map(v -> v.get("sku")).toList())),
                Store.by("name")), env));
        f.put("Query.productSearch", env -> {
            Map<String, Object> filters = env.getArgument("filters") == null ? Map.of() : env.getArgument("filters");
            String query = env.getArgument("query");
            List<Map<String, Object>> hits = Store.sorted(s.where("products", p -> yes(p.get("isPublished"))
                    && (filters.get("category") == null || filters.get("category").equals(p.get("categoryId")))
                    && ((List<Map<String, Object>>) filters.getOrDefault("facets", List.of())).stream().allMatch(ff -> ff == null
                            || ((List<Object>) ff.get("valueIds")).stream().anyMatch(((List<Object>) p.get("facetValueIds"))::contains))
                    && matches(query, p.get("name"), p.get("partNumber"))), Store.by("name"));
            Map<String, Object> result = page(hits, env);
            List<Object> suggestions = new ArrayList<>();
            if (hits.isEmpty() && !blank(query)) {
                for (String word : query.trim().split("\\s+")) {
                    s.where("products", p -> yes(p.get("isPublished")) && matches(word, p.get("name"))).stream()
                            .map(p -> p.get("name")).filter(n -> !suggestions.contains(n)).forEach(suggestions::add);
                }
            }
            result.put("suggestions", suggestions);
            return result;
        });
        f.put("Query.productItemsSearch", env -> {
            List<Map<String, Object>> vs = variants(s, s.get("products", env.getArgument("product")));
            List<Map<String, Object>> chosen = env.getArgument("attributes") == null ? List.of() : env.getArgument("attributes");
            List<Map<String, Object>> attributes = new ArrayList<>();
            for (Map<String, Object> a : s.all("attributes")) {
                List<Map<String, Object>> others = vs.stream().filter(v -> chosen.stream().allMatch(c -> c.get("id").equals(a.get("id"))
                        || ids(v).contains(c.get("valueId")))).toList();
                List<Object> values = new ArrayList<>();
                for (Map<String, Object> value : (List<Map<String, Object>>) a.get("values")) {
                    if (vs.stream().noneMatch(v -> ids(v).contains(value.get("id")))) continue;
                    List<Map<String, Object>> with = others.stream().filter(v -> ids(v).contains(value.get("id"))).toList();
                    values.add(map("id", value.get("id"), "name", value.get("name"), "valid", !with.isEmpty(),
                            "inStock", with.stream().anyMatch(v -> yes(v.get("inStock")))));
                }
                if (!values.isEmpty()) attributes.add(map("id", a.get("id"), "name", a.get("name"), "values", values));
            }
            List<Map<String, Object>> items = vs.stream().filter(v -> chosen.stream().allMatch(c -> ids(v).contains(c.get("valueId")))).toList();
            return map("items", items, "attributes", attributes);
        });
        f.put("ProductItemsSearch.items", env -> page((List<?>) src(env).get("items"), env));
        f.put("Query.productCategories", env -> s.all("productCategories"));

        // Products, variants (which are also the items and prescription items), prices, images.
        f.put("Product.variants", env -> variants(s, src(env)));
        f.put("Product.images", env -> List.of(map("url", src(env).get("image"))));
        f.put("ProductVariant.images", env -> List.of(map("url", s.get("products", src(env).get("productId")).get("image"))));
        for (String type : List.of("ProductVariant", "ItemType", "PrescriptionItem", "OrderLine", "CatalogProduct")) {
            f.put(type + ".thumbnailUrl", env -> {
                Map<String, Object> row = type.equals("OrderLine") ? s.get("variants", src(env).get("variantId")) : src(env);
                Object image = type.equals("CatalogProduct") ? row.get("image") : s.get("products", row.get("productId")).get("image");
                return env.getArgument("size") == null ? image : image + "?size=" + env.getArgument("size");
            });
        }
        f.put("ProductVariant.clinicRetailPrice", env -> money(dec(src(env).get("price"))));
        f.put("ProductVariant.miveliaPrice", env -> money(dec(src(env).get("miveliaPrice"))));
        f.put("ItemType.prices", Catalog::src);
        f.put("ItemPrices.clinicPrice", env -> money(dec(src(env).get("price"))));
        f.put("ItemType.attributes", env -> s.all("attributes").stream().flatMap(a -> ((List<Map<String, Object>>) a.get("values")).stream()
                .filter(v -> ids(src(env)).contains(v.get("id"))).map(v -> map("id", a.get("id"), "name", a.get("name"), "values",
                        List.of(map("id", v.get("id"), "name", v.get("name"), "valid", true, "inStock", src(env).get("inStock")))))).toList());
        f.put("PrescriptionItem.displayName", env -> s.get("products", src(env).get("productId")).get("name"));
        f.put("CatalogProduct.items", env -> variants(s, src(env)));
        f.put("CatalogProduct.inStock", env -> variants(s, src(env)).stream().anyMatch(v -> yes(v.get("inStock"))));
        f.put("CatalogProduct.prices", env -> {
            List<BigDecimal> prices = variants(s, src(env)).stream().map(v -> dec(v.get("price"))).sorted().toList();
            return prices.isEmpty() ? null : map("min", money(prices.get(0)), "max", money(prices.get(prices.size() - 1)));
        });
    }

    static Map<String, Object> src(DataFetchingEnvironment env) {
        return env.getSource();
    }

    static List<Map<String, Object>> variants(Store s, Map<String, Object> product) {
        return s.where("variants", v -> v.get("productId").equals(product.get("id")));
    }

    static Map<String, Object> bySku(Store s, Object sku) {
        return s.where("variants", v -> v.get("sku").equals(sku)).stream().findFirst()
                .orElseThrow(() -> new Store.Fail("No product with SKU " + sku + "."));
    }

    /** A prescription's kind for its variant, as the app reads kinds: RX for a vet diet, PX for a medication. */
    static String kind(Store s, Object variantId) {
        Map<String, Object> product = s.get("products", s.get("variants", variantId).get("productId"));
        return "VET_DIET".equals(s.get("productCategories", product.get("categoryId")).get("type")) ? "RX" : "PX";
    }

    private static List<Object> ids(Map<String, Object> variant) {
        return (List<Object>) variant.getOrDefault("attributeValueIds", List.of());
    }

    private static void savePet(Store s, Map<String, Object> pet, Map<String, Object> in) {
        if (in.containsKey("telroTia")) pet.put("ownerId", s.get("users", in.get("telroTia")).get("id"));
        if (in.containsKey("name") && blank(in.get("name"))) throw new Store.Fail("The pet needs a name.");
        if (in.get("kind") != null) pet.put("kindId", pick(s.all("petKinds"), in.get("kind"), "kind").get("id"));
        if (in.get("breed") != null || in.get("kind") != null) {
            Object breed = in.get("breed") != null ? in.get("breed") : pet.get("breedId");
            pet.put("breedId", pick(s.where("petBreeds", b -> b.get("kindId").equals(pet.get("kindId"))), breed, "breed").get("id"));
        }
        // The form sends the gender as its label ("Female"); it is kept as the enum name.
        if (in.get("gender") != null) in.put("gender", in.get("gender").toString().toUpperCase(java.util.Locale.ROOT));
        if (in.get("gender") != null && !Set.of("MALE", "FEMALE", "UNKNOWN").contains(in.get("gender"))) {
            throw new Store.Fail("The gender must be MALE, FEMALE or UNKNOWN.");
        }
        if (in.get("weight") != null && ((Number) in.get("weight")).doubleValue() <= 0) throw new Store.Fail("The weight must be above 0.");
        Store.copy(in, pet, "name", "birthday", "gender", "altered", "weight", "active");
        for (String[] list : new String[][] {{"currentMedications", "medicationIds", "petMedications"},
                {"preexistingConditions", "conditionIds", "petConditions"}, {"allergies", "allergyIds", "allergies"}}) {
            if (!in.containsKey(list[0])) continue;
            List<Object> ids = in.get(list[0]) == null ? List.of() : (List<Object>) in.get(list[0]);
            ids.forEach(id -> s.get(list[2], id));
            pet.put(list[1], new ArrayList<>(ids));
        }
    }

    /** The row whose id or name (any case) is the given text. */
    private static Map<String, Object> pick(List<Map<String, Object>> rows, Object idOrName, String what) {
        return rows.stream().filter(r -> str(r.get("id")).equals(str(idOrName)) || str(r.get("name")).equalsIgnoreCase(str(idOrName)))
                .min(Comparator.comparing(r -> str(r.get("id")))).orElseThrow(() -> new Store.Fail("Unknown pet " + what + " " + idOrName + "."));
    }
}
