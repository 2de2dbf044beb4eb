package app.mapper3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.p0_2;
import androidx.navigation.NavOptions;

import com.priberix.chewyforvets.R;

import proto.ByteStrings;
import proto.Charsets;
import proto.GroupFieldSchema;
import proto.IntArrayList;
import proto.MessageSchema;
import proto.NoWhenBranchException;
import proto.NonSerializableProvider;
import proto.ObjectFactory;
import proto.ParseResult;
import proto.ProductItemSummary;
import proto.ProtoList;
import proto.ProtocolException;
import proto.SafeProvider;
import proto.TimeSource;
import proto.UnknownFields;
import proto.Utf8;

import measurement.DatabaseMonitor;
import measurement.Metric;
import measurement.Metrics;
import measurement.Supplier;

import java.io.Closeable;
import java.io.File;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.regex.Pattern;

import app.order.AddressDetails;
import app.order.CurrentUserDetails;
import app.order.Money;
import app.order.PetDetailFragment;
import app.order.PetSummaryFragment;
import app.order.RxSummary;
import app.order.UserDetails;
import app.order.VariantSummary2;

import app.input.CrudAction;
import app.input.UserPermission;
import app.input.ValidationReason;

import app.binding.ProductCardBinding2;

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

import app.prescription.listeners.PrescriptionEvent;

import app.adapter.RawError;
import app.adapter.RawResponse;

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

import app.parent.TelroTia;
import app.kind.KindData;

import http.HttpUrl;
import http.RequestListener;
import functions.Transform;
import functions.Predicate;
import tasks.Handler;
import tasks.Task;
import tasks.Tasks;
import factory.MapFactory;
import inject.Provider;

import collections.EmptyList;
import collections.Iterables;
import collections.Lists;

import util.ListUtil;
import util.PresenterKeys;
import util.ViewUtils;

public final class ModelMappers implements Provider, Transform, Predicate, Supplier, Handler, RequestListener, MapFactory {
    public static ProductCardBinding2 binding;
    /**
     * Entries in these attribute arrays are read by position, so their order must stay in step
     * with the code that reads them.
     */
    public static final int[] ViewPager2_android_orientation = {android.R.attr.name};
    public static final int[] SwipeRefreshLayout = {android.R.attr.name};
    public static final int[] FragmentContainerView = {com.priberix.chewyforvets.R.attr.defaultNavHost};
    public static final ModelMappers Disposed = new ModelMappers();
    public static final ModelMappers AlwaysTrue = new ModelMappers();
    public static final ModelMappers Identity = new ModelMappers();
    public static final int[] NavAction = {android.R.attr.id, com.priberix.chewyforvets.R.attr.destination, com.priberix.chewyforvets.R.attr.enterAnim, com.priberix.chewyforvets.R.attr.exitAnim, com.priberix.chewyforvets.R.attr.launchSingleTop, com.priberix.chewyforvets.R.attr.popEnterAnim, com.priberix.chewyforvets.R.attr.popExitAnim, com.priberix.chewyforvets.R.attr.popUpTo, com.priberix.chewyforvets.R.attr.popUpToInclusive};
    public static final int[] NavArgument = {android.R.attr.name, android.R.attr.defaultValue, com.priberix.chewyforvets.R.attr.argType, com.priberix.chewyforvets.R.attr.nullable};
    public static final int[] NavDeepLink = {android.R.attr.autoVerify, com.priberix.chewyforvets.R.attr.action, com.priberix.chewyforvets.R.attr.mimeType, com.priberix.chewyforvets.R.attr.uri};
    public static final int[] NavHost = {com.priberix.chewyforvets.R.attr.startDestination};
    public static final int[] NavInclude = {android.R.attr.label, android.R.attr.id};

    /**
     * CrudAction ordinals 0 to 3 map to CREATE, READ, UPDATE and DELETE; any later ordinal maps to
     * UNKNOWN. A null action list becomes an empty list, never null.
     */
    public static final List toCapabilityDataList(List capabilities) {
        List nonNullCapabilities = Lists.copyOf(capabilities);
        ArrayList list = new ArrayList<>(Iterables.sizeOrDefault(nonNullCapabilities, 10));
        for (CurrentUserDetails.Capability capability : (List<CurrentUserDetails.Capability>) nonNullCapabilities) {
            String id = capability.id;
            String name = capability.name;
            List<CrudAction> actions = capability.actions;
            List actionList;
            if (actions != null) {
                List nonNullActions = Lists.copyOf(actions);
                ArrayList mappedActions = new ArrayList<>(Iterables.sizeOrDefault(nonNullActions, 10));
                actionList = mappedActions;
                for (CrudAction action : (List<CrudAction>) nonNullActions) {
                    app.mapper2.ModelMappers.checkNotNullParameter(action, "$this$toCapabilityActionData");
                    int ordinal = action.ordinal();
                    mappedActions.add(ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? Action.UNKNOWN : Action.DELETE : Action.UPDATE : Action.READ : Action.CREATE);
                }
            } else {
                actionList = EmptyList.INSTANCE;
            }
            list.add(new CapabilityData(id, name, actionList));
        }
        return list;
    }

    public static final List toCurrentMedicationList(List medications) {
        app.mapper2.ModelMappers.checkNotNullParameter(medications, "$this$toCurrentMedications");
        ArrayList list = new ArrayList<>(Iterables.sizeOrDefault(medications, 10));
        for (CurrentMedicationData medication : (List<CurrentMedicationData>) medications) {
            list.add(new CurrentMedication(medication.name, medication.id));
        }
        return list;
    }

    /**
     * Permission ordinals 0 to 10 are mapped by position, and a larger ordinal throws. Capability
     * actions, in contrast, fall back to UNKNOWN past ordinal 3. Reordering either source enum
     * silently changes this mapping.
     */
    public static final CurrentUser toCurrentUser(CurrentUserData user) {
        app.mapper2.ModelMappers.checkNotNullParameter(user, "$this$toCurrentUser");
        String id = user.id;
        String firstName = user.firstName;
        String lastName = user.lastName;
        String email = user.email;
        boolean isVet = user.isVet;
        boolean isStaff = user.isStaff;
        Iterable permissions = user.permissions;
        app.mapper2.ModelMappers.checkNotNullParameter(permissions, "$this$toPermissionList");
        ArrayList permissionList = new ArrayList<>(Iterables.sizeOrDefault(permissions, 10));
        Iterator iterator = permissions.iterator();
        while (iterator.hasNext()) {
            Permission permission;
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
                    throw new NoWhenBranchException();
            }
            permissionList.add(permission);
        }
        Boolean needsPin = user.needsPin;
        Iterable capabilities = user.capabilities;
        app.mapper2.ModelMappers.checkNotNullParameter(capabilities, "$this$toCapabilities");
        ArrayList<Capability> capabilityList = new ArrayList<>(Iterables.sizeOrDefault(capabilities, 10));
        for (CapabilityData capability : (Iterable<CapabilityData>) capabilities) {
            String capabilityId = capability.id;
            String name = capability.name;
            Iterable actions = capability.actions;
            app.mapper2.ModelMappers.checkNotNullParameter(actions, "$this$toCapabilityActions");
            ArrayList actionList = new ArrayList<>(Iterables.sizeOrDefault(actions, 10));
            for (Action action : (Iterable<Action>) actions) {
                app.mapper2.ModelMappers.checkNotNullParameter(action, "$this$toCapabilityAction");
                int ordinal = action.ordinal();
                actionList.add(ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? CapabilityAction.UNKNOWN : CapabilityAction.DELETE : CapabilityAction.UPDATE : CapabilityAction.READ : CapabilityAction.CREATE);
            }
            capabilityList.add(new Capability(capabilityId, name, actionList));
        }
        return new CurrentUser(id, firstName, lastName, email, isVet, isStaff, permissionList, needsPin, capabilityList);
    }

    /**
     * A null breed list stays null rather than becoming empty.
     */
    public static final Kind toPetBreedInfo(KindData kind) {
        Integer id = kind.id;
        String name = kind.name;
        Iterable breeds = kind.breeds;
        ArrayList<Breed> list;
        if (breeds != null) {
            list = new ArrayList<>(Iterables.sizeOrDefault(breeds, 10));
            for (BreedData breed : (Iterable<BreedData>) breeds) {
                list.add(toBreed(breed));
            }
        } else {
            list = null;
        }
        return new Kind(id, name, list);
    }

    public static final MoneyData toMoneyData(Money money) {
        app.mapper2.ModelMappers.checkNotNullParameter(money, "$this$toMoneyData");
        return new MoneyData(money.currency, money.amount);
    }

    /**
     * UserPermission ordinals do not line up with app.model.Permission: ordinals 0, 4, 5 and
     * anything past 12 all become UNKNOWN. Each case must be updated if either enum is reordered.
     */
    public static final List toPermissionDataList(List permissions) {
        List nonNullPermissions = Lists.copyOf(permissions);
        ArrayList list = new ArrayList<>(Iterables.sizeOrDefault(nonNullPermissions, 10));
        for (CurrentUserDetails.Permission permission : (List<CurrentUserDetails.Permission>) nonNullPermissions) {
            UserPermission code = permission.code;
            app.mapper2.ModelMappers.checkNotNullParameter(code, "$this$toPermissionData");
            app.model.Permission permissionData;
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
                default:
                    permissionData = app.model.Permission.UNKNOWN;
                    break;
            }
            list.add(permissionData);
        }
        return list;
    }

    /**
     * The summary is built the same way as in toPetSummary. A null rxSummaries list or gender
     * stays null, while the condition, allergy and medication lists must be non-null or the checks
     * in their mappers throw.
     */
    public static final PetDetails toPetDetails(PetDetailsData details) {
        app.mapper2.ModelMappers.checkNotNullParameter(details, "$this$toPetDetails");
        PetSummaryData summary = details.petSummary;
        PetSummary petSummary = new PetSummary(summary.id, summary.active, summary.name, summary.kind != null ? toPetBreedInfo(summary.kind) : null, summary.breed != null ? toBreed(summary.breed) : null, summary.weight, summary.telroTia != null ? new TelroTia(summary.telroTia.id, summary.telroTia.firstName, summary.telroTia.lastName, summary.telroTia.email) : null, summary.telroTiaId);
        Iterable rxSummaries = details.rxSummaries;
        ArrayList<PetRxSummary> list;
        if (rxSummaries != null) {
            list = new ArrayList<>(Iterables.sizeOrDefault(rxSummaries, 10));
            for (PetRxSummaryData rxSummary : (Iterable<PetRxSummaryData>) rxSummaries) {
                list.add(toPetRxSummary(rxSummary));
            }
        } else {
            list = null;
        }
        Date birthday = details.birthday;
        Gender gender = details.gender;
        app.profile.Gender profileGender;
        if (gender != null) {
            int ordinal = gender.ordinal();
            // Gender ordinal 0 maps to MALE, 1 to FEMALE, and any other ordinal to UNKNOWN.
            profileGender = ordinal != 0 ? ordinal != 1 ? app.profile.Gender.UNKNOWN : app.profile.Gender.FEMALE : app.profile.Gender.MALE;
        } else {
            profileGender = null;
        }
        Boolean altered = details.altered;
        Double weight = details.weight;
        BreedData breedData = details.breed;
        Breed breed = breedData != null ? toBreed(breedData) : null;
        List preExistingConditions = toPreExistingConditions(details.preExistingConditions);
        List allergies = toAllergies(details.allergies);
        List currentMedications = toCurrentMedicationList(details.currentMedications);
        return new PetDetails(petSummary, list, birthday, profileGender, altered, weight, breed, preExistingConditions, allergies, currentMedications);
    }

    public static final PetRxSummary toPetRxSummary(PetRxSummaryData rxSummary) {
        app.mapper2.ModelMappers.checkNotNullParameter(rxSummary, "$this$toPetRxSummary");
        return new PetRxSummary(rxSummary.petId, rxSummary.refills, rxSummary.unlimitedRefills, rxSummary.expiration, rxSummary.notes, rxSummary.directions, rxSummary.variant != null ? ListUtil.toVariantSummary(rxSummary.variant) : null);
    }

    public static final PetSummary toPetSummary(PetSummaryData summary) {
        app.mapper2.ModelMappers.checkNotNullParameter(summary, "$this$toPetSummary");
        return new PetSummary(summary.id, summary.active, summary.name, summary.kind != null ? toPetBreedInfo(summary.kind) : null, summary.breed != null ? toBreed(summary.breed) : null, summary.weight, summary.telroTia != null ? new TelroTia(summary.telroTia.id, summary.telroTia.firstName, summary.telroTia.lastName, summary.telroTia.email) : null, summary.telroTiaId);
    }

    /**
     * level must be non-null. For both level and kind, the first constant in declaration order
     * whose code equals the raw value wins, and no match falls back to UNKNOWN__.
     */
    public static final app.user.PimException toPimError(PimExceptionData error) {
        app.mapper2.ModelMappers.checkNotNullParameter(error, "$this$toPimError");
        String message = error.message;
        String rawLevel = error.level;
        app.mapper2.ModelMappers.checkNotNullParameter(rawLevel, "rawValue");
        app.user.PimSeverity level = null;
        for (app.user.PimSeverity severity : app.user.PimSeverity.values()) {
            if (app.mapper2.ModelMappers.objectsEqual(severity.code, rawLevel)) {
                level = severity;
                break;
            }
        }
        if (level == null) {
            level = app.user.PimSeverity.UNKNOWN__;
        }
        String rawKind = error.kind;
        app.user.PimErrorKind kind = null;
        for (app.user.PimErrorKind errorKind : app.user.PimErrorKind.values()) {
            if (app.mapper2.ModelMappers.objectsEqual(errorKind.code, rawKind)) {
                kind = errorKind;
                break;
            }
        }
        if (kind == null) {
            kind = app.user.PimErrorKind.UNKNOWN__;
        }
        String field = error.field;
        String entity = error.entity;
        return new app.user.PimException(message, level, kind, field, entity);
    }

    /**
     * A null kind becomes a null code. level is read directly and must be present.
     */
    public static final PimExceptionData toPimErrorInfo(UserDetails.PimException pimException) {
        ValidationReason validationReason;
        return new PimExceptionData(pimException.message, pimException.level.code, (validationReason = pimException.kind) != null ? validationReason.value : null, pimException.field, pimException.entity);
    }

    public static final List toPreExistingConditions(List conditions) {
        app.mapper2.ModelMappers.checkNotNullParameter(conditions, "$this$toPreExistingConditions");
        ArrayList list = new ArrayList<>(Iterables.sizeOrDefault(conditions, 10));
        for (PreExistingConditionData condition : (List<PreExistingConditionData>) conditions) {
            list.add(new PreExistingCondition(condition.name, condition.id));
        }
        return list;
    }

    /**
     * The error check runs first, so data is ignored when the response carries errors. Only the
     * first error's message is kept, and the errors list must be non-null. A non-error response
     * with null data is still a Failure, with a message-less exception.
     */
    public static final Result toResult(RawResponse response, Object data) {
        app.mapper2.ModelMappers.checkNotNullParameter(response, "$this$toResult");
        if (response.isError()) {
            List list = response.errors;
            app.mapper2.ModelMappers.requireNonNullValue(list);
            return new Result.Failure(new Exception(((RawError) Lists.first(list)).message), EmptyList.INSTANCE);
        } else if (data == null) {
            return new Result.Failure(new Exception(), EmptyList.INSTANCE);
        } else {
            return new Result.Success(data);
        }
    }

    /**
     * Null source lists (addresses, pets, PIM errors) stay null here, unlike toUserSummary, which
     * turns them into empty lists.
     */
    public static final app.user.UserDetails toUserDetails(UserDetailsData user) {
        app.mapper2.ModelMappers.checkNotNullParameter(user, "$this$toUserDetails");
        String id = user.id;
        String firstName = user.firstName;
        String lastName = user.lastName;
        String email = user.email;
        String shopEmail = user.shopEmail;
        Iterable addressData = user.addresses;
        ArrayList<app.user.PimException> pimErrors = null;
        ArrayList<app.user.AddressDetails> addresses;
        if (addressData != null) {
            addresses = new ArrayList<>(Iterables.sizeOrDefault(addressData, 10));
            for (Address address : (Iterable<Address>) addressData) {
                addresses.add(toAddressDetails(address));
            }
        } else {
            addresses = null;
        }
        Address defaultShipmentAddress = user.defaultShipmentAddress;
        app.user.AddressDetails shipmentDetails = defaultShipmentAddress != null ? toAddressDetails(defaultShipmentAddress) : null;
        Iterable petsData = user.petsDetailsData;
        ArrayList<PetDetails> pets;
        if (petsData != null) {
            pets = new ArrayList<>(Iterables.sizeOrDefault(petsData, 10));
            for (PetDetailsData pet : (Iterable<PetDetailsData>) petsData) {
                pets.add(toPetDetails(pet));
            }
        } else {
            pets = null;
        }
        boolean isActive = user.isActive;
        Iterable pimExceptions = user.pimExceptions;
        if (pimExceptions != null) {
            pimErrors = new ArrayList<>(Iterables.sizeOrDefault(pimExceptions, 10));
            for (PimExceptionData pimException : (Iterable<PimExceptionData>) pimExceptions) {
                pimErrors.add(toPimError(pimException));
            }
        }
        Integer customerId = user.customerId;
        return new app.user.UserDetails(id, firstName, lastName, email, shopEmail, addresses, shipmentDetails, pets, isActive, pimErrors, customerId);
    }

    /**
     * The phone comes only from the default shipment address, so it is null without one. The fifth
     * and last constructor arguments are always null.
     */
    public static final UserSummary toUserSummary(UserDetailsData user) {
        app.mapper2.ModelMappers.checkNotNullParameter(user, "$this$toUserSummary");
        String id = user.id;
        String firstName = user.firstName;
        String lastName = user.lastName;
        String email = user.email;
        Address defaultShipmentAddress = user.defaultShipmentAddress;
        String phone = defaultShipmentAddress != null ? toAddressDetails(defaultShipmentAddress).phone : null;
        Iterable petsData = user.petsDetailsData;
        List pets;
        if (petsData != null) {
            ArrayList petList = new ArrayList<>(Iterables.sizeOrDefault(petsData, 10));
            for (PetDetailsData pet : (Iterable<PetDetailsData>) petsData) {
                petList.add(toPetSummary(pet.petSummary));
            }
            pets = petList;
        } else {
            pets = EmptyList.INSTANCE;
        }
        Iterable pimExceptions = user.pimExceptions;
        List pimErrors;
        if (pimExceptions != null) {
            ArrayList errorList = new ArrayList<>(Iterables.sizeOrDefault(pimExceptions, 10));
            for (PimExceptionData pimException : (Iterable<PimExceptionData>) pimExceptions) {
                errorList.add(toPimError(pimException));
            }
            pimErrors = errorList;
        } else {
            pimErrors = EmptyList.INSTANCE;
        }
        return new UserSummary(id, firstName, lastName, email, null, phone, pets, pimErrors, null);
    }

    /**
     * price is null if the retail price, its fragments or its money is missing. The last argument
     * is always true.
     */
    public static final VariantSummaryData toBillingInfo(RxSummary.Variant variant) {
        VariantSummary2 variantSummary = variant.fragments.variantSummary;
        String id = variantSummary.id;
        String sku = variantSummary.sku;
        String name = variantSummary.name;
        VariantSummary2.ClinicRetailPrice clinicRetailPrice = variantSummary.clinicRetailPrice;
        VariantSummary2.ClinicRetailPrice.Fragments fragments;
        Money money;
        MoneyData price;
        if (clinicRetailPrice != null && (fragments = clinicRetailPrice.fragments) != null && (money = fragments.money) != null) {
            price = toMoneyData(money);
        } else {
            price = null;
        }
        String thumbnailImageUrl = variantSummary.thumbnailImageUrl;
        return new VariantSummaryData(id, sku, name, price, thumbnailImageUrl, true);
    }

    /**
     * Like the other write helpers here, a null value writes nothing at all, not even a header, so
     * the field is simply absent for the reader.
     */
    public static void writeBundle(Parcel out, int which, Bundle value) {
        if (value != null) {
            int begin = beginHeader(out, which);
            out.writeBundle(value);
            finishHeader(out, begin);
        }
    }

    public static void writeBinder(Parcel out, int which, IBinder value) {
        if (value != null) {
            int begin = beginHeader(out, which);
            out.writeStrongBinder(value);
            finishHeader(out, begin);
        }
    }

    public static void writeParcelable(Parcel out, int which, Parcelable value, int flags) {
        if (value != null) {
            int begin = beginHeader(out, which);
            value.writeToParcel(out, flags);
            finishHeader(out, begin);
        }
    }

    public static void writeStringField(Parcel out, int which, String value) {
        if (value != null) {
            int begin = beginHeader(out, which);
            out.writeString(value);
            finishHeader(out, begin);
        }
    }

    /**
     * Writes the element count, then each element. A null element is written as a single 0 int and
     * a non-null one as a size-prefixed body, so a reader can tell them apart and step over any
     * element.
     */
    public static void writeParcelableArray(Parcel out, int which, Parcelable[] value, int flags) {
        if (value != null) {
            int begin = beginHeader(out, which);
            int count = value.length;
            out.writeInt(count);
            for (int i = 0; i < count; i++) {
                Parcelable parcelable = value[i];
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
     * Opens a field whose length is not yet known: the id goes in the low 16 bits and all-ones in
     * the high 16 bits marks that a separate int length follows, then a 0 placeholder holds that
     * slot. The returned position is where the payload starts; pass it unchanged to finishHeader.
     */
    public static int beginHeader(Parcel out, int which) {
        out.writeInt(which | -65536);
        out.writeInt(0);
        return out.dataPosition();
    }

    /**
     * A first byte that is non-negative has its continuation bit clear, so the whole value fits in
     * that one byte. Returns the position just past the varint and leaves the value in
     * result.intValue.
     */
    public static int readVarint32(byte[] buffer, int pos, ParseResult result) {
        int pos2 = pos + 1;
        byte x = buffer[pos];
        if (x >= 0) {
            result.intValue = x;
            return pos2;
        }
        return readVarint32Rest(x, buffer, pos2, result);
    }

    /**
     * Already-wrapped providers are returned as they are, which prevents double wrapping.
     * Otherwise a Serializable source gets the ProductItemSummary wrapper and any other source
     * gets NonSerializableProvider.
     */
    public static SafeProvider toSafeProvider(SafeProvider source) {
        return (source instanceof NonSerializableProvider) || (source instanceof ProductItemSummary) ? source : source instanceof Serializable ? new ProductItemSummary(source) : new NonSerializableProvider(source);
    }

    /**
     * Short form packs the size into the high 16 bits beside the offset, so 20 bytes at offset 3
     * gives 3 | (20 << 16) = 0x00140003. Sizes of 65535 and up take the long form, because 0xFFFF
     * in the high half is reserved as the marker that a separate size int follows.
     */
    public static void writeSizeHeader(Parcel out, int offset, int size) {
        if (size >= 65535) {
            out.writeInt(offset | -65536);
            out.writeInt(size);
            return;
        }
        out.writeInt(offset | (size << 16));
    }

    /**
     * Writes an int slot, then the value, and overwrites the slot with the byte count of the value
     * so a reader can skip it. The initial 1 never survives; it is only a placeholder at start.
     */
    public static void writeSizedParcelable(Parcel out, Parcelable value, int flags) {
        int start = out.dataPosition();
        out.writeInt(1);
        int dataStart = out.dataPosition();
        value.writeToParcel(out, flags);
        int dataEnd = out.dataPosition();
        out.setDataPosition(start);
        out.writeInt(dataEnd - dataStart);
        out.setDataPosition(dataEnd);
    }

    /**
     * Ensures the table exists, that every name in the comma-separated expectedCols is present,
     * and that optional columns exist. alters is a flat array of pairs: an even index holds a
     * column name and the next index holds the SQL that adds it.
     */
    public static void verifyTable(DatabaseMonitor monitor, SQLiteDatabase database, String tableName, String createTableSql, String expectedCols, String[] alters) {
        if (monitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        Cursor cursor = null;
        boolean tableExists = false;
        try {
            cursor = database.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{tableName}, null, null, null);
            // A failed lookup is logged and treated as "table absent", so the create statement
            // still runs.
            tableExists = cursor.moveToFirst();
        } catch (SQLiteException e) {
            monitor.logger.error("Error querying for table", tableName, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!tableExists) {
            database.execSQL(createTableSql);
        }
        try {
            HashSet<String> columns = new HashSet<>();
            // The capacity of 22 is "SELECT * FROM " (14 characters) plus " LIMIT 0" (8). LIMIT 0
            // returns no rows but still reports the column names.
            Cursor columnCursor = database.rawQuery(new StringBuilder(tableName.length() + 22).append("SELECT * FROM ").append(tableName).append(" LIMIT 0").toString(), null);
            try {
                Collections.addAll(columns, columnCursor.getColumnNames());
            } finally {
                columnCursor.close();
            }
            for (String col : expectedCols.split(",")) {
                // Matched columns are removed from the set, so whatever remains at the end is a
                // column that neither expectedCols nor alters names.
                if (!columns.remove(col)) {
                    throw new SQLiteException("Table " + tableName + " is missing required column: " + col);
                }
            }
            if (alters != null) {
                for (int i = 0; i < alters.length; i += 2) {
                    if (!columns.remove(alters[i])) {
                        database.execSQL(alters[i + 1]);
                    }
                }
            }
            if (!columns.isEmpty()) {
                monitor.logger.error("Table has extra columns. table, columns", tableName, TextUtils.join(", ", columns));
            }
        } catch (SQLiteException e) {
            // The missing-column exception thrown above is also caught here; it is logged and then
            // rethrown to the caller.
            monitor.warnings.warn("Failed to verify columns on table that was just created", tableName);
            throw e;
        }
    }

    /**
     * Continues a varint whose first byte x had its high bit set; each byte adds 7 bits, least
     * significant group first. For example, bytes 0x96 0x01 give 0x16 | (1 << 7) = 150 and the
     * returned position is two past the start. Bits past the 32nd are dropped, so a fifth byte
     * contributes only its low 4 bits.
     */
    public static int readVarint32Rest(int x, byte[] buffer, int pos, ParseResult result) {
        int x2 = x & 127;
        int pos2 = pos + 1;
        byte b2 = buffer[pos];
        if (b2 >= 0) {
            result.intValue = x2 | (b2 << 7);
            return pos2;
        }
        int x3 = x2 | ((b2 & Byte.MAX_VALUE) << 7);
        int pos3 = pos2 + 1;
        byte b3 = buffer[pos2];
        if (b3 >= 0) {
            result.intValue = x3 | (b3 << 14);
            return pos3;
        }
        int x4 = x3 | ((b3 & Byte.MAX_VALUE) << 14);
        int pos4 = pos3 + 1;
        byte b4 = buffer[pos3];
        if (b4 >= 0) {
            result.intValue = x4 | (b4 << 21);
            return pos4;
        }
        int x5 = x4 | ((b4 & Byte.MAX_VALUE) << 21);
        int pos5 = pos4 + 1;
        byte b5 = buffer[pos4];
        if (b5 >= 0) {
            result.intValue = x5 | (b5 << 28);
            return pos5;
        }
        int x6 = x5 | ((b5 & Byte.MAX_VALUE) << 28);
        // Skips the remaining bytes of an over-long varint.
        while (true) {
            int pos6 = pos5 + 1;
            if (buffer[pos5] >= 0) {
                result.intValue = x6;
                return pos6;
            }
            pos5 = pos6;
        }
    }

    /**
     * Back-patches the length slot that beginHeader left 4 bytes before basePosition, then
     * restores the write position to the end. For example, with the header at 100, the placeholder
     * at 104 and basePosition 108, a 12-byte payload ends at 120, so 12 is written at 104 and
     * writing resumes at 120.
     */
    public static void finishHeader(Parcel out, int basePosition) {
        int end = out.dataPosition();
        out.setDataPosition(basePosition - 4);
        out.writeInt(end - basePosition);
        out.setDataPosition(end);
    }

    /**
     * Clears read and write access for everyone first, then grants them back to the owner only.
     * The order matters: reversing it would leave the owner without access. Each failure is only
     * logged, and the remaining steps still run.
     */
    public static void restrictDatabasePermissions(DatabaseMonitor monitor, SQLiteDatabase database) {
        if (monitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        File databaseFile = new File(database.getPath());
        if (!databaseFile.setReadable(false, false)) {
            monitor.logger.warn("Failed to turn off database read permission");
        }
        if (!databaseFile.setWritable(false, false)) {
            monitor.logger.warn("Failed to turn off database write permission");
        }
        if (!databaseFile.setReadable(true, true)) {
            monitor.logger.warn("Failed to turn on database read permission for owner");
        }
        if (!databaseFile.setWritable(true, true)) {
            monitor.logger.warn("Failed to turn on database write permission for owner");
        }
    }

    /**
     * 64-bit form of the varint reader. Every byte contributes 7 bits at the next shift, and
     * reading stops at the first byte with its high bit clear; the result goes to
     * result.longValue.
     */
    public static int readVarint64(byte[] buffer, int pos, ParseResult result) {
        int pos2 = pos + 1;
        long x = buffer[pos];
        if (x < 0L) {
            int pos3 = pos2 + 1;
            byte b = buffer[pos2];
            long value = x & 0x7fL | (long) (b & 0x7f) << 7;
            int shift = 7;
            while (b < 0) {
                b = buffer[pos3];
                shift += 7;
                value |= (long) (b & 0x7f) << shift;
                pos3++;
            }
            result.longValue = value;
            return pos3;
        }
        result.longValue = x;
        return pos2;
    }

    /**
     * The capacity counts one separator plus the text of second, with a null second counted as
     * "null".
     */
    public static String formatPair(String first, String second) {
        return p0_2.e(new StringBuilder(first.length() + 1 + String.valueOf(second).length()), first, ":", second);
    }

    /**
     * Only HTTP connections have a disconnect; any other connection type is left untouched.
     */
    public static void disconnectQuietly(URLConnection connection) {
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).disconnect();
        }
    }

    /**
     * An empty string returns early without decoding; otherwise exactly size bytes after the
     * prefix are decoded as UTF-8.
     */
    public static int readStringUtf8Field(byte[] bytes, int pos, ParseResult buffer) throws ProtocolException {
        int pos2 = readVarint32(bytes, pos, buffer);
        int size = buffer.intValue;
        if (size < 0) {
            throw ProtocolException.negativeSize();
        } else if (size == 0) {
            buffer.value = "";
            return pos2;
        } else {
            buffer.value = new String(bytes, pos2, size, Charsets.UTF_8);
            return pos2 + size;
        }
    }

    /**
     * Ordinals 0 and 5 give an empty name. Any ordinal past 5 throws, so a new CardType constant
     * needs a case here.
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
                throw new NoWhenBranchException();
        }
    }

    /**
     * Same framing as readStringUtf8Field, but the bytes are decoded through Utf8.INSTANCE instead
     * of the String constructor.
     */
    public static int readStringValidatedField(byte[] bytes, int pos, ParseResult buffer) throws ProtocolException {
        int pos2 = readVarint32(bytes, pos, buffer);
        int size = buffer.intValue;
        if (size < 0) {
            throw ProtocolException.negativeSize();
        } else if (size == 0) {
            buffer.value = "";
            return pos2;
        } else {
            buffer.value = Utf8.INSTANCE.decodeUtf8(bytes, pos2, size);
            return pos2 + size;
        }
    }

    /**
     * Searches only below view: each child and its subtree is tried in index order, and the first
     * hit wins. view itself is never matched, and a view that is not a ViewGroup gives null.
     */
    public static View findDescendantView(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View result = group.getChildAt(i).findViewById(id);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public static final CardType detectCreditCardType(String cardNumber) {
        app.mapper2.ModelMappers.checkNotNullParameter(cardNumber, "$this$getCreditCardType");
        // Patterns are tried in order and the first match wins. matches() needs the whole input to
        // be digits with no spaces or dashes; "4111111" (7 characters) is VISA, while a
        // 6-character "411111" falls through to UNKNOWN.
        return Pattern.compile("^4[0-9]{6,}$").matcher(cardNumber).matches() ? CardType.VISA : Pattern.compile("^5[1-5][0-9]{5,}|222[1-9][0-9]{3,}|22[3-9][0-9]{4,}|2[3-6][0-9]{5,}|27[01][0-9]{4,}|2720[0-9]{3,}$").matcher(cardNumber).matches() ? CardType.MASTERCARD : Pattern.compile("^3[47][0-9]{5,}$").matcher(cardNumber).matches() ? CardType.AMEX : Pattern.compile("^6(?:011|5[0-9]{2})[0-9]{3,}$").matcher(cardNumber).matches() ? CardType.DISCOVER : CardType.UNKNOWN;
    }

    /**
     * A size of 0 uses the shared empty constant and copies nothing. Larger sizes must fit in the
     * bytes left after the prefix, or the read fails as truncated.
     */
    public static int readBytesField(byte[] bytes, int pos, ParseResult buffer) throws ProtocolException {
        int pos2 = readVarint32(bytes, pos, buffer);
        int size = buffer.intValue;
        if (size < 0) {
            throw ProtocolException.negativeSize();
        } else if (size > bytes.length - pos2) {
            throw ProtocolException.truncatedMessage();
        } else if (size == 0) {
            buffer.value = ByteStrings.EMPTY;
            return pos2;
        } else {
            buffer.value = ByteStrings.copyFromUtf8(bytes, pos2, size);
            return pos2 + size;
        }
    }

    /**
     * Style numbers follow DateFormat: 0 is FULL, 1 LONG, 2 MEDIUM and 3 SHORT. FULL and LONG
     * share one time pattern with a zone, and anything else throws. For example, (2, 3) gives "MMM
     * d, yyyy h:mm a".
     */
    public static DateFormat createDateTimeFormat(int dateStyle, int timeStyle) {
        String datePortion;
        String timePortion;
        StringBuilder sb = new StringBuilder();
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
                throw new IllegalArgumentException(PresenterKeys.format("Unknown DateFormat style: ", dateStyle));
        }
        StringBuilder append = sb.append(datePortion).append(" ");
        switch (timeStyle) {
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
                throw new IllegalArgumentException(PresenterKeys.format("Unknown DateFormat style: ", timeStyle));
        }
        // Locale.US keeps the pattern's month and day names fixed regardless of device locale.
        // Every call returns a new SimpleDateFormat, which must not be shared across threads.
        return new SimpleDateFormat(append.append(timePortion).toString(), Locale.US);
    }

    /**
     * The length prefix is read inline: one byte if it is non-negative, otherwise it continues as
     * a multi-byte varint. It must fit within limit, not just within the array.
     */
    public static int readMessageField(MessageSchema schema, byte[] data, int position, int limit, ParseResult result) throws ProtocolException {
        int position2 = position + 1;
        int length = data[position];
        if (length < 0) {
            position2 = readVarint32Rest(length, data, position2, result);
            length = result.intValue;
        }
        if (length < 0 || length > limit - position2) {
            throw ProtocolException.truncatedMessage();
        }
        Object message = schema.newInstance();
        schema.mergeFrom(message, data, position2, position2 + length, result);
        // The message is frozen only after it is fully merged and before it is handed out through
        // result.value.
        schema.makeImmutable(message);
        result.value = message;
        return position2 + length;
    }

    /**
     * Only ordinals 1 to 4 have an icon; every other card type gets null.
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

    /**
     * The returned position comes from readGroup, which ends at the group's end tag and not at a
     * length prefix.
     */
    public static int readGroupField(MessageSchema schema, byte[] data, int position, int limit, int tag, ParseResult result) {
        GroupFieldSchema groupFieldSchema = (GroupFieldSchema) schema;
        Object groupField = ((ObjectFactory) groupFieldSchema.factory).create(4);
        int pos = groupFieldSchema.readGroup(groupField, data, position, limit, tag, result);
        groupFieldSchema.makeImmutable(groupField);
        result.value = groupField;
        return pos;
    }

    /**
     * Null entries are dropped from each list before mapping, and a null list becomes empty.
     * rxSummaries is always null here, and weight is taken from the summary, not from the record.
     */
    public static final PetDetailsData toPetDetailsFromRecord(PetDetailFragment record) {
        PetSummaryFragment summary = record.fragments.petSummary;
        PetSummaryData petSummaryData = new PetSummaryData(summary.id, summary.active, summary.name, summary.kind != null ? ViewUtils.toKind(summary.kind) : null, summary.breed != null ? ViewUtils.toBreed(summary.breed) : null, summary.weight, ViewUtils.toTelroTia(summary.telroTia), ViewUtils.toTelroTia(summary.telroTia).id);
        Iterable conditions = record.preexistingConditions;
        List preExistingConditions;
        if (conditions != null) {
            ArrayList nonNullConditions = new ArrayList<>();
            for (PetDetailFragment.PreexistingCondition condition : (Iterable<PetDetailFragment.PreexistingCondition>) conditions) {
                if (condition != null) {
                    nonNullConditions.add(condition);
                }
            }
            preExistingConditions = ViewUtils.toPreExistingConditionList(nonNullConditions);
        } else {
            preExistingConditions = EmptyList.INSTANCE;
        }
        Iterable allergyRecords = record.allergies;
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
            allergies = EmptyList.INSTANCE;
        }
        Iterable medicationRecords = record.currentMedications;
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
            currentMedications = EmptyList.INSTANCE;
        }
        return new PetDetailsData(petSummaryData, (List) null, record.birthday, ViewUtils.toGender(record.gender), record.altered, summary.weight, record.fragments.petSummary.breed != null ? ViewUtils.toBreed(record.fragments.petSummary.breed) : null, preExistingConditions, allergies, currentMedications);
    }

    /**
     * After the first value, keeps reading only while the next tag equals tag. On a different tag
     * it returns the position before that tag, so the caller reads the tag again itself.
     */
    public static int readPackedFixed32s(int tag, byte[] buffer, int pos, int pushedLimit, ProtoList destination, ParseResult result) {
        IntArrayList list = (IntArrayList) destination;
        int pos2 = readVarint32(buffer, pos, result);
        list.addInt(result.intValue);
        while (pos2 < pushedLimit) {
            int next = readVarint32(buffer, pos2, result);
            if (tag != result.intValue) {
                break;
            }
            pos2 = readVarint32(buffer, next, result);
            list.addInt(result.intValue);
        }
        return pos2;
    }

    /**
     * Pop-up-to is set only when a destination id is given; otherwise the back stack is left as
     * is.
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
     * The leading varint is the byte length of the packed block. Values are read until offset
     * reaches offset plus length; if the last varint runs past that end, or the length is
     * negative, offset will not equal limit and the read fails as truncated.
     */
    public static int readPackedVarints(byte[] bytes, int position, ProtoList destination, ParseResult result) throws ProtocolException {
        IntArrayList list = (IntArrayList) destination;
        int offset = readVarint32(bytes, position, result);
        int limit = result.intValue + offset;
        while (offset < limit) {
            offset = readVarint32(bytes, offset, result);
            list.addInt(result.intValue);
        }
        if (offset != limit) {
            throw ProtocolException.truncatedMessage();
        }
        return offset;
    }

    /**
     * Same run-reading rule as above: consecutive entries of one repeated field are read in one
     * pass, and the first foreign tag is left unread for the caller.
     */
    public static int readRepeatedMessageField(MessageSchema schema, int tag, byte[] data, int position, int limit, ProtoList list, ParseResult result) throws ProtocolException {
        int pos = readMessageField(schema, data, position, limit, result);
        list.add(result.value);
        while (pos < limit) {
            int next = readVarint32(data, pos, result);
            if (tag != result.intValue) {
                break;
            }
            pos = readMessageField(schema, data, next, limit, result);
            list.add(result.value);
        }
        return pos;
    }

    /**
     * Only enter and pop-exit animations are set; exit and pop-enter keep the builder's current
     * values.
     */
    public static final NavOptions buildFadeUpOptions(NavOptions.Builder builder) {
        builder.setEnterAnim(R.anim.slide_up_fade_in);
        builder.setPopExitAnim(R.anim.slide_out_fade_out);
        return builder.build();
    }

    /**
     * The low 3 bits of the tag give the wire type and the rest give the field number; a field
     * number of 0 is rejected before anything is read. Each branch stores the raw field in
     * unknownFields and returns the position just after it.
     */
    public static int skipField(int tag, byte[] buffer, int position, int pushedLimit, UnknownFields unknownFields, ParseResult result) throws ProtocolException {
        if (tag >>> 3 == 0) {
            throw new ProtocolException("Protocol message contained an invalid tag (zero).");
        }
        switch (tag & 7) {
            case 0: {
                int pos = readVarint64(buffer, position, result);
                unknownFields.addField(tag, result.longValue);
                return pos;
            }
            case 1:
                unknownFields.addField(tag, readFixed64Le(buffer, position));
                return position + 8;
            case 2: {
                int pos = readVarint32(buffer, position, result);
                int length = result.intValue;
                if (length < 0) {
                    throw ProtocolException.negativeSize();
                }
                // Checked against the whole buffer, not against pushedLimit.
                if (length > buffer.length - pos) {
                    throw ProtocolException.truncatedMessage();
                }
                if (length == 0) {
                    unknownFields.addField(tag, ByteStrings.EMPTY);
                } else {
                    unknownFields.addField(tag, ByteStrings.copyFromUtf8(buffer, pos, length));
                }
                return pos + length;
            }
            case 3: {
                // The matching end tag has the same field number with wire type 4. Nested fields,
                // including nested groups, are collected recursively into their own UnknownFields
                // and attached as one entry.
                int endTag = tag & -8 | 4;
                UnknownFields group = UnknownFields.newBuilder();
                int groupTag = 0;
                int pos = position;
                while (pos < pushedLimit) {
                    pos = readVarint32(buffer, pos, result);
                    groupTag = result.intValue;
                    if (groupTag == endTag) {
                        break;
                    }
                    pos = skipField(groupTag, buffer, pos, pushedLimit, group, result);
                }
                // Fails if reading ran past pushedLimit or if the input ended before the end tag
                // appeared.
                if (pos > pushedLimit || groupTag != endTag) {
                    throw ProtocolException.malformedGroup();
                }
                unknownFields.addField(tag, group);
                return pos;
            }
            case 5:
                unknownFields.addField(tag, readFixed32Le(buffer, position));
                return position + 4;
            default:
                throw new ProtocolException("Protocol message contained an invalid tag (zero).");
        }
    }

    public static final app.user.AddressDetails toAddressDetails(Address address) {
        app.mapper2.ModelMappers.checkNotNullParameter(address, "$this$toAddressDetails");
        return new app.user.AddressDetails(address.id, address.firstName, address.lastName, address.companyName, address.streetAddress1, address.streetAddress2, address.city, address.postalCode, address.countryArea, address.phoneNumber);
    }

    public static final Address toAddressData(UserDetails.Address address) {
        AddressDetails addressDetails = address.fragments.addressDetails;
        return new Address(addressDetails.id, addressDetails.firstName, addressDetails.lastName, addressDetails.companyName, addressDetails.streetAddress1, addressDetails.streetAddress2, addressDetails.city, addressDetails.countryArea, addressDetails.postalCode, addressDetails.phone);
    }

    public static final Address toAddressDataAlt(UserDetails.DefaultShippingAddress address) {
        AddressDetails addressDetails = address.fragments.addressDetails;
        return new Address(addressDetails.id, addressDetails.firstName, addressDetails.lastName, addressDetails.companyName, addressDetails.streetAddress1, addressDetails.streetAddress2, addressDetails.city, addressDetails.countryArea, addressDetails.postalCode, addressDetails.phone);
    }

    public static final List toAllergies(List allergies) {
        app.mapper2.ModelMappers.checkNotNullParameter(allergies, "$this$toAllergies");
        ArrayList list = new ArrayList<>(Iterables.sizeOrDefault(allergies, 10));
        for (AllergyData allergy : (List<AllergyData>) allergies) {
            list.add(new Allergy(allergy.name, allergy.id));
        }
        return list;
    }

    public static final MiveliaType toMiveliaType(MiveliaTypeData mivelia) {
        app.mapper2.ModelMappers.checkNotNullParameter(mivelia, "$this$toMiveliaType");
        return new MiveliaType(mivelia.id, mivelia.displayId, mivelia.recurringDate, mivelia.frequency, mivelia.active, mivelia.productImageUrls);
    }

    public static final Breed toBreed(BreedData breed) {
        app.mapper2.ModelMappers.checkNotNullParameter(breed, "$this$toBreed");
        return new Breed(breed.id, breed.name);
    }

    /**
     * The epoch seconds are cast to int and returned boxed as an Integer, not a Long.
     */
    @Override
    public Object currentEpochSecond() {
        Metric<Long> metric = Metrics.longMetric;
        return (int) TimeSource.DEFAULT.clock().epochSeconds();
    }

    /**
     * A null value throws instead of counting as false.
     */
    @Override
    public boolean matchesTrue(Object value) {
        Boolean bool = (Boolean) value;
        app.mapper2.ModelMappers.requireNotNullMessage(bool, "it");
        return bool.booleanValue();
    }

    @Override
    public Object toStringValue(Object value) {
        CharSequence text = (CharSequence) value;
        return new PrescriptionEvent.UsageInstructionsChanged(text.toString());
    }

    /**
     * The input is ignored; the task always completes with TRUE.
     */
    @Override
    public Task succeedWithTrue(Object value) {
        Void unused = (Void) value;
        return Tasks.just(Boolean.TRUE);
    }

    /**
     * Lead bytes 0xC0 and 0xC1 (signed below -62) could only encode values below 0x80, which is an
     * overlong form, so they are rejected.
     */
    public static void decodeTwoByteUtf8(byte b0, byte b1, char[] out, int outPos) throws ProtocolException {
        if (b0 < -62 || isInvalidContinuation(b1)) {
            throw ProtocolException.invalidUtf8();
        }
        out[outPos] = (char) (((b0 & 31) << 6) | (b1 & 63));
    }

    /**
     * The capacity counts two ':' separators. A null second or third part is counted and appended
     * as "null", while a null first part throws at first.length().
     */
    public static String formatTriple(String first, String second, String third) {
        return new StringBuilder(first.length() + 2 + String.valueOf(second).length() + String.valueOf(third).length()).append(first).append(":").append(second).append(":").append(third).toString();
    }

    /**
     * Little-endian byte order. Masking with 255 stops sign extension, so bytes 01 00 00 00 give 1
     * and FF FF FF FF give -1. The caller must guarantee that 4 bytes are present.
     */
    public static int readFixed32Le(byte[] buffer, int pos) {
        return (buffer[pos] & 255) | (buffer[pos + 1] & 255) << 8 | (buffer[pos + 2] & 255) << 16 | (buffer[pos + 3] & 255) << 24;
    }

    /**
     * Same as readFixed32Le over 8 bytes. Each byte is widened to long before shifting so that
     * shifts of 32 and more keep their bits.
     */
    public static long readFixed64Le(byte[] buffer, int pos) {
        return ((long) (buffer[pos] & 255)) | (((long) (buffer[pos + 1] & 255)) << 8) | (((long) (buffer[pos + 2] & 255)) << 16) | (((long) (buffer[pos + 3] & 255)) << 24) | (((long) (buffer[pos + 4] & 255)) << 32) | (((long) (buffer[pos + 5] & 255)) << 40) | (((long) (buffer[pos + 6] & 255)) << 48) | (((long) (buffer[pos + 7] & 255)) << 56);
    }

    public static void decodeThreeByteUtf8(byte b0, byte b1, byte b2, char[] out, int outPos) throws ProtocolException {
        // Rejects overlong forms after 0xE0 (second byte below 0xA0) and, after 0xED, second bytes
        // of 0xA0 and above, which would encode surrogates U+D800 to U+DFFF.
        if (isInvalidContinuation(b1) || ((b0 == -32 && b1 < -96) || ((b0 == -19 && b1 >= -96) || isInvalidContinuation(b2)))) {
            throw ProtocolException.invalidUtf8();
        }
        out[outPos] = (char) (((b0 & 15) << 12) | ((b1 & 63) << 6) | (b2 & 63));
    }

    /**
     * Null is ignored, and any Exception from close is swallowed so cleanup paths never throw.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception e) {
            }
        }
    }

    public static void decodeFourByteUtf8(byte b0, byte b1, byte b2, byte b3, char[] out, int outPos) throws ProtocolException {
        // The shifted sum check rejects four-byte sequences whose code point would fall outside
        // U+10000 to U+10FFFF.
        if (isInvalidContinuation(b1) || (((b0 << 28) + (b1 + 112)) >> 30) != 0 || isInvalidContinuation(b2) || isInvalidContinuation(b3)) {
            throw ProtocolException.invalidUtf8();
        }
        int codePoint = ((b0 & 7) << 18) | ((b1 & 63) << 12) | ((b2 & 63) << 6) | (b3 & 63);
        // Splits the code point into a surrogate pair; 55232 is 0xD800 minus 0x10000 >> 10. For
        // example, U+1F600 gives 0x7D + 0xD7C0 = 0xD83D and 0xDC00 + 0x200 = 0xDE00.
        out[outPos] = (char) ((codePoint >>> 10) + 55232);
        out[outPos + 1] = (char) ((codePoint & 1023) + 56320);
    }

    /**
     * UTF-8 continuation bytes are 0x80 to 0xBF, which as signed bytes is -128 to -65, so anything
     * greater than -65 is not one.
     */
    public static boolean isInvalidContinuation(byte b) {
        return b > -65;
    }

    /**
     * When bit 0 of mask is set, the passed id is ignored and treated as absent. inclusive is
     * always false here.
     */
    public static NavOptions buildSlideOptionsWithDefaults(NavOptions.Builder builder, Integer clearToBackstackId, int mask) {
        return buildSlideOptions(builder, (mask & 1) != 0 ? null : clearToBackstackId, false);
    }

    @Override
    public void onRequestHeaders(HttpUrl url, List headers) {
        app.mapper2.ModelMappers.checkNotNullParameter(url, "url");
    }

    @Override
    public void onRequestUrl(HttpUrl url) {
        app.mapper2.ModelMappers.checkNotNullParameter(url, "url");
    }

    /**
     * Keys are kept sorted, so they must be mutually comparable, and null keys and values are not
     * accepted.
     */
    @Override
    public Object newConcurrentMap() {
        return new ConcurrentSkipListMap<>();
    }
}
