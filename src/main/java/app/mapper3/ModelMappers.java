/*
 * Converts objects between model layers and bundles several unrelated static helpers. The mappers
 * turn GraphQL response types into data-layer types and data-layer types into the domain types
 * built from them, and larger mappers reuse smaller ones: toUserDetails calls toAddressDetails,
 * toPetDetails and toPimError, and toPetDetails in turn uses toPetBreedInfo, toBreed and the list
 * mappers. The Parcel writers follow one protocol: beginHeader writes a field header with a zero
 * length placeholder, the payload is written, and finishHeader seeks back to fill in the length,
 * so every beginHeader must be followed by exactly one finishHeader. The other methods classify
 * and label card numbers, build navigation options, read little-endian integers and close
 * resources quietly. No method here reads or writes shared mutable state.
 */
package app.mapper3;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.p0_2;
import androidx.navigation.NavOptions;

import com.priberix.chewyforvets.R;



import java.io.Closeable;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.order.AddressDetails;
import app.order.CurrentUserDetails;
import app.order.Money;
import app.order.PetDetailFragment;
import app.order.PetSummaryFragment;
import app.order.RxSummary;
import app.order.UserDetails;
import app.order.VariantSummary;

import app.input.CrudAction;
import app.input.UserPermission;
import app.input.ValidationReason;


import app.model.Action;
import app.model.CapabilityData;
import app.model.CurrentUserData;

import app.model2.Address;
import app.model2.PimExceptionData;
import app.model2.UserDetailsData;

import app.data.VariantSummaryData;

import app.pet2.PetDetails;
import app.pet2.PetRxSummary;
import app.pet2.PetSummary;

import app.pet.model.PetDetailsData;
import app.pet.model.PetRxSummaryData;
import app.pet.model.PetSummaryData;


import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;

import app.payments.card.CardType;

import app.staff.UserSummary;
import app.brarivo.MiveliaType;
import app.bradeto.MiveliaTypeData;
import app.medication.CurrentMedication;
import app.medication2.CurrentMedicationData;
import app.pet3.Kind;
import app.condition.PreExistingConditionData;

import breed.Breed;
import breed2.BreedData;
import gender.Gender;
import allergy.Allergy;
import allergy2.AllergyData;
import condition.PreExistingCondition;
import user.Capability;
import user.CapabilityAction;
import user.CurrentUser;
import user.Permission;
import result.Result;
import money.MoneyData;

import app.telrotia.TelroTiaData;
import app.pet.kind.PetKind;
import app.prescription2.PrescriptionEvent;



import util.ListUtil;
import util.ViewUtils;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import java.io.File;
import java.io.Serializable;
import java.util.HashSet;

/**
 * The class declares no instance fields, so its instance methods give the same result whichever
 * instance they are called on.
 */
public final class ModelMappers {
    /**
     * Attribute id sets kept as public arrays; each value is an attribute resource id, and a
     * reader that indexes one by position depends on the order written here.
     */
    public static final int[] ViewPager2_android_orientation = {android.R.attr.name};
    public static final int[] SwipeRefreshLayout = {android.R.attr.name};
    public static final int[] FragmentContainerView = {com.priberix.chewyforvets.R.attr.defaultNavHost};
    /**
     * These three constants are distinct instances of a stateless class, so they differ only by
     * identity; matchesTrue, toStringValue and newConcurrentMap behave the same on any of them.
     */
    public static final ModelMappers Disposed = new ModelMappers();
    public static final ModelMappers AlwaysTrue = new ModelMappers();
    public static final ModelMappers Identity = new ModelMappers();
    /**
     * Lists the id, the destination, the four enter, exit and pop animation attributes,
     * launchSingleTop, and then the pop-up target with its inclusive flag, in that order.
     */
    public static final int[] NavAction = {android.R.attr.id, com.priberix.chewyforvets.R.attr.destination, com.priberix.chewyforvets.R.attr.enterAnim, com.priberix.chewyforvets.R.attr.exitAnim, com.priberix.chewyforvets.R.attr.launchSingleTop, com.priberix.chewyforvets.R.attr.popEnterAnim, com.priberix.chewyforvets.R.attr.popExitAnim, com.priberix.chewyforvets.R.attr.popUpTo, com.priberix.chewyforvets.R.attr.popUpToInclusive};
    public static final int[] NavArgument = {android.R.attr.name, android.R.attr.defaultValue, com.priberix.chewyforvets.R.attr.argType, com.priberix.chewyforvets.R.attr.nullable};
    public static final int[] NavDeepLink = {android.R.attr.autoVerify, com.priberix.chewyforvets.R.attr.action, com.priberix.chewyforvets.R.attr.mimeType, com.priberix.chewyforvets.R.attr.uri};
    public static final int[] NavHost = {com.priberix.chewyforvets.R.attr.startDestination};
    public static final int[] NavInclude = {android.R.attr.label, android.R.attr.id};

    /**
     * Maps GraphQL capabilities to data-layer CapabilityData, with null entries in the input
     * dropped before mapping, so the result can be shorter than the input.
     */
    public static final List toCapabilityDataList(List capabilities) {
        List nonNullCapabilities = CollectionsKt.filterNotNull(capabilities);
        // collectionSizeOrDefault gives the size of a real Collection and falls back to 10 for
        // other iterables, so this is only a capacity hint.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonNullCapabilities, 10));
        for (CurrentUserDetails.Capability capability : (List<CurrentUserDetails.Capability>) nonNullCapabilities) {
            String id = capability.getId();
            String name = capability.getName();
            List<CrudAction> actions = capability.getActions();
            List actionList;
            // A null actions list becomes an empty list rather than null, so CapabilityData never
            // receives a null action list from this method.
            if (actions != null) {
                List nonNullActions = CollectionsKt.filterNotNull(actions);
                ArrayList mappedActions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonNullActions, 10));
                actionList = mappedActions;
                for (CrudAction action : (List<CrudAction>) nonNullActions) {
                    Intrinsics.checkNotNullParameter(action, "$this$toCapabilityActionData");
                    int ordinal = action.ordinal();
                    // Maps by ordinal position: CrudAction ordinal 0 becomes CREATE, 1 READ, 2
                    // UPDATE, 3 DELETE, and any later ordinal UNKNOWN; reordering CrudAction's
                    // constants would silently change the mapping.
                    mappedActions.add(ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? Action.UNKNOWN : Action.DELETE : Action.UPDATE : Action.READ : Action.CREATE);
                }
            } else {
                actionList = CollectionsKt.emptyList();
            }
            list.add(new CapabilityData(id, name, actionList));
        }
        return list;
    }

    /**
     * Copies medication data into domain objects one to one, keeping order; a null list throws at
     * the parameter check.
     */
    public static final List toCurrentMedicationList(List medications) {
        Intrinsics.checkNotNullParameter(medications, "$this$toCurrentMedications");
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(medications, 10));
        for (CurrentMedicationData medication : (List<CurrentMedicationData>) medications) {
            // CurrentMedication takes the name first and the id second, the reverse of a typical
            // id-first order.
            list.add(new CurrentMedication(medication.getName(), medication.getId()));
        }
        return list;
    }

    /**
     * Builds the domain CurrentUser from CurrentUserData, translating the permission list and the
     * capability list element by element while copying the scalar fields and the nullable needsPin
     * flag directly.
     */
    public static final CurrentUser toCurrentUser(CurrentUserData user) {
        Intrinsics.checkNotNullParameter(user, "$this$toCurrentUser");
        String id = user.getId();
        String firstName = user.getFirstName();
        String lastName = user.getLastName();
        String email = user.getEmail();
        boolean isVet = user.isVet();
        boolean isStaff = user.isStaff();
        Iterable permissions = user.getPermissions();
        // Both the permission and capability lists are checked for null, so a user with either
        // list missing throws here instead of producing an empty list.
        Intrinsics.checkNotNullParameter(permissions, "$this$toPermissionList");
        ArrayList permissionList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(permissions, 10));
        Iterator iterator = permissions.iterator();
        while (iterator.hasNext()) {
            Permission permission;
            // Maps by the ordinal of the data-layer Permission: ordinals 0 to 10 each have a case,
            // ending with UNKNOWN at 10, and any higher ordinal throws
            // NoWhenBranchMatchedException, so adding a constant to that enum needs a new case
            // here.
            switch (((app.model.Permission) iterator.next()).ordinal()) {
                case 0:
                    permission = Permission.MANAGE_USERS;
                    break;
                case 1:
                    permission = Permission.MANAGE_STAFF;
                    break;
                case 2:
                    permission = Permission.IMPERSONATE_USERS;
                    break;
                case 3:
                    permission = Permission.MANAGE_MENUS;
                    break;
                case 4:
                    permission = Permission.MANAGE_ORDERS;
                    break;
                case 5:
                    permission = Permission.MANAGE_PETS;
                    break;
                case 6:
                    permission = Permission.MANAGE_AUTOSHIPS;
                    break;
                case 7:
                    permission = Permission.MANAGE_PRODUCTS;
                    break;
                case 8:
                    permission = Permission.VIEW_PRODUCTS;
                    break;
                case 9:
                    permission = Permission.MANAGE_CLINIC_WHOLESALE_PRICES;
                    break;
                case 10:
                    permission = Permission.UNKNOWN;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            permissionList.add(permission);
        }
        Boolean needsPin = user.getNeedsPin();
        Iterable capabilities = user.getCapabilities();
        Intrinsics.checkNotNullParameter(capabilities, "$this$toCapabilities");
        ArrayList<Capability> capabilityList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(capabilities, 10));
        for (CapabilityData capability : (Iterable<CapabilityData>) capabilities) {
            String capabilityId = capability.getId();
            String name = capability.getName();
            Iterable actions = capability.getActions();
            Intrinsics.checkNotNullParameter(actions, "$this$toCapabilityActions");
            ArrayList actionList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(actions, 10));
            for (Action action : (Iterable<Action>) actions) {
                Intrinsics.checkNotNullParameter(action, "$this$toCapabilityAction");
                int ordinal = action.ordinal();
                // Same ordinal scheme as in toCapabilityDataList: 0 CREATE, 1 READ, 2 UPDATE, 3
                // DELETE, anything higher UNKNOWN.
                actionList.add(ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? CapabilityAction.UNKNOWN : CapabilityAction.DELETE : CapabilityAction.UPDATE : CapabilityAction.READ : CapabilityAction.CREATE);
            }
            capabilityList.add(new Capability(capabilityId, name, actionList));
        }
        return new CurrentUser(id, firstName, lastName, email, isVet, isStaff, permissionList, needsPin, capabilityList);
    }

    /**
     * Converts a PetKind and its breeds into a Kind; the kind argument itself is not null-checked.
     */
    public static final Kind toPetBreedInfo(PetKind kind) {
        Integer id = kind.getId();
        String name = kind.getName();
        Iterable breeds = kind.getBreeds();
        ArrayList<Breed> list;
        if (breeds != null) {
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(breeds, 10));
            for (BreedData breed : (Iterable<BreedData>) breeds) {
                list.add(toBreed(breed));
            }
        } else {
            // Missing breeds stay null in the Kind rather than becoming an empty list, so readers
            // of Kind must handle a null breed list.
            list = null;
        }
        return new Kind(id, name, list);
    }

    /**
     * Copies currency and amount unchanged; no rounding or conversion happens.
     */
    public static final MoneyData toMoneyData(Money money) {
        Intrinsics.checkNotNullParameter(money, "$this$toMoneyData");
        return new MoneyData(money.getCurrency(), money.getAmount());
    }

    /**
     * Maps GraphQL permission entries to the data-layer Permission enum, dropping null entries
     * first; the code of each remaining entry must be non-null or the parameter check throws.
     */
    public static final List toPermissionDataList(List permissions) {
        List nonNullPermissions = CollectionsKt.filterNotNull(permissions);
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonNullPermissions, 10));
        for (CurrentUserDetails.Permission permission : (List<CurrentUserDetails.Permission>) nonNullPermissions) {
            UserPermission code = permission.getCode();
            Intrinsics.checkNotNullParameter(code, "$this$toPermissionData");
            app.model.Permission permissionData;
            // The UserPermission ordinal numbering differs from the data-layer order: 1 to 3 map
            // to user, staff and impersonation permissions, 6 to AUTOSHIPS, 7 to MENUS, 8 ORDERS,
            // 9 PETS, 10 MANAGE_PRODUCTS, 11 VIEW_PRODUCTS, 12 wholesale prices. For example
            // ordinal 7 yields MANAGE_MENUS.
            switch (code.ordinal()) {
                case 1:
                    permissionData = app.model.Permission.MANAGE_USERS;
                    break;
                case 2:
                    permissionData = app.model.Permission.MANAGE_STAFF;
                    break;
                case 3:
                    permissionData = app.model.Permission.IMPERSONATE_USERS;
                    break;
                case 6:
                    permissionData = app.model.Permission.MANAGE_AUTOSHIPS;
                    break;
                case 7:
                    permissionData = app.model.Permission.MANAGE_MENUS;
                    break;
                case 8:
                    permissionData = app.model.Permission.MANAGE_ORDERS;
                    break;
                case 9:
                    permissionData = app.model.Permission.MANAGE_PETS;
                    break;
                case 10:
                    permissionData = app.model.Permission.MANAGE_PRODUCTS;
                    break;
                case 11:
                    permissionData = app.model.Permission.VIEW_PRODUCTS;
                    break;
                case 12:
                    permissionData = app.model.Permission.MANAGE_CLINIC_WHOLESALE_PRICES;
                    break;
                // Ordinals 0, 4, 5 and anything above 12 fall through to UNKNOWN instead of
                // throwing, unlike the permission mapping in toCurrentUser.
                default:
                    permissionData = app.model.Permission.UNKNOWN;
                    break;
            }
            list.add(permissionData);
        }
        return list;
    }

    /**
     * Maps pet detail data to the domain PetDetails by building the summary, mapping the optional
     * prescription summaries, gender and breed, and converting the three required lists through
     * their own mappers.
     */
    public static final PetDetails toPetDetails(PetDetailsData details) {
        Intrinsics.checkNotNullParameter(details, "$this$toPetDetails");
        PetSummaryData summary = details.getPetSummaryData();
        // Builds the summary with the same expression as toPetSummary; a change to one should be
        // mirrored in the other. The nested object is created only when getTelroTia() is non-null,
        // copying its id, names and email.
        PetSummary petSummary = new PetSummary(summary.getId(), summary.getActive(), summary.getName(), summary.getKind() != null ? toPetBreedInfo(summary.getKind()) : null, summary.getBreed() != null ? toBreed(summary.getBreed()) : null, summary.getWeight(), summary.getTelroTia() != null ? new TelroTiaData(summary.getTelroTia().getId(), summary.getTelroTia().getFirstName(), summary.getTelroTia().getLastName(), summary.getTelroTia().getEmail()) : null, summary.getTelroTiaId(), false);
        Iterable rxSummaries = details.getRxSummaryData();
        ArrayList<PetRxSummary> list;
        if (rxSummaries != null) {
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rxSummaries, 10));
            for (PetRxSummaryData rxSummary : (Iterable<PetRxSummaryData>) rxSummaries) {
                list.add(toPetRxSummary(rxSummary));
            }
        } else {
            // A missing prescription summary list stays null in the result, not empty.
            list = null;
        }
        Date birthday = details.getBirthday();
        Gender gender = details.getGender();
        app.profile.Gender profileGender;
        if (gender != null) {
            int ordinal = gender.ordinal();
            // Gender ordinal 0 maps to MALE, 1 to FEMALE, and any other ordinal to UNKNOWN, while
            // a null gender stays null.
            profileGender = ordinal != 0 ? ordinal != 1 ? app.profile.Gender.UNKNOWN : app.profile.Gender.FEMALE : app.profile.Gender.MALE;
        } else {
            profileGender = null;
        }
        Boolean altered = details.getAltered();
        Double weight = details.getWeight();
        BreedData breedData = details.getBreed();
        Breed breed = breedData != null ? toBreed(breedData) : null;
        // These three helpers check their argument for null, so the conditions, allergies and
        // medications lists must be present even when empty.
        List preExistingConditions = toPreExistingConditions(details.getPreExistingConditions());
        List allergies = toAllergies(details.getAllergies());
        List currentMedications = toCurrentMedicationList(details.getCurrentMedications());
        return new PetDetails(petSummary, list, birthday, profileGender, altered, weight, breed, preExistingConditions, allergies, currentMedications);
    }

    /**
     * Converts one prescription summary, mapping the variant through ListUtil only when present;
     * the last two arguments are always 1 and false.
     */
    public static final PetRxSummary toPetRxSummary(PetRxSummaryData rxSummary) {
        Intrinsics.checkNotNullParameter(rxSummary, "$this$toPetRxSummary");
        return new PetRxSummary(rxSummary.getPetId(), rxSummary.getRefills(), rxSummary.getUnlimitedRefills(), rxSummary.getExpiration(), rxSummary.getNotes(), rxSummary.getDirections(), rxSummary.getVariant() != null ? ListUtil.toVariantSummary(rxSummary.getVariant()) : null, 1, false);
    }

    /**
     * Builds the domain PetSummary from its data form, converting kind and breed only when present
     * and always passing false as the final argument.
     */
    public static final PetSummary toPetSummary(PetSummaryData summary) {
        Intrinsics.checkNotNullParameter(summary, "$this$toPetSummary");
        return new PetSummary(summary.getId(), summary.getActive(), summary.getName(), summary.getKind() != null ? toPetBreedInfo(summary.getKind()) : null, summary.getBreed() != null ? toBreed(summary.getBreed()) : null, summary.getWeight(), summary.getTelroTia() != null ? new TelroTiaData(summary.getTelroTia().getId(), summary.getTelroTia().getFirstName(), summary.getTelroTia().getLastName(), summary.getTelroTia().getEmail()) : null, summary.getTelroTiaId(), false);
    }

    /**
     * Turns raw PIM error data into a PimException by resolving the level and kind strings to enum
     * constants through a linear search of their codes.
     */
    public static final app.user.PimException toPimError(PimExceptionData error) {
        Intrinsics.checkNotNullParameter(error, "$this$toPimError");
        String message = error.getMessage();
        String rawLevel = error.getLevel();
        // The level string must be non-null or this throws; the kind string has no such check.
        Intrinsics.checkNotNullParameter(rawLevel, "rawValue");
        app.user.PimSeverity level = null;
        for (app.user.PimSeverity severity : app.user.PimSeverity.values()) {
            if (Intrinsics.areEqual(severity.getCode(), rawLevel)) {
                level = severity;
                break;
            }
        }
        // A level code that matches no constant becomes UNKNOWN__ rather than failing, so new
        // server values degrade gracefully.
        if (level == null) {
            level = app.user.PimSeverity.UNKNOWN__;
        }
        // Intrinsics.areEqual treats two nulls as equal, so a null kind matches a constant whose
        // code is null, if one exists, and otherwise falls to UNKNOWN__.
        String rawKind = error.getKind();
        app.user.PimErrorKind kind = null;
        for (app.user.PimErrorKind errorKind : app.user.PimErrorKind.values()) {
            if (Intrinsics.areEqual(errorKind.getCode(), rawKind)) {
                kind = errorKind;
                break;
            }
        }
        if (kind == null) {
            kind = app.user.PimErrorKind.UNKNOWN__;
        }
        String field = error.getField();
        String entity = error.getEntity();
        return new app.user.PimException(message, level, kind, field, entity);
    }

    /**
     * Flattens a GraphQL PIM exception into raw strings, the reverse direction of toPimError: the
     * level becomes its raw value and a null kind becomes a null kind string.
     */
    public static final PimExceptionData toPimErrorInfo(UserDetails.PimException pimException) {
        ValidationReason validationReason;
        return new PimExceptionData(pimException.getMessage(), pimException.getLevel().getRawValue(), (validationReason = pimException.getKind()) != null ? validationReason.getValue() : null, pimException.getField_(), pimException.getEntity());
    }

    /**
     * Maps pre-existing condition data to domain objects in order, name first and id second; a
     * null list throws at the check.
     */
    public static final List toPreExistingConditions(List conditions) {
        Intrinsics.checkNotNullParameter(conditions, "$this$toPreExistingConditions");
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(conditions, 10));
        for (PreExistingConditionData condition : (List<PreExistingConditionData>) conditions) {
            list.add(new PreExistingCondition(condition.getName(), condition.getId()));
        }
        return list;
    }

    /**
     * Wraps an Apollo response and its extracted data in a Result, checking errors first, then
     * data.
     */
    public static final Result toResult(Response response, Object data) {
        Intrinsics.checkNotNullParameter(response, "$this$toResult");
        // Errors win even when data is also present, and only the first error's message is kept;
        // the Failure's second argument is always an empty list.
        if (response.hasErrors()) {
            List list = response.getErrors();
            Intrinsics.checkNotNull(list);
            return new Result.Failure(new Exception(((Error) CollectionsKt.first(list)).getMessage()), CollectionsKt.emptyList());
        } else if (data == null) {
            // With no errors and null data the Failure carries an Exception with no message, so
            // callers cannot tell this case apart by message text.
            return new Result.Failure(new Exception(), CollectionsKt.emptyList());
        } else {
            return new Result.Success(data);
        }
    }

    /**
     * Builds the full domain UserDetails from user data, mapping addresses, the default shipment
     * address, pets and PIM exceptions through the other mappers.
     */
    public static final app.user.UserDetails toUserDetails(UserDetailsData user) {
        Intrinsics.checkNotNullParameter(user, "$this$toUserDetails");
        String id = user.getId();
        String firstName = user.getFirstName();
        String lastName = user.getLastName();
        String email = user.getEmail();
        String shopEmail = user.getShopEmail();
        Iterable addressData = user.getAddresses();
        // Starts as null and stays null when the user has no PIM exception list; toUserSummary
        // turns the same case into an empty list.
        ArrayList<app.user.PimException> pimErrors = null;
        ArrayList<app.user.AddressDetails> addresses;
        if (addressData != null) {
            addresses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addressData, 10));
            for (Address address : (Iterable<Address>) addressData) {
                addresses.add(toAddressDetails(address));
            }
        } else {
            // Missing address or pet lists stay null here, unlike toUserSummary, which substitutes
            // empty lists.
            addresses = null;
        }
        Address defaultShipmentAddress = user.getDefaultShipmentAddress();
        app.user.AddressDetails shipmentDetails = defaultShipmentAddress != null ? toAddressDetails(defaultShipmentAddress) : null;
        Iterable petsData = user.getPetsDetailsData();
        ArrayList<PetDetails> pets;
        if (petsData != null) {
            pets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(petsData, 10));
            for (PetDetailsData pet : (Iterable<PetDetailsData>) petsData) {
                pets.add(toPetDetails(pet));
            }
        } else {
            pets = null;
        }
        boolean isActive = user.isActive();
        Iterable pimExceptions = user.getPimExceptions();
        if (pimExceptions != null) {
            pimErrors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pimExceptions, 10));
            for (PimExceptionData pimException : (Iterable<PimExceptionData>) pimExceptions) {
                pimErrors.add(toPimError(pimException));
            }
        }
        Integer customerId = user.getShopCustomerId();
        return new app.user.UserDetails(id, firstName, lastName, email, shopEmail, addresses, shipmentDetails, pets, isActive, pimErrors, customerId);
    }

    /**
     * Builds the lighter UserSummary from the same user data as toUserDetails, keeping only pet
     * summaries, a phone number and PIM errors.
     */
    public static final UserSummary toUserSummary(UserDetailsData user) {
        Intrinsics.checkNotNullParameter(user, "$this$toUserSummary");
        String id = user.getId();
        String firstName = user.getFirstName();
        String lastName = user.getLastName();
        String email = user.getEmail();
        Address defaultShipmentAddress = user.getDefaultShipmentAddress();
        // The phone comes only from the default shipment address; without one the summary's phone
        // is null even if other addresses carry a phone number.
        String phone = defaultShipmentAddress != null ? toAddressDetails(defaultShipmentAddress).getPhone() : null;
        Iterable petsData = user.getPetsDetailsData();
        List pets;
        if (petsData != null) {
            ArrayList petList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(petsData, 10));
            for (PetDetailsData pet : (Iterable<PetDetailsData>) petsData) {
                petList.add(toPetSummary(pet.getPetSummaryData()));
            }
            pets = petList;
        } else {
            // Missing pet or PIM exception lists become empty lists, so UserSummary lists are
            // never null when built here.
            pets = CollectionsKt.emptyList();
        }
        Iterable pimExceptions = user.getPimExceptions();
        List pimErrors;
        if (pimExceptions != null) {
            ArrayList errorList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pimExceptions, 10));
            for (PimExceptionData pimException : (Iterable<PimExceptionData>) pimExceptions) {
                errorList.add(toPimError(pimException));
            }
            pimErrors = errorList;
        } else {
            pimErrors = CollectionsKt.emptyList();
        }
        // The fifth and last constructor arguments are always null and the ninth is always false
        // in summaries built here.
        return new UserSummary(id, firstName, lastName, email, null, phone, pets, pimErrors, false, null);
    }

    /**
     * Converts a GraphQL variant to VariantSummaryData through its VariantSummary fragment, always
     * passing true as the final flag.
     */
    public static final VariantSummaryData toBillingInfo(RxSummary.Variant variant) {
        VariantSummary variantSummary = variant.getFragments().getVariantSummary();
        String id = variantSummary.getId();
        String sku = variantSummary.getSku();
        String name = variantSummary.getName();
        VariantSummary.ClinicRetailPrice clinicRetailPrice = variantSummary.getClinicRetailPrice();
        VariantSummary.ClinicRetailPrice.Fragments fragments;
        Money money;
        MoneyData price;
        // The price is set only when the retail price, its fragments and the money object are all
        // present; a gap at any step yields a null price instead of an exception.
        if (clinicRetailPrice != null && (fragments = clinicRetailPrice.getFragments()) != null && (money = fragments.getMoney()) != null) {
            price = toMoneyData(money);
        } else {
            price = null;
        }
        String thumbnailImageUrl = variantSummary.getThumbnailImageUrl();
        return new VariantSummaryData(id, sku, name, price, thumbnailImageUrl, true);
    }

    /**
     * Writes a Bundle as a length-prefixed field tagged with which; a null value writes nothing,
     * so the field is simply absent.
     */
    public static void writeBundle(Parcel out, int which, Bundle value) {
        if (value != null) {
            int begin = beginHeader(out, which);
            out.writeBundle(value);
            finishHeader(out, begin);
        }
    }

    /**
     * Same header protocol as writeBundle, storing the binder as a strong reference; null writes
     * nothing.
     */
    public static void writeBinder(Parcel out, int which, IBinder value) {
        if (value != null) {
            int begin = beginHeader(out, which);
            out.writeStrongBinder(value);
            finishHeader(out, begin);
        }
    }

    /**
     * Writes the parcelable's own payload inside a field header, passing flags through; null
     * writes nothing.
     */
    public static void writeParcelable(Parcel out, int which, Parcelable value, int flags) {
        if (value != null) {
            int begin = beginHeader(out, which);
            value.writeToParcel(out, flags);
            finishHeader(out, begin);
        }
    }

    /**
     * Writes a String field with the header protocol; a null string writes no header at all rather
     * than a null marker.
     */
    public static void writeStringField(Parcel out, int which, String value) {
        if (value != null) {
            int begin = beginHeader(out, which);
            out.writeString(value);
            finishHeader(out, begin);
        }
    }

    /**
     * Writes an array field as a count followed by one entry per slot, keeping null slots so
     * indexes are preserved on read.
     */
    public static void writeParcelableArray(Parcel out, int which, Parcelable[] value, int flags) {
        if (value != null) {
            int begin = beginHeader(out, which);
            int count = value.length;
            out.writeInt(count);
            for (int i = 0; i < count; i++) {
                Parcelable parcelable = value[i];
                // A null slot is written as a single int 0; a non-null slot is written by
                // writeSizedParcelable as its payload length followed by the payload.
                if (parcelable == null) {
                    out.writeInt(0);
                } else {
                    writeSizedParcelable(out, parcelable, flags);
                }
            }
            finishHeader(out, begin);
        }
    }

    /**
     * Opens a field: writes the tag int and a zero placeholder for the length, then returns the
     * position just after the placeholder, which finishHeader needs.
     */
    public static int beginHeader(Parcel out, int which) {
        // OR-ing with -65536 sets the high 16 bits to all ones, so only the low 16 bits of which
        // survive in the tag. For example which 3 gives 0xFFFF0003.
        out.writeInt(which | -65536);
        out.writeInt(0);
        return out.dataPosition();
    }

    /**
     * Writes a tag and a size either packed into one int or, for large sizes, as two ints.
     */
    public static void writeSizeHeader(Parcel out, int offset, int size) {
        // At 65535 or more the size no longer fits in 16 bits, so the tag gets all-ones high bits
        // and the size follows as its own int.
        if (size >= 65535) {
            out.writeInt(offset | -65536);
            out.writeInt(size);
            return;
        }
        // Small sizes share one int: offset 3 and size 8 give 0x00080003. Offset must fit in 16
        // bits or it corrupts the size bits.
        out.writeInt(offset | (size << 16));
    }

    /**
     * Writes a payload preceded by its byte length by writing a placeholder, writing the payload,
     * then seeking back to fill in the real length.
     */
    public static void writeSizedParcelable(Parcel out, Parcelable value, int flags) {
        int start = out.dataPosition();
        // The 1 is only a placeholder, overwritten below. For example start 200 puts the payload
        // at 204; a 16-byte payload ends at 220, so 16 is written at 200.
        out.writeInt(1);
        int dataStart = out.dataPosition();
        value.writeToParcel(out, flags);
        int dataEnd = out.dataPosition();
        // Seeking back and then restoring dataEnd is required; skipping the restore would make the
        // next write overwrite the payload.
        out.setDataPosition(start);
        out.writeInt(dataEnd - dataStart);
        out.setDataPosition(dataEnd);
    }

    /**
     * Completes a field opened by beginHeader: measures from basePosition to the current end and
     * writes that byte count into the placeholder 4 bytes earlier.
     */
    public static void finishHeader(Parcel out, int basePosition) {
        int end = out.dataPosition();
        // basePosition - 4 is the placeholder's position. With a header at 100, basePosition is
        // 108, and a 20-byte payload ending at 128 writes 20 at 104 before returning to 128.
        out.setDataPosition(basePosition - 4);
        out.writeInt(end - basePosition);
        out.setDataPosition(end);
    }

    /**
     * Joins two strings with a colon, presizing the builder exactly; first must be non-null, while
     * a null second is appended as the text "null". For example "a" and "b" give "a:b".
     */
    public static String formatPair(String first, String second) {
        return new StringBuilder(first.length() + 1 + String.valueOf(second).length()).append(first).append(":").append(second).toString();
    }

    /**
     * Only HTTP connections have a disconnect call; other connection types are left untouched.
     */
    public static void disconnectQuietly(URLConnection connection) {
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).disconnect();
        }
    }

    /**
     * Returns the display name for a card type by ordinal: ordinals 1 to 4 have names, 0 and 5
     * give an empty string, and any other ordinal throws.
     */
    public static final String cardTypeName(CardType cardType) {
        switch (cardType.ordinal()) {
            case 0:
                return "";
            case 1:
                return "VISA";
            case 2:
                return "MASTER CARD";
            case 3:
                return "AMERICAN EXPRESS";
            case 4:
                return "DISCOVER";
            case 5:
                return "";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Searches only the children of view, not view itself; findViewById on each child checks that
     * child and its subtree, and the first match in child order wins. A non-ViewGroup returns
     * null, and the unchecked cast can fail at the caller if the found view is not a T.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findDescendantView(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View result = group.getChildAt(i).findViewById(id);
            if (result != null) {
                return (T) result;
            }
        }
        return null;
    }

    /**
     * Classifies a card number by prefix and length using only regular expressions; there is no
     * checksum check, and the input must be digits only because each pattern must match the whole
     * string.
     */
    public static final CardType detectCreditCardType(String cardNumber) {
        Intrinsics.checkNotNullParameter(cardNumber, "$this$getCreditCardType");
        // Patterns are tried in order Visa, Mastercard, Amex, Discover. For example
        // "4111111111111111" is VISA, "371449635398431" is AMEX, and "4123" is UNKNOWN because
        // Visa needs at least six digits after the 4.
        return Pattern.compile("^4[0-9]{6,}$").matcher(cardNumber).matches() ? CardType.VISA : Pattern.compile("^5[1-5][0-9]{5,}|222[1-9][0-9]{3,}|22[3-9][0-9]{4,}|2[3-6][0-9]{5,}|27[01][0-9]{4,}|2720[0-9]{3,}$").matcher(cardNumber).matches() ? CardType.MASTERCARD : Pattern.compile("^3[47][0-9]{5,}$").matcher(cardNumber).matches() ? CardType.AMEX : Pattern.compile("^6(?:011|5[0-9]{2})[0-9]{3,}$").matcher(cardNumber).matches() ? CardType.DISCOVER : CardType.UNKNOWN;
    }

    /**
     * Builds a fixed US-English date-time format from DateFormat-style codes (0 FULL, 1 LONG, 2
     * MEDIUM, 3 SHORT), independent of the device locale; each call returns a new instance.
     */
    public static DateFormat createDateTimeFormat(int dateStyle, int timeStyle) {
        String datePortion;
        String timePortion;
        StringBuilder sb = new StringBuilder();
        // An out-of-range style throws IllegalArgumentException before any format object is built.
        switch (dateStyle) {
            case 0:
                datePortion = "EEEE, MMMM d, yyyy";
                break;
            case 1:
                datePortion = "MMMM d, yyyy";
                break;
            case 2:
                datePortion = "MMM d, yyyy";
                break;
            case 3:
                datePortion = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
        }
        StringBuilder append = sb.append(datePortion).append(" ");
        switch (timeStyle) {
            // FULL and LONG share the same time pattern with a zone. For example styles (2, 3)
            // yield the pattern "MMM d, yyyy h:mm a".
            case 0:
            case 1:
                timePortion = "h:mm:ss a z";
                break;
            case 2:
                timePortion = "h:mm:ss a";
                break;
            case 3:
                timePortion = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
        }
        return new SimpleDateFormat(append.append(timePortion).toString(), Locale.US);
    }

    /**
     * Maps card type ordinals 1 to 4 to their icon drawables, the same ordinals cardTypeName
     * names; any other type returns null, so callers must handle a missing icon.
     */
    public static final Integer cardIconRes(CardType cardType) {
        switch (cardType.ordinal()) {
            case 1:
                return Integer.valueOf(R.drawable.ic_visa);
            case 2:
                return Integer.valueOf(R.drawable.ic_master_card);
            case 3:
                return Integer.valueOf(R.drawable.ic_amex);
            case 4:
                return Integer.valueOf(R.drawable.ic_discover);
            default:
                return null;
        }
    }

    /** toPetDetailsFromRecord, under the name the pet API calls it by. */
    public static final PetDetailsData toPetDetails(PetDetailFragment record) {
        // Two toPetDetails overloads exist: this one turns a GraphQL fragment into data-layer
        // PetDetailsData, while the other turns that data into the domain PetDetails.
        return toPetDetailsFromRecord(record);
    }

    /**
     * Builds PetDetailsData from a GraphQL pet fragment, delegating element conversions to
     * ViewUtils and filtering out null list entries first.
     */
    public static final PetDetailsData toPetDetailsFromRecord(PetDetailFragment record) {
        PetSummaryFragment summary = record.getFragments().getPetSummaryFragment();
        // The nested object is converted by ViewUtils.toTelroTia twice, once for the field and
        // once to read its id.
        PetSummaryData petSummaryData = new PetSummaryData(summary.getId(), summary.getActive(), summary.getName(), summary.getKind() != null ? ViewUtils.toKind(summary.getKind()) : null, summary.getBreed() != null ? ViewUtils.toBreed(summary.getBreed()) : null, summary.getWeight(), ViewUtils.toTelroTia(summary.getTelroTia()), ViewUtils.toTelroTia(summary.getTelroTia()).getId());
        Iterable conditions = record.getPreexistingConditions();
        List preExistingConditions;
        if (conditions != null) {
            // Null entries are removed before conversion, and a missing list becomes an empty
            // list, which satisfies the non-null lists that toPetDetails requires later.
            ArrayList nonNullConditions = new ArrayList<>();
            for (PetDetailFragment.PreexistingCondition condition : (Iterable<PetDetailFragment.PreexistingCondition>) conditions) {
                if (condition != null) {
                    nonNullConditions.add(condition);
                }
            }
            preExistingConditions = ViewUtils.toPreExistingConditionList(nonNullConditions);
        } else {
            preExistingConditions = CollectionsKt.emptyList();
        }
        Iterable allergyRecords = record.getAllergies();
        List allergies;
        if (allergyRecords != null) {
            ArrayList nonNullAllergies = new ArrayList<>();
            for (PetDetailFragment.Allergy allergy : (Iterable<PetDetailFragment.Allergy>) allergyRecords) {
                if (allergy != null) {
                    nonNullAllergies.add(allergy);
                }
            }
            allergies = ViewUtils.toAllergyList(nonNullAllergies);
        } else {
            allergies = CollectionsKt.emptyList();
        }
        Iterable medicationRecords = record.getCurrentMedications();
        List currentMedications;
        if (medicationRecords != null) {
            ArrayList nonNullMedications = new ArrayList<>();
            for (PetDetailFragment.CurrentMedication medication : (Iterable<PetDetailFragment.CurrentMedication>) medicationRecords) {
                if (medication != null) {
                    nonNullMedications.add(medication);
                }
            }
            currentMedications = ViewUtils.toCurrentMedicationList(nonNullMedications);
        } else {
            currentMedications = CollectionsKt.emptyList();
        }
        // The prescription summary list is always null here, and the weight comes from the summary
        // fragment, not the detail record.
        return new PetDetailsData(petSummaryData, (List) null, record.getBirthday(), ViewUtils.toGender(record.getGender()), record.getAltered(), summary.getWeight(), record.getFragments().getPetSummaryFragment().getBreed() != null ? ViewUtils.toBreed(record.getFragments().getPetSummaryFragment().getBreed()) : null, preExistingConditions, allergies, currentMedications);
    }

    /**
     * Sets the four slide animations and, only when a back-stack id is given, pops up to it,
     * removing it as well when inclusive is true.
     */
    public static final NavOptions buildSlideOptions(NavOptions.Builder builder, Integer clearToBackstackId, boolean inclusive) {
        builder.setEnterAnim(R.anim.slide_in_left);
        builder.setExitAnim(R.anim.slide_out_left);
        builder.setPopEnterAnim(R.anim.slide_in_right);
        builder.setPopExitAnim(R.anim.slide_out_right);
        if (clearToBackstackId != null) {
            builder.setPopUpTo(clearToBackstackId, inclusive);
        }
        return builder.build();
    }

    /**
     * Sets only the enter and pop-exit animations; exit and pop-enter keep whatever the builder
     * already held.
     */
    public static final NavOptions buildFadeUpOptions(NavOptions.Builder builder) {
        builder.setEnterAnim(R.anim.slide_up_fade_in);
        builder.setPopExitAnim(R.anim.slide_out_fade_out);
        return builder.build();
    }

    /**
     * Maps an address to AddressDetails with the country always "US" and the eighth argument
     * always null. AddressDetails takes postal code, country and then country area, while Address
     * takes country area before postal code.
     */
    public static final app.user.AddressDetails toAddressDetails(Address address) {
        Intrinsics.checkNotNullParameter(address, "$this$toAddressDetails");
        return new app.user.AddressDetails(address.getId(), address.getFirstName(), address.getLastName(), address.getCompanyName(), address.getStreetAddress1(), address.getStreetAddress2(), address.getCity(), null, address.getPostalCode(), "US", address.getCountryArea(), address.getPhoneNumber());
    }

    /**
     * Unwraps the AddressDetails fragment into the data-layer Address; argument order matters
     * because city, country area, postal code and phone are all strings.
     */
    public static final Address toAddressData(UserDetails.Address address) {
        AddressDetails addressDetails = address.getFragments().getAddressDetails();
        return new Address(addressDetails.getId(), addressDetails.getFirstName(), addressDetails.getLastName(), addressDetails.getCompanyName(), addressDetails.getStreetAddress1(), addressDetails.getStreetAddress2(), addressDetails.getCity(), addressDetails.getCountryArea(), addressDetails.getPostalCode(), addressDetails.getPhone());
    }

    /**
     * Same mapping as toAddressData for the default shipping address type, which carries the same
     * fragment.
     */
    public static final Address toAddressDataAlt(UserDetails.DefaultShippingAddress address) {
        AddressDetails addressDetails = address.getFragments().getAddressDetails();
        return new Address(addressDetails.getId(), addressDetails.getFirstName(), addressDetails.getLastName(), addressDetails.getCompanyName(), addressDetails.getStreetAddress1(), addressDetails.getStreetAddress2(), addressDetails.getCity(), addressDetails.getCountryArea(), addressDetails.getPostalCode(), addressDetails.getPhone());
    }

    /**
     * Maps allergy data to domain objects in order, name before id; a null list throws at the
     * check.
     */
    public static final List toAllergies(List allergies) {
        Intrinsics.checkNotNullParameter(allergies, "$this$toAllergies");
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allergies, 10));
        for (AllergyData allergy : (List<AllergyData>) allergies) {
            list.add(new Allergy(allergy.getName(), allergy.getId()));
        }
        return list;
    }

    /**
     * Copies each field of the data object into the domain object one to one; no field is
     * transformed.
     */
    public static final MiveliaType toMiveliaType(MiveliaTypeData mivelia) {
        Intrinsics.checkNotNullParameter(mivelia, "$this$toMiveliaType");
        return new MiveliaType(mivelia.getId(), mivelia.getDisplayId(), mivelia.getRecurringDate(), mivelia.getFrequency(), mivelia.getActive(), mivelia.getProductImageUrls());
    }

    /**
     * Copies id and name unchanged; a null argument throws at the parameter check.
     */
    public static final Breed toBreed(BreedData breed) {
        Intrinsics.checkNotNullParameter(breed, "$this$toBreed");
        return new Breed(breed.getId(), breed.getName());
    }

    /**
     * Predicate form: casts to Boolean and returns its value; a null input throws at the check,
     * and a non-Boolean throws ClassCastException.
     */
    public boolean matchesTrue(Object value) {
        Boolean bool = (Boolean) value;
        Intrinsics.checkNotNull(bool, "it");
        return bool.booleanValue();
    }

    /**
     * Wraps the text in a UsageInstructionsChangedEvent; the input must be a CharSequence or the
     * cast throws.
     */
    public Object toStringValue(Object value) {
        CharSequence text = (CharSequence) value;
        return new PrescriptionEvent.UsageInstructionsChangedEvent(text.toString());
    }

    /**
     * Joins three strings with colons, like formatPair; null second or third values appear as
     * "null". For example "a", "b" and "c" give "a:b:c".
     */
    public static String formatTriple(String first, String second, String third) {
        return new StringBuilder(first.length() + 2 + String.valueOf(second).length() + String.valueOf(third).length()).append(first).append(":").append(second).append(":").append(third).toString();
    }

    /**
     * Reads four bytes at pos as a little-endian int; masking with 255 stops sign extension. For
     * example bytes 01 02 03 04 give 0x04030201. pos + 3 must be inside the array.
     */
    public static int readFixed32Le(byte[] buffer, int pos) {
        return (buffer[pos] & 255) | (buffer[pos + 1] & 255) << 8 | (buffer[pos + 2] & 255) << 16 | (buffer[pos + 3] & 255) << 24;
    }

    public static long readFixed64Le(byte[] buffer, int pos) {
        // Each byte is widened to long before shifting, because an int shift of 32 or more would
        // wrap around modulo 32 and lose the high bytes.
        return ((long) (buffer[pos] & 255)) | (((long) (buffer[pos + 1] & 255)) << 8) | (((long) (buffer[pos + 2] & 255)) << 16) | (((long) (buffer[pos + 3] & 255)) << 24) | (((long) (buffer[pos + 4] & 255)) << 32) | (((long) (buffer[pos + 5] & 255)) << 40) | (((long) (buffer[pos + 6] & 255)) << 48) | (((long) (buffer[pos + 7] & 255)) << 56);
    }

    /**
     * Closes c if non-null and discards any Exception from close; Errors still propagate.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns false only for signed byte values -128 to -65, the unsigned range 0x80 to 0xBF, and
     * true for -64 to 127.
     */
    public static boolean isInvalidContinuation(byte b) {
        return b > -65;
    }

    /**
     * Bit 1 of mask drops clearToBackstackId, so no pop-up target is set; inclusive is always
     * false. For example mask 1 ignores the id, while mask 0 with id 5 pops up to 5, keeping it.
     */
    public static NavOptions buildSlideOptionsWithDefaults(NavOptions.Builder builder, Integer clearToBackstackId, int mask) {
        return buildSlideOptions(builder, (mask & 1) != 0 ? null : clearToBackstackId, false);
    }

    /**
     * Returns a new sorted concurrent map each call; keys use natural ordering, so they must be
     * Comparable.
     */
    public Object newConcurrentMap() {
        return new ConcurrentSkipListMap<>();
    }
}
