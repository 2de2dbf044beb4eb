/*
 * Turns the fragments of a GraphQL single-order response into the app's data classes: order lines
 * with their pet, vet, prescription, price and variant; billing and shipping addresses; the user
 * with nested addresses, pets and PimException entries; and card payment details. API enum values
 * are mapped to app enums by ordinal in switch tables, and a draft's payment information is packed
 * into an Apollo PaymentInput. Nested pieces are handed to ViewUtils and app.mapper3.ModelMappers.
 * The null checks throw exceptions whose stack trace starts below this class. Small helpers cover
 * NavController saved state, a permission plus app-op check, and single-method roles used through
 * the static instances.
 */
package app.mapper2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.core.app.AppOpsManagerCompat;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.ResponseField;
import com.google.android.material.shape.ShapePath;

import breed2.BreedData;
import app.payments.card.OrderPayment;
import app.draft.model.PaymentInformation;
import app.data.VariantSummaryData;
import app.data.VetSummaryData;
import prescriptions.FulfillmentStatus;
import app.draft.ops.OrderStatus;
import app.draftorder2.SingleOrderQuery;
import app.input.AddressInput;
import app.input.BillingAddressInput;
import app.input.PaymentType;
import app.input.PaymentInput;
import app.input.ReviewStatus;
import app.model2.Address;
import app.model2.PimExceptionData;
import app.model2.UserDetailsData;
import money.MoneyData;
import app.order.AddressDetails;
import app.order.Money;
import app.order.OrderDetails;
import app.order.OrderLineDetails;
import app.order.PetDetailFragment;
import app.order.PetSummaryFragment;
import app.order.PrescriptionInfo;
import app.order.RxInfo;
import app.order.RxSummary;
import app.order.StaffDetail;
import app.order.UserDetails;
import app.order.VariantSummary;
import app.orders.model.LineDetailsData;
import payment.CardType;
import payment.PaymentDetailsData;
import app.pet.model.PetDetailsData;
import app.pet.model.PetRxSummaryData;
import app.pet.kind.PetKind;
import app.pet.model.PetSummaryData;
import app.telrotia.TelroTiaData;
import app.prescription.ui.PrescriptionEvent;
import gender.Gender;
import data.prescription.ApprovalStatus;
import data.prescription.RxInfoData;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.KotlinNullPointerException;
import kotlin.NoWhenBranchMatchedException;
import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.util.Base64;
import android.util.JsonReader;
import app.session.Session;
import java.io.IOException;

/**
 * One class serves many single-method roles. Each static instance is used for one role, and
 * the methods share no state, so each one can be read on its own.
 */
public class ModelMappers {
    public static ModelMappers shared;
    public static final ModelMappers MAPPER = new ModelMappers();
    public static final ModelMappers FACTORY = new ModelMappers();
    public static final ModelMappers RESOLVER = new ModelMappers();
    public static final ModelMappers PARSER = new ModelMappers();

    // Drops every stack frame up to and including the last one that belongs to the given class.
    public static Throwable filterStackTrace(Throwable throwable, String className) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int length = stackTrace.length;
        int index = 0;
        // -1 means no matching frame was seen; copyOfRange(0, length) below then keeps every
        // frame.
        int lastIndex = -1;
        while (index < length) {
            if (className.equals(stackTrace[index].getClassName())) {
                lastIndex = index;
            }
            index++;
        }
        // Works on the throwable in place. Example: frames of classes [A, ModelMappers, B,
        // ModelMappers, C] give lastIndex 3, so only [C] is kept.
        throwable.setStackTrace((StackTraceElement[]) Arrays.copyOfRange(stackTrace, lastIndex + 1, length));
        return throwable;
    }

    /**
     * Never returns normally. It throws a message-less KotlinNullPointerException whose trace
     * starts at the caller, because the frames of this class are cut first.
     */
    public static void throwInternalError() {
        KotlinNullPointerException exception = new KotlinNullPointerException();
        filterStackTrace(exception, ModelMappers.class.getName());
        throw exception;
    }

    /**
     * Never returns normally; for "pet" the message reads "lateinit property pet has not been
     * initialized".
     */
    public static void throwUninitializedProperty(String propertyName) {
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
        filterStackTrace(exception, ModelMappers.class.getName());
        throw exception;
    }

    /**
     * Copies the ten AddressDetails fields into an Address in constructor order; getFragments() is
     * dereferenced with no check, so it must be non-null.
     */
    public static final Address toRxBillingAddress(OrderDetails.BillingAddress billingAddress) {
        AddressDetails addressDetails = billingAddress.getFragments().getAddressDetails();
        return new Address(addressDetails.getId(), addressDetails.getFirstName(), addressDetails.getLastName(), addressDetails.getCompanyName(), addressDetails.getStreetAddress1(), addressDetails.getStreetAddress2(), addressDetails.getCity(), addressDetails.getCountryArea(), addressDetails.getPostalCode(), addressDetails.getPhone());
    }

    /**
     * The same field copy as the billing mapper; the two differ only in the wrapper type they
     * unwrap.
     */
    public static final Address toRxShippingAddress(OrderDetails.ShippingAddress shippingAddress) {
        AddressDetails addressDetails = shippingAddress.getFragments().getAddressDetails();
        return new Address(addressDetails.getId(), addressDetails.getFirstName(), addressDetails.getLastName(), addressDetails.getCompanyName(), addressDetails.getStreetAddress1(), addressDetails.getStreetAddress2(), addressDetails.getCity(), addressDetails.getCountryArea(), addressDetails.getPostalCode(), addressDetails.getPhone());
    }

    /**
     * Maps each order line in list to a LineDetailsData, keeping the same order. When list2 is
     * non-null, it is read at the same position as list, so it must hold at least as many entries.
     * Its lines supply the pet's prescription summaries, which become the rxSummaries of the
     * line's PetDetailsData. Every other field comes from the line's OrderLineDetails fragment.
     */
    public static final List toRxOrders(List list, List list2) {
        // This is only a capacity hint: the size of list when it is a Collection, otherwise 10.
        int collectionSize = CollectionsKt.collectionSizeOrDefault(list, 10);
        ArrayList arrayList = new ArrayList(collectionSize);
        int index = 0;
        for (Object obj : list) {
            int nextIndex = index + 1;
            // index becomes negative only after int overflow past Integer.MAX_VALUE entries; the
            // throw null only marks the branch as ending.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            OrderDetails.Line line = (OrderDetails.Line) obj;
            OrderLineDetails orderLineDetails = line.getFragments().getOrderLineDetails();
            OrderLineDetails.Pet pet = orderLineDetails.getPet();
            OrderLineDetails.Pet.Fragments petFragments;
            PetDetailFragment petDetailFragment;
            PetDetailFragment.Fragments petDetailFragments;
            PetSummaryFragment petSummaryFragment;
            String petName;
            // A missing link anywhere in the pet chain gives an empty name, and that name is
            // copied into every prescription summary of this line.
            if (pet == null || (petFragments = pet.getFragments()) == null || (petDetailFragment = petFragments.getPetDetailFragment()) == null || (petDetailFragments = petDetailFragment.getFragments()) == null || (petSummaryFragment = petDetailFragments.getPetSummaryFragment()) == null || (petName = petSummaryFragment.getName()) == null) {
                petName = "";
            }
            OrderLineDetails.Vet vet = orderLineDetails.getVet();
            VetSummaryData vetSummaryData;
            // The vet name is the first name, a space, then the last name, so "Ann" and "Lee" give
            // "Ann Lee". A null first name makes new StringBuilder throw NullPointerException,
            // while a null last name is appended as the text "null". With no vet, vetSummaryData
            // stays null.
            if (vet != null) {
                StaffDetail staffDetail = vet.getFragments().getStaffDetail();
                String firstName = staffDetail.getFirstName();
                String fullName = new StringBuilder(firstName).append(" ").append(staffDetail.getLastName()).toString();
                requireNotNullMessage(fullName, "StringBuilder(staffDetai\u2026Name)\n        .toString()");
                String staffId = staffDetail.getId();
                vetSummaryData = new VetSummaryData(staffId, fullName);
            } else {
                vetSummaryData = null;
            }
            SingleOrderQuery.Line queryLine;
            SingleOrderQuery.Pet queryPet;
            Iterable prescriptions;
            ArrayList<PetRxSummaryData> rxSummaries;
            // rxSummaries stays null unless list2, its entry at this index, that entry's pet and
            // its prescription list all exist. An empty prescription list gives an empty, non-null
            // list.
            if (list2 != null && (queryLine = (SingleOrderQuery.Line) list2.get(index)) != null && (queryPet = queryLine.getPet()) != null && (prescriptions = queryPet.getPrescriptions()) != null) {
                rxSummaries = new ArrayList<>();
                for (SingleOrderQuery.Prescription prescription : (Iterable<SingleOrderQuery.Prescription>) prescriptions) {
                    PetRxSummaryData petRxSummaryData;
                    // Null prescriptions are skipped rather than kept as null entries.
                    if (prescription != null) {
                        RxSummary rxSummary = prescription.getFragments().getRxSummary();
                        Double refills = rxSummary.getRefills();
                        Boolean unlimited = rxSummary.getUnlimited();
                        // A missing unlimited flag counts as limited.
                        boolean isUnlimited = unlimited != null ? unlimited.booleanValue() : false;
                        RxSummary rxSummary2 = prescription.getFragments().getRxSummary();
                        Date expirationDate = rxSummary2.getExpiration();
                        String notes = rxSummary2.getNotes();
                        String directions = rxSummary2.getDirections();
                        RxSummary.Variant variant = rxSummary2.getVariant();
                        // A present variant is mapped by app.mapper3.ModelMappers.toBillingInfo;
                        // without one, rxVariant is null.
                        VariantSummaryData rxVariant = variant != null ? app.mapper3.ModelMappers.toBillingInfo(variant) : null;
                        petRxSummaryData = new PetRxSummaryData(petName, refills, isUnlimited, expirationDate, notes, directions, rxVariant);
                    } else {
                        petRxSummaryData = null;
                    }
                    if (petRxSummaryData != null) {
                        rxSummaries.add(petRxSummaryData);
                    }
                }
            } else {
                rxSummaries = null;
            }
            String lineId = orderLineDetails.getId();
            Integer displayId = orderLineDetails.getDisplayId();
            OrderLineDetails.Prescription linePrescription = orderLineDetails.getPrescription();
            OrderLineDetails.Prescription.Fragments prescriptionFragments;
            PrescriptionInfo prescriptionInfo;
            // prescriptionId is null when the line has no prescription or its PrescriptionInfo
            // fragment is missing.
            String prescriptionId = (linePrescription == null || (prescriptionFragments = linePrescription.getFragments()) == null || (prescriptionInfo = prescriptionFragments.getPrescriptionInfo()) == null) ? null : prescriptionInfo.getId();
            String productName = orderLineDetails.getProductName();
            String thumbnailImageUrl = orderLineDetails.getThumbnailImageUrl();
            OrderLineDetails.Pet linePet = orderLineDetails.getPet();
            PetDetailsData petDetailsData;
            // The pet is read twice: the chain above only takes its name, and this branch builds
            // the full PetDetailsData, which is null when the line has no pet.
            if (linePet != null) {
                PetDetailFragment petDetail = linePet.getFragments().getPetDetailFragment();
                PetSummaryFragment petSummary = petDetail.getFragments().getPetSummaryFragment();
                Date birthDate = petDetail.getBirthday();
                Boolean altered = petDetail.getAltered();
                app.input.Gender gender = petDetail.getGender();
                // Unboxing into the primitive double needs a non-null weight; a null one throws
                // NullPointerException here.
                double weight = petSummary.getWeight();
                PetSummaryFragment.Breed breed = petSummary.getBreed();
                List<PetDetailFragment.PreexistingCondition> conditions = petDetail.getPreexistingConditions();
                List<PetDetailFragment.Allergy> allergies = petDetail.getAllergies();
                List<PetDetailFragment.CurrentMedication> medications = petDetail.getCurrentMedications();
                String petId = petSummary.getId();
                Boolean active = petSummary.getActive();
                String summaryName = petSummary.getName();
                PetSummaryFragment.Kind kind = petSummary.getKind();
                // Kind and breed are optional and map to null when absent. The TelroTia value is
                // converted twice, once kept whole and once only for its id.
                PetKind petKind = kind != null ? ViewUtils.toKind(kind) : null;
                PetSummaryFragment.Breed summaryBreed = petSummary.getBreed();
                BreedData summaryBreedData;
                if (summaryBreed != null) {
                    summaryBreedData = ViewUtils.toBreed(summaryBreed);
                } else {
                    summaryBreedData = null;
                }
                Double summaryWeight = petSummary.getWeight();
                TelroTiaData telroTia = ViewUtils.toTelroTia(petSummary.getTelroTia());
                String telroTiaId = ViewUtils.toTelroTia(petSummary.getTelroTia()).getId();
                // The argument order must match the PetSummaryData constructor.
                PetSummaryData petSummaryData = new PetSummaryData(petId, active, summaryName, petKind, summaryBreedData, summaryWeight, telroTia, telroTiaId);
                Gender genderData = ViewUtils.toGender(gender);
                Double petWeight = weight;
                BreedData breedData = breed != null ? ViewUtils.toBreed(breed) : null;
                // Null lists become an empty list, and null entries are dropped before
                // mapping. These three fields are therefore never null, unlike the prescription
                // summaries.
                List conditionList = conditions != null ? ViewUtils.toPreExistingConditionList(CollectionsKt.filterNotNull(conditions)) : CollectionsKt.emptyList();
                List allergyList = allergies != null ? ViewUtils.toAllergyList(CollectionsKt.filterNotNull(allergies)) : CollectionsKt.emptyList();
                List medicationList = medications != null ? ViewUtils.toCurrentMedicationList(CollectionsKt.filterNotNull(medications)) : CollectionsKt.emptyList();
                petDetailsData = new PetDetailsData(petSummaryData, rxSummaries, birthDate, genderData, altered, petWeight, breedData, conditionList, allergyList, medicationList);
            } else {
                petDetailsData = null;
            }
            int quantity = orderLineDetails.getQuantity();
            RxInfo rxInfo = orderLineDetails.getFragments().getRxInfo();
            // The rxInfo fragment must be present. A null value throws NullPointerException with a
            // message naming the parameter.
            checkNotNullParameter(rxInfo, "$this$toRxInfoData");
            String rxInfoId = rxInfo.getId();
            String usageInstructions = rxInfo.getUsageInstructions();
            // Missing usage instructions become an empty string, so RxInfoData never gets null
            // instructions here.
            String instructions = usageInstructions != null ? usageInstructions : "";
            String notes = rxInfo.getNotesToPharmacist();
            int refillsRemaining = rxInfo.getRefills();
            // Negative refill counts are clamped to zero: -1 becomes 0, while 3 stays 3.
            int refills = refillsRemaining < 0 ? 0 : refillsRemaining;
            boolean unlimitedRefills = rxInfo.getUnlimitedRefills();
            Date rxExpirationDate = rxInfo.getExpirationDate();
            RxInfoData rxInfoData = new RxInfoData(rxInfoId, instructions, notes, refills, unlimitedRefills, rxExpirationDate);
            OrderLineDetails.UnitPrice unitPrice = orderLineDetails.getUnitPrice();
            OrderLineDetails.UnitPrice.Fragments unitPriceFragments;
            Money money;
            // The price is null if the unit price, its fragments or its Money fragment is missing;
            // otherwise app.mapper3 converts the Money.
            MoneyData moneyData = (unitPrice == null || (unitPriceFragments = unitPrice.getFragments()) == null || (money = unitPriceFragments.getMoney()) == null) ? null : app.mapper3.ModelMappers.toMoneyData(money);
            OrderLineDetails.Variant lineVariant = orderLineDetails.getVariant();
            OrderLineDetails.Variant.Fragments variantFragments;
            VariantSummary variantSummary;
            VariantSummaryData variantSummaryData;
            // The variant is built inline rather than through toBillingInfo, and each line variant
            // gets true as the last argument.
            if (lineVariant != null && (variantFragments = lineVariant.getFragments()) != null && (variantSummary = variantFragments.getVariantSummary()) != null) {
                String variantId = variantSummary.getId();
                String variantSku = variantSummary.getSku();
                String name = variantSummary.getName();
                VariantSummary.ClinicRetailPrice clinicRetailPrice = variantSummary.getClinicRetailPrice();
                VariantSummary.ClinicRetailPrice.Fragments clinicRetailPriceFragments;
                Money retailMoney;
                MoneyData retailPrice = (clinicRetailPrice == null || (clinicRetailPriceFragments = clinicRetailPrice.getFragments()) == null || (retailMoney = clinicRetailPriceFragments.getMoney()) == null) ? null : app.mapper3.ModelMappers.toMoneyData(retailMoney);
                String variantImageUrl = variantSummary.getThumbnailImageUrl();
                variantSummaryData = new VariantSummaryData(variantId, variantSku, name, retailPrice, variantImageUrl, true);
            } else {
                variantSummaryData = null;
            }
            // The approval is read from the same RxInfo fragment that was null-checked above.
            app.input.ApprovalStatus rxStatus = orderLineDetails.getFragments().getRxInfo().getRxApproval();
            checkNotNullParameter(rxStatus, "$this$toRxApprovalStatusData");
            int ordinal = rxStatus.ordinal();
            // This maps by declaration order of app.input.ApprovalStatus: 0 is PENDING, 1 is APPROVED,
            // 2 is DENIED, and anything else is UNKNOWN. Reordering those constants silently
            // changes the result. toRxApprovalStatus uses a different order for ReviewStatus, so
            // the two cannot share a table.
            ApprovalStatus approvalStatus = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ApprovalStatus.UNKNOWN : ApprovalStatus.DENIED : ApprovalStatus.APPROVED
                    : ApprovalStatus.PENDING;
            // The argument order must match the LineDetailsData constructor. index advances only
            // after the line is added, which keeps the list2 lookups in step with list.
            arrayList.add(new LineDetailsData(lineId, displayId, prescriptionId, productName, thumbnailImageUrl, petDetailsData, vetSummaryData, quantity, rxInfoData, moneyData, variantSummaryData, approvalStatus));
            index = nextIndex;
        }
        return arrayList;
    }

    /**
     * Switches on the ordinal, so the case numbers follow the declaration order of
     * app.input.OrderStatus; a null status throws NullPointerException naming
     * $this$toOrderCompoundStateData.
     */
    public static final OrderStatus toRxOrderCompoundState(app.input.OrderStatus orderStatus) {
        checkNotNullParameter(orderStatus, "$this$toOrderCompoundStateData");
        OrderStatus state;
        switch (orderStatus.ordinal()) {
            case 0:
                state = OrderStatus.DRAFT;
                break;
            case 1:
                state = OrderStatus.PENDING_REQUESTS;
                break;
            case 2:
                state = OrderStatus.PENDING_PAYMENT;
                break;
            case 3:
                state = OrderStatus.ORDER_PLACED;
                break;
            case 4:
                state = OrderStatus.SHIPPED;
                break;
            case 5:
                state = OrderStatus.PAYMENT_DECLINED;
                break;
            case 6:
                state = OrderStatus.CANCELED;
                break;
            // Ordinals 7 and 8 both give UNKNOWN; any ordinal past 8, which only a new constant
            // could produce, throws NoWhenBranchMatchedException.
            case 7:
            case 8:
                state = OrderStatus.UNKNOWN;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return state;
    }

    /**
     * Uses the same ordinal scheme for fulfilment: ordinals 0 to 6 map in turn onto DRAFT through
     * UNKNOWN, following the declaration order of app.input.FulfillmentStatus.
     */
    public static final FulfillmentStatus toRxOrderStatus(app.input.FulfillmentStatus fulfillmentStatus) {
        checkNotNullParameter(fulfillmentStatus, "$this$toOrderStatusData");
        FulfillmentStatus status;
        switch (fulfillmentStatus.ordinal()) {
            case 0:
                status = FulfillmentStatus.DRAFT;
                break;
            case 1:
                status = FulfillmentStatus.UNFULFILLED;
                break;
            case 2:
                status = FulfillmentStatus.PARTIALLY_FULFILLED;
                break;
            case 3:
                status = FulfillmentStatus.FULFILLED;
                break;
            case 4:
                status = FulfillmentStatus.CANCELED;
                break;
            case 5:
                status = FulfillmentStatus.PLACEMENT_FAILED;
                break;
            case 6:
                status = FulfillmentStatus.UNKNOWN;
                break;
            // Reached only if app.input.FulfillmentStatus gains an eighth constant.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return status;
    }

    /**
     * Builds card details from the payment method; the name, expiry month, expiry year and last
     * four digits pass through unchanged.
     */
    public static final PaymentDetailsData toRxCreditCard(OrderDetails.PaymentMethod paymentMethod) {
        String cardholderName = paymentMethod.getCardholderName();
        PaymentType cardBrand = paymentMethod.getType();
        CardType cardType;
        // A null brand gives a null card type, not UNKNOWN. Cases are ordinal + 1 (case 0 is no
        // constant); 6 (UNKNOWN__) keeps the preset UNKNOWN, while 5 (OTHER) maps to UNRECOGNIZED.
        if (cardBrand != null) {
            cardType = CardType.UNKNOWN;
            // Example: ordinal 2 gives case 3, so AMEX.
            switch (cardBrand.ordinal() + 1) {
                case 0:
                case 6:
                    break;
                case 1:
                    cardType = CardType.VISA;
                    break;
                case 2:
                    cardType = CardType.MASTERCARD;
                    break;
                case 3:
                    cardType = CardType.AMEX;
                    break;
                case 4:
                    cardType = CardType.DISCOVER;
                    break;
                case 5:
                    cardType = CardType.UNRECOGNIZED;
                    break;
                // An ordinal of 6 or more reaches this throw.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            cardType = null;
        }
        return new PaymentDetailsData(cardholderName, cardType, paymentMethod.getExpirationMonth(), paymentMethod.getExpirationYear(), paymentMethod.getLastFourDigits());
    }

    /**
     * Builds the payment mutation input from a draft's payment information. getPayment() is called
     * and checked before each of the seven card fields, and a null payment or billing address
     * throws a message-less NullPointerException at its first check.
     */
    public static final PaymentInput toRxCustomer(PaymentInformation paymentInformation) {
        OrderPayment paymentPayload = paymentInformation.getPayment();
        checkNotNull(paymentPayload);
        String cryptCard = paymentPayload.getCryptCard();
        OrderPayment paymentPayload2 = paymentInformation.getPayment();
        checkNotNull(paymentPayload2);
        String ccFirstDigits = paymentPayload2.getCcFirstDigits();
        OrderPayment paymentPayload3 = paymentInformation.getPayment();
        checkNotNull(paymentPayload3);
        String ccLastDigits = paymentPayload3.getCcLastDigits();
        OrderPayment paymentPayload4 = paymentInformation.getPayment();
        checkNotNull(paymentPayload4);
        String cryptCvv = paymentPayload4.getCryptCvv();
        OrderPayment paymentPayload5 = paymentInformation.getPayment();
        checkNotNull(paymentPayload5);
        String integrityCheck = paymentPayload5.getIntegrityCheck();
        OrderPayment paymentPayload6 = paymentInformation.getPayment();
        checkNotNull(paymentPayload6);
        String ccExpMonth = paymentPayload6.getCcExpMonth();
        OrderPayment paymentPayload7 = paymentInformation.getPayment();
        checkNotNull(paymentPayload7);
        String ccExpYear = paymentPayload7.getCcExpYear();
        // This address is address2.Address, a different type from the app.model2.Address built
        // elsewhere in this class.
        address2.Address address = paymentInformation.getBillingAddress();
        checkNotNull(address);
        Input.Companion inputs = Input.Companion;
        // Argument order must match the AddressInput constructor. Three slots are sent as present
        // even when null, the rest only if set, and three slots are always absent.
        Input addressInput = inputs.fromNullable(new AddressInput(inputs.optional(address.getFirstName()), inputs.optional(address.getLastName()), inputs.fromNullable(address.getCompanyName()), inputs.optional(address.getStreetAddress1()), inputs.fromNullable(address.getStreetAddress2()), inputs.optional(address.getCity()), inputs.absent(), inputs.optional(address.getPostalCode()), inputs.optional(address.getCountry()), inputs.fromNullable(address.getCountryArea()), inputs.optional(address.getPhone()), inputs.absent(), inputs.absent()));
        // The billing wrapper's second slot is sent as absent.
        BillingAddressInput billingAddressInput = new BillingAddressInput(addressInput, inputs.absent());
        return new PaymentInput(cryptCard, ccFirstDigits, ccLastDigits, cryptCvv, integrityCheck, ccExpMonth, ccExpYear, billingAddressInput);
    }

    /**
     * Uses the same ordinal technique with the ReviewStatus order: 0 gives APPROVED, 1 PENDING, 2
     * DENIED, and any later ordinal UNKNOWN. A null status throws NullPointerException naming
     * $this$toRxApprovalStatusData.
     */
    public static final ApprovalStatus toRxApprovalStatus(ReviewStatus reviewStatus) {
        checkNotNullParameter(reviewStatus, "$this$toRxApprovalStatusData");
        int ordinal = reviewStatus.ordinal();
        return ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ApprovalStatus.UNKNOWN : ApprovalStatus.DENIED : ApprovalStatus.PENDING
                : ApprovalStatus.APPROVED;
    }

    /**
     * Maps the order's user into UserDetailsData. Addresses, pets and PimException entries each
     * become null when the source list is null. Otherwise null entries and null mapping results
     * are dropped, and the nested mapping goes to app.mapper3.ModelMappers.
     */
    public static final UserDetailsData toRxProduct(OrderDetails.User user) {
        UserDetails userDetails = user.getFragments().getUserDetails();
        String id = userDetails.getId();
        String firstName = userDetails.getFirstName();
        String lastName = userDetails.getLastName();
        String email = userDetails.getEmail();
        String phone = userDetails.getChewyAccountEmail();
        Iterable addresses = userDetails.getAddresses();
        ArrayList<Address> addressList;
        if (addresses != null) {
            addressList = new ArrayList<>();
            for (UserDetails.Address userAddress : (Iterable<UserDetails.Address>) addresses) {
                Address address;
                if (userAddress != null) {
                    address = app.mapper3.ModelMappers.toAddressData(userAddress);
                } else {
                    address = null;
                }
                if (address != null) {
                    addressList.add(address);
                }
            }
        } else {
            addressList = null;
        }
        // The default shipping address goes through toAddressDataAlt rather than toAddressData,
        // because it is a separate fragment type from the list entries.
        UserDetails.DefaultShippingAddress defaultAddress = user.getFragments().getUserDetails().getDefaultShippingAddress();
        Address defaultAddressData = defaultAddress != null ? app.mapper3.ModelMappers.toAddressDataAlt(defaultAddress) : null;
        Iterable pets = user.getFragments().getUserDetails().getPets();
        ArrayList<PetDetailsData> petList;
        if (pets != null) {
            petList = new ArrayList<>();
            for (UserDetails.Pet pet : (Iterable<UserDetails.Pet>) pets) {
                PetDetailsData petDetailsData;
                if (pet != null) {
                    petDetailsData = app.mapper3.ModelMappers.toPetDetailsFromRecord(pet.getFragments().getPetDetailFragment());
                } else {
                    petDetailsData = null;
                }
                if (petDetailsData != null) {
                    petList.add(petDetailsData);
                }
            }
        } else {
            petList = null;
        }
        UserDetails userDetails2 = user.getFragments().getUserDetails();
        boolean acceptsMarketing = userDetails2.isActive();
        Iterable pimExceptions = userDetails2.getPimExceptions();
        ArrayList<PimExceptionData> pimExceptionList;
        if (pimExceptions != null) {
            pimExceptionList = new ArrayList<>();
            for (UserDetails.PimException pimException : (Iterable<UserDetails.PimException>) pimExceptions) {
                PimExceptionData pimExceptionData;
                if (pimException != null) {
                    pimExceptionData = app.mapper3.ModelMappers.toPimErrorInfo(pimException);
                } else {
                    pimExceptionData = null;
                }
                if (pimExceptionData != null) {
                    pimExceptionList.add(pimExceptionData);
                }
            }
        } else {
            pimExceptionList = null;
        }
        Integer ordersCount = user.getFragments().getUserDetails().getChewyCustomerId();
        // The argument order must match the UserDetailsData constructor.
        return new UserDetailsData(id, firstName, lastName, email, phone, addressList, defaultAddressData, petList, acceptsMarketing, pimExceptionList, ordersCount);
    }

    public static final String stripScheme(String s) {
        if (StringsKt.contains(s, "://", false)) {
            s = s.substring(StringsKt.indexOf(s, "://", 0, false) + 3);
            requireNotNullMessage(s, "(this as java.lang.String).substring(startIndex)");
        }
        return s;
    }

    /**
     * Unlike the other checks, this throws IllegalStateException, with the message "<expression>
     * must not be null".
     */
    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        if (value == null) {
            IllegalStateException exception = new IllegalStateException(expression + " must not be null");
            filterStackTrace(exception, ModelMappers.class.getName());
            throw exception;
        }
    }

    /**
     * Throws a message-less NullPointerException after trimming the frames of this class.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            NullPointerException exception = new NullPointerException();
            filterStackTrace(exception, ModelMappers.class.getName());
            throw exception;
        }
    }

    /**
     * The factories' form: the message names what was null.
     */
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(message);
            filterStackTrace(exception, ModelMappers.class.getName());
            throw exception;
        }
    }

    /**
     * Throws a NullPointerException reading "<expression> must not be null"; above, it guards the
     * StringBuilder and substring results.
     */
    public static void requireNotNullMessage(Object value, String expression) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(expression + " must not be null");
            filterStackTrace(exception, ModelMappers.class.getName());
            throw exception;
        }
    }

    /**
     * Throws a NullPointerException whose message names the reporting method and the parameter,
     * such as "Parameter specified as non-null is null: method app.Foo.bar, parameter x".
     */
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(createParameterIsNullExceptionMessage(paramName));
            filterStackTrace(exception, ModelMappers.class.getName());
            throw exception;
        }
    }

    /**
     * Builds the same message as checkNotNullParameter but throws IllegalArgumentException.
     */
    public static void checkParameterIsNotNull(Object value, String paramName) {
        if (value == null) {
            IllegalArgumentException exception = new IllegalArgumentException(createParameterIsNullExceptionMessage(paramName));
            filterStackTrace(exception, ModelMappers.class.getName());
            throw exception;
        }
    }

    /**
     * Returns 0 when granted, -1 when the permission is denied or no package name can be found,
     * and -2 when the permission is held but its app op is not allowed. These follow the
     * PackageManager and PermissionChecker result codes.
     */
    public static int checkSelfPermission(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int checkPermission = context.checkPermission(permission, myPid, myUid);
        int result = 0;
        // checkPermission returns -1 for denied; any other value counts as granted and moves on to
        // the app-op test.
        if (checkPermission != -1) {
            String op = AppOpsManagerCompat.permissionToOp(permission);
            // A permission with no app op is granted on the plain check alone.
            if (op == null) {
                return result;
            }
            // Without a package name, the first package sharing this uid is used; if there is
            // none, the result is denied.
            if (packageName == null) {
                String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                if (packagesForUid == null || packagesForUid.length <= 0) {
                    return -1;
                }
                packageName = packagesForUid[0];
            }
            // noteProxyOpNoThrow returns 0 (MODE_ALLOWED) when the op is allowed; any other mode,
            // such as ignored or errored, gives -2.
            if (AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName) != 0) {
                result = -2;
            }
            return result;
        }
        return -1;
    }

    // Reports the caller of the null check, four frames up the current stack.
    public static String createParameterIsNullExceptionMessage(String paramName) {
        // The fixed index ties the result to the call depth, so this must be reached through
        // checkNotNullParameter or checkParameterIsNotNull, not called directly.
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
        return "Parameter specified as non-null is null: method " + element.getClassName() + "."
                + element.getMethodName() + ", parameter " + paramName;
    }

    /**
     * Converts the CharSequence argument to a String and wraps it in a RefillsChangedEvent. Any
     * other type throws ClassCastException, and null throws NullPointerException.
     */
    public Object apply(Object obj) {
        CharSequence sequence = (CharSequence) obj;
        return new PrescriptionEvent.RefillsChangedEvent(sequence.toString());
    }

    /**
     * Reads a field from a Map-shaped response object by the field's response name; a missing key
     * gives null.
     */
    public Object valueFor(Object obj, ResponseField field) {
        return ((Map) obj).get(field.getResponseName());
    }

    /**
     * Ignores the bundle and only writes a debug line, and only when the tag is loggable at level
     * 3 (Log.DEBUG).
     */
    public void logEvent(Bundle bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    /**
     * Plain concatenation, so a null prints as "null": stringPlus(null, 5) gives "null5".
     */
    public static String stringPlus(String s, Object o) {
        return s + o;
    }

    /**
     * Null-safe equality: two nulls are equal, null and a non-null value are not, and otherwise
     * first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Returns the value so the check can be used inline. The message becomes text through
     * String.valueOf, so a null message reads "null". Unlike the checks above, it keeps the full
     * stack trace.
     */
    public static final Object checkNotNullWithMessage(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    /**
     * Returns -1, 0 or 1; for example, compare(2, 5) is -1.
     */
    public static int compare(int first, int second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }

    /**
     * Reads key from the current back-stack entry's saved state without removing it. The default
     * comes back when there is no entry or the stored value is null, so a stored null cannot be
     * told apart from a missing key.
     */
    public static final Object getCurrentBackStackEntry(NavController navController, String key, Object defaultValue) {
        checkNotNullParameter(navController, "$this$getCurrentBackStackEntry");
        NavBackStackEntry entry = navController.getCurrentBackStackEntry();
        if (entry != null) {
            SavedStateHandle handle = entry.getSavedStateHandle();
            if (handle != null) {
                Object value = handle.get(key);
                if (value != null) {
                    defaultValue = value;
                }
            }
        }
        return defaultValue;
    }

    /**
     * Removes key from the current entry's saved state and returns the removed value, or null when
     * there is no current entry.
     */
    public static final Object removeCurrentBackStackEntry(NavController navController, String key) {
        checkNotNullParameter(navController, "$this$removeCurrentBackStackEntry");
        NavBackStackEntry entry = navController.getCurrentBackStackEntry();
        if (entry != null) {
            SavedStateHandle handle = entry.getSavedStateHandle();
            if (handle != null) {
                return handle.remove(key);
            }
        }
        return null;
    }

    /**
     * Identity: returns its argument unchanged.
     */
    public int transform(int value) {
        return value;
    }

    /**
     * Does nothing.
     */
    public void reset() {
    }

    /**
     * Returns a new, empty LinkedHashMap on each call, so entries keep their insertion order.
     */
    public Object construct() {
        return new LinkedHashMap<>();
    }

    /**
     * Draws the edge as a straight line to (length, 0). center and interpolation are not used, so
     * the edge stays flat.
     */
    public void getEdgePath(float length, float center, float interpolation, ShapePath path) {
        path.lineTo(length, 0.0F);
    }

    /**
     * The order list reader's names for the approval, order state and fulfilment readers above.
     */
    public static final ApprovalStatus toApprovalStatus(ReviewStatus reviewStatus) {
        // Delegates without change, so it shares the ReviewStatus ordinal table and null check of
        // toRxApprovalStatus.
        return toRxApprovalStatus(reviewStatus);
    }

    /**
     * Delegates to toRxOrderCompoundState, including its null check and the parameter name in its
     * message.
     */
    public static final OrderStatus toOrderState(app.input.OrderStatus orderStatus) {
        return toRxOrderCompoundState(orderStatus);
    }

    /**
     * Delegates to toRxOrderStatus, so it has the same ordinal table and null check.
     */
    public static final FulfillmentStatus toFulfillmentStatus(app.input.FulfillmentStatus fulfillmentStatus) {
        return toRxOrderStatus(fulfillmentStatus);
    }
}
