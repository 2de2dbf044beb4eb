package app.support;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import app.address3.AddressData;
import app.condition.PreExistingConditionData;
import app.data.PrescriptionSummaryData;
import app.data.VetSummaryData;
import app.draft.ops.FulfillmentStatus;
import app.draft.ops.OrderStatus;
import app.draft.ops.ProductReplacementReason;
import app.input.AddressInput;
import app.input.ApprovalRequestStatus;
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
import app.prescription.listeners.PrescriptionEvent;
import allergy2.AllergyData;
import breed2.BreedData;
import data.prescription.ApprovalStatus;
import fpe.FpeDigits;
import gender.GenderData;
import kind.KindData;
import mapper.MoneyMappers;
import money.MoneyData;
import payment.PaymentDetailsData;
import pie.EncryptedCard;
import pie.PieKey;

import c2.d_2;

import dd.a7_2;

import h0.n;
import h0.s;

import hd.a2_2;
import hd.b2_2;
import hd.z1_2;

import hi.f_2;

import app.mapper2.e;
import app.mapper2.l_2;

import ld.h_2;

import oj.k;

import app.zip.n1_2;
import app.zip.t0_2;

import ve.t_2;

import xg.j_2;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppHelpers implements d_2, t_2, aj.a_2, f_2, z1_2, h_2, j_2 {
  public static AppHelpers sharedInstance;

  public static final AppHelpers primary;

  public static final AppHelpers secondary;

  public static boolean[] flags;

  public static final AppHelpers tertiary;

  static {
    primary = new AppHelpers();
    secondary = new AppHelpers();
    flags = new boolean[3];
    tertiary = new AppHelpers();
  }

  public static int resolveAttributeOrThrow(View view, int attrRes) {
    return fe.b_2.b(view.getContext(), attrRes, view.getClass().getCanonicalName());
  }

  public static String getTag(String value) {
    return a.a_2.l("TransportRuntime.", value);
  }

  public static boolean isMediaUri(Uri uri) {
    boolean isMedia;
    if (uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority())) {
      isMedia = true;
    } else {
      isMedia = false;
    }
    return isMedia;
  }

  public static int layer(int backgroundColor, int origColor, float alphaMod) {
    // The alpha is scaled and rounded, so alpha 255 with alphaMod 0.5 gives 127.5, which rounds to
    // 128.
    return z.b_2.a(z.b_2.c(origColor, Math.round((float) Color.alpha(origColor) * alphaMod)), backgroundColor);
  }

  /**
   * Urls shorter than two characters throw from substring before any check runs.
   */
  public static final String parseProtocolIndependentUrl(String url) {
    String stringExtra = url.substring(0, 2);
    if (k.v0(stringExtra, "//", false)) {
      return a.a_2.l("https:", url);
    }
    return url;
  }

  public static void setElevation(View view, float elevation) {
    Drawable background = view.getBackground();
    if (background instanceof ie.f_2) {
      ((ie.f_2) background).n(elevation);
    }
  }

  public static void setParentAbsoluteElevation(View view) {
    Drawable background = view.getBackground();
    if (background instanceof ie.f_2) {
      setParentAbsoluteElevation(view, (ie.f_2) background);
    }
  }

  public static void setParentAbsoluteElevation(View view, ie.f_2 shapeDrawable) {
    if (shapeDrawable.g.b != null && shapeDrawable.g.b.a) {
      float elevation = 0.0f;
      for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
        WeakHashMap<View, s> weakHashMap = n.a;
        elevation += ((View) parent).getElevation();
      }
      // x() runs only when the summed ancestor elevation changes, so repeat calls on an unchanged
      // hierarchy do nothing.
      if (shapeDrawable.g.m != elevation) {
        shapeDrawable.g.m = elevation;
        shapeDrawable.x();
        return;
      }
      return;
    }
  }

  /**
   * Only VirtualMachineError, ThreadDeath and LinkageError are rethrown. Any other throwable
   * returns normally for the caller to handle.
   */
  public static void throwIfFatal(Throwable thrown) {
    if (thrown instanceof VirtualMachineError) {
      throw (VirtualMachineError) thrown;
    } else if (thrown instanceof ThreadDeath) {
      throw (ThreadDeath) thrown;
    } else if (thrown instanceof LinkageError) {
      throw (LinkageError) thrown;
    }
  }

  public static void rethrowIfFatal(Throwable thrown) {
    if (thrown instanceof VirtualMachineError) {
      throw (VirtualMachineError) thrown;
    } else if (thrown instanceof ThreadDeath) {
      throw (ThreadDeath) thrown;
    } else if (thrown instanceof LinkageError) {
      throw (LinkageError) thrown;
    }
  }

  public static final AddressInput toAddressInput(AddressData address) {
    c1.i_2.a_2 optional = c1.i_2.c;
    return new AddressInput(optional.c(address.firstName), optional.c(address.lastName), optional.c(address.addressLine1), optional.c(address.addressLine2), optional.c(address.city), optional.c(address.state), optional.c(address.postcode), optional.c(address.country), optional.c(address.phoneNumber), optional.c(address.company), optional.c(address.label), 6144);
  }

  /**
   * The mapping is by ordinal, so reordering CompoundingReason constants silently changes results.
   * Ordinals above 6 map to UNKNOWN.
   */
  public static final ProductReplacementReason toReplacementReason(CompoundingReason reason) {
    ProductReplacementReason productReplacementReason;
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
        default:
          productReplacementReason = ProductReplacementReason.UNKNOWN;
          break;
    }
    return productReplacementReason;
  }

  /**
   * Returns null when the order has no user. totalBalance is dereferenced without checks and must
   * be present, while the other money fields may be null.
   */
  public static final OrderDetailsData toOrderDetailsData(OrderDetails order) {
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
      MoneyDetails moneyDetails = order.fragments.moneyDetails;
      OrderDetails.ShippingAddress shippingAddress = order.shippingAddress;
      OrderDetails.BillingAddress billingAddress = order.billingAddress;
      Integer chewyOrderId = order.chewyOrderId;
      FulfillmentStatus fulfillmentStatus = e.K(order.fulfillmentStatus);
      ApprovalStatus approvalStatus = e.N(order.approvalStatus);
      OrderStatus status = e.J(order.status);
      UserDetailsData userDetails = e.O(user);
      List orderLines = e.I(cj.h_2.q0(lines), null);
      bj.c_2 approvedBy = rxApprovedBy != null ? new bj.c_2<>(rxApprovedBy.firstName, rxApprovedBy.lastName) : null;

      MoneyDetails.ShippingPrice shippingPrice = moneyDetails.shippingPrice;
      MoneyDetails.ShippingPrice.Fragments shippingPriceFragments;
      Money shippingPriceMoney;
      MoneyData shippingPriceData;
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
      Address shippingAddressData = shippingAddress != null ? e.F(shippingAddress) : null;
      OrderDetails.CreditCard creditCard = order.creditCard;
      PaymentDetailsData paymentDetails = creditCard != null ? e.L(creditCard) : null;
      Address billingAddressData = billingAddress != null ? e.H(billingAddress) : null;
      orderDetailsData = new OrderDetailsData(id, orderNumber, chewyOrderId, fulfillmentStatus, approvalStatus, status, date, userDetails, orderLines, approvedBy, shippingPriceData, salesTaxData, subtotalData, totalData, totalAuthorizedData, totalBalance, discountAmountData, discountName, isMivelia, miveliaDate, shippingAddressData, paymentDetails, billingAddressData);
    } else {
      orderDetailsData = null;
    }
    return orderDetailsData;
  }

  public static PetDetailsData toPetDetailsData(PrescriptionDetails.Pet pet) {
    PrescriptionPetDetails details = pet.fragments.prescriptionPetDetails;
    PrescriptionPetSummary summary = details.fragments.prescriptionPetSummary;
    PetSummaryData petSummaryData = new PetSummaryData(summary.id, null, summary.name, new KindData(Integer.valueOf(summary.kind.id), summary.kind.name, 4), new BreedData(summary.breed.id, summary.breed.name), summary.weight, null, null);
    Date birthDate = details.birthday;
    Gender genderInput = details.gender;
    GenderData gender = genderInput != null ? a.c_2.k0(genderInput) : null;
    Boolean altered = details.altered;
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
        arrayList.add(new CurrentMedicationData(medication.name, Integer.valueOf(medication.id)));
      }
      medicationList = arrayList;
    } else {
      medicationList = cj.j_2.g;
    }
    return new PetDetailsData(petSummaryData, null, birthDate, gender, altered, weight, breedData, conditionList, allergyList, medicationList);
  }

  public static final PetSummaryData toPetSummaryData(PrescriptionDetails.Pet pet) {
    PrescriptionPetSummary summary = pet.fragments.prescriptionPetDetails.fragments.prescriptionPetSummary;
    return new PetSummaryData(summary.id, null, summary.name, new KindData(Integer.valueOf(summary.kind.id), summary.kind.name, 4), new BreedData(summary.breed.id, summary.breed.name), summary.weight, null, null);
  }

  public static final PrescriptionSummaryData toPrescriptionSummaryData(PrescriptionSummary prescriptionSummary) {
    PrescriptionPetSummary petSummary;
    // The image url passes through parseProtocolIndependentUrl, so it must have at least two
    // characters.
    return new PrescriptionSummaryData(prescriptionSummary.id, prescriptionSummary.productName, prescriptionSummary.assignedVet.firstName + " " + prescriptionSummary.assignedVet.lastName, (petSummary = prescriptionSummary.prescribedForPet.fragments.prescriptionPetSummary).name, petSummary.kind.name, prescriptionSummary.quantity, toRxApprovalStatusData(prescriptionSummary.approvalStatus), prescriptionSummary.updatedAt, parseProtocolIndependentUrl(prescriptionSummary.product.imageUrl));
  }

  /**
   * The mapping is by ordinal, and ordinals above 2 become UNKNOWN.
   */
  public static final ApprovalStatus toRxApprovalStatusData(ApprovalRequestStatus status) {
    switch (status.ordinal()) {
        case 0:
          return ApprovalStatus.PENDING;
        case 1:
          return ApprovalStatus.APPROVED;
        case 2:
          return ApprovalStatus.DENIED;
        default:
          return ApprovalStatus.UNKNOWN;
    }
  }

  public static final VetSummaryData toVetSummaryData(PrescriptionSummary.AssignedVet vet) {
    // A null first name makes the StringBuilder constructor throw. A null last name is appended as
    // "null".
    String fullName = new StringBuilder(vet.firstName).append(" ").append(vet.lastName).toString();
    return new VetSummaryData(vet.id, fullName);
  }

  public static String readRawText(Context context, String rawFileName, long offset, int maxOutputLength) {
    Resources applicationResources = context.getApplicationContext().getResources();
    // The package name comes from a resource of this app and is used to look up the raw file by
    // name.
    return readText(applicationResources.openRawResource(applicationResources.getIdentifier(rawFileName, "raw", applicationResources.getResourcePackageName(com.priberix.chewyforvets.R.dimen.abc_alert_dialog_button_dimen))), offset, maxOutputLength);
  }

  /**
   * A maxOutputLength of 0 or less means no limit. With a limit of 2500 the reads are 1024, 1024
   * and 452 bytes. Bytes are decoded as UTF-8 only after reading stops.
   */
  public static String readText(InputStream is, long offset, int maxOutputLength) {
    byte[] buffer = new byte[1024];
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    try {
      is.skip(offset);
      int remaining = maxOutputLength <= 0 ? Integer.MAX_VALUE : maxOutputLength;
      while (remaining > 0) {
        int read = is.read(buffer, 0, Math.min(remaining, 1024));
        if (read == -1) {
          break;
        } else {
          output.write(buffer, 0, read);
          remaining -= read;
        }
      }
      is.close();
    } catch (IOException failure) {
      throw new RuntimeException("Failed to read license or metadata text.", failure);
    }
    try {
      return output.toString("UTF-8");
    } catch (UnsupportedEncodingException failure) {
      throw new RuntimeException("Unsupported encoding UTF8. This should always be supported.", failure);
    }
  }

  /**
   * Only Double and Long keep their types. Integer and everything else are stored with toString,
   * and a null value throws.
   */
  public static void putValue(Bundle params, Object parameterValue) {
    if (parameterValue instanceof Double) {
      params.putDouble("value", ((Double) parameterValue).doubleValue());
    } else if (parameterValue instanceof Long) {
      params.putLong("value", ((Long) parameterValue).longValue());
    } else {
      params.putString("value", parameterValue.toString());
    }
  }

  /**
   * A missing or null entry yields defaultValue. Subclasses of clazz are accepted, and any other
   * type throws.
   */
  public static Object getValue(Bundle conditionalUserProperty, String key, Class<?> clazz, Object defaultValue) {
    Object value = conditionalUserProperty.get(key);
    if (value == null) {
      return defaultValue;
    }
    if (clazz.isAssignableFrom(value.getClass())) {
      return value;
    }
    throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, clazz.getCanonicalName(), value.getClass().getCanonicalName()));
  }

  /**
   * buffer must hold at least 16384 bytes. A zero copyLength writes nothing but still opens and
   * closes the slice stream.
   */
  public static void copyFromInput(byte[] buffer, ec.n input, OutputStream output, long inputOffset, int copyLength, long maxLength) throws IOException {
    try {
      if (copyLength < 0) {
        throw new IOException("copyLength negative");
      }
      if (inputOffset < 0L) {
        throw new IOException("inputOffset negative");
      }
      long length = copyLength;
      if (length > maxLength) {
        throw new IOException("Output length overrun");
      }
      try {
        ve.k slice = new ve.k(input, inputOffset, length);
        InputStream stream;
        synchronized (slice) {
          stream = slice.A(0L, slice.i - slice.h);
        }
        try {
          while (copyLength > 0) {
            int chunk = Math.min(copyLength, 16384);
            int read;
            // A short read does not end the chunk. Reading continues until the chunk is full, and
            // only an early end of stream fails.
            for (int position = 0; position < chunk; position += read) {
              read = stream.read(buffer, position, chunk - position);
              if (read == -1) {
                throw new IOException("truncated input stream");
              }
            }
            output.write(buffer, 0, chunk);
            copyLength -= chunk;
          }
        } catch (Throwable failure) {
          if (stream != null) {
            try {
              stream.close();
            } catch (Throwable suppressed) {
              // A failure while closing is attached to the original failure instead of replacing
              // it.
              ve.p_2.a(failure, suppressed);
            }
          }
          throw failure;
        }
        if (stream != null) {
          stream.close();
        }
      } catch (EOFException failure) {
        throw new IOException("patch underrun", failure);
      }
    } catch (Throwable failure) {
      throw sneakyThrow(failure);
    }
  }

  /**
   * Reports the wrong thread to the observer and returns false instead of throwing.
   */
  public static final boolean checkMainThread(ei.n observer) {
    if (!e.n(Looper.myLooper(), Looper.getMainLooper())) {
      observer.d(a.b_2.b());
      StringBuilder message = a.b_2.n("Expected to be called on the main thread but was ");
      Thread thread = Thread.currentThread();
      String text = message.append(thread.getName()).toString();
      observer.b(new IllegalStateException(text));
      return false;
    } else {
      return true;
    }
  }

  public static void checkMatchParent(p.e layout, o.d_2 linearSystem, p.d_2 widget) {
    widget.j = -1;
    widget.k = -1;
    if (layout.O[0] != 2 && widget.O[0] == 4) {
      int left = widget.D.g;
      int right = layout.o() - widget.F.g;
      widget.D.i = linearSystem.l(widget.D);
      widget.F.i = linearSystem.l(widget.F);
      linearSystem.e(widget.D.i, left);
      linearSystem.e(widget.F.i, right);
      widget.j = 2;
      widget.U = left;
      int width = right - left;
      widget.Q = width;
      if (width < widget.X) {
        widget.Q = widget.X;
      }
    }
    if (layout.O[1] != 2 && widget.O[1] == 4) {
      int top = widget.E.g;
      int bottom = layout.k() - widget.G.g;
      widget.E.i = linearSystem.l(widget.E);
      widget.G.i = linearSystem.l(widget.G);
      linearSystem.e(widget.E.i, top);
      linearSystem.e(widget.G.i, bottom);
      if (widget.W > 0 || widget.c0 == 8) {
        widget.H.i = linearSystem.l(widget.H);
        linearSystem.e(widget.H.i, widget.W + top);
      }
      widget.k = 2;
      widget.V = top;
      int height = bottom - top;
      widget.R = height;
      if (height < widget.Y) {
        widget.R = widget.Y;
      }
    }
  }

  public static AppHelpers createCornerTreatment(int cornerFamily) {
    AppHelpers treatment;
    // Family 1 gets ie.d_2. Every other value, including 0, gets ie.h_2.
    if (cornerFamily != 0) {
      if (cornerFamily != 1) {
        treatment = new ie.h_2();
      } else {
        treatment = new ie.d_2();
      }
    } else {
      treatment = new ie.h_2();
    }
    return treatment;
  }

  /**
   * Returns null when the card number has fewer than 13 or more than 19 digits, when the CVV has
   * one, two or more than four digits, or when the Luhn check fails. A CVV of zero, three or four
   * digits is accepted.
   */
  public static final EncryptedCard encryptPan(PieKey key, String pan, String cvv) {
    String cardNumber = t0_2.w(pan);
    String securityCode = t0_2.w(cvv);
    int cardLength = cardNumber.length();
    if (13 <= cardLength && 19 >= cardLength && securityCode.length() <= 4 && securityCode.length() != 1 && securityCode.length() != 2) {
      // Luhn checksum of the card number
      int luhnSum = 0;
      // Undoubled positions: the last digit and every second digit before it.
      for (int index = cardNumber.length() - 1; index >= 0; index -= 2) {
        String digit = String.valueOf(cardNumber.charAt(index));
        a.d_2.r(10);
        luhnSum += Integer.parseInt(digit, 10);
      }
      int position = cardNumber.length();
      while (true) {
        // Doubled positions start one before the last digit. A doubled value of 10 or more loses
        // 9, so a 7 becomes 14 and then 5.
        position -= 2;
        if (position < 0) {
          break;
        }
        String digit = String.valueOf(cardNumber.charAt(position));
        a.d_2.r(10);
        int doubled = Integer.parseInt(digit, 10) * 2;
        if (doubled >= 10) {
          doubled -= 9;
        }
        luhnSum += doubled;
      }
      if (luhnSum % 10 == 0) {
        // The middle slice starts after prefixLength + 1 leading digits and leaves out the last
        // suffixLength digits. Each index is clamped to the card length, so a short number yields
        // an empty slice instead of a substring exception.
        int dropCount = key.prefixLength + 1;
        if (dropCount < 0) {
          throw new IllegalArgumentException("Requested character count " + dropCount + " is less than zero.");
        }
        int numberLength = cardNumber.length();
        String afterPrefix = cardNumber.substring(dropCount > numberLength ? numberLength : dropCount);
        int suffixLength = key.suffixLength;
        if (suffixLength < 0) {
          throw new IllegalArgumentException("Requested character count " + suffixLength + " is less than zero.");
        }
        int middleLength = afterPrefix.length() - suffixLength;
        String middleDigits = oj.m_2.N0(afterPrefix, middleLength < 0 ? 0 : middleLength);
        StringBuilder preserved = new StringBuilder().append(oj.m_2.N0(cardNumber, key.prefixLength));
        int keptSuffixLength = key.suffixLength;
        if (keptSuffixLength < 0) {
          throw new IllegalArgumentException("Requested character count " + keptSuffixLength + " is less than zero.");
        }
        int fullLength = cardNumber.length();
        String keptSuffix = cardNumber.substring(fullLength - (keptSuffixLength > fullLength ? fullLength : keptSuffixLength));
        String preservedPanDigits = preserved.append(keptSuffix).toString();
        String digitsToEncrypt = a.a_2.l(middleDigits, securityCode);
        // Length in base-62 characters of the whole encrypted result. With prefixLength 6 and
        // suffixLength 4 that is 13, of which four later become the CVV.
        int encryptedLength = 23 - key.prefixLength - key.suffixLength;
        int digitsLength = digitsToEncrypt.length();
        float bits = (float) encryptedLength * (float) Math.log((float) 62);
        float two = 2;
        // Decimal capacity of encryptedLength base-62 digits after reserving 34 bits. For 13
        // digits: 13·ln62 ≈ 53.65, minus 34·ln2 ≈ 23.57, gives 30.08, and ÷ ln10 ≈ 13.06 floors to
        // 13. The count of ones is that capacity minus the digit count minus one. The trailing "+
        // securityCode.length() * 2" is string concatenation, so it appends the doubled CVV length
        // as text: "0" for no CVV, "6" for three digits, "8" for four.
        String padding = k.K0("11111111111111111111111111111",
            a.c_2.n0(0,
            (int) (float) Math.floor((bits - (float) 34 * (float) Math.log(two))
            / (float) Math.log((float) 10)) - digitsLength - 1)) + securityCode.length() * 2;
        // The leading 1 keeps leading zeros of the cipher digits from vanishing when the digit
        // string is later treated as a number.
        StringBuilder plainDigits = a.b_2.n("1");
        String paddedDigitsToEncrypt = a.a_2.l(padding, digitsToEncrypt);
        String pieKey = key.key;
        long[] keyWords = a.c_2.L(pieKey);
        if (keyWords == null) {
          e.D();
          throw null;
        }
        androidx.navigation.i_2 cipher = new androidx.navigation.i_2(keyWords);
        int paddedLength = paddedDigitsToEncrypt.length();
        double half = paddedLength / two;
        int leftLength = (int) (float) Math.floor(half);
        // The tweak is built from the padded length, the left-half length and the count of
        // preserved PAN digits, and every round receives it.
        int[] tweak = cipher.h(new int[]{16908544, (int) Math.floor((double) paddedLength / 2) & 0xff | 0xa0a00,
            paddedLength, preservedPanDigits.length()});
        int digitCount = (int) (float) Math.ceil(half);
        // Counts the bytes needed to hold 10^ceil(half). For seven digits the loop leaves power at
        // 100 with byteCount 2, so bytesNeeded is 3, and 2^24 covers 10^7.
        int power = 1;
        int byteCount = 0;
        while (digitCount > 0) {
          power *= 10;
          digitCount--;
          if (power >= 256) {
            power /= 256;
            byteCount++;
          }
        }
        int bytesNeeded = power > 1 ? byteCount + 1 : byteCount;
        int[] left = FpeDigits.toDigits(paddedDigitsToEncrypt, leftLength);
        String rightText = paddedDigitsToEncrypt.substring(leftLength);
        int[] right = FpeDigits.toDigits(rightText, paddedLength - leftLength);
        String cipherDigits;
        if (left.length != 0 && right.length != 0) {
          // Feistel rounds with digit-wise addition modulo 10
          for (int round = 0; round <= 4; round++) {
            int roundIndex = round * 2;
            int[] leftKey = FpeDigits.roundFunction(cipher, roundIndex, preservedPanDigits, right, left.length, tweak, bytesNeeded);
            int leftCarry = 0;
            // The carry ripples from the last digit toward the first and the final carry is
            // dropped. Each half is therefore added as a whole number modulo 10^length, not digit
            // by digit independently. The right half below follows the same rule.
            for (int index = left.length - 1; index >= 0; index--) {
              int sum = left[index] + leftKey[index] + leftCarry;
              if (sum < 10) {
                left[index] = sum;
                leftCarry = 0;
              } else {
                sum -= 10;
                left[index] = sum;
                leftCarry = 1;
              }
            }
            int[] rightKey = FpeDigits.roundFunction(cipher, roundIndex + 1, preservedPanDigits, left, right.length, tweak, bytesNeeded);
            int rightCarry = 0;
            for (int index = right.length - 1; index >= 0; index--) {
              int sum = right[index] + rightKey[index] + rightCarry;
              if (sum < 10) {
                right[index] = sum;
                rightCarry = 0;
              } else {
                sum -= 10;
                right[index] = sum;
                rightCarry = 1;
              }
            }
          }
          cipherDigits = FpeDigits.toDigitString(left) + FpeDigits.toDigitString(right);
        } else {
          cipherDigits = null;
        }
        // An empty half ends in an exception, because throw null raises a NullPointerException.
        // This case never returns null.
        if (cipherDigits == null) {
          e.D();
          throw null;
        }
        String allDigits = plainDigits.append(cipherDigits).toString();
        ArrayList<Integer> digitList = new ArrayList<>(allDigits.length());
        for (int index = 0; index < allDigits.length(); index++) {
          String digit = String.valueOf(allDigits.charAt(index));
          a.d_2.r(10);
          digitList.add(Integer.valueOf(Integer.parseInt(digit, 10)));
        }
        // Re-expresses the decimal digits as exactly encryptedLength base-62 digits.
        int[] base62 = FpeDigits.convertRadix(cj.h_2.A0(digitList), 10, encryptedLength, 62);
        // Multiplying by 131072 (2^17) and then 65536 (2^16) is a 33-bit shift. It frees room for
        // the key id and the phase bit that follow.
        FpeDigits.multiply(base62, 62, 131072);
        FpeDigits.multiply(base62, 62, 65536);
        String keyId = key.keyId;
        a.d_2.r(16);
        FpeDigits.add(base62, Long.parseLong(keyId, 16));
        // Phase 1 sets the 2^32 bit on top of the key id.
        if (key.phase == 1) {
          FpeDigits.add(base62, 4294967296L);
        }
        StringBuilder encoded = new StringBuilder();
        for (int digit : base62) {
          // The digit value indexes the alphabet: 0–9, then A–Z for 10–35, then a–z for 36–61.
          encoded.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(digit));
        }
        String cipherText = encoded.toString();
        String panPrefix = k.K0(cardNumber, a.c_2.n0(0, key.prefixLength));
        // The first encryptedLength − 4 characters sit between the kept PAN prefix and suffix. The
        // last four form the encrypted CVV, so 13 characters split into 9 and 4.
        encryptedLength -= 4;
        String panBody = cipherText.substring(0, encryptedLength);
        String panSuffix = cardNumber.substring(cardNumber.length() - key.suffixLength);
        String encryptedPan = panPrefix + panBody + panSuffix;
        String encryptedCvv = cipherText.substring(encryptedLength);
        String hexKey = key.key;
        // Each value is preceded by a NUL and a char holding its length. Only the low byte of each
        // char is used when the input is packed below.
        String macInput = "\0" + String.valueOf((char) encryptedPan.length()) + encryptedPan + "\0"
            + String.valueOf((char) encryptedCvv.length()) + encryptedCvv;
        long[] macKeyWords = a.c_2.L(hexKey);
        if (macKeyWords == null) {
          e.D();
          throw null;
        }
        // Flipping the low bit of the last key word gives the integrity check a key that differs
        // from the encryption key.
        macKeyWords[3] ^= 1L;
        androidx.navigation.i_2 macCipher = new androidx.navigation.i_2(macKeyWords);
        // CMAC-style integrity check over both encrypted values
        int[] state = new int[4];
        int[] subkey = macCipher.h(state);
        int highWord = subkey[0];
        a.c_2.P(subkey);
        // The test is true exactly when the top bit of subkey[0] was set before the call.
        if ((highWord | 0x7fffffff) != Integer.MAX_VALUE) {
          subkey[3] ^= 0x87;
        }
        int index = 0;
        while (index < macInput.length()) {
          // Four chars per int and sixteen per block, packed big-endian within each word.
          state[3 & index >> 2] ^= (macInput.charAt(index) & 0xff) << (3 - (index & 3)) * 8;
          index++;
          // A full block is encrypted only when more input follows. The last block, full or
          // partial, is left for the finalisation below.
          if ((index & 0xf) == 0 && index < macInput.length()) {
            state = macCipher.h(state);
          }
        }
        // An empty or partial last block gets a second subkey step and a 0x80 marker byte after
        // the data. For 21 chars the marker goes into word 1 at shift 16, which is byte 5 of the
        // block.
        if (index == 0 || (index & 0xf) != 0) {
          int lastHighWord = subkey[0];
          a.c_2.P(subkey);
          if ((lastHighWord | 0x7fffffff) != Integer.MAX_VALUE) {
            subkey[3] ^= 0x87;
          }
          int word = index >> 2 & 3;
          state[word] = 128 << (3 - (3 & index)) * 8 ^ state[word];
        }
        state[0] ^= subkey[0];
        state[1] ^= subkey[1];
        state[2] ^= subkey[2];
        int lastWord = state[3];
        state[3] = subkey[3] ^ lastWord;
        int[] mac = macCipher.h(state);
        // Only the first two words of the final block, 64 bits in all, make up the check value.
        String integrityCheck = a.c_2.q0(mac[0]) + a.c_2.q0(mac[1]);
        return new EncryptedCard(encryptedPan, encryptedCvv, integrityCheck);
      }
    }
    return null;
  }

  /**
   * Type 0 throws a NullPointerException, and types above 3 throw dd.a6_2. Locale.US keeps digits
   * and month names fixed regardless of the device locale.
   */
  public static final String format(Date date, int type) {
    String str;
    if (type == 0) {
      throw null;
    }
    switch (type - 1) {
        case 0:
          str = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
          break;
        case 1: {
          TimeZone timeZone = e9.a_2.a_5;
          Calendar calendar = new GregorianCalendar(e9.a_2.a_5, Locale.US);
          calendar.setTime(date);
          // 24 is the exact length of "yyyy-MM-ddTHH:mm:ss.SSSZ". Calendar months start at 0,
          // which is why 1 is added below.
          StringBuilder builder = new StringBuilder(24);
          e9.a_2.b(builder, calendar.get(Calendar.YEAR), 4);
          builder.append('-');
          e9.a_2.b(builder, calendar.get(Calendar.MONTH) + 1, 2);
          builder.append('-');
          e9.a_2.b(builder, calendar.get(Calendar.DAY_OF_MONTH), 2);
          builder.append('T');
          e9.a_2.b(builder, calendar.get(Calendar.HOUR_OF_DAY), 2);
          builder.append(':');
          e9.a_2.b(builder, calendar.get(Calendar.MINUTE), 2);
          builder.append(':');
          e9.a_2.b(builder, calendar.get(Calendar.SECOND), 2);
          builder.append('.');
          e9.a_2.b(builder, calendar.get(Calendar.MILLISECOND), 3);
          str = builder.append('Z').toString();
          break;
        }
        case 2:
          str = new SimpleDateFormat("MMM d, yyyy", Locale.US).format(date);
          break;
        default:
          throw new dd.a6_2();
    }
    return str;
  }

  /**
   * Returns 0 when the attribute does not resolve, so callers cannot tell that apart from a real
   * value of 0.
   */
  public static int resolveAttributeData(Context context, int attributeResMaybeThemeAttr) {
    TypedValue value = fe.b_2.a(context, attributeResMaybeThemeAttr);
    if (value != null) {
      return value.data;
    }
    return 0;
  }

  @Override
  public Object a() {
    a2_2<Long> flag = b2_2.b;
    return (int) a7_2.h.a().n();
  }

  @Override
  public Object c(Object text) {
    CharSequence sequence = (CharSequence) text;
    return new PrescriptionEvent.NotesToPharmacistChanged(sequence.toString());
  }

  @Override
  public boolean j(Object data, File file, c2.h_2 options) {
    ByteBuffer buffer = (ByteBuffer) data;
    boolean written;
    try {
      y2.a_2.b(buffer, file);
      written = true;
    } catch (IOException failure) {
      // Failures are logged only when DEBUG (3) is enabled for the tag. The method reports them by
      // returning false.
      if (Log.isLoggable("ByteBufferEncoder", 3)) {
        Log.d("ByteBufferEncoder", "Failed to write data", failure);
      }
      written = false;
    }
    return written;
  }

  public static void logInfo(String message) {
    Log.i(getTag("CctTransportBackend"), message);
  }

  public static final Set setOf(Object element) {
    Set set = Collections.singleton(element);
    return set;
  }

  /**
   * Setting 1 (enabled) returns at once. Setting 2 (disabled) is always overridden. Setting 0
   * (default) is left alone when the manifest already declares the component enabled.
   */
  public static void enableComponent(PackageManager manager, ComponentName name, int extraFlags) {
    int enabledSetting = manager.getComponentEnabledSetting(name);
    if (enabledSetting != 1) {
      if (enabledSetting != 2) {
        String packageName = name.getPackageName();
        String className = name.getClassName();
        // 0x200 is PackageManager.MATCH_DISABLED_COMPONENTS, so components disabled in the
        // manifest still appear in these arrays.
        int queryFlags = extraFlags | 0x200;
        try {
          PackageInfo packageInfo = manager.getPackageInfo(packageName, queryFlags);
          ComponentInfo[][] groups = {packageInfo.activities, packageInfo.services, packageInfo.providers};
          ComponentInfo found = null;
          // Activities are searched before services and providers, and the first class-name match
          // wins.
          search:
          for (ComponentInfo[] group : groups) {
            if (group != null) {
              for (ComponentInfo info : group) {
                if (info.name.equals(className)) {
                  found = info;
                  break search;
                }
              }
            }
          }
          if (found != null && found.isEnabled()) {
            return;
          }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
      }
      // Enables the component without killing the app (DONT_KILL_APP).
      manager.setComponentEnabledSetting(name, 1, 1);
    }
  }

  /**
   * Patch layout: a 4-byte magic, a version byte that must be 4, then opcodes until opcode 0. The
   * output may never exceed outputLength bytes in total.
   */
  public static void applyPatch(ec.n input, InputStream patch, OutputStream output, long outputLength) {
    try {
      byte[] buffer = new byte[16384];
      BufferedInputStream buffered = new BufferedInputStream(patch, 4096);
      DataInputStream data = new DataInputStream(buffered);
      int magic = data.readInt();
      if (magic != -771763713) {
        String hex;
        throw new ve.j_2((hex = String.valueOf(String.format("%x", Integer.valueOf(magic)))).length() != 0
            ? "Unexpected magic=".concat(hex) : new String("Unexpected magic="));
      }
      // The version is a single byte. A read of -1 at end of stream fails the check just as a
      // wrong value does.
      int version = data.read();
      if (version != 4) {
        throw new ve.j_2(new StringBuilder(30).append("Unexpected version=").append(version).toString());
      }
      long written = 0L;
      try {
        while (true) {
          // Every copy is checked against this remaining budget, so the output stops at
          // outputLength.
          long remaining = outputLength - written;
          int opcode = data.read();
          if (opcode == -1) {
            throw new IOException("Patch file overrun");
          }
          // Opcode 0 is the only normal way to finish. Running out of bytes before it counts as an
          // overrun.
          if (opcode == 0) {
            output.flush();
            return;
          }
          int length;
          switch (opcode) {
            // 247 takes an unsigned 16-bit literal length, and 248 a signed 32-bit one. A negative
            // value is rejected in copyFromPatch.
            case 247:
              length = data.readUnsignedShort();
              copyFromPatch(buffer, data, output, length, remaining);
              break;
            case 248:
              length = data.readInt();
              copyFromPatch(buffer, data, output, length, remaining);
              break;
            // Opcodes 249–255 copy from input. The offset size is 16 bits for 249–251, 32 bits for
            // 252–254 and 64 bits for 255. The length size is 8, 16 or 32 bits, cycling in that
            // order within each group, except 255, which uses a 32-bit length. Negative 32-bit
            // offsets or lengths are rejected in copyFromInput.
            case 249: {
              long offset = data.readUnsignedShort();
              length = data.read();
              if (length == -1) {
                throw new IOException("Unexpected end of patch");
              }
              copyFromInput(buffer, input, output, offset, length, remaining);
              break;
            }
            case 250: {
              long offset = data.readUnsignedShort();
              length = data.readUnsignedShort();
              copyFromInput(buffer, input, output, offset, length, remaining);
              break;
            }
            case 251: {
              long offset = data.readUnsignedShort();
              length = data.readInt();
              copyFromInput(buffer, input, output, offset, length, remaining);
              break;
            }
            case 252: {
              long offset = data.readInt();
              length = data.read();
              if (length == -1) {
                throw new IOException("Unexpected end of patch");
              }
              copyFromInput(buffer, input, output, offset, length, remaining);
              break;
            }
            case 253: {
              long offset = data.readInt();
              length = data.readUnsignedShort();
              copyFromInput(buffer, input, output, offset, length, remaining);
              break;
            }
            case 254: {
              long offset = data.readInt();
              length = data.readInt();
              copyFromInput(buffer, input, output, offset, length, remaining);
              break;
            }
            case 255: {
              long offset = data.readLong();
              length = data.readInt();
              copyFromInput(buffer, input, output, offset, length, remaining);
              break;
            }
            default:
              // Opcodes 1..246 copy that many literal bytes from the patch
              length = opcode;
              copyFromPatch(buffer, data, output, opcode, remaining);
              break;
          }
          // Every opcode adds its length here, including literals of 1–246 bytes, so the budget
          // stays exact.
          written += (long) length;
        }
      } catch (Throwable failure) {
        // Whatever was produced before the failure is flushed before the error propagates.
        output.flush();
        throw failure;
      }
    } catch (Throwable failure) {
      // IOException and every other throwable leave undeclared and unwrapped.
      throw sneakyThrow(failure);
    }
  }

  /**
   * buffer must hold at least 16384 bytes. A chunk is written only after readFully has filled it
   * completely.
   */
  public static void copyFromPatch(byte[] buffer, DataInputStream patch, OutputStream output, int copyLength, long maxLength) throws IOException {
    if (copyLength < 0) {
      throw new IOException("copyLength negative");
    }
    if (copyLength > maxLength) {
      throw new IOException("Output length overrun");
    }
    while (copyLength > 0) {
      try {
        int chunk = Math.min(copyLength, 16384);
        patch.readFully(buffer, 0, chunk);
        output.write(buffer, 0, chunk);
        copyLength -= chunk;
      } catch (EOFException failure) {
        throw new IOException("patch underrun");
      }
    }
  }

  public static void checkNotNullFromProvides(Object value) {
    Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static void checkArgument(boolean condition, String message) {
    if (!condition) {
      throw new IllegalArgumentException(message);
    }
  }

  public static int checkNonNegative(int value) {
    if (value < 0) {
      throw new IllegalArgumentException();
    }
    return value;
  }

  public static Object checkNotNull(Object value, Object message) {
    if (value == null) {
      throw new NullPointerException(String.valueOf(message));
    }
    return value;
  }

  public static Object checkNotNullArgument(Object value) {
    Objects.requireNonNull(value, "Argument must not be null");
    return value;
  }

  public static void logDebug(String tag, String format, Object arg) {
    Log.d(getTag(tag), String.format(format, arg));
  }

  public static void logDebug(String tag, String format, Object... args) {
    Log.d(getTag(tag), String.format(format, args));
  }

  public static void logError(String tag, String message, Throwable failure) {
    Log.e(getTag(tag), message, failure);
  }

  /**
   * True only when every bit of mask is set in value, so a mask of 0 always matches.
   */
  public static final boolean hasFlags(int value, int mask) {
    return (value & mask) == mask;
  }

  public void getCornerPath(l_2 shapePath, float angle, float interpolation) {
    throw null;
  }

  @Override
  public Object b() {
    ExecutorService service = Executors.newSingleThreadExecutor(n1_2.g);
    checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public ld.i_2 h(Object result) {
    com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse = (com.google.firebase.remoteconfig.internal.a_2.a_3) result;
    return ld.l_2.e(null);
  }

  @Override
  public Object l() {
    return new LinkedHashSet<>();
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
