// Parts of AppHelpers.java (first commit) left out of the build, kept here verbatim: library code that R8
// merged into the file (ConstraintLayout's solver step, Material's corner and elevation helpers, Play Core's patch
// copying, Firebase bundle values, Glide's ByteBuffer encoder, RxJava's fatal-error checks, Guava- and Dagger-style
// checks, transport logging, the merged classes' instances and the invented interfaces of its implements list), which
// no job calls and which cannot compile against the libraries' public APIs. README ("Files left out of the build")
// lists them; excluded-sources.txt keeps this file out of the compilers.

// first commit lines 3-17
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
// first commit lines 43-43
import app.prescription.listeners.PrescriptionEvent;
// first commit lines 56-56
import c2.d_2;
// first commit lines 58-58
import dd.a7_2;
// first commit lines 60-61
import h0.n;
import h0.s;
// first commit lines 63-65
import hd.a2_2;
import hd.b2_2;
import hd.z1_2;
// first commit lines 67-67
import hi.f_2;
// first commit lines 70-70
import app.mapper2.l_2;
// first commit lines 72-72
import ld.h_2;
// first commit lines 76-76
import app.zip.n1_2;
// first commit lines 79-79
import ve.t_2;
// first commit lines 81-81
import xg.j_2;
// first commit lines 83-92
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
// first commit lines 96-96
import java.util.Collections;
// first commit lines 99-100
import java.util.LinkedHashSet;
import java.util.List;
// first commit lines 102-103
import java.util.Objects;
import java.util.Set;
// first commit lines 105-107
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
// first commit lines 109-109
public class AppHelpers implements d_2, t_2, aj.a_2, f_2, z1_2, h_2, j_2 {
// first commit lines 110-149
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

  /**
   * Passes the view's context, the attribute and the view class's canonical name to fe.b_2.b and
   * returns its int unchanged; for an anonymous view class getCanonicalName gives null, and that
   * null is what gets passed.
   */
  public static int resolveAttributeOrThrow(View view, int attrRes) {
    return fe.b_2.b(view.getContext(), attrRes, view.getClass().getCanonicalName());
  }

  /**
   * logInfo, both logDebug overloads and logError build their log tags here, joining this fixed
   * prefix with the name they are given.
   */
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
    // The colour's own alpha is scaled and rounded before z.b_2.a gets it with the background,
    // e.g. alpha 200 with alphaMod 0.5 becomes 100, and 0.333 gives round(66.6) = 67.
    return z.b_2.a(z.b_2.c(origColor, Math.round((float) Color.alpha(origColor) * alphaMod)), backgroundColor);
  }
// first commit lines 162-216
  public static void setElevation(View view, float elevation) {
    // Only a background of type ie.f_2 takes the elevation; any other background, or none, leaves
    // the view as it was.
    Drawable background = view.getBackground();
    if (background instanceof ie.f_2) {
      ((ie.f_2) background).n(elevation);
    }
  }

  public static void setParentAbsoluteElevation(View view) {
    Drawable background = view.getBackground();
    if (background instanceof ie.f_2) {
      // Views whose background is not ie.f_2 are left alone, so the overload below only ever sees
      // a shape background.
      setParentAbsoluteElevation(view, (ie.f_2) background);
    }
  }

  public static void setParentAbsoluteElevation(View view, ie.f_2 shapeDrawable) {
    // The sum is computed only when g.b is set and its flag a is true; otherwise the call does
    // nothing.
    if (shapeDrawable.g.b != null && shapeDrawable.g.b.a) {
      float elevation = 0.0f;
      // Walks up while the parent is a View, adding each ancestor's elevation and stopping at the
      // first parent that is not a View; parents at 2f and 4f give 6f.
      for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
        WeakHashMap<View, s> weakHashMap = n.a;
        elevation += ((View) parent).getElevation();
      }
      // m is written and x() called only when the sum has changed, so a repeated call with
      // unchanged ancestors does no work.
      if (shapeDrawable.g.m != elevation) {
        shapeDrawable.g.m = elevation;
        shapeDrawable.x();
        return;
      }
      return;
    }
  }

  /**
   * VirtualMachineError (OutOfMemoryError, for one), ThreadDeath and LinkageError are thrown again
   * as they are; any other throwable returns normally so the caller can handle it.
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

  /**
   * Makes the same three checks in the same order as throwIfFatal, so the two behave alike.
   */
  public static void rethrowIfFatal(Throwable thrown) {
    if (thrown instanceof VirtualMachineError) {
      throw (VirtualMachineError) thrown;
    } else if (thrown instanceof ThreadDeath) {
      throw (ThreadDeath) thrown;
    } else if (thrown instanceof LinkageError) {
      throw (LinkageError) thrown;
    }
  }
// first commit lines 449-643
  public static String readRawText(Context context, String rawFileName, long offset, int maxOutputLength) {
    Resources applicationResources = context.getApplicationContext().getResources();
    // The raw file is looked up by name in the package that owns the given dimen resource; a
    // missing name makes getIdentifier return 0, and openRawResource then throws
    // Resources.NotFoundException.
    return readText(applicationResources.openRawResource(applicationResources.getIdentifier(rawFileName, "raw", applicationResources.getResourcePackageName(com.priberix.chewyforvets.R.dimen.abc_alert_dialog_button_dimen))), offset, maxOutputLength);
  }

  public static String readText(InputStream is, long offset, int maxOutputLength) {
    byte[] buffer = new byte[1024];
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    try {
      is.skip(offset);
      // A maxOutputLength of zero or below means no limit; with 1500 the loop reads 1024 bytes and
      // then at most 476 more, stopping early at end of stream.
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
      // An IOException from skip, read or close comes out as this unchecked exception carrying it
      // as its cause.
      throw new RuntimeException("Failed to read license or metadata text.", failure);
    }
    try {
      // The bytes are decoded only after all are read, so a UTF-8 character split across two
      // 1024-byte reads still decodes whole.
      return output.toString("UTF-8");
    } catch (UnsupportedEncodingException failure) {
      throw new RuntimeException("Unsupported encoding UTF8. This should always be supported.", failure);
    }
  }

  public static void putValue(Bundle params, Object parameterValue) {
    // Double and Long keep their numeric type under the key value; anything else is stored as its
    // toString, so an Integer 5 becomes "5", and a null argument throws NullPointerException.
    if (parameterValue instanceof Double) {
      params.putDouble("value", ((Double) parameterValue).doubleValue());
    } else if (parameterValue instanceof Long) {
      params.putLong("value", ((Long) parameterValue).longValue());
    } else {
      params.putString("value", parameterValue.toString());
    }
  }

  public static Object getValue(Bundle conditionalUserProperty, String key, Class<?> clazz, Object defaultValue) {
    Object value = conditionalUserProperty.get(key);
    // A missing key or a stored null gives the default; otherwise the value must be of clazz or a
    // subtype, so a stored Integer with Long expected throws and names the key and both types.
    if (value == null) {
      return defaultValue;
    }
    if (clazz.isAssignableFrom(value.getClass())) {
      return value;
    }
    throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, clazz.getCanonicalName(), value.getClass().getCanonicalName()));
  }

  public static void copyFromInput(byte[] buffer, ec.n input, OutputStream output, long inputOffset, int copyLength, long maxLength) throws IOException {
    try {
      // Both offset and length are checked before any byte moves, so a rejected call leaves the
      // output untouched.
      if (copyLength < 0) {
        throw new IOException("copyLength negative");
      }
      if (inputOffset < 0L) {
        throw new IOException("inputOffset negative");
      }
      long length = copyLength;
      // maxLength is how many bytes the output may still take; with 100 left, a copy of 150 throws
      // here.
      if (length > maxLength) {
        throw new IOException("Output length overrun");
      }
      try {
        ve.k slice = new ve.k(input, inputOffset, length);
        InputStream stream;
        synchronized (slice) {
          // The stream is taken while holding the slice's monitor and spans from 0 to i minus h.
          stream = slice.A(0L, slice.i - slice.h);
        }
        try {
          while (copyLength > 0) {
            int chunk = Math.min(copyLength, 16384);
            int read;
            // A read may return fewer bytes than asked, so this fills each chunk in a loop, and
            // end of stream before the chunk is full throws truncated input stream.
            for (int position = 0; position < chunk; position += read) {
              read = stream.read(buffer, position, chunk - position);
              if (read == -1) {
                throw new IOException("truncated input stream");
              }
            }
            // Chunks are at most 16384 bytes, so the buffer must hold that many once copyLength
            // reaches it; applyPatch passes exactly 16384.
            output.write(buffer, 0, chunk);
            copyLength -= chunk;
          }
        } catch (Throwable failure) {
          // On failure the stream is closed first; a failure from close goes to ve.p_2.a together
          // with the original, and the original is what propagates.
          if (stream != null) {
            try {
              stream.close();
            } catch (Throwable suppressed) {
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
      // Any throwable, checked or not, leaves unchanged through sneakyThrow, so callers see the
      // original type.
      throw sneakyThrow(failure);
    }
  }

  public static final boolean checkMainThread(ei.n observer) {
    // Off the main looper the observer gets d with a.b_2.b() first, then b with an
    // IllegalStateException naming the thread, such as pool-1-thread-1, and the call returns
    // false.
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
    // Both values start at -1, so a widget taken by neither branch below keeps -1 in each.
    widget.j = -1;
    widget.k = -1;
    // The first branch runs only when layout.O[0] is not 2 and widget.O[0] is 4; with layout.o()
    // 400, D.g 16 and F.g 16, left is 16, right 384, and Q becomes 368, or X if X is larger.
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
      // An extra variable for H is pinned at top plus W when W is positive or c0 is 8.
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
    // A corner family of 1 gives ie.d_2; 0 and every other value give ie.h_2.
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
// first commit lines 938-1248
  public static int resolveAttributeData(Context context, int attributeResMaybeThemeAttr) {
    TypedValue value = fe.b_2.a(context, attributeResMaybeThemeAttr);
    // A null lookup returns 0, which cannot be told apart from an attribute whose data is 0.
    if (value != null) {
      return value.data;
    }
    return 0;
  }

  @Override
  public Object a() {
    a2_2<Long> flag = b2_2.b;
    // The value from a7_2.h.a().n() is narrowed with an int cast and returned boxed.
    return (int) a7_2.h.a().n();
  }

  @Override
  public Object c(Object text) {
    // The text is turned into a NotesToPharmacistChanged event; an argument that is not a
    // CharSequence throws ClassCastException.
    CharSequence sequence = (CharSequence) text;
    return new PrescriptionEvent.NotesToPharmacistChanged(sequence.toString());
  }

  @Override
  public boolean j(Object data, File file, c2.h_2 options) {
    ByteBuffer buffer = (ByteBuffer) data;
    boolean written;
    // Success returns true; an IOException returns false and is logged only when debug level (3)
    // is loggable for that tag.
    try {
      y2.a_2.b(buffer, file);
      written = true;
    } catch (IOException failure) {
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
    // The set is immutable, so add or remove on it throws UnsupportedOperationException.
    Set set = Collections.singleton(element);
    return set;
  }

  public static void enableComponent(PackageManager manager, ComponentName name, int extraFlags) {
    int enabledSetting = manager.getComponentEnabledSetting(name);
    // 1 and 2 are the explicit enabled and disabled states: an enabled component is left as it is,
    // a disabled one is enabled outright, and the default state goes on to the manifest check.
    if (enabledSetting != 1) {
      if (enabledSetting != 2) {
        String packageName = name.getPackageName();
        String className = name.getClassName();
        // 0x200 is MATCH_DISABLED_COMPONENTS, so the lookup also lists components that are
        // switched off.
        int queryFlags = extraFlags | 0x200;
        try {
          PackageInfo packageInfo = manager.getPackageInfo(packageName, queryFlags);
          ComponentInfo[][] groups = {packageInfo.activities, packageInfo.services, packageInfo.providers};
          ComponentInfo found = null;
          // The labelled break stops both loops at the first class-name match, searching
          // activities, then services, then providers and skipping null arrays.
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
          // A component found and enabled in the manifest needs no write; one not found, or a
          // package that is not found, falls through to enabling with DONT_KILL_APP.
          if (found != null && found.isEnabled()) {
            return;
          }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
      }
      manager.setComponentEnabledSetting(name, 1, 1);
    }
  }

  public static void applyPatch(ec.n input, InputStream patch, OutputStream output, long outputLength) {
    try {
      byte[] buffer = new byte[16384];
      BufferedInputStream buffered = new BufferedInputStream(patch, 4096);
      DataInputStream data = new DataInputStream(buffered);
      // The patch must start with the expected four-byte header and then version byte 4; anything
      // else throws ve.j_2 with the value read.
      int magic = data.readInt();
      if (magic != -771763713) {
        String hex;
        throw new ve.j_2((hex = String.valueOf(String.format("%x", Integer.valueOf(magic)))).length() != 0
            ? "Unexpected magic=".concat(hex) : new String("Unexpected magic="));
      }
      int version = data.read();
      if (version != 4) {
        throw new ve.j_2(new StringBuilder(30).append("Unexpected version=").append(version).toString());
      }
      long written = 0L;
      try {
        while (true) {
          // remaining is passed as each copy's limit, so no opcode can write past outputLength.
          long remaining = outputLength - written;
          int opcode = data.read();
          // Only opcode 0 ends the patch normally, flushing first; end of stream before it throws
          // Patch file overrun.
          if (opcode == -1) {
            throw new IOException("Patch file overrun");
          }
          if (opcode == 0) {
            output.flush();
            return;
          }
          int length;
          // 247 and 248 copy literal bytes with a two- or four-byte length; 249 to 255 copy from
          // input with wider offset and length fields, so 250 with offset 16 and length 32 copies
          // 32 input bytes starting at 16.
          switch (opcode) {
            case 247:
              length = data.readUnsignedShort();
              copyFromPatch(buffer, data, output, length, remaining);
              break;
            case 248:
              length = data.readInt();
              copyFromPatch(buffer, data, output, length, remaining);
              break;
            case 249: {
              long offset = data.readUnsignedShort();
              length = data.read();
              // read() signals end of stream with -1, so single-byte lengths are checked here,
              // while readUnsignedShort and readInt throw EOFException themselves.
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
          // After two literal opcodes of 10 each, written is 20, and with outputLength 100 the
          // next copy may take at most 80.
          written += (long) length;
        }
      } catch (Throwable failure) {
        // Bytes already produced are flushed before the failure moves on, so the output holds
        // everything written up to the error.
        output.flush();
        throw failure;
      }
    } catch (Throwable failure) {
      // The failure leaves as its own type, an IOException or ve.j_2, even though the method
      // declares none.
      throw sneakyThrow(failure);
    }
  }

  public static void copyFromPatch(byte[] buffer, DataInputStream patch, OutputStream output, int copyLength, long maxLength) throws IOException {
    if (copyLength < 0) {
      throw new IOException("copyLength negative");
    }
    // The length is checked against the output limit before anything is read from the patch.
    if (copyLength > maxLength) {
      throw new IOException("Output length overrun");
    }
    while (copyLength > 0) {
      try {
        int chunk = Math.min(copyLength, 16384);
        // readFully fills the whole chunk or throws EOFException, which becomes patch underrun
        // without a cause.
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
      // String.valueOf turns a null message into the text null instead of failing.
      throw new NullPointerException(String.valueOf(message));
    }
    return value;
  }

  public static Object checkNotNullArgument(Object value) {
    Objects.requireNonNull(value, "Argument must not be null");
    return value;
  }

  public static void logDebug(String tag, String format, Object arg) {
    // The single-argument overload formats without building a varargs array; a format that does
    // not match its arguments throws IllegalFormatException in either overload.
    Log.d(getTag(tag), String.format(format, arg));
  }

  public static void logDebug(String tag, String format, Object... args) {
    Log.d(getTag(tag), String.format(format, args));
  }

  public static void logError(String tag, String message, Throwable failure) {
    Log.e(getTag(tag), message, failure);
  }

  public static final boolean hasFlags(int value, int mask) {
    // Every bit of mask must be set: value 0b0110 with mask 0b0100 gives true, with 0b1100 false,
    // and a mask of 0 always gives true.
    return (value & mask) == mask;
  }

  public void getCornerPath(l_2 shapePath, float angle, float interpolation) {
    throw null;
  }

  @Override
  public Object b() {
    // n1_2.g is passed as the thread factory, and each call makes a new single-thread executor.
    ExecutorService service = Executors.newSingleThreadExecutor(n1_2.g);
    checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public ld.i_2 h(Object result) {
    com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse = (com.google.firebase.remoteconfig.internal.a_2.a_3) result;
    // The argument is cast but not otherwise used; every call returns ld.l_2.e(null), and an
    // argument of another type throws ClassCastException.
    return ld.l_2.e(null);
  }

  @Override
  public Object l() {
    // Each call gives a new, empty set that keeps insertion order.
    return new LinkedHashSet<>();
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown as it is, and the
    // RuntimeException return type lets callers write throw sneakyThrow(x) so the compiler sees
    // their path end.
    throw (T) thrown;
  }
// first commit lines 1249-1249
}
