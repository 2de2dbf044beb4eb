// Parts of AppHelpers.java (first commit) left out of the build, kept here verbatim: the app's own mappers
// of fragments into the screens' models, which read those fragments and inputs in a shape the built operations do
// not have (other field names, Kotlin properties read as Java fields, type aliases that Java cannot name). The built
// readers keep their written copies (README, "Files left out of the build"); excluded-sources.txt keeps this file out.

// first commit lines 19-26
import app.address3.AddressData;
import app.condition.PreExistingConditionData;
import app.data.PrescriptionSummaryData;
import app.data.VetSummaryData;
import app.draft.ops.FulfillmentStatus;
import app.draft.ops.OrderStatus;
import app.draft.ops.ProductReplacementReason;
import app.input.AddressInput;
// first commit lines 28-42
import app.input.CompoundingReason;
import app.input.Gender;
import app.medication2.CurrentMedicationData;
import app.model2.Address;
import app.model2.UserDetailsData;
import app.order.Money;
import app.order.MoneyDetails;
import app.order.OrderDetails;
import app.order.PrescriptionDetails;
import app.order.PrescriptionPetDetails;
import app.order.PrescriptionPetSummary;
import app.order.PrescriptionSummary;
import app.orders.model.OrderDetailsData;
import app.pet.model.PetDetailsData;
import app.pet.model.PetSummaryData;
// first commit lines 44-45
import allergy2.AllergyData;
import breed2.BreedData;
// first commit lines 48-52
import gender.GenderData;
import kind.KindData;
import mapper.MoneyMappers;
import money.MoneyData;
import payment.PaymentDetailsData;
// first commit lines 218-221
  public static final AddressInput toAddressInput(AddressData address) {
    c1.i_2.a_2 optional = c1.i_2.c;
    // address must be non-null, since its fields are read directly. Eleven fields each go through
    // optional.c in the constructor's order (names, both address lines, city, state, postcode,
    // country, phone, company, label), followed by 6144. Most of these are Strings, so swapping
    // two would still compile and map them to the wrong fields.
    return new AddressInput(optional.c(address.firstName), optional.c(address.lastName), optional.c(address.addressLine1), optional.c(address.addressLine2), optional.c(address.city), optional.c(address.state), optional.c(address.postcode), optional.c(address.country), optional.c(address.phoneNumber), optional.c(address.company), optional.c(address.label), 6144);
  }
// first commit lines 223-256
  /**
   * The mapping is by ordinal, so reordering CompoundingReason constants silently changes results.
   * Ordinals above 6 map to UNKNOWN.
   */
  public static final ProductReplacementReason toReplacementReason(CompoundingReason reason) {
    ProductReplacementReason productReplacementReason;
    // reason must be non-null, because calling ordinal() on null throws NullPointerException
    // instead of reaching the default branch. For example, the fourth declared constant has
    // ordinal 3 and maps to FLAVOR, whatever its own name is.
    switch (reason.ordinal()) {
        case 0:
          productReplacementReason = ProductReplacementReason.ALLERGY_OR_INTOLERANCE_SUSPECTED;
          break;
        case 1:
          productReplacementReason = ProductReplacementReason.APPROVED_PRODUCT_SHORTAGE;
          break;
        case 2:
          productReplacementReason = ProductReplacementReason.DOSAGE_FORM;
          break;
        case 3:
          productReplacementReason = ProductReplacementReason.FLAVOR;
          break;
        case 4:
          productReplacementReason = ProductReplacementReason.NO_APPROVED_PRODUCT;
          break;
        case 5:
          productReplacementReason = ProductReplacementReason.OTHER;
          break;
        case 6:
          productReplacementReason = ProductReplacementReason.STRENGTH;
          break;
        // Only ordinals of 7 or more land here, because ordinal() is never negative.
        default:
          productReplacementReason = ProductReplacementReason.UNKNOWN;
          break;
    }
    return productReplacementReason;
  }
// first commit lines 258-356
  /**
   * Returns null when the order has no user. totalBalance is dereferenced without checks and must
   * be present, while the other money fields may be null.
   */
  public static final OrderDetailsData toOrderDetailsData(OrderDetails order) {
    // Everything else in the order is read only inside this branch. An order without a user
    // therefore returns before fragments, moneyDetails or totalBalance are read, and cannot fail
    // on them.
    OrderDetails.User2 user = order.user;
    OrderDetailsData orderDetailsData;
    if (user != null) {
      String id = order.id;
      String orderNumber = order.orderNumber;
      Date date = order.date;
      List<OrderDetails.Line> lines = order.lines;
      OrderDetails.RxApprovedBy rxApprovedBy = order.rxApprovedBy;
      boolean isMivelia = order.isMivelia;
      String miveliaDate = order.miveliaDate;
      // moneyDetails is used below without a null check, so order.fragments and its moneyDetails
      // must be present whenever the order has a user.
      MoneyDetails moneyDetails = order.fragments.moneyDetails;
      OrderDetails.ShippingAddress shippingAddress = order.shippingAddress;
      OrderDetails.BillingAddress billingAddress = order.billingAddress;
      Integer chewyOrderId = order.chewyOrderId;
      FulfillmentStatus fulfillmentStatus = e.K(order.fulfillmentStatus);
      ApprovalStatus approvalStatus = e.N(order.approvalStatus);
      OrderStatus status = e.J(order.status);
      UserDetailsData userDetails = e.O(user);
      List orderLines = e.I(cj.h_2.q0(lines), null);
      // approvedBy takes the approver's first name, then last name, and stays null when
      // rxApprovedBy is absent.
      bj.c_2 approvedBy = rxApprovedBy != null ? new bj.c_2<>(rxApprovedBy.firstName, rxApprovedBy.lastName) : null;

      MoneyDetails.ShippingPrice shippingPrice = moneyDetails.shippingPrice;
      MoneyDetails.ShippingPrice.Fragments shippingPriceFragments;
      Money shippingPriceMoney;
      MoneyData shippingPriceData;
      // The assignments inside the condition rely on && short-circuiting: fragments is read only
      // once shippingPrice is non-null, and money only once fragments is. Any missing link yields
      // null instead of an exception, so a shippingPrice with null fragments gives null
      // shippingPriceData. The sales tax, subtotal, total, total authorized and discount blocks
      // below repeat this chain.
      if (shippingPrice != null && (shippingPriceFragments = shippingPrice.fragments) != null && (shippingPriceMoney = shippingPriceFragments.money) != null) {
        shippingPriceData = MoneyMappers.toMoneyData(shippingPriceMoney);
      } else {
        shippingPriceData = null;
      }

      MoneyDetails.SalesTax salesTax = moneyDetails.salesTax;
      MoneyDetails.SalesTax.Fragments salesTaxFragments;
      Money salesTaxMoney;
      MoneyData salesTaxData;
      if (salesTax != null && (salesTaxFragments = salesTax.fragments) != null && (salesTaxMoney = salesTaxFragments.money) != null) {
        salesTaxData = MoneyMappers.toMoneyData(salesTaxMoney);
      } else {
        salesTaxData = null;
      }

      MoneyDetails.Subtotal subtotal = moneyDetails.subtotal;
      MoneyDetails.Subtotal.Fragments subtotalFragments;
      Money subtotalMoney;
      MoneyData subtotalData;
      if (subtotal != null && (subtotalFragments = subtotal.fragments) != null && (subtotalMoney = subtotalFragments.money) != null) {
        subtotalData = MoneyMappers.toMoneyData(subtotalMoney);
      } else {
        subtotalData = null;
      }

      MoneyDetails.Total total = moneyDetails.total;
      MoneyDetails.Total.Fragments totalFragments;
      Money totalMoney;
      MoneyData totalData;
      if (total != null && (totalFragments = total.fragments) != null && (totalMoney = totalFragments.money) != null) {
        totalData = MoneyMappers.toMoneyData(totalMoney);
      } else {
        totalData = null;
      }

      MoneyDetails.TotalAuthorized totalAuthorized = moneyDetails.totalAuthorized;
      MoneyDetails.TotalAuthorized.Fragments totalAuthorizedFragments;
      Money totalAuthorizedMoney;
      MoneyData totalAuthorizedData;
      if (totalAuthorized != null && (totalAuthorizedFragments = totalAuthorized.fragments) != null && (totalAuthorizedMoney = totalAuthorizedFragments.money) != null) {
        totalAuthorizedData = MoneyMappers.toMoneyData(totalAuthorizedMoney);
      } else {
        totalAuthorizedData = null;
      }

      // If totalBalance, its fragments or its money is null, the NullPointerException raised here
      // discards the values already mapped above, and no OrderDetailsData is returned.
      MoneyData totalBalance = MoneyMappers.toMoneyData(moneyDetails.totalBalance.fragments.money);

      MoneyDetails.DiscountAmount discountAmount = moneyDetails.discountAmount;
      MoneyDetails.DiscountAmount.Fragments discountAmountFragments;
      Money discountAmountMoney;
      MoneyData discountAmountData;
      if (discountAmount != null && (discountAmountFragments = discountAmount.fragments) != null && (discountAmountMoney = discountAmountFragments.money) != null) {
        discountAmountData = MoneyMappers.toMoneyData(discountAmountMoney);
      } else {
        discountAmountData = null;
      }

      String discountName = moneyDetails.discountName;
      // The shipping address, card and billing address are each converted only when present, and
      // an absent one becomes a null argument.
      Address shippingAddressData = shippingAddress != null ? e.F(shippingAddress) : null;
      OrderDetails.CreditCard creditCard = order.creditCard;
      PaymentDetailsData paymentDetails = creditCard != null ? e.L(creditCard) : null;
      Address billingAddressData = billingAddress != null ? e.H(billingAddress) : null;
      // Several arguments share a type, so their order matters. The seven MoneyData values run
      // shipping price, sales tax, subtotal, total, total authorized, balance and discount, and
      // the two Address values run shipping then billing. A swap would still compile and silently
      // mis-map.
      orderDetailsData = new OrderDetailsData(id, orderNumber, chewyOrderId, fulfillmentStatus, approvalStatus, status, date, userDetails, orderLines, approvedBy, shippingPriceData, salesTaxData, subtotalData, totalData, totalAuthorizedData, totalBalance, discountAmountData, discountName, isMivelia, miveliaDate, shippingAddressData, paymentDetails, billingAddressData);
    } else {
      orderDetailsData = null;
    }
    return orderDetailsData;
  }
// first commit lines 358-412
  public static PetDetailsData toPetDetailsData(PrescriptionDetails.Pet pet) {
    // pet, its fragments, prescriptionPetDetails and the nested prescriptionPetSummary are all
    // dereferenced without checks and must be present, as must the summary's kind and breed.
    PrescriptionPetDetails details = pet.fragments.prescriptionPetDetails;
    PrescriptionPetSummary summary = details.fragments.prescriptionPetSummary;
    // The second, seventh and eighth arguments are null, and KindData gets a trailing 4.
    // toPetSummaryData builds the same PetSummaryData from the same summary, so the two stay
    // identical only if both constructions change together.
    PetSummaryData petSummaryData = new PetSummaryData(summary.id, null, summary.name, new KindData(Integer.valueOf(summary.kind.id), summary.kind.name, 4), new BreedData(summary.breed.id, summary.breed.name), summary.weight, null, null);
    Date birthDate = details.birthday;
    Gender genderInput = details.gender;
    // The gender conversion runs only for a non-null gender; otherwise gender stays null in the
    // result.
    GenderData gender = genderInput != null ? a.c_2.k0(genderInput) : null;
    Boolean altered = details.altered;
    // currentSummary is the same field read again through details, so weight and breedData repeat
    // values petSummaryData already holds. BreedData is built a second time here rather than
    // shared.
    PrescriptionPetSummary currentSummary = details.fragments.prescriptionPetSummary;
    Double weight = currentSummary.weight;
    PrescriptionPetSummary.Breed breed = currentSummary.breed;
    BreedData breedData = new BreedData(breed.id, breed.name);

    List<PrescriptionPetDetails.PreexistingCondition> conditions = details.preexistingConditions;
    List conditionList;
    // Null lists become cj.j_2.g rather than staying null. The same holds for allergies and
    // medications.
    if (conditions != null) {
      List<PrescriptionPetDetails.PreexistingCondition> presentConditions = cj.h_2.q0(conditions);
      ArrayList<PreExistingConditionData> mutableList = new ArrayList<>(cj.e.k0(presentConditions, 10));
      conditionList = mutableList;
      for (PrescriptionPetDetails.PreexistingCondition condition : presentConditions) {
        // Entries are appended one by one, so duplicates are kept. The constructor takes name
        // first and id second, the reverse of BreedData and KindData. If condition.id is a String,
        // Integer.valueOf parses it, and a non-numeric id throws NumberFormatException.
        mutableList.add(new PreExistingConditionData(condition.name, Integer.valueOf(condition.id)));
      }
    } else {
      conditionList = cj.j_2.g;
    }

    List<PrescriptionPetDetails.Allergy> allergies = details.allergies;
    List allergyList;
    if (allergies != null) {
      List<PrescriptionPetDetails.Allergy> presentAllergies = cj.h_2.q0(allergies);
      ArrayList<AllergyData> mutableList2 = new ArrayList<>(cj.e.k0(presentAllergies, 10));
      allergyList = mutableList2;
      for (PrescriptionPetDetails.Allergy allergy : presentAllergies) {
        // AllergyData also takes the name before the id.
        mutableList2.add(new AllergyData(allergy.name, Integer.valueOf(allergy.id)));
      }
    } else {
      allergyList = cj.j_2.g;
    }

    List<PrescriptionPetDetails.CurrentMedication> medications = details.currentMedications;
    List medicationList;
    if (medications != null) {
      List<PrescriptionPetDetails.CurrentMedication> presentMedications = cj.h_2.q0(medications);
      ArrayList<CurrentMedicationData> arrayList = new ArrayList<>(cj.e.k0(presentMedications, 10));
      for (PrescriptionPetDetails.CurrentMedication medication : presentMedications) {
        // CurrentMedicationData likewise takes the name before the id.
        arrayList.add(new CurrentMedicationData(medication.name, Integer.valueOf(medication.id)));
      }
      medicationList = arrayList;
    } else {
      medicationList = cj.j_2.g;
    }
    // The second argument is null. weight and breedData are passed alongside petSummaryData even
    // though it already carries the same values.
    return new PetDetailsData(petSummaryData, null, birthDate, gender, altered, weight, breedData, conditionList, allergyList, medicationList);
  }
// first commit lines 414-417
  public static final PetSummaryData toPetSummaryData(PrescriptionDetails.Pet pet) {
    // The same chain as in toPetDetailsData is walked in one expression, and every link from pet
    // down to the summary's kind and breed must be non-null.
    PrescriptionPetSummary summary = pet.fragments.prescriptionPetDetails.fragments.prescriptionPetSummary;
    return new PetSummaryData(summary.id, null, summary.name, new KindData(Integer.valueOf(summary.kind.id), summary.kind.name, 4), new BreedData(summary.breed.id, summary.breed.name), summary.weight, null, null);
  }
// first commit lines 419-424
  public static final PrescriptionSummaryData toPrescriptionSummaryData(PrescriptionSummary prescriptionSummary) {
    // petSummary is assigned inside the argument list so the summary is fetched once and reused
    // for the kind name. Java evaluates arguments left to right, so the assignment runs before
    // petSummary.kind is read. The vet name joins first and last name with one space, and
    // concatenation prints a missing part as null: a first name "A" with a null last name gives "A
    // null". assignedVet, prescribedForPet and product must be present.
    PrescriptionPetSummary petSummary;
    // The image url passes through parseProtocolIndependentUrl, so it must have at least two
    // characters.
    return new PrescriptionSummaryData(prescriptionSummary.id, prescriptionSummary.productName, prescriptionSummary.assignedVet.firstName + " " + prescriptionSummary.assignedVet.lastName, (petSummary = prescriptionSummary.prescribedForPet.fragments.prescriptionPetSummary).name, petSummary.kind.name, prescriptionSummary.quantity, toRxApprovalStatusData(prescriptionSummary.approvalStatus), prescriptionSummary.updatedAt, parseProtocolIndependentUrl(prescriptionSummary.product.imageUrl));
  }
